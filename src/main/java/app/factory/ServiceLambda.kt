/*
 * A single zero-argument function object whose behaviour is picked by the integer kind fixed at
 * construction. Each call to invoke casts target to the type that kind expects and either runs a
 * side effect and returns Unit, or builds and returns an object: a presenter, player, database
 * helper, navigation controller, iterator or list. Kinds 0, 16 and 20 to 22 go through
 * openAppSettings, and kinds 10 to 12 go through actionItems, so those helpers must keep the same
 * kind mapping as invoke. Pairing a kind with a target of the wrong type fails with
 * ClassCastException when invoke runs, not when the object is built.
 */
package app.factory

import android.database.sqlite.SQLiteOpenHelper
import android.media.AudioAttributes
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.d1_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import audio.AudioPlayer
import c4.h0_2
import c4.i0_2
import c4.u_2
import c4.v_2
import com.abnteam.karaokeofflinesinglyrics.R
import com.ixbevia.nextlibabc.app.NextGenApp
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment
import ik.z_2
import j4.t_2
import ja.y_2
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import listmodels.AlbumListPresenter
import listmodels.ArtistListPresenter
import listmodels.SongListPresenter
import lists.AlbumListFragment
import lists.ArtistListFragment
import lists.SongListFragment
import app.reflect.f0_2
import app.reflect.j0_2
import app.reflect.k0_2
import app.reflect.l0_2
import app.reflect.m0_2
import app.reflect.n0_2
import app.reflect.o1_2
import app.reflect.p1_2
import app.reflect.r1_2
import playback.PlayerProvider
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
import th.h_2
import th.m_2
import widget.HostView
import widget.ViewRunnable

/**
 * The arity passed to Lambda is 0, which matches the no-argument invoke; the same class serves
 * many unrelated call sites, told apart only by kind.
 */
class ServiceLambda(
    target: Any,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kept untyped because each kind casts it differently, so one kind value must always be paired
     * with the matching target type.
     */
    val target = target

    /**
     * Returns nothing, so invoke returns Unit after calling it; kinds not listed here, such as 22,
     * fall to the HostView branch.
     */
    fun openAppSettings() {
        when (kind) {
            // Kind 0 only performs the two casts, so a wrong target type still throws; there is no
            // further effect.
            0 -> {
                (target as StateHolder).state.listener as StateListener
            }
            // Kinds 16, 20 and 21 hand the application-details settings action to each screen's
            // own launcher, which opens the system settings page for the app.
            16 -> {
                (target as MyMusicFragment).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            20 -> {
                (target as ConfirmationScreen).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            21 -> {
                (target as PreviewKaraSongFragment).settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            else -> {
                // Posting the runnable defers its work until the view's message queue runs it,
                // rather than running it inside this call.
                val view = target as HostView
                view.post(ViewRunnable(view, 3))
            }
        }
    }

    /**
     * Returns Any, so callers must cast the result to what their kind produces; side-effect kinds
     * return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                openAppSettings()
                return Unit
            }
            3 -> {
                val owner = target as d1_2
                return y_2.o(owner)
            }
            4 -> {
                val navController = target as u_2
                // Builds a new object from two fields of the controller and does not change the
                // controller.
                return i0_2(navController.a, navController.u_3)
            }
            5 -> {
                val fragment = target as NavHostFragment
                // A null context means the fragment is not attached yet, and setup cannot continue
                // without one.
                val context = fragment.j()
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController: u_2 = h0_2(context)
                // Moves the controller's lifecycle observer over to this fragment
                if (fragment != navController.n) {
                    val owner = navController.n
                    val observer = navController.r
                    if (owner != null) {
                        val lifecycle = owner.getLifecycle()
                        if (lifecycle != null) {
                            lifecycle.b(observer)
                        }
                    }
                    navController.n = fragment
                    fragment.Q.a(observer)
                }
                val viewModelStore = fragment.getViewModelStore()
                val viewModel = navController.o
                val factory = v_2.e
                // A controller whose graph stack g is already filled cannot switch view-model
                // stores, so a mismatch at that point throws instead of replacing it silently.
                if (viewModel != android.support.v4.media.session.u_2(viewModelStore, factory, 0).o(v_2::class.java)) {
                    if (!navController.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.o = android.support.v4.media.session.u_2(viewModelStore, factory, 0).o(v_2::class.java)
                }
                val context1 = fragment.R()
                val childFragmentManager = fragment.i()
                // The dialog navigator and the fragment navigator are both registered on the same
                // provider, and both use the fragment's child fragment manager.
                val dialogNavigator = e4.d_2(context1, childFragmentManager)
                val navigatorProvider = navController.u_3
                navigatorProvider.a(dialogNavigator)
                val context2 = fragment.R()
                val childFragmentManager2 = fragment.i()
                val id = fragment.y
                // An id of 0 or -1 means the fragment has no usable id, so the default container
                // is used; for example y = 0 gives R.id.nav_host_fragment_container, while y = 42
                // keeps 42.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.a(e4.i_2(context2, childFragmentManager2, containerId))
                // Restores the saved controller state, if any
                val savedState = fragment.U.b.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    savedState.setClassLoader(context.getClassLoader())
                    navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.m
                    // Clears old entries first so that the restored map holds only what the saved
                    // bundle contains.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back-stack ids are paired by position, so entry 0 of
                    // each array forms the first key/value put into l.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            // Each state id has its own parcelable array stored under the
                            // backStackStates prefix followed by that id; ids with no array are
                            // skipped.
                            val parcelableArray = savedState.getParcelableArray("android-support-nav:controller:backStackStates:"
                                    + stateId)
                            if (parcelableArray != null) {
                                val deque = h_2(parcelableArray.size)
                                val parcelables = parcelableArray.iterator()
                                while (parcelables.hasNext()) {
                                    val parcelable = parcelables.next()
                                    deque.q(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                    navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registers a provider under the same key that was just read, so the controller's
                // state is written back on the next save and read again on re-creation.
                fragment.U.b.c("android-support-nav:fragment:navControllerState", androidx.activity.d_2(navController, 3))
                val graphState = fragment.U.b.a("android-support-nav:fragment:graphId")
                // A graph id restored from saved state takes priority over the one in the fragment
                // arguments.
                if (graphState != null) {
                    fragment.O0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.U.b.c("android-support-nav:fragment:graphId", androidx.activity.d_2(fragment, 4))
                val graphId = fragment.O0
                val navInflater = navController.B
                // If the restored id and the argument id are both 0, no graph is set and the
                // controller is returned without one.
                if (graphId != 0) {
                    navController.u(navInflater.value.b(graphId), null)
                } else {
                    val arguments = fragment.h
                    var argsGraphId = 0
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        argsGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argsGraphId != 0) {
                        navController.u(navInflater.value.b(argsGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            6 -> {
                val statement = target as i.d_2
                val sql = statement.m()
                val database = statement.a as t_2
                // The two preparatory calls on the database run before the SQL text is compiled
                // into a statement through g().D().
                database.a()
                database.b()
                return database.g().D().r(sql)
            }
            7 -> {
                val openHelper = target as o4.h_2
                // With a non-null name and flag f set, the database file sits under the no-backup
                // files directory and is opened by its absolute path; otherwise name d is passed
                // unchanged, even when it is null.
                val helper: SQLiteOpenHelper = if (openHelper.d != null && openHelper.f) {
                    val file = File(openHelper.c.getNoBackupFilesDir(), openHelper.d)
                    o4.g_2(openHelper.c, file.absolutePath, k5.f_2(null, 15), openHelper.e, openHelper.g)
                } else {
                    o4.g_2(openHelper.c, openHelper.d, k5.f_2(null, 15), openHelper.e, openHelper.g)
                }
                // The write-ahead-logging setting comes from field i and is applied before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(openHelper.i)
                return helper
            }
            8 -> {
                val provider = target as PlayerProvider
                val context = provider.owner.context
                val player = AudioPlayer(context)
                val attributes = z1.e_2(2, 0, 1, 1, 0)
                // The attributes object must produce an AudioAttributes through a().d, or this
                // cast throws before the player is returned.
                player.mediaPlayer().setAudioAttributes(attributes.a().d as AudioAttributes)
                return player
            }
            9 -> {
                val nextGenApp = target as NextGenApp
                return AppServices(nextGenApp)
            }
            // All three dialog kinds share one path; actionItems chooses which string array to
            // load.
            10, 11, 12 -> return actionItems()
            13 -> {
                val songListFragment = target as SongListFragment
                // Each list and search presenter is built from the repository of the fragment it
                // belongs to, so the fragment must be able to supply one when invoke runs.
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
            20, 21, 22 -> {
                openAppSettings()
                return Unit
            }
            23, 24 -> {
                // Kind 23 iterates an array and kind 24 any Iterable; both return the iterator
                // itself, not a copy of the elements.
                val ksprop = if (kind == 23) {
                    val objArray = target as Array<Any?>
                    objArray.iterator()
                } else {
                    val iterable = target as Iterable<Any?>
                    iterable.iterator()
                }
                return ksprop
            }
            25 -> {
                val owner = target as f0_2
                val value = owner.a()
                // Reads the owner's value once and passes it to r1_2.a for conversion.
                return r1_2.a(value)
            }
            26 -> {
                val owner = target as j0_2
                return ni.i0_2(owner)
            }
            27 -> {
                val owner = target as l0_2
                return k0_2(owner)
            }
            28 -> {
                val owner = target as n0_2
                return m0_2(owner)
            }
            else -> {
                // Any kind not matched above, from 29 upward, expects this target type; the result
                // holds one o1_2 for each upper bound, in declaration order.
                val typeParameter = target as p1_2
                val upperBounds = typeParameter.c.getUpperBounds()
                // m_2.P computes the list capacity from the bounds array before it is filled.
                val capacity = m_2.P(upperBounds)
                val arrayList = ArrayList<o1_2>(capacity)
                val iterator = upperBounds.iterator()
                while (iterator.hasNext()) {
                    // Every bound must cast to z_2; a bound of another type throws here.
                    val type = iterator.next() as z_2
                    arrayList.add(o1_2(type, null))
                }
                return arrayList
            }
        }
    }

    /**
     * Invoke calls this only for kinds 10 to 12; any other kind reaching it takes the last branch
     * and casts target to SongActionDialog.
     */
    fun actionItems(): Array<String> {
        val array: Array<String>
        when (kind) {
            10 -> {
                val exitRecordDialog = target as ExitRecordDialog
                // Resources come from the dialog's P() host, so the dialog has to be attached to a
                // host when invoke runs.
                val host = exitRecordDialog.P()
                val resources = host.getResources()
                array = resources.getStringArray(R.array.action_exit_record)
            }
            11 -> {
                val setAsDialog = target as SetAsDialog
                val host = setAsDialog.P()
                val resources2 = host.getResources()
                array = resources2.getStringArray(R.array.set_as)
            }
            else -> {
                // Kind 12 loads the song action labels; kinds 10 and 11 load the exit-record and
                // set-as labels above.
                val songActionDialog = target as SongActionDialog
                val host = songActionDialog.P()
                val resources3 = host.getResources()
                array = resources3.getStringArray(R.array.action_song)
            }
        }
        return array
    }
}
