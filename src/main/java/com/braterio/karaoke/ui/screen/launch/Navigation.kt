package com.braterio.karaoke.ui.screen.launch

import android.content.Intent
import androidx.fragment.app.Fragment
import com.braterio.karaoke.ui.activity.main.MainActivity

/**
 * Leaves the launch flow: starts MainActivity and closes the launcher, so back does not return to
 * the splash.
 */
fun Fragment.navigateToMain() {
    startActivity(Intent(requireContext(), MainActivity::class.java))
    requireActivity().finish()
}
