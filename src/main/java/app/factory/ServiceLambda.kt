package app.factory

import android.provider.Settings
import adapter.AlbumCountHeader
import adapter.ArtistCountHeader
import adapter.GenreCountHeader
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.ads.AppOpenManager
import com.abnteam.karaokeofflinesinglyrics.R
import com.ixbevia.nextlibabc.app.NextGenApp
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment
import kotlin.jvm.internal.Lambda
import record.ExitRecordDialog
import ui.base.AlbumListFragment
import ui.base.ArtistListFragment
import ui.base.SongListFragment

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
            9 -> {
                val nextGenApp = target as NextGenApp
                return AppOpenManager(nextGenApp)
            }
            // Kind 12 reaches the SongActionDialog branch of actionItems.
            10, 11, 12 -> return actionItems()
            13 -> {
                val songListFragment = target as SongListFragment
                return AlbumCountHeader(songListFragment.karaPreference)
            }
            14 -> {
                val albumListFragment = target as AlbumListFragment
                return ArtistCountHeader(albumListFragment.karaPreference)
            }
            15 -> {
                val artistListFragment = target as ArtistListFragment
                return GenreCountHeader(artistListFragment.karaPreference)
            }
            16, 20, 21 -> {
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
                val setAsDialog = target as app.songaction.SongActionDialog
                val host = setAsDialog.requireActivity()
                val resources2 = host.getResources()
                array = resources2.getStringArray(R.array.set_as)
            }
            else -> {
                val songActionDialog = target as app.songaction2.SongActionDialog
                val host = songActionDialog.requireActivity()
                val resources3 = host.getResources()
                array = resources3.getStringArray(R.array.song_action_titles)
            }
        }
        return array
    }
}
