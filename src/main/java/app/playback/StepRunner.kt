/*
 * Acts as a flow collector whose behaviour is picked by kind: kinds 0, 1 and 2 treat each emitted
 * value as a DataState and apply it to the owner, while any other kind treats the value as a
 * number that may trigger a one-time start command. owner and collector are untyped and are cast
 * differently for each kind, so a caller must pair the kind with matching objects or the casts
 * throw ClassCastException.
 */
package app.playback

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.media.MediaBrowserServiceCompat
import state.NotLoadedState
import state.DataState
import state.LoadedState
import model.CachedSoundGroup
import loading.LoadState
import app.karaoke.model.KaraokeSongInfo
import mapper.SongMapper
import app.songinfo.SongInfoHolder
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.service.MusicService
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StepRunner(val owner: Any?, val kind: Int, val collector: Any?) : FlowCollector<Any?> {

    /**
     * The shared BooleanRef latches on the first positive value, so START is emitted at most once
     * per flag: for the values 0, 1, 3 it goes out on 1 only, and zero or negative values never
     * emit.
     */
    suspend fun collectAfterDelay(delay: Int) {
        if (delay > 0) {
            val sharing = owner as Ref.BooleanRef
            if (!sharing.element) {
                sharing.element = true
                (collector as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    suspend fun handleResult(result: DataState) {
        when (kind) {
            // Only a LoadedState is handled; any other state leaves the queue alone and sends
            // nothing to the browser result. Songs are appended to queueItems, so the metadata is
            // rebuilt from the whole queue rather than from this batch alone.
            0 -> if (result is LoadedState) {
                val service = owner as MusicService
                val allSongs = result.data as Collection<Song>
                service.queueItems.addAll(allSongs)
                val playlistResult = collector as MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
                val metadataItems = ArrayList<MediaMetadataCompat>()
                for (song in service.queueItems) {
                    metadataItems.addAll(listOf(SongMapper.toMetadata(song)))
                }
                val metaList = service.metadataList
                metaList.clear()
                if (metadataItems.isNotEmpty()) {
                    metaList.addAll(metadataItems)
                }
                val resultItems = if (metaList.isEmpty()) ArrayList<MediaBrowserCompat.MediaItem>() else {
                    val allItems = ArrayList<MediaBrowserCompat.MediaItem>()
                    for (meta in metaList) {
                        // Flag 2 is MediaItem.FLAG_PLAYABLE, so every entry is offered as playable
                        // rather than browsable.
                        allItems.addAll(listOf(MediaBrowserCompat.MediaItem(meta!!.description, 2)))
                    }
                    allItems
                }
                playlistResult.sendResult(resultItems)
            }
            1 -> if (result is LoadedState) {
                val viewModel = owner as DetailSoundViewModel
                val cached = result.data as CachedSoundGroup
                // The group is stored on the view model and receives the LoadState listener before
                // it is read back for the published LoadedState.
                viewModel.playbackTracker = cached
                cached.setListener(collector as LoadState)
                val group = viewModel.playbackTracker
                viewModel.stateHolder.value = LoadedState(group)
            } else {
                (owner as DetailSoundViewModel).stateHolder.value = NotLoadedState(null)
            }
            else -> {
                // Kind 2 ignores the emitted state and always publishes the KaraokeSongInfo that
                // was passed in as the collector.
                val sharing = owner as SongInfoHolder
                val point = collector as KaraokeSongInfo
                sharing.state.value = LoadedState(point)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1, 2 -> handleResult(value as DataState)
            else -> collectAfterDelay((value as Number).toInt())
        }
    }
}
