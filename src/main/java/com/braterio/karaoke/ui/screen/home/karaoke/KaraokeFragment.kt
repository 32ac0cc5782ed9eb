/*
 * Builds the karaoke home tab: a toolbar with a grid-size menu, a ViewPager2 whose tabs are titled
 * from KaraokeAdapter, and a start of the catalogue load through KaraokeViewModel. Picking a grid
 * size stores the column count in PrefsStore, re-marks the submenu and posts ReloadKaraPageMessage
 * on the default EventBus so the pages can reload. The grid item shows only while the first page
 * is selected.
 */
package com.braterio.karaoke.ui.screen.home.karaoke

import android.view.SubMenu
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import ce.ReloadKaraPageMessage
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.prefs.PrefsStore
import app.fragment.HiltBaseFragment
import xf.KaraokeAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import app.databinding.KaraokeBaseBinding

/**
 * Karaoke Fragment
 *
 * @constructor Create empty Karaoke fragment
 */
@AndroidEntryPoint
class KaraokeFragment : HiltBaseFragment<KaraokeBaseBinding>() {

    @Inject
    lateinit var karaPreference: PrefsStore

    /**
     * Scoped to this fragment by viewModels(), so it and the last value of stateHolder survive
     * configuration changes.
     */
    val viewModel: KaraokeViewModel by viewModels()

    private lateinit var  karaokeAdapter: KaraokeAdapter

    private fun getPrefs(): PrefsStore {
        return karaPreference
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_karaoke
    }

    override fun setupViews() {
        binding.toolBar.inflateMenu(R.menu.menu_chart_cate)
        // The grid-size item is looked up once, and the click listener, the page callback and the
        // submenu setup all reuse this same item.
        val item = binding.toolBar.menu.findItem(R.id.action_grid_size)
        binding.toolBar.setOnMenuItemClickListener OnMenuItemClickListener@{ clickedItem ->
            when (clickedItem.itemId) {
                R.id.action_grid_size -> {
                    onGridSizeSelected(item.subMenu!!)
                    return@OnMenuItemClickListener true
                }
                // The column count is stored before onGridSizeSelected runs, so the prefs it
                // passes on already hold the new value. getValue cannot miss here because this
                // branch matches only the four keys of gridColumns; for example, action_grid_3
                // stores 3.
                R.id.action_grid_1, R.id.action_grid_2, R.id.action_grid_3, R.id.action_grid_4 -> {
                    getPrefs().putColumn(gridColumns.getValue(clickedItem.itemId))
                    onGridSizeSelected(item.subMenu!!)
                    return@OnMenuItemClickListener true
                }
            }
            // Any other item is reported as not handled.
            false
        }
        val submenu = item.subMenu!!
        // Marks the stored grid size in the submenu when the views are built, before any click.
        checkGridSizeItem(getPrefs(), submenu)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Hides the grid item on every page but the first.
                item.isVisible = position == 0
            }
        })

        bindingVariable { binding ->
            binding.viewModel = viewModel
        }
        setupAdapter()
        setupObservers()
    }

    override fun onFragmentReady() {
    }

    fun setupAdapter() {
        karaokeAdapter = KaraokeAdapter(this)
        with (binding.viewPager) {
            adapter = karaokeAdapter
            // Setting the limit to the adapter's page count keeps every page built while tabs are
            // switched.
            offscreenPageLimit = karaokeAdapter.itemCount
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = karaokeAdapter.getPageTitle(position)
        }.attach()
    }

    fun setupObservers() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
        }
    }

    override fun setupListeners() {
        // loadKaraoke ignores this call while a load is already running.
        viewModel.loadKaraoke()
    }

    /** Columns of each grid-size item. */
    private val gridColumns = mapOf(R.id.action_grid_1 to 1, R.id.action_grid_2 to 2, R.id.action_grid_3 to 3, R.id.action_grid_4 to 4)

    fun onGridSizeSelected(subMenu: SubMenu) {
        checkGridSizeItem(getPrefs(), subMenu)
        // The message is posted with true after every grid choice, whether the size changed or
        // not.
        EventBus.getDefault().post(ReloadKaraPageMessage(true))
    }
}
