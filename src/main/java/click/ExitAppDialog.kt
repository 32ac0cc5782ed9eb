package click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ExitDialogBinding
import app.ui.base2.ExitConfirmListener
import callback.NativeLoadedCallback
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * Asks before the app is left from a tab's root (layout dialog_exit_app, with a native ad): the
 * exit button closes the dialog and the listener's activity, the cancel button only the dialog.
 */
class ExitAppDialog : DialogFragment() {

    @JvmField
    var listener: ExitConfirmListener? = null

    lateinit var binding: ExitDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adLayout.setOnNativeLoadedResponse(NativeLoadedCallback(this, 3))
        // The binding names btCancel positiveButton and btExit negativeButton.
        binding.negativeButton.setOnClickListener(ClickHandler(this, 0))
        binding.positiveButton.setOnClickListener(ClickHandler(this, 1))
    }
}
