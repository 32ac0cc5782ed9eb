package app.ui.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the main screen's fragments, joined to the binding fragment base: the subclass names its
 * layout by getLayoutId (or by layoutRes itself), and onViewReady runs once the binding exists.
 */
abstract class DetailFragment<V : ViewDataBinding> : detail.DetailFragment<V>() {

    open fun getLayoutId(): Int = throw IllegalStateException("${javaClass.name} names no layout")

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
