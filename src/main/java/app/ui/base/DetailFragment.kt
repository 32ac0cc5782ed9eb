package app.ui.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the main screen's fragments, joined to the binding fragment base: the subclass names its
 * layout by getLayoutId, and onViewReady runs once the binding exists.
 */
abstract class DetailFragment<V : ViewDataBinding> : detail.DetailFragment<V>() {

    abstract fun getLayoutId(): Int

    abstract fun onViewReady()

    override val layoutRes: Int
        get() = getLayoutId()

    override fun initViews() {
        onViewReady()
    }

    /** Runs block with the binding, for setting the layout's variables. */
    fun bindingVariable(block: (V) -> Unit) {
        block(binding)
    }
}
