package com.braterio.karaoke.app.ui

import android.os.Bundle
import app.options.OptionsDialog
import app.profile.NavDirectionAction
import com.braterio.karaoke.ui.screen.home.profile.ProfileFragment

/**
 * What a profile row opens: the favourite songs or the recordings (after the interstitial), the
 * lyric text size sheet (the choice is stored), app info, or the sleep timer.
 */
class ProfileItemListener(private val fragment: ProfileFragment) {

    fun onItemClick(position: Int) {
        val activity = fragment.mainActivity
        when (position) {
            SettingAdapter.ROW_FAVORITES -> activity.loadAndShowAd(NavDirectionAction(fragment, false, 0))
            SettingAdapter.ROW_RECORDINGS -> activity.loadAndShowAd(NavDirectionAction(fragment, true, 0))
            SettingAdapter.ROW_TEXT_SIZE -> OptionsDialog().apply {
                arguments = Bundle().apply { putInt(OptionsDialog.KEY_TYPE, OptionsDialog.LYRIC_TEXT_SIZE) }
                // The picked size is what the lyric view reads under Key_TextSize.
                onMenuItemClick = { size ->
                    fragment.karaPreference.putInt(size, "Key_TextSize")
                    fragment.settingAdapter.notifyItemChanged(SettingAdapter.ROW_TEXT_SIZE)
                }
            }.show(fragment.childFragmentManager, "Lyric-Size")
            SettingAdapter.ROW_APP_INFO -> activity.showAppInfo()
            SettingAdapter.ROW_SLEEP_TIMER -> activity.showSleepDialog()
        }
    }
}
