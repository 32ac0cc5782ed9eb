package singing

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sing screen's like button: flips the song's favourite mark. The binding launches it in the view
 * model's scope; completion is the continuation the compiled form takes, always null there.
 */
class FavoriteToggleCoroutine(
    private val viewModel: SingKaraSongViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleFavorite()
    }
}
