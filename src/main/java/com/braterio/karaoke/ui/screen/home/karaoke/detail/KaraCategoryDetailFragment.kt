/*
 * Shows the songs of one karaoke category, chosen by the navigation arguments, in a list loaded
 * through KaraCategoryDetailViewModel. The adapter exists from construction, so onCreate can give
 * it the click callback that opens a tapped song after the activity's interstitial.
 * onFragmentReady then wires the observer, toolbar, list and binding before it starts the load
 * with the category type and name.
 */
package com.braterio.karaoke.ui.screen.home.karaoke.detail

import adapter.ChartAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import fragment.HiltBaseFragment
import fragment.KaraCategoryDetailFragmentArgs
import app.databinding.CategoryDetailBinding
import app.karaoke.model.KaraCateModel
import app.karaoke.model.MidiModel
import app.main.actions.ItemOpenCallback
import base.OnItemClickCallback
import state.LoadedState

/**
 * Kara CategoryDetail Fragment
 *
 * @constructor Create empty Kara CategoryDetail fragment
 */
@AndroidEntryPoint
class KaraCategoryDetailFragment: HiltBaseFragment<CategoryDetailBinding>() {
    private val args: KaraCategoryDetailFragmentArgs by navArgs()

    private val viewModel: KaraCategoryDetailViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.fragment_kara_category_detail
    }

    private val adapter = ChartAdapter()

    override fun onFragmentReady() {
        setupObservers()

        binding.toolBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.recyclerView.apply {
            // The fragment qualifier is needed because inside apply a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@KaraCategoryDetailFragment.adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        bindingVariable { binding ->
            binding.viewModel = viewModel
        }

        // The view model drops this call while a load is running. Once a load has finished, a
        // recreated view calls it again and the category is queried anew.
        viewModel.loadCategoryDetail(args.cateType, args.cateName)
    }

    fun setupObservers() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            // A loaded category's songs fill the list; any other state leaves it as it is.
            if (it is LoadedState) adapter.submitList((it.data as KaraCateModel).entries)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on a song, or on its mic, opens it to sing after the interstitial.
        adapter.itemClickCallback = OnItemClickCallback { _, _, item ->
            val songId = (item as MidiModel).songId
            if (songId != null) mainActivity.loadAndShowAd(ItemOpenCallback(mainActivity, songId))
        }
    }
}
