/*
 * Base for pages inside the my music tab. Each page must be a child of a MyMusicFragment, reaches
 * the tab's view model through it and listens on the default EventBus while started. A
 * ReloadMusicPageMessage routes to onMusicReady or onMusicEmpty, and onViewReady forwards to the
 * subclass's onViewCreated.
 */
package app.music

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base2.MainActivityFragment
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel
import ce.ReloadMusicPageMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class MyMusicBaseFragment<V : ViewDataBinding> : MainActivityFragment<V>() {

    private lateinit var myMusicFragment: MyMusicFragment

    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Paired with unregistering in onStop, so reload events arrive only between onStart and
     * onStop. Both methods are final, so subclasses cannot break the pairing.
     */
    final override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun reloadDataEvent(reloadMusicPageMessage: ReloadMusicPageMessage) {
        if (!reloadMusicPageMessage.isUpdateGridSize) {
            onMusicEmpty()
        } else {
            onMusicReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException when the parent is not a MyMusicFragment, including when there
        // is no parent, since the cast is non-null.
        myMusicFragment = parentFragment as MyMusicFragment
    }

    fun getMyMusicFragment() = myMusicFragment

    /** The my music tab's view model, which holds the lists the pages show. */
    val myMusicVm: MyMusicViewModel
        get() = myMusicFragment.viewModel

    abstract fun onViewCreated()

    override fun onViewReady() {
        onViewCreated()
    }

    /** Rebinds the page's rows when its tab is selected. */
    open fun updateCurrentTab() {
    }

    abstract fun onMusicReady()

    abstract fun onMusicEmpty()
}
