package app.factory

import android.database.sqlite.SQLiteOpenHelper
import android.media.AudioAttributes
import android.os.Bundle
import android.provider.Settings
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl as AudioPlayer
import com.abnteam.karaokeofflinesinglyrics.R
import com.ixbevia.nextlibabc.app.NextGenApp
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import listmodels.AlbumListPresenter
import listmodels.ArtistListPresenter
import listmodels.SongListPresenter
import lists.AlbumListFragment
import lists.ArtistListFragment
import lists.SongListFragment
import com.devbrackets.android.exomedia.fallback.audio.NativeAudioPlayer as PlayerProvider
import record.ExitRecordDialog
import search.AlbumSearchFragment
import search.ArtistSearchFragment
import search.SongSearchFragment
import searchmodels.AlbumSearchPresenter
import searchmodels.ArtistSearchPresenter
import searchmodels.SongSearchPresenter
import services.AppServices
import setas.SetAsDialog
import songaction.SongActionDialog

/**
 * Adapts one target to a no-argument call that picks its action by kind. Each kind expects a
 * particular target type, and a mismatched target throws ClassCastException on invoke. The set-as
 * sheet is app.songaction.SongActionDialog and the song action sheet app.songaction2's.
 */
class ServiceLambda(
    target: Any,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    val target = target

    /**
     * Kinds 16, 20 and 21 open the app's details screen in system settings.
     */
    fun openAppSettings() {
        when (kind) {
            16 -> {
                (target as MyMusicFragment).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            20 -> {
                (target as ConfirmationScreen).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            else -> {
                (target as PreviewKaraSongFragment).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
        }
    }

    override fun invoke(): Any {
        // Kinds not matched fall to the last branch, which expects an Iterable target.
        when (kind) {
            4 -> {
                val navController = target as NavController
                return NavInflater(navController.context, navController.navigatorProvider)
            }
            5 -> {
                val fragment = target as NavHostFragment
                val context = fragment.context
                // The NavHostFragment must already be attached, because its context is needed to
                // build the controller.
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController = NavHostController(context)
                // Moves the controller's lifecycle observer over to this fragment
                navController.setLifecycleOwner(fragment)
                val viewModelStore = fragment.viewModelStore
                navController.setViewModelStore(viewModelStore)
                val context1 = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val dialogNavigator = DialogFragmentNavigator(context1, childFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val context2 = fragment.requireContext()
                val childFragmentManager2 = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 means the fragment has no usable id, so the default container
                // id is used instead.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(FragmentNavigator(context2, childFragmentManager2, containerId))
                // Restores the saved controller state, if any
                val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    savedState.setClassLoader(context.getClassLoader())
                    navController.restoreState(savedState)
                }
                // The save provider is registered only after the saved state has been read, so the
                // restore reads the previous process's data and not a fresh snapshot.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") {
                    navController.saveState() ?: Bundle.EMPTY
                }
                var restoredGraphId = 0
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    restoredGraphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                // A graph id restored from saved state takes priority over the one in the
                // arguments. A value of 0 means none, and when both are 0 no graph is set.
                val graphId = restoredGraphId
                val navInflater = navController.navInflater
                if (graphId != 0) {
                    navController.setGraph(navInflater.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    var argsGraphId = 0
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        argsGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argsGraphId != 0) {
                        navController.setGraph(navInflater.inflate(argsGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            8 -> {
                val provider = target as PlayerProvider
                val context = provider.playerConfig.context
                val player = AudioPlayer(context)
                val attributes = androidx.media3.common.AudioAttributes.Builder()
                    .setContentType(2).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build()
                player.setAudioAttributes(attributes)
                return player
            }
            9 -> {
                val nextGenApp = target as NextGenApp
                return AppServices(nextGenApp)
            }
            // Kind 12 reaches the SongActionDialog branch of actionItems.
            10, 11, 12 -> return actionItems()
            13 -> {
                val songListFragment = target as SongListFragment
                val repository = songListFragment.repository()
                return SongListPresenter(repository)
            }
            14 -> {
                val albumListFragment = target as AlbumListFragment
                val repository = albumListFragment.repository()
                return AlbumListPresenter(repository)
            }
            15 -> {
                val artistListFragment = target as ArtistListFragment
                val repository = artistListFragment.repository()
                return ArtistListPresenter(repository)
            }
            16 -> {
                openAppSettings()
                return Unit
            }
            17 -> {
                val songSearchFragment = target as SongSearchFragment
                val repository = songSearchFragment.repository()
                return SongSearchPresenter(repository)
            }
            18 -> {
                val albumSearchFragment = target as AlbumSearchFragment
                val repository = albumSearchFragment.repository()
                return AlbumSearchPresenter(repository)
            }
            19 -> {
                val artistSearchFragment = target as ArtistSearchFragment
                val repository = artistSearchFragment.repository()
                return ArtistSearchPresenter(repository)
            }
            20, 21 -> {
                openAppSettings()
                return Unit
            }
            else -> {
                // A new iterator is made on every call, so each invocation starts again from the
                // first element.
                val ksprop = if (kind == 23) {
                    val objArray = target as Array<Any?>
                    objArray.iterator()
                } else {
                    val iterable = target as Iterable<Any?>
                    iterable.iterator()
                }
                return ksprop
            }
        }
    }

    /**
     * The dialog must be attached, because its host supplies the resources that hold the string
     * array.
     */
    fun actionItems(): Array<String> {
        val array: Array<String>
        when (kind) {
            10 -> {
                val exitRecordDialog = target as ExitRecordDialog
                val host = exitRecordDialog.requireActivity()
                val resources = host.getResources()
                array = resources.getStringArray(R.array.action_exit_record)
            }
            11 -> {
                val setAsDialog = target as SetAsDialog
                val host = setAsDialog.requireActivity()
                val resources2 = host.getResources()
                array = resources2.getStringArray(R.array.set_as)
            }
            else -> {
                val songActionDialog = target as SongActionDialog
                val host = songActionDialog.requireActivity()
                val resources3 = host.getResources()
                array = resources3.getStringArray(R.array.song_action_titles)
            }
        }
        return array
    }
}
