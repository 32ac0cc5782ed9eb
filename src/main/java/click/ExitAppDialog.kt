package click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ExitDialogBinding
import callback.NativeLoadedCallback
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * Asks before the app is left from a tab's root (layout dialog_exit_app): the exit button tells
 * listener, the cancel button only closes the dialog.
 */
class ExitAppDialog : DialogFragment() {

    fun interface Listener {
        fun onExitConfirmed()
    }

    var listener: Listener? = null

    lateinit var binding: ExitDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adLayout.setOnNativeLoadedResponse(NativeLoadedCallback(this, 3))
        // As the chart header's slot: shown while it loads, hidden again when natives are off.
        binding.adLayout.showShimmer()
        // The binding names btCancel positiveButton and btExit negativeButton.
        binding.positiveButton.setOnClickListener { dismiss() }
        binding.negativeButton.setOnClickListener {
            dismiss()
            listener?.onExitConfirmed()
        }
    }
}
