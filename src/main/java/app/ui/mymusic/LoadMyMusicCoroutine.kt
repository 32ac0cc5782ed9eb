/*
 * Feeds either every song or only recorded songs into the view model through MyMusicEventHandler,
 * suspending while the chosen source is collected.
 */
package app.ui.mymusic

import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel

suspend fun loadMyMusic(onlyRecord: Boolean, viewModel: DetailMyMusicViewModel) {
    if (!onlyRecord) {
        viewModel.songUseCase.loadAll().collect(
            MyMusicEventHandler(viewModel, 1)
        )
    } else {
        viewModel.songUseCase.loadRecorded().collect(
            MyMusicEventHandler(viewModel, 0)
        )
    }
}
