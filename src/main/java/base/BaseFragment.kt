package base

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.detail.ChartDetailItem
import app.databinding.DetailFragmentBinding
import app.prefs.PrefsStore
import app.ui.base2.ExitHandlingFragment
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import feature.ToggleFlag

/**
 * Base of the album, artist and genre screens (layout fragment_category_detail): a cover, a
 * toolbar that leads back, and the songs with their play-all header. A tap on a song plays the
 * list from it; its more button opens the song's actions, as coming from getCateFrom. It holds
 * the Hilt component that the screens' generated bases inject from.
 */
abstract class BaseFragment : ExitHandlingFragment<DetailFragmentBinding>(), GeneratedComponentManager<Any> {

    lateinit var prefsStore: PrefsStore

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    val songAdapter: ToggleFlag by lazy {
        ToggleFlag(prefsStore, mainActivity.viewModel.isPlaying(), 1).apply {
            listener = ChartDetailItem(this@BaseFragment, 1)
            itemClickCallback = OnItemClickCallback { position, view, item ->
                if (view.id == R.id.btMore) {
                    MainActivity.showSongActions(mainActivity, item as Song, getCateFrom())
                } else {
                    @Suppress("UNCHECKED_CAST")
                    mainActivity.playFromIndex(position, ArrayList(items as List<Song>))
                }
            }
        }
    }

    abstract fun inject()

    abstract fun observeViewModel()

    abstract fun reloadData()

    abstract fun getCateFrom(): DetailCateFrom

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getLayoutId() = R.layout.fragment_category_detail

    override fun onFragmentReady() {
        onViewCreated()
    }

    open fun onViewCreated() {
        binding.toolBar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = songAdapter
        observeViewModel()
    }
}
