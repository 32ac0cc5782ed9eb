/*
 * Loads one page of sound results for a chart search into the view model's state. A refresh first
 * clears the cached group stored in preferences. A first load, a refresh, or a view model with no
 * tracker builds the URL from `searchUrl` with the keyword. Otherwise the URL is the tracker's
 * client id followed by `nextUrl`. The use-case flow is collected, and each result either becomes
 * the new tracker and loaded state or yields a not-loaded state.
 */
package app.chart.detail

import com.braterio.karaoke.model.remote.ChartAllDataModel
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel
import kotlinx.coroutines.CoroutineScope
import loading.LoadState
import model.CachedSoundGroup
import state.NotLoadedState
import state.DataState
import state.LoadedState
import kotlin.text.replace

class DetailSoundLoadLambda(
    private val loadState: LoadState,
    private val viewModel: DetailSoundViewModel,
    private val songData: ChartAllDataModel,
    private val keyword: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = loadState
        val model = viewModel

        // The key is the simple class name of `CachedSoundGroup`, and it is blanked before
        // anything is fetched.
        if (state == LoadState.Refresh) {
            model.preference
                .putString(CachedSoundGroup::class.java.simpleName, "")
        }

        val loading = LoadState.Loading

        val url =
            if (state === loading ||
                state == LoadState.Refresh ||
                model.playbackTracker == null
            ) {
                // For example, a `searchUrl` containing `{KEY_SEARCH}` with keyword "pop" has that
                // placeholder replaced by "pop".
                songData.searchUrl
                    ?.replace("{KEY_SEARCH}", keyword)
            } else {
                if (songData.nextUrl.isNullOrEmpty()) {
                    null
                } else {
                    // This branch runs only when the state is neither loading nor refresh and a
                    // tracker exists, so the `!!` holds.
                    model.playbackTracker!!.getClientId() + songData.nextUrl
                }
            }

        // With no search URL, an empty next URL or no client id, a NotLoadedState(null) is
        // posted and nothing is fetched.
        if (url == null || songData.clientId == null) {
            model.stateHolder.postValue(NotLoadedState(null))
            return
        }

        // The first argument is true only for `LoadMore`.
        val songFlow = model.songUseCase.settings
            .fetch(
                state == LoadState.LoadMore,
                url,
                songData.clientId!!
            )

        // A found page is kept as the view model's tracker and shown; anything else shows the
        // error.
        songFlow.collect { result ->
            val group = (result as DataState).data
            if (group is CachedSoundGroup) {
                // The stored group becomes the tracker, which supplies the client id for the next
                // page's URL.
                group.setListener(state)
                model.playbackTracker = group
                model.stateHolder.value = LoadedState(group)
            } else {
                model.stateHolder.value = NotLoadedState(null)
            }
        }
    }

}
