package com.braterio.karaoke.ui.list

import adapter.ChartAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ErrorListBindingBase
import app.karaoke.model.MidiModel
import app.karaoke.model.SongLists
import app.main.actions.ItemOpenCallback
import app.ui.base2.MainActivityFragment
import base.OnItemClickCallback
import ce.ReloadKaraPageMessage
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A page of the karaoke tab's pager. It shows one of the lists the karaoke tab's view model loaded
 * (songLists) and is filled again each time that load changes; the song pages use listAdapter.
 */
abstract class BaseListFragment : MainActivityFragment<ErrorListBindingBase>() {

    /** Rows of karaoke songs; a tap on a row or its mic button opens the song to sing. */
    val listAdapter = ChartAdapter().apply {
        itemClickCallback = OnItemClickCallback { _, _, item ->
            val songId = (item as MidiModel).songId
            if (songId != null) mainActivity.loadAndShowAd(ItemOpenCallback(mainActivity, songId))
        }
    }

    override fun getLayoutId() = R.layout.fragment_page_music

    abstract fun updateContent()

    /** Rebinds the rows after a grid size change; pages with their own adapter override it. */
    open fun refreshItems() {
        listAdapter.notifyDataSetChanged()
    }

    /** The lists of the karaoke tab that holds this page. */
    fun songLists(): SongLists = (requireParentFragment() as KaraokeFragment).viewModel.songLists

    override fun onViewReady() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        (requireParentFragment() as KaraokeFragment).viewModel.stateHolder.observe(viewLifecycleOwner) {
            updateContent()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onReloadKaraPageMessage(message: ReloadKaraPageMessage) {
        if (message.isUpdateGridSize) {
            val layoutManager = binding.recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) layoutManager.spanCount = columnCount()
        }
        refreshItems()
    }

    /** Columns of the category grids; the stored column count, twice that on wide screens. */
    open fun columnCount(): Int = 1
}
