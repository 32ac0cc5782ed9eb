/*
 * Bottom sheet that shows a song's artist, name and album cover above a list of three actions:
 * ringtone, alarm and notification. onCreate reads the song from the "Song" argument and sets the
 * row click callback. initViews dereferences song with !!, so that argument must be present.
 * Icons, titles and ActionType.values() are matched by position, and the tapped position is later
 * passed to SetAs.
 */
package app.songaction

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.abnteam.karaokeofflinesinglyrics.R
import com.bumptech.glide.Glide
import com.braterio.karaoke.model.local.Song
import cf.SongListAdapter
import app.main.actions.ActivityHolder
import base.OnItemClickCallback
import setas.SetAs
import app.ui.model.ActionType
import app.ui.model.SongActionModel
import app.dialog.BindingBottomSheetFragment
import app.databinding.SoundItemBinding

class SongActionDialog : BindingBottomSheetFragment<SoundItemBinding>() {

    private val adapter = SongListAdapter(3)

    private val icons = listOf(
        R.drawable.ic_ringtone_24,
        R.drawable.ic_alarm_24,
        R.drawable.ic_notification_24
    )

    private val items = ArrayList<SongActionModel>()

    var listener: ActivityHolder? = null
    private var song: Song? = null

    /**
     * Lazy because getString needs the fragment attached to a context, which is not the case
     * during construction.
     */
    private val actionTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.action_set_as_ringtone),
            getString(R.string.action_set_as_alarm),
            getString(R.string.action_set_as_notification)
        )
    }


    override fun getLayoutRes(): Int = R.layout.dialog_song_action

    override fun initViews() {
        with(binding) {

            titleText.text = song!!.artistName
            titleDes.text = song!!.name

            Glide.with(root.context)
                .load(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), song!!.albumId))
                .centerCrop()
                .dontAnimate()
                .into(coverImage)

            // Row i pairs icons[i], actionTitles[i] and ActionType.values()[i], so ActionType
            // needs at least three constants in this order or indexing throws.
            icons.forEachIndexed { index, icon ->
                items.add(SongActionModel(icon, actionTitles[index], ActionType.values()[index]))
            }

            recyclerView.also {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(requireContext())
                it.setHasFixedSize(true)

            }

            adapter.submitList(items)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalStateException when the fragment was created without an arguments bundle.
        val args = requireArguments()
        // API 33 adds a type-safe getParcelable overload
        @Suppress("DEPRECATION")
        song = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("Song", Song::class.java)
        } else {
            args.getParcelable("Song")
        }
        // The tapped row's index goes straight to SetAs as the action choice, so row order decides
        // which action runs.
        adapter.itemClickCallback = OnItemClickCallback { index, _, _ ->
            listener?.let { SetAs.setAs(it.activity, song!!, index) }
            dismiss()
        }
    }
}
