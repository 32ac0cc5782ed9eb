/*
 * Hosts the sing screen: it reads the song id from the launching intent and sets a data-bound
 * container layout as its content, and fragments reach it through singSongActivity.
 */
package com.braterio.karaoke.ui.activity.sing

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.abnteam.karaokeofflinesinglyrics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContainerBinding

@AndroidEntryPoint
class SingSongActivity() : Hilt_SingSongActivity() {
    var songId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails if the intent has no extras; a missing key yields Bundle's default of 0, not -1.
        songId = intent.extras!!.getLong("Kara-Id")
        DataBindingUtil.inflate<ContainerBinding>(
            layoutInflater,
            R.layout.activity_sing_song,
            null,
            false
        ).let { setContentView(it.root) }
    }
}

/**
 * The sing activity that hosts this fragment (the preview and the sing screen live only there).
 */
val Fragment.singSongActivity: SingSongActivity
    get() = requireActivity() as SingSongActivity
