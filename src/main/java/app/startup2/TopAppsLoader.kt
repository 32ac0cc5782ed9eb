/*
 * Fetches the top-apps payload, parses it through v_2.L into a CampaignModel and saves its sign,
 * then stores or clears the raw payload by status.
 */
package app.startup2

import android.content.Context
import attributes.Services
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.api.model.ObjData
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import ads.AdsHelper
import requests.topAppsPath
import jobs.v_2
import util.toHash

suspend fun Any.loadTopApps(context: Context, services: Services) {
    val data: ObjData? = try {
        val api = services.initApi as InitApi
        val path = topAppsPath(context)
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val sign = timestamp.toHash()
        api.fuckData("https://topapps.service.example", path, sign)
    } catch (_: Exception) {
        null
    }
    // A failed request, missing data or a parse failure returns before any preference changes.
    val ds = data?.data ?: return
    val resp: CampaignModel = try {
        val json = v_2.L(ds)
        Gson().fromJson(json, CampaignModel::class.java)
    } catch (_: Exception) {
        null
    } ?: return
    val prefs = AdsHelper.getPrefs(context)
    prefs.putString2("key_top_apps_sign", resp.sign)
    // Status 4 caches the raw unparsed payload and 3 clears it, while any other status keeps the
    // earlier value.
    if (resp.status == 4) {
        prefs.putString2("key_Ads_TopApp", data.data!!)
    } else if (resp.status == 3) {
        prefs.putString2("key_Ads_TopApp", "")
    }
}
