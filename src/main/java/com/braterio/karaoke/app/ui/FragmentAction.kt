/*
 * Handles the profile toolbar's menu clicks by opening app info through the fragment's
 * MainActivity.
 */
package com.braterio.karaoke.app.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.braterio.karaoke.ui.screen.home.profile.ProfileFragment

/**
 * The profile toolbar's info item opens app info.
 */
class FragmentAction(private val fragment: ProfileFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.mainActivity.showAppInfo()
        // Returning true marks every item's click as handled.
        return true
    }
}
