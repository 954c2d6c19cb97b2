package com.zenvatix.axp.sqldelight

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.media3.common.util.`Util$$ExternalSyntheticLambda7`
import androidx.work.impl.`Processor$$ExternalSyntheticLambda1`
import io.ktor.http.QueryKt
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AndroidDriverFactory(context: Context, mode: Int) : EmojiCompat.MetadataRepoLoader {

    // Mode 1 keeps the application context, any other mode the given one
    val context: Context = when (mode) {
        1 -> context.applicationContext
        else -> context
    }

    /**
     * Runs the loading on a single background thread that is released after 15 seconds of idling.
     */
    override fun load(callback: QueryKt) {
        // Threads from this factory are named "EmojiCompatInitializer", which identifies them in
        // thread dumps.
        val threadFactory = `Util$$ExternalSyntheticLambda7`("EmojiCompatInitializer", 1)
        // Core size zero and at most one thread; the unbounded deque queues extra tasks instead of
        // rejecting them.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(`Processor$$ExternalSyntheticLambda1`(this, callback, executor, 1))
    }

}
