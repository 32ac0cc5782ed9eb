package app.chart.detail

import com.braterio.karaoke.model.remote.ChartAllDataModel
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel
import app.playback.ArtistDismissed
import app.playback.StepRunner
import kotlinx.coroutines.CoroutineScope
import kotlin.text.replace

class DetailSoundLoadLambda(
    private val loadState: CachedSoundGroupState,
    private val viewModel: DetailSoundViewModel,
    private val songData: ChartAllDataModel,
    private val keyword: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = loadState
        val model = viewModel

        // A refresh clears the cached group stored under the CachedSoundGroup class name.
        if (state == CachedSoundGroupState.Refresh) {
            model.karaPreference
                .putString(CachedSoundGroup::class.java.simpleName, "")
        }

        val loading = CachedSoundGroupState.Loading

        // A first load, a refresh or a missing tracker starts from the search URL with the keyword
        // in place of {KEY_SEARCH}. Otherwise the next-page URL is prefixed with the tracker's
        // client id.
        val url =
            if (state === loading ||
                state == CachedSoundGroupState.Refresh ||
                model.playbackTracker == null
            ) {
                songData.searchUrl
                    ?.replace("{KEY_SEARCH}", keyword)
            } else {
                if (songData.nextUrl.isNullOrEmpty()) {
                    null
                } else {
                    model.playbackTracker!!.getClientId() + songData.nextUrl
                }
            }

        // With no search URL, an empty next URL or no client id, an ArtistDismissed(null) is
        // posted and nothing is fetched.
        if (url == null || songData.clientId == null) {
            model.songListLive.postValue(ArtistDismissed(null))
            return
        }

        val songFlow = model.songUseCase.repository
            .fetch(
                state == CachedSoundGroupState.LoadMore,
                url,
                songData.clientId!!
            )

        songFlow.collect(StepRunner(model, 1, state))
    }

}
