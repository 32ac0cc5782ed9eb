/*
 * A Hilt-injected launcher screen that sets nextGenApp.isReady to false and then shows
 * ActivityLauncherBinding as its content.
 */
package com.braterio.karaoke.ui.activity.launcher

import android.os.Bundle
import app.databinding.ActivityLauncherBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {
	

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		nextGenApp.isReady = false
		val binding = ActivityLauncherBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}
}
