package startup

import ads.AdsHelper
import app.startup2.loadAdsKey
import app.startup2.loadInitInfo
import app.startup2.loadTopApps
import app.startup2.setupDeviceId
import attributes.Services
import com.ixbevia.nextlibabc.app.NextGenApp

/**
 * The SDK's start-up calls, in turn: init info (each network's settings are stored under
 * "KEY_AD_NETWORK_" + class name and key_Ads_Init_Done is set), the ads key, the top apps and the
 * device id with its tracking call. A failed call stores nothing and the next one still runs.
 */
suspend fun startupTask(app: NextGenApp) {
    val services = Services(0)
    val prefs = AdsHelper.getPrefs(app)
    val initInfo = app.loadInitInfo(app, services)
    if (initInfo != null) {
        listOf(initInfo.gg, initInfo.maxBid, initInfo.myAss, initInfo.appAmong, initInfo.showDuration, initInfo.appInfo)
            .filterNotNull()
            .forEach { prefs.putString2("KEY_AD_NETWORK_" + it.javaClass.name, services.gson.toJson(it)) }
        prefs.prefs.edit().putBoolean("key_Ads_Init_Done", true).apply()
    }
    app.loadAdsKey(app, services)
    app.loadTopApps(app, services)
    app.setupDeviceId(app, services)
}
