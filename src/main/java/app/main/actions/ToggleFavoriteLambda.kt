package app.main.actions

import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the player panel's heart buttons launch (MainPlayerBinding): flips the favourite
 * of the song now playing through MainViewModel.toggleFavorite.
 */
class ToggleFavorite(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleFavorite()
    }
}
