package cg

import androidx.recyclerview.widget.GridLayoutManager
import app.prefs.PrefsStore
import app.ui.base2.SpanSizeProvider
import com.braterio.karaoke.ui.list.BaseListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the karaoke tab's category pages (albums, artists, genres): a grid whose first row is
 * the count header, laid out by the stored column count. It holds the Hilt component that the
 * pages' generated bases inject from.
 */
abstract class SectionsProvider : BaseListFragment(), GeneratedComponentManager<Any> {

    lateinit var karaPreference: PrefsStore

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    abstract fun inject()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** Twice the columns on a screen 600dp wide or in landscape. */
    fun spanScale(): Int {
        val configuration = resources.configuration
        return if (configuration.smallestScreenWidthDp >= 600 ||
            configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 2 else 1
    }

    override fun columnCount(): Int = karaPreference.column * spanScale()

    override fun onViewReady() {
        super.onViewReady()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columnCount()).apply {
            spanSizeLookup = SpanSizeProvider(this@SectionsProvider, spanScale(), 1)
        }
    }
}
