package standin.playservices

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.GoogleApiManager
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.internal.location.zzr
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.zzw
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.ln
import kotlin.math.pow

/**
 * Stand-in for the maps renderer of the Google Play services app, which the Robolectric host
 * lacks. The real play-services-maps library talks to it through its delegate interfaces; this
 * stand-in answers them in memory: a map keeps its camera, its listeners and the markers added to
 * it, and draws each visible marker as a dot with its title where the camera puts it. [install] hands it to the library in place of the remote creator.
 * It stands in, too, for the fused location service that play-services-location binds ([installLocation]);
 * that part reads the libraries' obfuscated fields, as play-services-base 18.9.0 and -location 21.3.0 name them.
 */
object PlayServicesStandIn {

    /** The maps created so far, oldest first. */
    val maps = mutableListOf<StandInMap>()

    fun install() {
        zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, creator)
    }

    private val main = Handler(Looper.getMainLooper())

    private const val GMS = "com.google.android.gms"
    private var locationManager: LocationManager? = null

    /**
     * Play services' fused location service, which play-services-location's client binds: the
     * library's availability check finds Play services, and [bind] hands the host the service's broker for the
     * client's binding. Last location and updates are the device's, as its platform GPS provider reports them.
     */
    fun installLocation(context: Context, bind: (Intent, ComponentName, IBinder) -> Unit) {
        locationManager = context.getSystemService(LocationManager::class.java)
        // The clients' availability cache: its check (zab) and the results kept so far (zaa).
        val availability = field<Any>(GoogleApiManager.zaa(context), "zal")
        availability.javaClass.getDeclaredField("zab").apply { isAccessible = true }.set(availability, present)
        field<SparseIntArray>(availability, "zaa").clear()
        bind(Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(GMS),
            ComponentName(GMS, "com.google.android.location.internal.GoogleLocationManagerService"), broker)
    }

    private val present = object : GoogleApiAvailability() {
        override fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
    }

    private val broker = binder<IGmsServiceBroker>("com.google.android.gms.common.internal.IGmsServiceBroker") { name, args ->
        if (name == "getService") (args[0] as IGmsCallbacks).onPostInitComplete(ConnectionResult.SUCCESS, locationService, android.os.Bundle())
    }

    /** Each location callback of the app with the platform listener that feeds it. */
    private val updates = HashMap<zzw, LocationListener>()

    private val locationService = binder<zzv>("com.google.android.gms.location.internal.IGoogleLocationManagerService") { name, args ->
        when (name) {
            "zzs" -> locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            "zzv" -> { // a callback's updates: operation 1 requests them, 2 removes them
                val data = args[0]!!
                val callback = field<zzw>(data, "zzd")
                if (field<Int>(data, "zza") == 1) {
                    val request = field<LocationRequest>(field(data, "zzb"), "zza")
                    val listener = LocationListener { callback.zzd(LocationResult.create(listOf(it))) }
                    updates[callback] = listener
                    locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.minUpdateIntervalMillis,
                        request.minUpdateDistanceMeters, listener, Looper.getMainLooper())
                } else updates.remove(callback)?.let { locationManager?.removeUpdates(it) }
                field<zzr>(data, "zzf").zzd(zzl(Status.RESULT_SUCCESS))
            }
            else -> NONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** A binder whose local interface, for [descriptor], is a stand-in answering through [handler]. */
    private inline fun <reified T : IInterface> binder(descriptor: String, noinline handler: (String, Array<Any?>) -> Any?): IBinder =
        Binder().also { b -> b.attachInterface(proxy<T> { name, args -> if (name == "asBinder") b else handler(name, args) }, descriptor) }

    private val creator: zzf = proxy { name, args ->
        when (name) {
            "zze" -> cameraUpdateFactory
            "zzf" -> StandInMap(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Context).also { maps += it }.fragment
            "zzj" -> bitmapDescriptorFactory
            else -> NONE
        }
    }

    /** A camera update is the change it makes to a map's camera. */
    private val cameraUpdateFactory: IInterface =
        proxy<com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate> { name, args ->
            val update: (StandInMap) -> Unit = when (name) {
                "newCameraPosition" -> { map -> map.camera = args[0] as CameraPosition }
                "newLatLng" -> { map -> map.moveTo(args[0] as LatLng, map.camera.zoom) }
                "newLatLngZoom" -> { map -> map.moveTo(args[0] as LatLng, args[1] as Float) }
                "newLatLngBounds", "newLatLngBoundsWithSize" -> { map -> map.fit(args[0] as LatLngBounds) }
                "zoomTo" -> { map -> map.moveTo(map.camera.target, args[0] as Float) }
                "zoomBy", "zoomByWithFocus" -> { map -> map.moveTo(map.camera.target, map.camera.zoom + args[0] as Float) }
                "zoomIn" -> { map -> map.moveTo(map.camera.target, map.camera.zoom + 1) }
                "zoomOut" -> { map -> map.moveTo(map.camera.target, map.camera.zoom - 1) }
                else -> { _ -> }
            }
            ObjectWrapper.wrap(update)
        }

    /** A bitmap descriptor is what it was made from. */
    private val bitmapDescriptorFactory: IInterface =
        proxy<com.google.android.gms.internal.maps.zzk> { _, args -> ObjectWrapper.wrap(args.firstOrNull() ?: "default") }

    class StandInMap(private val context: Context) {
        var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val markers = mutableListOf<StandInMarker>()
        private val listeners = HashMap<String, Any?>()
        private val properties = HashMap<String, Any?>()
        private var nextMarkerId = 0

        val map: IGoogleMapDelegate = proxy { name, args ->
            when (name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    @Suppress("UNCHECKED_CAST")
                    (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as (StandInMap) -> Unit)(this)
                    (args.lastOrNull() as? zzd)?.zzb()
                    main.post { (listeners["OnCameraIdleListener"] as? com.google.android.gms.maps.internal.zzp)?.zzb() }
                    Unit
                }
                "addMarker" -> StandInMarker(this, "m${nextMarkerId++}", args[0] as MarkerOptions).also { markers += it }.marker
                "clear" -> markers.clear()
                "getProjection" -> projection
                "getMapAsync" -> main.post { (args[0] as zzat).zzb(map) }
                else -> property(name, args, listeners, properties)
            }
        }

        val fragment: IMapFragmentDelegate = proxy { name, args ->
            when (name) {
                "onCreateView" -> ObjectWrapper.wrap(MapView((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
                "getMap" -> map
                "getMapAsync" -> main.post { (args[0] as zzat).zzb(map) }
                "isReady" -> true
                else -> NONE
            }
        }

        /** The map's view: a plain background and a red dot with its title for each visible marker. */
        private inner class MapView(context: Context) : View(context) {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.density }

            override fun onDraw(canvas: Canvas) {
                canvas.drawColor(0xFFE3EBD9.toInt())
                val b = visibleBounds()
                markers.filter { it.visible }.forEach { marker ->
                    val at = toScreen(b, marker.position, width.toDouble(), height.toDouble())
                    paint.color = 0xFFC62828.toInt()
                    canvas.drawCircle(at.x, at.y, paint.textSize / 2, paint)
                    paint.color = Color.BLACK
                    marker.title?.let { canvas.drawText(it, at.x + paint.textSize, at.y + paint.textSize / 3, paint) }
                }
            }
        }

        /** Where [position] is on a screen of the given size that shows [b]. */
        private fun toScreen(b: LatLngBounds, position: LatLng, width: Double, height: Double) = PointF(
            ((position.longitude - b.southwest.longitude) / (b.northeast.longitude - b.southwest.longitude) * width).toFloat(),
            ((b.northeast.latitude - position.latitude) / (b.northeast.latitude - b.southwest.latitude) * height).toFloat()
        )

        /** Visible area: 360° of longitude at zoom 0, halved with each zoom level. */
        private fun visibleBounds(): LatLngBounds {
            val halfLng = 180.0 / 2.0.pow(camera.zoom.toDouble())
            val halfLat = halfLng / 2
            val t = camera.target
            return LatLngBounds(
                LatLng((t.latitude - halfLat).coerceAtLeast(-85.0), t.longitude - halfLng),
                LatLng((t.latitude + halfLat).coerceAtMost(85.0), t.longitude + halfLng)
            )
        }

        private val projection: IInterface = proxy<com.google.android.gms.maps.internal.IProjectionDelegate> { name, args ->
            val b = visibleBounds()
            val size = 1000.0
            when (name) {
                "getVisibleRegion" -> VisibleRegion(
                    LatLng(b.southwest.latitude, b.southwest.longitude), LatLng(b.southwest.latitude, b.northeast.longitude),
                    LatLng(b.northeast.latitude, b.southwest.longitude), LatLng(b.northeast.latitude, b.northeast.longitude), b
                )
                "toScreenLocation", "toScreenLocationWithAltitude" -> (args[0] as LatLng).let {
                    ObjectWrapper.wrap(toScreen(b, it, size, size).let { p -> Point(p.x.toInt(), p.y.toInt()) })
                }
                "fromScreenLocation" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point).let {
                    LatLng(
                        b.northeast.latitude - it.y / size * (b.northeast.latitude - b.southwest.latitude),
                        b.southwest.longitude + it.x / size * (b.northeast.longitude - b.southwest.longitude)
                    )
                }
                else -> NONE
            }
        }

        fun moveTo(target: LatLng, zoom: Float) {
            camera = CameraPosition(target, zoom.coerceIn(2f, 21f), 0f, 0f)
        }

        /** Fits the bounds with a zoom level to spare, as the map's padding does. */
        fun fit(bounds: LatLngBounds) {
            val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it <= 0) it + 360 else it }
            val latSpan = bounds.northeast.latitude - bounds.southwest.latitude
            val zoom = minOf(log2(360.0 / lngSpan.coerceAtLeast(1e-6)), log2(170.0 / latSpan.coerceAtLeast(1e-6)))
            moveTo(bounds.center, zoom.toFloat() - 1)
        }

        private fun log2(x: Double) = ln(x) / ln(2.0)

        /** Taps a marker the way the map does: the click listener first, else the info window opens. */
        fun click(marker: StandInMarker) {
            val consumed = (listeners["OnMarkerClickListener"] as? com.google.android.gms.maps.internal.zzav)?.zzb(marker.marker) ?: false
            if (!consumed) marker.infoWindowShown = true
        }

        /** Taps the open info window of a marker. */
        fun clickInfoWindow(marker: StandInMarker) {
            (listeners["OnInfoWindowClickListener"] as? com.google.android.gms.maps.internal.zzad)?.zzb(marker.marker)
        }

        /** Taps the map where no marker is. */
        fun clickMap(at: LatLng) {
            (listeners["OnMapClickListener"] as? com.google.android.gms.maps.internal.zzan)?.zzb(at)
        }

        /** Tells the location source's listener of a new location. */
        fun locationSource(): com.google.android.gms.maps.internal.ILocationSourceDelegate? =
            listeners["LocationSource"] as? com.google.android.gms.maps.internal.ILocationSourceDelegate
    }

    class StandInMarker(private val owner: StandInMap, val id: String, options: MarkerOptions) {
        var position: LatLng = options.position
        var title: String? = options.title
        var snippet: String? = options.snippet
        var icon: Any? = options.icon?.let { ObjectWrapper.unwrap(it.zza()) }
        var visible: Boolean = options.isVisible
        var tag: IObjectWrapper? = null
        var infoWindowShown = false

        val marker: zzaj = proxy { name, args ->
            when (name) {
                "zzg" -> id.hashCode()
                "zzi" -> tag
                "zzj" -> position
                "zzk" -> id
                "zzl" -> snippet
                "zzm" -> title
                "zzn" -> { infoWindowShown = false }
                "zzo" -> owner.markers.remove(this)
                "zzt" -> { icon = ObjectWrapper.unwrap(args[0] as IObjectWrapper) }
                "zzw" -> { position = args[0] as LatLng }
                "zzy" -> { snippet = args[0] as String? }
                "zzz" -> { tag = args[0] as IObjectWrapper? }
                "zzA" -> { title = args[0] as String? }
                "zzB" -> { visible = args[0] as Boolean }
                "zzD" -> { infoWindowShown = true }
                "zzE" -> args[0] === marker
                "zzH" -> infoWindowShown
                "zzI" -> visible
                else -> NONE
            }.let { if (it is Unit) NONE else it }
        }
    }

    /** Returned by a handler for "the default value of the method's return type". */
    private val NONE = Any()

    /** Setters keep their value (listeners apart), getters give it back. */
    private fun property(name: String, args: Array<Any?>, listeners: MutableMap<String, Any?>, properties: MutableMap<String, Any?>): Any? =
        when {
            name.startsWith("setOn") || name == "setLocationSource" || name == "setInfoWindowAdapter" -> {
                listeners[name.removePrefix("set")] = args[0]; NONE
            }
            name.startsWith("set") && args.size == 1 -> { properties[name.removePrefix("set")] = args[0]; NONE }
            name.startsWith("get") -> properties[name.removePrefix("get")] ?: NONE
            name.startsWith("is") -> properties[name.removePrefix("is") + "Enabled"] ?: properties[name.removePrefix("is")] ?: NONE
            else -> NONE
        }

    private inline fun <reified T : IInterface> proxy(noinline handler: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, arguments ->
            val args = arguments ?: emptyArray()
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance when (method.name) {
                    "equals" -> self === args[0]
                    "hashCode" -> System.identityHashCode(self)
                    else -> "${T::class.java.simpleName} stand-in"
                }
            }
            val result = handler(method.name, args)
            if (result !== NONE && result !is Unit) result else defaultValue(method.returnType)
        } as T

    private val defaults = HashMap<Class<*>, Any>()

    /** Zero for numbers, false, null for objects; a further stand-in for delegate interfaces (e.g. UiSettings). */
    private fun defaultValue(type: Class<*>): Any? = when {
        type == java.lang.Boolean.TYPE -> false
        type == Integer.TYPE -> 0
        type == java.lang.Float.TYPE -> 0f
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Double.TYPE -> 0.0
        type.isInterface && IInterface::class.java.isAssignableFrom(type) && type != IObjectWrapper::class.java ->
            defaults.getOrPut(type) {
                val listeners = HashMap<String, Any?>()
                val properties = HashMap<String, Any?>()
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, arguments ->
                    if (method.declaringClass == Any::class.java) {
                        when (method.name) { "equals" -> self === arguments[0]; "hashCode" -> System.identityHashCode(self); else -> type.simpleName }
                    } else {
                        val r = property(method.name, arguments ?: emptyArray(), listeners, properties)
                        if (r !== NONE) r else defaultValue(method.returnType)
                    }
                }
            }
        else -> null
    }
}
