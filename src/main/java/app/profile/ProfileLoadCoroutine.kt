package app.profile

import androidx.compose.ui.platform.p_2

import app.viewmodel.CombineTransform

import com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel

import kotlinx.coroutines.flow.combine

internal suspend fun ProfileViewModel.loadData() {
    // combine emits only after both the all-songs and recorded-songs flows have each emitted at
    // least once.
    val allSongs = songUseCase.loadAll()
    val recordedSongs = songUseCase.loadRecorded()
    combine(allSongs, recordedSongs, CombineTransform(6, null)).collect(p_2(this, 10))
}
