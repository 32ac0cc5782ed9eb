package com.braterio.karaoke.ui.screen.home.chart

import android.os.Bundle
import androidx.fragment.app.viewModels
import ads.ChartCallbackWrapper
import androidx.lifecycle.Observer
import app.chart.adapter.ChartCateAdapter
import app.ui.base2.OnlineCategoryFragment
import base.OnItemClickCallback
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import com.braterio.karaoke.model.remote.ChartAllDataModel
import state.LoadedState

@AndroidEntryPoint
class ChartFragment : OnlineCategoryFragment() {
    val viewModel: ChartViewModel by viewModels()

    override fun reloadData() {
        // Loads only when the adapter holds nothing, so coming back to a filled list does not
        // fetch again.
        if (chartCateAdapter.items.isEmpty()) viewModel.loadChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment rather than per view, so its items survive view
        // recreation. reloadData relies on this.
        chartCateAdapter = ChartCateAdapter(karaPreference)
        // A tap on a category opens its sounds, after the interstitial.
        chartCateAdapter.itemClickCallback = OnItemClickCallback { _, _, item ->
            mainActivity.loadAndShowAd(ChartCallbackWrapper(this, 1, item))
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.toolBar.title = getString(R.string.chart)
        binding.recyclerView.adapter = chartCateAdapter
        binding.viewModel = viewModel
        viewModel.stateHolder.observe(viewLifecycleOwner, Observer<Any?> { state ->
            // LoadedState carries the loaded configuration; its categories fill the grid.
            if (state is LoadedState) chartCateAdapter.submitList((state.data as ChartAllDataModel).data)
        })
        // This call is always made. The ResourceLoading guard in loadChart drops it if a load is
        // already running.
        viewModel.loadChart()
    }

    override fun fetchData() {
        viewModel.run {
            // The stored "ChartAllDataModel" string is emptied before reloading, so the refresh
            // does not begin from it.
            karaPreference.putString("ChartAllDataModel", "")
            loadChart()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
