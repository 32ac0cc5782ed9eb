/*
 * Loads an ad model into the target view inside a coroutine and reports success as the model being
 * non-null.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdsLoadJob(private val target: NativeAdView2) {

    suspend fun run() {
        target.adsModel = target.queue.loadAdModel(target.context)
        target.handleLoadResult(target.adsModel != null)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }
}
