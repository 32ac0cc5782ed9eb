/*
 * Same back logic as ExitAppFragment, except that before the transition ends back navigates up
 * instead of asking to exit.
 */
package app.ui.base2

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment

abstract class ExitHandlingFragment<T : ViewDataBinding> : BackPressFragment<T>() {
    abstract fun onFragmentReady()
    override fun onViewReady() {
        onFragmentReady()
    }

    final override fun onBackPressed() {
        // An open dialog or a finished transition is handled here before the screen is left.
        if (mainActivity.isTransitionEnd()) {
            if (mainActivity.viewModel.isVisible.value == true) {
                mainActivity.viewModel.hideDialog()
            } else mainActivity.resetTransition()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
