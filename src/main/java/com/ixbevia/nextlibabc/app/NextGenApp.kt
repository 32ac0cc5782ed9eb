/*
 * Starts the ad SDKs for the process and keeps track of the foreground activity. It gates app-open
 * ads on each process ON_START. onCreate must load nextGenSharePreferenceUtils before it registers
 * the process observer and calls initAds, since both read it. ON_RESUME calls initAds again for as
 * long as the saved "key_Ads_Init_Done" flag is false. The activity callbacks keep a
 * MaxInterstitialManager for each live BaseSdkActivity in the coordinator's maxInterstitialMaps,
 * adding one on start and destroying it on destroy.
 */
package com.ixbevia.nextlibabc.app

import app.ads.AdConfigListener
import app.ads.AdCoordinator
import app.ads.AppOpenManager
import app.ads.MaxInterstitialManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import base.BaseSdkActivity
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration
import ads.AdPrefs
import ads.AdsHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.AdLoadListener
import com.android.installreferrer.api.InstallReferrerClient
import app.startup.AdsInitCallback
import app.startup.ReferrerFetcher
import app.startup.ScreenCallbacks
import startup.startupTask
import state.StateHolder

open class NextGenApp :
    Application(),
    Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {

    companion object {
        const val ZERO = 0
    }

    @JvmField var currentActivity: Activity? = null
    lateinit var nextGenSharePreferenceUtils: AdPrefs
    var interstitialManager: AdCoordinator? = null
    @JvmField var isAppOpenShowing = false
    @JvmField var adManager: AdLoadListener? = null
    @JvmField var adConfig: AdConfigListener? = null
    val stateHolder = StateHolder(3)
    val scopeJob = Job()
    val appScope = CoroutineScope(Dispatchers.Main + scopeJob)
    /**
     * Class names of activities that must never get an app-open ad over them; onCreate fills it
     * with the Audience Network and AdMob ad activities.
     */
    val excludedActivities = arrayListOf<String>()
    var referrerResult: InstallReferrerClient? = null
    /**
     * Lazy, so it is first built in onCreate when its listener and callback are assigned.
     */
    val appOpenManager: AppOpenManager by lazy { AppOpenManager(this) }

    /**
     * Part of the ON_START gate; no code here sets it to false.
     */
    var isFirstStart = true
    // Cleared by LauncherActivity on each creation. It is not isFirstStart: nothing sets a flag
    // back to true, so a launcher reset of the ON_START gate would end app-open ads on return.
    var isReady = false
    var isShowingAdsDialog = false

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext, ahead of onCreate, so that classes from secondary dex
        // files can load before any SDK code runs.
        MultiDex.install(base)
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> { //onStart
                if (nextGenSharePreferenceUtils.prefs.getBoolean("key_Ads_Init_Done", false) && isFirstStart && currentActivity != null && !isAppOpenShowing) {
                    // With no ShowDuration config, or no appOpen value in it, the minimum is 0
                    // seconds, and any elapsed time passes.
                    val minimumTime =
                        nextGenSharePreferenceUtils.getSingleConfigAds(ShowDuration::class.java)?.appOpen
                            ?: ZERO
                    val lastTime =
                        nextGenSharePreferenceUtils.prefs.getLong("key_Last_Show_Time_AppOpenTime", ZERO.toLong())
                    val currentTime = Date().time
                    // Elapsed whole seconds since the last app-open show. For example, 45500 ms
                    // ago gives 45, which passes a minimum of 30. With no saved time, lastTime is
                    // 0, so the interval is the seconds since the epoch.
                    val interval = ((currentTime - lastTime) / 1000).toInt()
                    if (interval >= minimumTime) {
                        if (excludedActivities.isNotEmpty()) {
                            val activity = currentActivity
                            // No app open ad on top of excluded (ad) screens
                            if (activity == null || excludedActivities.contains(activity.componentName.className)) {
                                // Returns from onStateChanged entirely, so no app-open ad is shown
                                // on this start.
                                return
                            }
                        }
                        appOpenManager.showAdIfAvailable()
                    }

                }

            }

            Lifecycle.Event.ON_RESUME -> { //onResume
                if (!nextGenSharePreferenceUtils.prefs.getBoolean("key_Ads_Init_Done", false)) {
                    initAds()
                }
            }

            else -> {

            }
        }
    }

    fun initAds() {
        // Each call replaces interstitialManager with a new AdCoordinator; calls from ON_RESUME,
        // while init is still not marked done, build another one.
        interstitialManager = AdCoordinator(this)

        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk { }
        MobileAds.initialize(this, AdsInitCallback(this))

        // Until the referrer state is saved, the referrer connection is opened with a
        // ReferrerFetcher. If building the client or connecting throws, startupTask runs directly
        // on the main scope instead.
        if (!nextGenSharePreferenceUtils.getRefererState()) {
            try {
                referrerResult = InstallReferrerClient.newBuilder(this).build()
                referrerResult!!.startConnection(ReferrerFetcher(this))
            } catch (e: Exception) {
                appScope.launch {
                    startupTask(this@NextGenApp)
                }
            }
        } else {
            appScope.launch {
                startupTask(this@NextGenApp)
            }
        }

    }

    final override fun onTerminate() {
        super.onTerminate()
        // Cancelling the job cancels every coroutine launched in appScope, including pending
        // startupTask runs.
        scopeJob.cancel()
        AdCoordinator.instance?.onDestroy()
        AdCoordinator.instance = null
    }

    override fun onCreate() {
        super.onCreate()
        nextGenSharePreferenceUtils = AdsHelper.getPrefs(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        excludedActivities.add(AudienceNetworkActivity::class.java.name)
        excludedActivities.add(AdActivity::class.java.name)
        initAds()
        // The listener and the callback each get their own ScreenCallbacks instance.
        appOpenManager.listener = ScreenCallbacks(this, 0)
        appOpenManager.callback = ScreenCallbacks(this, 0)
    }

    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    final override fun onActivityStarted(activity: Activity) {

        currentActivity = activity
        // Relies on onCreate's initAds having set interstitialManager before any activity starts.
        interstitialManager!!.apply {
            if (activity is BaseSdkActivity) {
                // Adds a manager, built from the coordinator's app, only when the activity has no
                // entry yet, so a restart of the same activity keeps its existing one.
                maxInterstitialMaps[activity]
                    ?: run {
                        val entry = activity to MaxInterstitialManager(app)
                        maxInterstitialMaps += entry
                    }
            }
        }
    }

    final override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Called on every resume, so the coordinator can prepare interstitials for whichever
        // activity is now current.
        interstitialManager!!.preloadForActivity()
    }

    final override fun onActivityPaused(activity: Activity) {

    }

    final override fun onActivityStopped(activity: Activity) {

    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
        interstitialManager!!.apply {
            if (activity is BaseSdkActivity) {
                // Removing the entry and destroying its interstitial keeps the map from holding
                // destroyed activities.
                maxInterstitialMaps.remove(activity)?.maxInterstitial?.destroy()
            }
        }
    }


}
