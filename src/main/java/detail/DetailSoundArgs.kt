/*
 * Reads the chart sound list's navigation arguments back out of a Bundle, and fails when the
 * category is missing.
 */
package detail

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgs
import com.braterio.karaoke.model.remote.ChartAllDataModel
import com.braterio.karaoke.model.remote.ChartCateModel

/**
 * Arguments of the chart sound list, as ActionGlobalDetailSoundFragment puts them: the category
 * ("category", required) and the chart configuration ("searConfig").
 */
data class DetailSoundArgs(val item: ChartCateModel, val searConfig: ChartAllDataModel?) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DetailSoundArgs {
            // Set first so the Parcelable classes resolve when the bundle unparcels them.
            bundle.classLoader = DetailSoundArgs::class.java.classLoader
            // From API 33 the typed getParcelable is used; older releases need the untyped one
            // that the Suppress covers.
            val item = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("category", ChartCateModel::class.java)
            } else {
                bundle.getParcelable("category")
            } ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
            // searConfig may be absent, and then it stays null.
            val searConfig = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("searConfig", ChartAllDataModel::class.java)
            } else {
                bundle.getParcelable("searConfig")
            }
            return DetailSoundArgs(item, searConfig)
        }
    }
}
