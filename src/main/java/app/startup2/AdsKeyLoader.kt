/*
 * Fetches the ads payload, signed with a hash of the current Unix seconds, and caches any returned
 * data string in the ads preferences.
 */
package app.startup2

import android.content.Context
import attributes.Services
import com.ixbevia.nextlibabc.data.api.model.ObjData
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import ads.AdsHelper
import requests.adsPath
import util.toHash

suspend fun Any.loadAdsKey(context: Context, services: Services): Boolean {
    val data: ObjData? = try {
        val api = services.initApi as InitApi
        val path = adsPath(context)
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val sign = timestamp.toHash()
        api.fuckData("https://ads.service.example", path, sign)
    } catch (_: Exception) {
        null
    }
    val prefs = AdsHelper.getPrefs(context)
    if (data?.data != null) {
        prefs.putString2("key_Ads_For_App", data.data!!)
    }
    // Returns true whether or not the request succeeded or any data was stored.
    return true
}
