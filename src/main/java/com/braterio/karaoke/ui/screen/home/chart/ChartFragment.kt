package com.braterio.karaoke.ui.screen.home.chart

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import callbacks.FragmentCallback
import app.chart.adapter.ChartCateAdapter
import chartlist.BaseFragment
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.gms.internal.ads.lv
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RefreshListBinding

@AndroidEntryPoint
class ChartFragment : BaseFragment<RefreshListBinding>() {
    private val viewModel: ChartViewModel by viewModels()

    override fun loadIfEmpty() {
        // Loads only when the adapter holds nothing, so coming back to a filled list does not
        // fetch again.
        if (requireListAdapter().items.isEmpty()) viewModel.loadChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment rather than per view, so its items survive view
        // recreation. loadIfEmpty relies on this.
        listAdapter = ChartCateAdapter(getKaraPreference())
        requireListAdapter().listener = lv(this, 6)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding.toolBar.title = getString(R.string.chart)
        binding.recyclerView.adapter = requireListAdapter()
        binding.viewModel = viewModel
        viewModel.stateHolder.observe(viewLifecycleOwner, Observer(FragmentCallback(this, 10)))
        // This call is always made. The ResourceLoading guard in loadChart drops it if a load is
        // already running.
        viewModel.loadChart()
    }

    override fun refreshData() {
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
