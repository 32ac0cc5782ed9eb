/*
 * Runs the karaoke search screen: every edit of the search field calls SearchKaraViewModel.search,
 * and a first search with null text starts once the view is ready. Each new stateHolder value goes
 * to SearchKaraCallback. searchLiveData mirrors the same state and makes the result adapter
 * redraw. The adapter gets its click handler in onCreate, before any views exist.
 */
package com.braterio.karaoke.ui.screen.home.karaoke.search

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.search.SearchKaraCallback
import app.ui.search.BaseHiltFragment
import app.ui.search.SearchKaraItemClickHandler
import app.search.adapter.SearchResultAdapter
import app.databinding.SearchLayoutBinding

/**
 * Search Karaoke Fragment
 *
 * @constructor Create empty Search fragment
 */
@AndroidEntryPoint
class SearchKaraFragment(): BaseHiltFragment<SearchLayoutBinding>() {

    private val viewModel: SearchKaraViewModel by viewModels()

    val resultAdapter = SearchResultAdapter()

    override fun getLayoutId(): Int { return R.layout.fragment_search }

    override fun onFragmentReady() {
        setupObservers()
        binding.apply {
            titleText.setOnClickListener {
                findNavController().navigateUp()
            }
            searchEdit.addTextChangedListener {
                // Runs on every text change. A change made while a search is loading cancels it,
                // so the last text is searched.
                viewModel.search(it.toString())
            }
            clearButton.setOnClickListener {
                // Setting the text fires the text listener, which then searches the empty string.
                searchEdit.text = null
            }

            resultList.apply {
                adapter = resultAdapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireActivity())
            }
        }
        // The keyboard is requested only if the field took focus, and SHOW_IMPLICIT lets the
        // system decline the request.
        if (binding.searchEdit.requestFocus()) {
            val imm = binding.searchEdit.context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchEdit,
                InputMethodManager.SHOW_IMPLICIT)
        }

        bindingVariable { binding ->
            binding.searchViewModel = viewModel
        }
        // Searches with null text before the user types anything.
        viewModel.search()
    }

    fun setupObservers() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            // Found results go to the adapter; a search that finds nothing empties it.
            SearchKaraCallback(this, 0).invoke(it)
        }
        viewModel.searchLiveData.observe(viewLifecycleOwner) {
            // searchLiveData fires on every state, including loading, so all rows are redrawn on
            // each change.
            resultAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultAdapter.callback = SearchKaraItemClickHandler(this)
    }
}
