/*
 * Shows a bottom sheet of actions for one song. It reads the Song and the screen it was opened
 * from out of its arguments, builds one row per icon, and drops rows that do not suit that screen.
 * The favourite row starts from the song's loved flag and is then updated from MainActivity's
 * stored favourites each time that query emits. Tapping a row dismisses the sheet and passes the
 * song and the row's ActionType to the callback, which falls back to a SongActionHandler when none
 * was set before onCreate.
 */
package app.songaction2

import cf.SongListAdapter
import ads.SdkCompat
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SoundItemBinding
import app.dialog.BindingBottomSheetFragment
import app.ui.model.ActionType
import app.ui.model.SongActionModel
import com.abnteam.karaokeofflinesinglyrics.R
import com.bumptech.glide.Glide
import base.OnItemClickCallback
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import kotlinx.coroutines.launch
import state.SuccessState

class SongActionDialog : BindingBottomSheetFragment<SoundItemBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    var song: Song? = null
    var detailFrom: DetailCateFrom? = null
    /**
     * A caller may set this before the dialog is created; onCreate only fills it in while it is
     * still null.
     */
    var callback: SongActionCallback? = null
    lateinit var mainActivity: MainActivity

    val actionPool = SongListAdapter(3)
    /**
     * Lazy, because resources can only be read once the fragment is attached.
     */
    val actionTitles by lazy { resources.getStringArray(R.array.song_action_titles) }
    /**
     * initViews pairs these icons with song_action_titles and ActionType entries by position, so
     * all three must be in the same order and the other two need at least nine entries or the
     * lookup throws.
     */
    val actionIcons =
        listOf(
            R.drawable.ic_heart_empty_24,
            R.drawable.ic_play_next,
            R.drawable.ic_add_to_queue,
            R.drawable.ic_go_to_album,
            R.drawable.ic_go_to_artist,
            R.drawable.ic_set_as_24,
            R.drawable.ic_trash,
            R.drawable.ic_share_24,
            R.drawable.ic_song_info
        )
    /**
     * Filled in initViews and handed to the adapter, then edited in place for the favourite row.
     */
    val actions = arrayListOf<SongActionModel>()

    override fun getLayoutRes(): Int = R.layout.dialog_song_action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was created without arguments; below Tiramisu the
        // "Song" and "KEY_DETAIL_FROM" keys are read directly.
        song = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SdkCompat.getSong(requireArguments()) as Song?
        } else {
            requireArguments().getParcelable("Song")
        }
        detailFrom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SdkCompat.getDetailCateFrom(requireArguments()) as DetailCateFrom?
        } else {
            requireArguments().getParcelable("KEY_DETAIL_FROM")
        }
        // Opened from the main screen, the sheet's actions are carried out there.
        if (callback == null) callback = (activity as? MainActivity)?.let { SongActionHandler(it) }
        // A picked action closes the sheet and is carried out by the callback.
        actionPool.itemClickCallback = OnItemClickCallback { _, _, item ->
            dismiss()
            callback?.onSongAction(song!!, (item as SongActionModel).songActionType)
        }
    }

    override fun initViews() {
        // The song must come from the arguments. If it is null, the !! throws here.
        // The layout's first line (titleDes) shows the title, the second the artist.
        binding.titleText.text = song!!.artistName
        binding.titleDes.text = song!!.name
        val requestManager = Glide.with(binding.root.context)
        val albumArtUri = ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            song!!.albumId
        )
        requestManager.load(albumArtUri).centerCrop().dontAnimate().into(binding.coverImage)
        // Row i gets actionIcons[i], actionTitles[i] and ActionType.values()[i], so the rows
        // follow the icon list order before any are removed.
        actionIcons.forEachIndexed { index, icon ->
            actions.add(
                SongActionModel(
                    icon,
                    actionTitles[index],
                    ActionType.values()[index]
                )
            )
        }
        // The row is set from the song's own flag first, so it is right before the favourites
        // query answers.
        if (song!!.loved) {
            actions[INITIAL_INDEX].title =
                getString(R.string.action_song_remove_favorite)
            actions[INITIAL_INDEX].icon =
                R.drawable.ic_heart_full_24
        } else {
            actions[INITIAL_INDEX].title =
                getString(R.string.action_song_add_favorite)
            actions[INITIAL_INDEX].icon =
                R.drawable.ic_heart_empty_24
        }
        // Then the stored favourites, found by the song's path, decide the row.
        (activity as? MainActivity)?.let { main ->
            lifecycleScope.launch {
                // Any SuccessState emission marks the song as loved and every other state shows
                // the add row; collection runs in lifecycleScope, so it stops when the dialog is
                // destroyed.
                main.viewModel.songUseCase.loadByQuery(song!!.path).collect {
                    val loved = it is SuccessState
                    actions[INITIAL_INDEX].title = getString(if (loved) R.string.action_song_remove_favorite else R.string.action_song_add_favorite)
                    actions[INITIAL_INDEX].icon = if (loved) R.drawable.ic_heart_full_24 else R.drawable.ic_heart_empty_24
                    actionPool.notifyItemChanged(INITIAL_INDEX)
                }
            }
        }
        // Rows are removed by fixed position: album drops row 3 (go to album) and artist drops row
        // 4 (go to artist). Playlist removes rows 8 down to 3, highest first so earlier indices
        // don't shift, leaving the three rows 0 to 2 (favourite, play next, add to queue).
        when (detailFrom) {
            DetailCateFrom.SongAlbum -> {
                actions.removeAt(3)
            }
            DetailCateFrom.SongArtist -> {
                actions.removeAt(4)
            }
            DetailCateFrom.Playlist -> {
                actions.removeAt(8)
                actions.removeAt(7)
                actions.removeAt(6)
                actions.removeAt(5)
                actions.removeAt(4)
                actions.removeAt(3)
            }
            else -> Unit
        }
        binding.recyclerView.apply {
            adapter = actionPool
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            actionPool.submitList(actions)
        }
    }

}
