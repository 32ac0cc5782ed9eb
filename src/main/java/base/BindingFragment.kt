package base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import detail.DetailFragment

/**
 * Base of the launch screens: back does not leave them but asks the screen through
 * onExitRequested.
 */
abstract class BindingFragment<V : ViewDataBinding> : DetailFragment<V>() {

    abstract fun onExitRequested()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExitRequested()
            }
        })
    }
}
