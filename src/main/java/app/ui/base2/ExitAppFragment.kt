/*
 * Back handling for top-level screens: once the transition has ended, back closes a visible dialog
 * or else resets the transition; before that, back asks for confirmation in an exit dialog. Also
 * builds a PlayerController for subclasses.
 */
package app.ui.base2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import click.ExitAppDialog
import player.PlayerController

abstract class ExitAppFragment<V : ViewDataBinding> : BackPressFragment<V>() {
	lateinit var playerController: PlayerController

	/**
	 * Final, so subclasses cannot change this back behaviour.
	 */
	final override fun onBackPressed() {
		if (mainActivity.isTransitionEnd()) {
			if (mainActivity.viewModel.isVisible.value == true) {
				mainActivity.viewModel.hideDialog()
			} else mainActivity.resetTransition()
		} else {
			ExitAppDialog().apply {
				listener = ExitConfirmListener(this@ExitAppFragment)
			}.show(parentFragmentManager, "Exit-App")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs after super.onCreate, so mainActivity is already assigned when the controller is built.
		playerController = PlayerController(mainActivity)
	}
}
