package app.ui.base2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.player.PlayerController
import click.ExitAppDialog

abstract class ExitAppFragment<V : ViewDataBinding> : BackPressFragment<V>() {
	lateinit var playerController: PlayerController

	final override fun onBackPressed() {
		if (mainActivity.isTransitionEnd()) {
			if (mainActivity.viewModel.isExpanded) {
				mainActivity.viewModel.collapse()
			} else mainActivity.resetTransition()
		} else {
			// Outside the end state, back asks for confirmation before exiting rather than leaving
			// at once.
			ExitAppDialog().apply {
				listener = ExitConfirmListener(this@ExitAppFragment)
			}.d0(m(), "Exit-App")
		}
	}

	override fun z(bundle: Bundle?) {
		super.z(bundle)
		// Runs after super.z, so mainActivity is already assigned when the controller is built.
		playerController = PlayerController(mainActivity)
	}
}
