package com.braterio.karaoke.ui.screen.home.mymusic.search

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.abnteam.karaokeofflinesinglyrics.R
import app.databinding.SearchLayoutBinding
import ce.RefreshDataMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.search.listeners.SearchResultsAdapter
import searchscreen.BaseFragment
import searchscreen.SearchResultClick

class SearchFragment : BaseFragment<SearchLayoutBinding>() {

    val viewModel: SearchViewModel by viewModels()
    private val adapter = SearchResultsAdapter()

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so refresh events posted while stopped are
        // not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId() = R.layout.fragment_search

    override fun onViewCreated() {

        observeViewModel()

        with(binding) {
            titleText.setOnClickListener {
                findNavController().popBackStack()
            }
            // Blank or whitespace-only text counts as empty, which hides the clear button and
            // shows the other view. The untrimmed text is still searched. A keystroke while a
            // search is loading cancels it, so the last text is searched.
            searchEdit.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                val isEmpty = text.isNullOrEmpty() || text.trim().isEmpty()
                clearButton.isVisible = !isEmpty
                errorText.isVisible = isEmpty

                text?.also { viewModel.search(it.toString()) }

            })
            clearButton.setOnClickListener {
                searchEdit.text?.clear()
            }
            resultList.adapter = adapter
            resultList.setHasFixedSize(true)
            resultList.layoutManager = LinearLayoutManager(requireContext())
            searchEdit.run {
                // The keyboard is shown only if focus was actually granted.
                if (this.requestFocus()) {
                    val imm =
                        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            searchViewModel = viewModel
        }
        // The first search runs with a null query after the listeners and adapter are in place.
        viewModel.search(null)
    }

    override fun observeViewModel() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            // Shows the results, which are cleared while a search loads, rather than the raw state.
            adapter.results = viewModel.results.value
            adapter.notifyDataSetChanged()
        }
        // results is a map of the state: observed, so that it follows each search.
        viewModel.results.observe(viewLifecycleOwner) {
            adapter.results = it
            adapter.notifyDataSetChanged()
        }

    }

    @Subscribe
    fun reloadDataEvent(refreshDataMessage: RefreshDataMessage) {
        val text = binding.searchEdit.editableText
        // Reruns the trimmed query only when it is non-blank, so blank input is not refreshed.
        text.toString().also { if (it.trim().isNotEmpty()) viewModel.search(it.trim()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance in onCreate, before any view exists.
        adapter.clickListener = SearchResultClick(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
