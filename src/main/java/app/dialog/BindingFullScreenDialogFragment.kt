package app.dialog

import androidx.databinding.ViewDataBinding
import base.BaseBindingDialogFragment

/**
 * Full-screen data-binding dialog whose back-key release is handed to setupListeners by
 * BackKeyListener instead of dismissing the dialog.
 */
abstract class BindingFullScreenDialogFragment<V : ViewDataBinding> : BaseBindingDialogFragment<V>() {

    abstract fun setupListeners()
}
