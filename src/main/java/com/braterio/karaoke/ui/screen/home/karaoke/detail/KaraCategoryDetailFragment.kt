package com.braterio.karaoke.ui.screen.home.karaoke.detail

import adapter.ChartAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import fragment.CategoryDetailBaseFragment
import fragment.CategoryDetailFragmentArgs
import app.databinding.KaraCategoryDetailBinding

/**
 * Kara CategoryDetail Fragment
 *
 * @constructor Create empty Kara CategoryDetail fragment
 */
@AndroidEntryPoint
class KaraCategoryDetailFragment: CategoryDetailBaseFragment<KaraCategoryDetailBinding>() {
    private val args: CategoryDetailFragmentArgs by navArgs()

    private val viewModel: KaraCategoryDetailViewModel by viewModels()


    override fun layoutId(): Int {
        return R.layout.fragment_kara_category_detail
    }

    /**
     * The adapter lives as long as the fragment, not the view, so its click handler is set once in
     * onCreate.
     */
    private val adapter = ChartAdapter()

    override fun setupViews() {
        // Observers are registered before the load below, so the first state change reaches the
        // adapter.
        setupObservers()

        binding.toolBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.recyclerView.apply {
            adapter = this@KaraCategoryDetailFragment.adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        bindingVariable { binding ->
            binding.viewModel = viewModel
        }

        // This runs on every view setup, so a finished load runs again when the view is recreated.
        viewModel.loadCategoryDetail(args.cateType, args.cateName)
    }

    override fun setupObservers() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            // The whole list is rebound on every state change, including the loading state.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.onItemClick = { _: View, position: Int ->

        }
    }
}
