package app.ui.base2

import click.ExitAppDialog

/** Closes the app once the exit dialog opened from fragment is confirmed. */
class ExitConfirmListener(private val fragment: ExitAppFragment<*>) : ExitAppDialog.Listener {
    override fun onExitConfirmed() {
        fragment.requireActivity().finish()
    }
}
