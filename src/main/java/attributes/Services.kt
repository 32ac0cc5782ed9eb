package attributes

import android.content.Context
import app.annotation.LocalizedText
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ads.AdsHelper
import jobs.v_2
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The SDK's data sources: the start-up API, the JSON parser of its payloads and the house ads
 * stored from the top-apps call.
 */
class Services(val kind: Int) {
    /** Reads field names from LocalizedText where a model gives one. */
    val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(LocalizedText::class.java)?.value ?: field.name }
        .create()

    /** Every call passes its own server URL, so the base URL here is only Retrofit's default. */
    val initApi: InitApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://init.service.example/")
            .client(OkHttpClient.Builder().addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(HttpUrl.get(serverUrl(chain.request().url().toString()))).build()) }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(InitApi::class.java)
    }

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

/**
 * The one setting for the servers: with the system property karaoke.server.url set, a URL
 * https://LABEL.service.example/rest goes to that server as URL/LABEL/rest; without it the URL
 * stays as it is.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("karaoke.server.url")
    val match = Regex("^https?://([^./]+)\\.service\\.example(.*)$").find(url)
    return if (server.isNullOrEmpty() || match == null) url else server.trimEnd('/') + "/" + match.groupValues[1] + match.groupValues[2]
}
