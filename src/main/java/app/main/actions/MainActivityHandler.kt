/*
 * Turns values sent to the main activity's observers into UI updates, queue changes,
 * transport-control actions and delete prompts. Each instance reads and writes the activity's
 * members directly, including its view model, queue adapter, media browser helper, toast helper,
 * message handler and the launcher used for system delete confirmations. Loaded and failed data
 * states take different branches, and every DataState case ignores a null state. Deletion either
 * reports success directly or opens a system confirmation, depending on the API level and the
 * error received.
 */
package app.main.actions

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope

import ce.FavoriteChangedMessage
import music.MusicSource
import org.greenrobot.eventbus.EventBus
import state.NotLoadedState
import state.DataState
import state.LoadedState
import app.util.uriFromPath
import app.playback2.LoadByPathLambda as CurrentSongCoroutine
import app.playback2.ItemClickCallback
import app.playback2.ViewModelRefreshLambda as RefreshSongsCoroutine

import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.data.InsertQueueModel
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

/**
 * One callback type serves several observers, selected by caseId. Cases 0 and 3 receive a Boolean,
 * case 1 a String, and all others a DataState (LoadedState carries the data, NotLoadedState a failure). Any unlisted id falls through to the
 * song-updated branch.
 */
class MainActivityHandler(
    private val activity: MainActivity,
    private val caseId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Cases 0 and 3 both go to updateLoadingUi, which branches on caseId again, so they reach
        // the same helper but change different views.
        when (caseId) {
            0 -> activity.updateLoadingUi(p1 as Boolean?)
            // A null message shows no toast.
            1 -> (p1 as String?)?.let { activity.toastUtils.show(it) }
            2, 4, 5, 6, 7, 8, 9 -> {
                // One cast covers every DataState case; each inner branch then checks the concrete
                // state type.
                val response = p1 as DataState?
                when (caseId) {
                    2 -> {
                        if (response is LoadedState) {
                            // The payload arrives as a Number and is narrowed with toInt before it
                            // is passed, with the activity, to ItemClickCallback for the root
                            // subscription; afterwards the motion layout animates to its end
                            // state.
                            val focusSnow = (response.data as Number).toInt()
                            activity.mMediaBrowserHelper.subscribeToRoot(ItemClickCallback(focusSnow, activity))
                            activity.binding.motionLayout.transitionToEnd()
                        }
                    }

                    4 -> {
                        if (response is LoadedState) {
                            // The adapter receives the loaded list as it is; a failed state leaves
                            // the queue untouched.
                            activity.queueAdapter.updateItems(response.data as List<Song>)
                        }
                    }

                    5 -> {
                        if (response != null) {
                            if (response is LoadedState) {
                                // A detailFrom set on the activity takes priority; otherwise the
                                // song's source decides, with cloud songs opened as FromSound and
                                // songs from any other source as SongList.
                                val from = activity.detailFrom
                                if (from != null) MainActivity.showSongActions(activity, response.data as Song, from)
                                else {
                                    val song = response.data as Song
                                    if (song.musicSource == MusicSource.Cloud) {
                                        MainActivity.showSongActions(
                                            activity, song,
                                            DetailCateFrom.FromSound
                                        )
                                    } else {
                                        MainActivity.showSongActions(
                                            activity, song,
                                            DetailCateFrom.SongList
                                        )
                                    }
                                }
                            } else if (response is NotLoadedState) {
                                // A failed lookup only shows a toast.
                                activity.toastUtils.show(activity.getString(R.string.msg_unsuccessful))
                            }
                        }
                    }

                    6 -> {
                        if (response != null && response is LoadedState) {
                            // The loaded InsertQueueModel is sent as a parcelable under the key
                            // SONG through a custom transport action; when there are no transport
                            // controls the send is skipped, but the adapter is still refreshed
                            // from the view model's queueItems.
                            val insertQueueModel = response.data as InsertQueueModel
                            val bundle = Bundle()
                            bundle.putParcelable("SONG", insertQueueModel)
                            val mediaController =
                                activity.mMediaBrowserHelper.getTransportControls()
                            mediaController?.sendCustomAction("com.braterio.karaoke.service.ACTION_INSERT_TO_QUEUE", bundle)
                            activity.queueAdapter.updateItems(activity.viewModel.queueItems)
                        }
                    }

                    7 -> {
                        if (response != null) {
                            if (response is LoadedState) {
                                val songsToDelete = response.data as List<Song>
                                // An empty list means nothing is left to remove, so success is
                                // reported and a playback event is posted straight away.
                                if (songsToDelete.isEmpty()) {
                                    activity.toastUtils.show(
                                        activity.getString(R.string.deleted_successfully)
                                    )
                                    MainActivity.postPlaybackEvent()
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val contentResolver: ContentResolver = activity.contentResolver
                                    val permissionNeededForDelete: MutableList<Uri> = ArrayList()
                                    for (songToDelete: Song in songsToDelete) {
                                        // For a songId of 42, the URI is the external audio
                                        // content URI with /42 appended.
                                        val uri: Uri = ContentUris.withAppendedId(
                                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                            songToDelete.songId
                                        )
                                        permissionNeededForDelete.add(uri)
                                    }
                                    val intentSender: IntentSender =
                                        MediaStore.createDeleteRequest(
                                            contentResolver,
                                            permissionNeededForDelete
                                        ).intentSender
                                    val intentSenderRequest: IntentSenderRequest =
                                        IntentSenderRequest.Builder(intentSender).build()
                                    activity.contentLauncher.launch(
                                        intentSenderRequest
                                    )
                                } else {
                                    // Below API 30, a non-empty list gets no prompt; only the
                                    // playback event is posted.
                                    MainActivity.postPlaybackEvent()
                                }
                            } else if (response is NotLoadedState) {
                                val isPlaybackEvent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                val throwable = response.data
                                // On failure the data is the thrown error, and the first matching
                                // branch wins. On API 30 and later, a RecoverableSecurityException
                                // leads to a batch delete request for the view model's
                                // songsToDelete. On API 29 the exception's own user action is
                                // launched. Any other error or API level just posts the playback
                                // event.
                                when {
                                    isPlaybackEvent && throwable is RecoverableSecurityException -> {
                                        val contentResolver: ContentResolver =
                                            activity.contentResolver
                                        val permissionNeededForDelete: MutableList<Uri> =
                                            ArrayList()
                                        val songsToDelete: List<Song> =
                                            activity.viewModel.songsToDelete
                                        for (songToDelete: Song in songsToDelete) {
                                            // Every path must be non-null; here the URI comes from
                                            // uriFromPath rather than from the song id used in the
                                            // success branch.
                                            permissionNeededForDelete.add(
                                                activity.uriFromPath(songToDelete.path!!)
                                            )
                                        }
                                        val intentSender: IntentSender =
                                            MediaStore.createDeleteRequest(
                                                contentResolver,
                                                permissionNeededForDelete
                                            ).intentSender
                                        val intentSenderRequest: IntentSenderRequest =
                                            IntentSenderRequest.Builder(intentSender).build()
                                        activity.contentLauncher.launch(
                                            intentSenderRequest
                                        )
                                    }

                                    // API 30 and later are handled above, so this branch is
                                    // reached only on API 29, where the exception carries an
                                    // intent that asks the user for access.
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                            throwable is RecoverableSecurityException -> {
                                        val intentSender: IntentSender =
                                            throwable.userAction.actionIntent.intentSender
                                        val intentSenderRequest: IntentSenderRequest =
                                            IntentSenderRequest.Builder(intentSender).build()
                                        activity.contentLauncher.launch(
                                            intentSenderRequest
                                        )
                                    }

                                    else -> {
                                        MainActivity.postPlaybackEvent()
                                    }
                                }
                            }
                        }
                    }

                    8 -> {
                        if (response != null && response is LoadedState) {
                            val queueAdapter = activity.queueAdapter
                            val indexList = response.data as List<Int>
                            // Indexes are removed one at a time from the live list, so each later
                            // index refers to the list as it stands after earlier removals:
                            // indexes [1, 3] on [a, b, c, d, e] remove b, then e. An index at or
                            // past the current size is skipped.
                            for (number: Number in indexList) {
                                val intValue = number.toInt()
                                val items = queueAdapter.items
                                if (intValue < items.size) {
                                    items.removeAt(intValue)
                                }
                            }
                            // A full refresh is used because several positions may have changed;
                            // the same index list is then passed to removeFromQueue.
                            queueAdapter.notifyDataSetChanged()
                            MainActivity.removeFromQueue(
                                activity,
                                indexList
                            )
                        }
                    }

                    9 -> {
                        if (response != null) {
                            if (response is LoadedState) {
                                // The payload is a single song, wrapped in a one-item list for
                                // sharing.
                                val songs = listOf(response.data) as List<Song>
                                activity.shareSongs(songs)
                            } else if (response is NotLoadedState) {
                                activity.toastUtils.show(
                                    activity.getString(R.string.no_file_to_share)
                                )
                            }
                        }
                    }
                }
            }
            3 -> activity.updateLoadingUi(p1 as Boolean?)
            else -> {
                // Ids outside 0 through 9 land here. A loaded song always posts a
                // FavoriteChangedMessage on the default EventBus. If its path matches the song
                // loaded in queueStateLiveData, CurrentSongCoroutine is launched for that path.
                val response = p1 as DataState?
                if (response != null && response is LoadedState) {
                    EventBus.getDefault().post(
                        FavoriteChangedMessage()
                    )
                    val viewModel = activity.viewModel
                    val song = response.data as Song
                    val currentSongData = viewModel.queueStateLiveData
                    if (currentSongData.value is LoadedState) {
                        val currentSong = (currentSongData.value as LoadedState).data as Song
                        if (currentSong.path == song.path) {
                            val path = currentSong.path!!
                            viewModel.viewModelScope.launch(block = CurrentSongCoroutine(viewModel, path, null))
                        }
                    }
                }
            }
        }
    }

    private fun MainActivity.updateLoadingUi(isLoading: Boolean?) {
        // caseId picks the views again: 0 updates the lyric button, and any other id, which here
        // can only be 3, drives the motion layout and queue and needs a non-null value.
        when (caseId) {
            0 -> {
                if (isLoading != null) {
                    // True enables the button at full opacity and false disables it at half
                    // opacity; null leaves it unchanged.
                    binding.btnLyric.isEnabled = isLoading
                    binding.btnLyric.alpha = if (isLoading) 1.0f else 0.5f
                }
            }
            else -> {
                // The main transition is enabled only while the value is false.
                val isVisible = !isLoading!!
                binding.motionLayout.enableTransition(R.id.mainTransition, isVisible)
                if (isLoading) {
                    // The queue scrolls to the stored position read under Key_CurSong, the bottom
                    // bar background is hidden and isReady is cleared.
                    val selectedValue = karaPreference.getInt2(0, "Key_CurSong")
                    binding.queueList.scrollToPosition(selectedValue)
                    binding.bottomBarBackground.visibility = View.GONE
                    isReady = false
                } else {
                    if (binding.motionLayout.currentState == R.id.end) {
                        // Runs only at the end state. Any pending message 1001 is removed before
                        // the new one is queued, so repeated calls leave a single message,
                        // delivered after 1500 ms; the newly obtained message is not queued yet,
                        // so the removal does not touch it.
                        val message = handler.obtainMessage(1001)
                        handler.removeMessages(1001)
                        handler.sendMessageDelayed(message, 1500L)
                    }

                    // The refresh runs only while isReady is true, and the true branch above
                    // clears it.
                    if (isReady) {
                        viewModel.viewModelScope.launch(block = RefreshSongsCoroutine(viewModel, null))
                    }
                }
            }
        }
    }

}
