/*
 * Reads the Song argument in onCreate and hands it to the view model's loadInfo. Once the view
 * exists, initViews binds the view model, sets up the list and submits each liveState value to the
 * adapter as its rows.
 */
package ui.dialog

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SongInfoBaseBinding
import app.ui.base.BaseHiltFragment
import cf.SongListAdapter
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.dialog.info.SongInfoViewModel

/**
 * The facts of one song's file (argument "Song"), one per row: name, size, format, length, bit
 * rate, sample rate and path.
 */
class SongInfoDialog : BaseHiltFragment<SongInfoBaseBinding>() {

    val viewModel: SongInfoViewModel by viewModels()

    private val adapter = SongListAdapter(0)

    override fun getTheme() = R.style.RoundedCornersDialog

    override fun getLayoutRes() = R.layout.dialog_song_info

    override fun initViews() {
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.positiveButton.setOnClickListener { dismiss() }
        // A state value that is not a List is submitted as null.
        viewModel.liveState.observe(viewLifecycleOwner) { adapter.submitList(it as? List<*>) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val song = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("Song", Song::class.java)
        } else {
            requireArguments().getParcelable("Song")
        }
        // A missing argument throws here through !!, before any view is made.
        viewModel.loadInfo(song!!)
    }
}
