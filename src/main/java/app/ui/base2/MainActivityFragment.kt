package app.ui.base2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ui.base.DetailFragment
import com.braterio.karaoke.ui.activity.main.MainActivity

abstract class MainActivityFragment<V: ViewDataBinding>: DetailFragment<V>() {
	lateinit var mainActivity: MainActivity

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The cast throws unless the activity is a MainActivity; subclasses read mainActivity only
		// after this.
		mainActivity = requireActivity() as MainActivity
	}
}
