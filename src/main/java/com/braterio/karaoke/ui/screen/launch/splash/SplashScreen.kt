package com.braterio.karaoke.ui.screen.launch.splash

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.abnteam.karaokeofflinesinglyrics.R
import app.databinding.AppCardBaseBinding
import app.prefs.PrefsStore
import shared.FragmentViewModelFactories
import base.BaseSdkActivity
import cg.HiltBindingFragment
import com.braterio.karaoke.ui.screen.launch.navigateToMain
import app.startup.ScreenCallbacks
import androidx.activity.KindRunnable

class SplashScreen : HiltBindingFragment<AppCardBaseBinding>() {

    companion object {
        const val SPLASH_ZERO = 0
    }

    override val layoutRes: Int get() = R.layout.fragment_splash

    lateinit var karaPreference: PrefsStore

    val hostActivity: BaseSdkActivity get() = requireActivity() as BaseSdkActivity

    override fun onExitRequested() {}
    override fun initViews() {}

    var wasConfigured: Boolean = false
    var isPaused: Boolean = false

    /**
     * Posts on the main looper, so navigation runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val navigateRunnable = Runnable {
        // Only navigate if not paused
        // The splash's ad step (KindRunnable's splash branch): a loaded app-open ad is shown first, and the
        // screen navigates on once it is closed (ScreenCallbacks.onStarted); otherwise at once.
        if (!isPaused) KindRunnable(this, 20).run()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        handler.removeCallbacks(navigateRunnable)
    }

    /**
     * Each resume restarts the full 4000 ms wait, because pause drops the pending run.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        // Remove any pending callbacks, then re-post
        handler.apply {
            // Removing first keeps repeated resumes from queuing two navigations.
            removeCallbacks(navigateRunnable)
            postDelayed(navigateRunnable, 4000)
        }
    }

    fun navigateNext() {
        // Clears the callbacks set in onCreate before leaving this screen.
        hostActivity.nextGenApp.adManager = null
        hostActivity.nextGenApp.adConfig = null

        // check if user confirmed policy
        val isPolicyConfirmed = karaPreference.context.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE)
            .getBoolean("key_ConfirmPolicy", false)

        // permissions are only checked once the policy is confirmed
        if (isPolicyConfirmed) {
            val permissions = FragmentViewModelFactories.requiredPermissions()
            if (FragmentViewModelFactories.hasPermissions(requireContext(), *permissions)) {
                navigateToMain()
                return
            }
        }

        // if policy not confirm or some permission deny
        findNavController().navigate(R.id.action_global_confirmationScreen, Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both slots take the same callback, and navigateNext clears both.
        hostActivity.nextGenApp.adManager = ScreenCallbacks(this, 1)
        hostActivity.nextGenApp.adConfig = ScreenCallbacks(this, 1)
    }
}
