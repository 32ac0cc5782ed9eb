/*
 * Shows a refreshable grid of chart categories whose column count the user picks from a toolbar
 * menu. A pick is saved in karaPreference, then the checked menu item, the grid layout and the
 * data are refreshed in that order. The span count grows with screen size or orientation and is
 * rebuilt on every configuration change. Subclasses supply loading through reloadData and
 * fetchData; karaPreference must be assigned before the view is ready, and chartCateAdapter before
 * the first configuration change.
 */
package app.ui.base2

import android.content.res.Configuration
import android.view.SubMenu
import androidx.recyclerview.widget.GridLayoutManager
import app.chart.adapter.ChartCateAdapter
import app.databinding.RefreshListBinding
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R

abstract class OnlineCategoryFragment : HiltBaseFragment<RefreshListBinding>() {
    lateinit var chartCateAdapter: ChartCateAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var karaPreference: PrefsStore

    abstract fun reloadData()
    abstract fun fetchData()

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    final override val layoutRes: Int
        get() = R.layout.fragment_tab_online_cate

    override fun onViewReady() {
        binding.toolBar.inflateMenu(R.menu.menu_chart_cate)
        val subUsersMenu = binding.toolBar.menu.findItem(R.id.action_grid_size)
        // The !! throws if the grid size item has no submenu in the inflated menu.
        checkGridSizeItem(karaPreference, subUsersMenu.subMenu!!)

        // Items other than the four grid sizes return false, so the click is not consumed here.
        binding.toolBar.setOnMenuItemClickListener { menuItem ->
            val column = when (menuItem.itemId) {
                R.id.action_grid_1 -> 1
                R.id.action_grid_2 -> 2
                R.id.action_grid_3 -> 3
                R.id.action_grid_4 -> 4
                else -> return@setOnMenuItemClickListener false
            }
            karaPreference.putColumn(column)
            refreshGridMenu(subUsersMenu.subMenu!!)
            true
        }

        updateGridLayout()

        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefresh.setOnRefreshListener { fetchData() }
        // Swipe refresh is wired to fetchData but starts disabled, so swiping does nothing until
        // it is enabled.
        binding.swipeRefresh.setEnabled(false)
    }

    fun refreshGridMenu(subMenu: SubMenu) {
        checkGridSizeItem(karaPreference, subMenu)
        updateGridLayout()
        reloadData()
    }

    fun checkGridSizeItem(karaPreference: PrefsStore, subMenu: SubMenu) {
        when (karaPreference.column) {
            1 -> {
                subMenu.findItem(R.id.action_grid_1).isChecked = true
            }

            2 -> {
                subMenu.findItem(R.id.action_grid_2).isChecked = true
            }

            3 -> {
                subMenu.findItem(R.id.action_grid_3).isChecked = true
            }

            4 -> {
                subMenu.findItem(R.id.action_grid_4).isChecked = true
            }
        }
    }

    fun updateGridLayout() {
        val resources = resources
        // Screens whose smallest width is at least 600dp, and any landscape screen, double the
        // spans.
        val scale = if (resources.configuration.smallestScreenWidthDp >= 600 ||
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            2
        } else {
            1
        }

        // Reading the property fails fast if the activity has not been attached yet.
        mainActivity
        // For example, 3 saved columns in landscape give 3 * 2 = 6 spans.
        val spanCount = karaPreference.column * scale
        gridLayoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = SpanSizeProvider(this@OnlineCategoryFragment, scale, 0)
        }

        binding.recyclerView.setLayoutManager(gridLayoutManager)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridLayout()
        // Rebuilds the layout manager for the new configuration and redraws all items.
        chartCateAdapter.notifyDataSetChanged()
    }
}
