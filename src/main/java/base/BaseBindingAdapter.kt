package base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder over one data-binding row; bind fills the row for an adapter position.
 */
abstract class BaseBindingAdapter(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(position: Int)
}
