/*
 * Base for full-screen dialog fragments built on data binding. onCreate applies the FullDialogAds
 * style, and onCreateView inflates the subclass's layoutId and then calls setupViews. onStart
 * stretches the dialog window to match its parent, and onDestroy unbinds the binding.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.abnteam.karaokeofflinesinglyrics.R

abstract class BaseBindingDialogFragment<V : ViewDataBinding>() : DialogFragment() {

    @JvmField
    var binding: V? = null

    /**
     * Final so subclasses only supply the layout and setupViews; setupViews runs after the binding
     * exists and can use binding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = layoutId
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Making the fragment the lifecycle owner lets LiveData used in the layout push updates
        // into the bound views.
        binding!!.lifecycleOwner = this
        setupViews()
        return binding!!.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    abstract val layoutId: Int
    abstract fun setupViews()

    final override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect on
        // the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullDialogAds)
    }
}
