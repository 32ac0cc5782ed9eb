package app.profile

import com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel

import kotlinx.coroutines.flow.combine
import state.LoadedState

internal suspend fun ProfileViewModel.loadData() {
    // combine emits only after both the all-songs and recorded-songs flows have each emitted at
    // least once.
    val allSongs = songUseCase.loadAll()
    val recordedSongs = songUseCase.loadRecorded()
    // The state carries both lists; a flow that found nothing counts as an empty list.
    combine(allSongs, recordedSongs) { all, recorded ->
        LoadedState(Pair(songsOf(all), songsOf(recorded)))
    }.collect { stateHolder.value = it }
}

private fun songsOf(event: Any?): List<*> = ((event as? LoadedState)?.data as? List<*>) ?: emptyList<Any>()
