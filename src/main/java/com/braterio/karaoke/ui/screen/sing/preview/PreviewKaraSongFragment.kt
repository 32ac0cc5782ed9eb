/*
 * Shows a song preview before singing. The song id comes from the host activity, and the view
 * model loads that song; once it reports loaded, the preview lyrics are parsed and drawn. The
 * close, next and play buttons each get a PreviewClickListener told apart by its index.
 * requestAudioPermissions asks for permissions chosen by API level and, once they are granted,
 * calls runWithActivity(true), which has the host activity load and show an ad around a
 * NavDirectionAction.
 */
package com.braterio.karaoke.ui.screen.sing.preview

import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.ui.activity.sing.singSongActivity
import com.braterio.karaoke.ui.widget.karaoke.lyric.LyricPoint
import mymusic.PermissionContract
import app.databinding.PreviewBindingBase
import app.profile.NavDirectionAction
import previewbase.BasePreviewFragment
import previewbase.PreviewClickListener
import previewbase.PreviewResultCallback
import shared.FragmentViewModelFactories
import shared.askPermissions

class PreviewKaraSongFragment : BasePreviewFragment<PreviewBindingBase>() {

    companion object {
        const val PREVIEW_ZERO = 0
    }

    override val layoutRes: Int get() = R.layout.fragment_preview_kara

    val viewModel: PreviewKaraSongViewModel by viewModels()
    override fun initViews() {
        binding.closeButton.setOnClickListener(PreviewClickListener(this, 0))
        binding.nextButton.setOnClickListener(PreviewClickListener(this, 1))
        binding.playButton.setOnClickListener(PreviewClickListener(this, 2))

        // Once the song is loaded, its preview lyrics are shown.
        viewModel.isLoaded.observe(viewLifecycleOwner) { loaded ->
            val midiModel = viewModel.karaokeSongInfo?.midiModel
            if (loaded && midiModel != null) {
                binding.lyricView.setLyrics(LyricPoint.parse(midiModel.title, midiModel.lyricsPreview))
            }
        }
        // Hands the view model to the data binding layout for its expressions.
        binding.viewModel = viewModel

        val songId = singSongActivity.songId
        // Starts a load each time the view is set up, for example again after the view is
        // recreated.
        viewModel.loadSong(songId)
    }

    /**
     * Registered during construction, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
        PreviewResultCallback(this, 0)
    )
    val settingsLauncher = registerForActivityResult(
        PermissionContract(this, 2),
        PreviewResultCallback(this, 1)
    )


    fun runWithActivity(trigger: Boolean) {
        // trigger is passed through unchanged; the permission path passes true.
        singSongActivity.loadAndShowAd(NavDirectionAction(this, trigger, 1))
    }

    fun requestAudioPermissions() {
        val activity = requireActivity()
        val rootView = binding.root
        // On API 33 and above, READ_MEDIA_AUDIO is requested in place of the older storage
        // permissions, and RECORD_AUDIO is requested for singing.
        val permissions = when {
            Build.VERSION.SDK_INT < 29 -> FragmentViewModelFactories.singPermissionsBelowQ
            Build.VERSION.SDK_INT < 33 -> FragmentViewModelFactories.singPermissionsBelowT
            else -> arrayOf("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO")
        }
        askPermissions(
            activity,
            rootView,
            *permissions,
            anchor = binding.playButton.parent as View,
            openSettings = { settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) },
            onGranted = { runWithActivity(true) }
        )
    }
}
