package navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * Finds the NavController of an activity's navigation host (the fragment container
 * nav_host_fragment_container of activity_main). Works from onCreate on, once the content view is
 * set, which Navigation.findNavController does not.
 */
object NavigationHelper {
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        return host.navController
    }
}
