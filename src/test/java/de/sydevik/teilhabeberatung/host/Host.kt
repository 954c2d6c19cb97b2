package de.sydevik.teilhabeberatung.host

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.views
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import android.util.Log
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.stubs.StubBackend
import com.google.firebase.messaging.RemoteMessage
import de.sydevik.teilhabeberatung.util.PushNotificationService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.inject.Named
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import standin.playservices.PlayServicesStandIn

/**
 * The README's start command: starts the backend replacement (stubs/) on 127.0.0.1 and points the
 * app at it, then plays the Android host under Robolectric. It launches the launcher
 * activity, applies the steps given as arguments in order, follows the activities that get
 * started and saves a PNG of the screen after each step.
 * Steps: `tap:TEXT` (a view or composable showing TEXT, or a view described so, in a shown dialog first, an item of a list
 * or grid through its list; else a toolbar menu item, also an icon-only one, whose title or content
 * description holds TEXT; else a map marker titled TEXT), `type:TEXT` (into the focused text
 * field while empty, else the first empty one, else the first), `back`, `wait:MS`, `push:PAGE` (the backend
 * replacement publishes PAGE and the host hands PushNotificationService a message with its url, as
 * Firebase does), `notification` (taps the last notification posted), `restart` (the user leaves
 * the app and opens it again from the launcher), `say:TEXT` (taps the microphone button; the speech recognizer
 * answers TEXT), `location:LAT,LON` (the device's location). A shown dialog is drawn over the screen in the PNG.
 */
object Host {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        System.setProperty("host.steps", args.joinToString("\n"))
        val backend = StubBackend().start(8089)
        System.setProperty(Backend.PROPERTY, backend.baseUrl)
        println("backend replacement on ${backend.baseUrl}")
        val result = JUnitCore.runClasses(HostRun::class.java)
        backend.stop()
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** As Android does at process start, the manifest's content providers are created before Application.onCreate. */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, defaultInjector()
    .bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(HostEnvironment::class.java)).build())

class HostEnvironment(@Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>) :
    AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
        // As Android does, a bind to one of the app's own services gets that service's onBind binder,
        // and an uncaught exception is logged as the runtime logs it (Crashlytics' handler hands it
        // on), on standard output from process start.
        ShadowLog.stream = System.out
        System.setProperty("robolectric.bindRealServices", "true")
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            Log.e("AndroidRuntime", "FATAL EXCEPTION: ${t.name}\nProcess: ${Application.getProcessName()}, PID: ${Process.myPid()}", e)
        }
    }
}

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class HostRun {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val forResult = HashMap<Activity, Pair<Activity, Intent>>()
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }

    private lateinit var launch: Intent

    @Test
    fun play() {
        // The app's log (Timber) goes to standard output, as logcat shows it in a debug run.
        Timber.plant(Timber.DebugTree())
        // Frames come only as time passes, so endless animations don't hold the looper.
        ShadowChoreographer.setPaused(true)
        PlayServicesStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PlayServicesStandIn.installLocation(app, shadowOf(app)::setComponentNameAndServiceForBindServiceForIntent)
        launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        shot(0, "launch")
        settle()
        shot(0, "start")
        val steps = System.getProperty("host.steps", "").split("\n").filter { it.isNotBlank() }
        steps.forEachIndexed { i, step ->
            println("step ${i + 1}: $step")
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                step == "back" -> back()
                step.startsWith("push:") -> push(step.removePrefix("push:"))
                step == "notification" -> notifications().last().contentIntent.send()
                step == "restart" -> restart()
                step.startsWith("wait:") -> idle(step.removePrefix("wait:").toLong())
                step.startsWith("say:") -> say(step.removePrefix("say:"))
                step.startsWith("location:") -> location(step.removePrefix("location:").split(",").map { it.toDouble() })
                else -> error("unknown step $step")
            }
            settle()
            shot(i + 1, step)
        }
    }

    private fun top(): Activity = stack.last().get()

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun notifications() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSystemService(NotificationManager::class.java)).allNotifications

    private fun push(page: String) {
        val publish = URL("${System.getProperty(Backend.PROPERTY)}/stub/publish?page=$page").openConnection() as HttpURLConnection
        publish.requestMethod = "POST"
        println("backend replacement: ${publish.inputStream.bufferedReader().readText()}")
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("host").addData("url", "/$page").build())
        println("notification posted: ${notifications().last().extras}")
    }

    /** The microphone button starts the device's speech recognizer, which answers with TEXT as the best of its results. */
    private fun say(text: String) {
        tap(top().getString(R.string.description_speech_icon))
        val request = shadowOf(top()).nextStartedActivityForResult?.intent ?: error("no speech request on ${top().javaClass.simpleName}")
        shadowOf(top()).nextStartedActivity
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
    }

    /** The device's location: its GPS provider reports a fix there. */
    private fun location(latLon: List<Double>) = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = latLon[0]; longitude = latLon[1]; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

    /** All screens are closed (the process stays, as after leaving the app), then the launcher starts it again. */
    private fun restart() {
        stack.reversed().forEach { it.pause().stop().destroy() }
        stack.clear()
        idle(1000)
        start(launch)
    }

    private fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass, starts what was started, drops what finished (handing results back). */
    private fun settle() {
        repeat(20) {
            idle(200)
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                val parent = stack.lastOrNull { !it.get().isFinishing }?.get()
                if (next.component == null) {
                    // A permission request is answered as a user who allows it; other intents
                    // for outside apps are only printed.
                    if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS" && parent != null) {
                        val request = shadowOf(parent).nextStartedActivityForResult
                        val permissions = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
                        shadowOf(app).grantPermissions(*permissions)
                        parent.onRequestPermissionsResult(request?.requestCode ?: 0, permissions, IntArray(permissions.size))
                    } else {
                        println("outside the app: $next")
                    }
                    continue
                }
                val pending = parent?.let { shadowOf(it).peekNextStartedActivityForResult() }
                start(next)
                if (parent != null && pending != null && pending.intent.filterEquals(next)) {
                    shadowOf(parent).nextStartedActivityForResult
                    forResult[top()] = parent to next
                }
            }
            for (c in stack.filter { it.get().isFinishing }) {
                stack.remove(c)
                val a = c.get()
                forResult.remove(a)?.let { (parent, intent) ->
                    if (!parent.isFinishing) shadowOf(parent).receiveResult(intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
                }
            }
            if (stack.isEmpty()) {
                println("the app has no activity left")
                return
            }
        }
    }

    private fun shot(n: Int, name: String) {
        if (stack.isEmpty()) return
        val view = top().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        roots().dropLast(1).forEach {
            canvas.save()
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val file = File(screens, "%02d-%s-%s.png".format(n, top().javaClass.simpleName, name.replace(Regex("[^A-Za-z0-9]+"), "_").take(30)))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(file.absolutePath)
    }

    /** The windows on screen, topmost first: a dialog the top activity shows, then the activity. */
    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.context.activity() === top() }?.window?.decorView, top().window.decorView)

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun allViews(): List<View> = roots().flatMap { views(it) }

    private fun nodes(): List<SemanticsNode> = allViews()
        .filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.toList()

    private fun label(n: SemanticsNode) =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** The first whose label holds TEXT, one whose label is TEXT before others. */
    private fun <T> List<T>.pick(text: String, label: (T) -> String?): T? = filter { label(it)?.contains(text, true) == true }
        .let { found -> found.firstOrNull { label(it)!!.trim().equals(text, true) } ?: found.firstOrNull() }

    private fun tap(text: String) {
        allViews().filter { it.isShown }.pick(text) { ((it as? TextView)?.text ?: it.contentDescription)?.toString() }?.let { v ->
            var target = v
            while (true) {
                val parent = target.parent as? View
                if (parent is AdapterView<*>) {
                    val i = parent.getPositionForView(target)
                    parent.performItemClick(target, i, parent.getItemIdAtPosition(i))
                    return
                }
                if (target.isClickable || parent == null) break
                target = parent
            }
            (if (target.isClickable) target else v).performClick()
            return
        }
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.pick(text) { label(it) }?.let {
            it.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        for (toolbar in allViews().filterIsInstance<Toolbar>().filter { it.isShown }) {
            val item = toolbar.menu.children.firstOrNull { "${it.title} ${it.contentDescription}".contains(text, true) } ?: continue
            toolbar.menu.performIdentifierAction(item.itemId, 0)
            return
        }
        for (map in PlayServicesStandIn.maps.asReversed()) {
            val marker = map.markers.firstOrNull { it.title.orEmpty().contains(text, true) } ?: continue
            map.click(marker)
            return
        }
        error("nothing shows \"$text\" on ${top().javaClass.simpleName}")
    }

    private fun type(text: String) {
        val edits = allViews().filterIsInstance<EditText>().filter { it.isShown }
        (edits.firstOrNull { it.hasFocus() && it.text.isEmpty() } ?: edits.firstOrNull { it.text.isEmpty() } ?: edits.firstOrNull())
            ?.let { it.requestFocus(); it.setText(text); return }
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            ?: error("no text field on ${top().javaClass.simpleName}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun back() {
        val a = top()
        if (a is ComponentActivity) a.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") a.onBackPressed()
    }
}
