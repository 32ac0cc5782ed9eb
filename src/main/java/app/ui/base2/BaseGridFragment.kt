/*
 * Base for grid screens with the back behaviour of ExitAppFragment: when the view is ready it
 * wires listeners before views, and every resume calls onFragmentReady, so that hook can run more
 * than once.
 */
package app.ui.base2

import android.view.SubMenu
import androidx.databinding.ViewDataBinding
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R

abstract class BaseGridFragment<T : ViewDataBinding> : ExitAppFragment<T>() {
    override fun onResume() {
        super.onResume()
        onFragmentReady()
    }

    override fun onViewReady() {
        setupListeners()
        setupViews()
    }

    abstract fun setupListeners()
    abstract fun setupViews()
    abstract fun onFragmentReady()

    /**
     * Checks the menu item matching the saved column count; values outside 1 to 4 leave every item
     * as it was.
     */
    fun checkGridSizeItem(karaPreference: PrefsStore, subMenu: SubMenu) {
        when (karaPreference.column) {
            1 -> {
                subMenu.findItem(R.id.action_grid_1).isChecked = true
            }

            2 -> {
                subMenu.findItem(R.id.action_grid_2).isChecked = true
            }

            3 -> {
                subMenu.findItem(R.id.action_grid_3).isChecked = true
            }

            4 -> {
                subMenu.findItem(R.id.action_grid_4).isChecked = true
            }
        }
    }
}
