package app.startup

import com.ixbevia.nextlibabc.app.NextGenApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import startup.startupTask

/**
 * The start-up work that follows the install-referrer answer: runs [startupTask] for [app].
 */
class PostReferrerTask(private val app: NextGenApp, private val parent: Job?) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch { startupTask(app) }
}
