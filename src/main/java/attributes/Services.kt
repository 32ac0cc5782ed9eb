package attributes

import android.content.Context
import app.annotation.LocalizedText
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import ads.AdsHelper
import jobs.v_2
import network.RetrofitHolder

/**
 * The SDK's data sources: the start-up API, the JSON parser of its payloads and the house ads
 * stored from the top-apps call.
 */
class Services(val kind: Int) {
    /** Reads field names from LocalizedText where a model gives one. */
    val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(LocalizedText::class.java)?.value ?: field.name }
        .create()

    /**
     * Every call passes its own server URL, so the app's Retrofit (network.RetrofitHolder, which
     * also holds the server setting) serves it too.
     */
    val initApi: InitApi by lazy { RetrofitHolder.retrofit.create(InitApi::class.java) }

    /**
     * One house ad out of the stored top-app campaigns, or null when none is stored or it can't be
     * read.
     */
    fun loadAdModel(context: Context): AdsModel? =
        try {
            val stored = AdsHelper.getPrefs(context).getString("key_Ads_TopApp")
            if (stored.isNullOrEmpty()) {
                null
            } else {
                val models = gson.fromJson(v_2.L(stored), CampaignModel::class.java).adsModels
                if (models.isNullOrEmpty()) null else models[randomInRange(0, models.size - 1)]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
