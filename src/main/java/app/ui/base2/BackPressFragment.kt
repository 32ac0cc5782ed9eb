/*
 * Routes the system back press to the subclass's onBackPressed through an always-enabled callback
 * registered in onCreate.
 */
package app.ui.base2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding

abstract class BackPressFragment<V: ViewDataBinding>: MainActivityFragment<V>() {

    abstract fun onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
