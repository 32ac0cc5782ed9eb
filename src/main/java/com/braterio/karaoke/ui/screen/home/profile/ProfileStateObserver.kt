package com.braterio.karaoke.ui.screen.home.profile

import androidx.lifecycle.Observer
import state.LoadedState

/**
 * Puts the loaded favourite and recording counts (LoadedState of the pair of lists) into the
 * profile rows.
 */
class ProfileStateObserver(private val fragment: ProfileFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value !is LoadedState) return
        val (favorites, recorded) = value.data as Pair<*, *>
        val adapter = fragment.settingAdapter
        adapter.favoriteCount = (favorites as List<*>).size
        adapter.recordedCount = (recorded as List<*>).size
        adapter.notifyDataSetChanged()
    }
}
