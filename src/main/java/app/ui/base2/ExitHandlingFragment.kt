package app.ui.base2

import androidx.databinding.ViewDataBinding
import u8.e_2

abstract class ExitHandlingFragment<T : ViewDataBinding> : BackPressFragment<T>() {
    abstract fun onFragmentReady()
    override fun onViewReady() {
        onFragmentReady()
    }

    final override fun onBackPressed() {
        // While the transition is at its end, back collapses the expanded view or resets the
        // transition instead of leaving.
        if (mainActivity.isTransitionEnd()) {
            if (mainActivity.viewModel.isExpanded) {
                mainActivity.viewModel.collapse()
            } else mainActivity.resetTransition()
        } else {
            e_2.q(this).n()
        }
    }
}
