/*
 * Creates Handlers whose messages are asynchronous, and wraps one for the main looper as a
 * coroutine dispatcher. On API 28 and above, `Handler.createAsync` is called through reflection.
 * On older versions, the three-argument constructor is called with async set to true.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java
            .getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            .invoke(null, looper) as Handler
    }

    // Only a missing constructor is caught. Other reflection failures propagate to the
    // `runCatching` that creates the main dispatcher.
    return try {
        val ctor: Constructor<Handler> =
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )

        ctor.newInstance(
            looper,
            null,
            true
        )
    } catch (e: NoSuchMethodException) {
        // This fallback Handler posts ordinary synchronous messages.
        Handler(looper)
    }
}


@Volatile
private var choreographer: Choreographer? = null

// Stays null when the main-looper handler cannot be created.
private val mainHandlerContext: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
}.getOrNull()
