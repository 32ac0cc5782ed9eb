/*
 * Base for music list pages that lay out their RecyclerView as a grid. The layout manager is
 * rebuilt when the view is created, when music is ready and on each configuration change; the last
 * two also rerun setupListeners.
 */
package app.music

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ErrorListBindingBase
import app.prefs.PrefsStore
import app.ui.base2.SpanSizeProvider
import com.abnteam.karaokeofflinesinglyrics.R

abstract class BaseMusicFragment : HiltFragment<ErrorListBindingBase>()  {

    lateinit var karaPreference: PrefsStore

    override fun onViewCreated() {
        updateGridLayout()
        binding.recyclerView.setHasFixedSize(true)
    }


    final override fun onMusicReady() {
        updateGridLayout()
        setupListeners()
    }

    open fun setupListeners() {
    }

    protected fun updateGridLayout() {
        // Wide means a smallest width of at least 600dp or landscape. With a column preference of
        // 2, that gives 4 spans when wide and 2 otherwise.
        val isTablet = resources.configuration.smallestScreenWidthDp >= 600
                || (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val column = if (isTablet) 2 else 1

        gridLayoutManager = GridLayoutManager(mainActivity, karaPreference.getColumn() * column).apply {
            spanSizeLookup = SpanSizeProvider(
                this@BaseMusicFragment,
                column,
                2
            )
        }

        binding.recyclerView.layoutManager = gridLayoutManager

    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridLayout()
        setupListeners()
    }

    override fun getLayoutId(): Int = R.layout.fragment_page_music

}
