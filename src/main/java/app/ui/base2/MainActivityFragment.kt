package app.ui.base2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ui.base.DetailFragment
import com.braterio.karaoke.ui.activity.main.MainActivity

abstract class MainActivityFragment<V: ViewDataBinding>: DetailFragment<V>() {
	lateinit var mainActivity: MainActivity

	override fun z(bundle: Bundle?) {
		super.z(bundle)
		// The cast throws unless P() returns a MainActivity; subclasses read mainActivity only
		// after this.
		mainActivity = P() as MainActivity
	}
}
