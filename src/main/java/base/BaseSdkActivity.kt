/*
 * Picks and shows one interstitial ad for the current activity, then reports the outcome through
 * the given FinishCallback. loadAndShowAd reads per-network JSON configs and show counters from
 * AdsHelper prefs and builds a priority list of ad types: Admob and Max first, Owner last. It
 * takes the first type whose ad is ready and shows it, unless the last show was within the
 * configured ShowDuration. Paths that show nothing end with onFinish(false) on the delegate chain
 * or on the manager. onCreate must run first to set nextGenApp, and the application must be a
 * NextGenApp or the cast throws.
 */
package base

import attributes.randomInRange
import ads.AdsConfig
import ads.ChartCallbackWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cc.FinishCallback
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.Gg
import com.ixbevia.nextlibabc.data.model.sub.MaxBid
import com.ixbevia.nextlibabc.data.model.sub.MyAss
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration
import ic.AdNetworkSlot
import ads3.AdsDialogFragment
import app.startup.BooleanForwarder
import ads.AdsHelper
import java.util.Collections

abstract class BaseSdkActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it before that throws because it is lateinit.
     */
    lateinit var nextGenApp: NextGenApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tmp = application
        nextGenApp = tmp as NextGenApp
    }

    fun loadAndShowAd(callback: FinishCallback) {
        val nextGen = nextGenApp
        // The callback is wrapped twice and the outer wrapper becomes the interstitial manager's
        // delegate; most no-ad paths below finish through that same wrapper, ah.
        val st = BooleanForwarder(callback, 1)
        val mgrInterstitial = nextGen.interstitialManager!!
        val ah = BooleanForwarder(st, 0)
        mgrInterstitial.delegate = ah
        mgrInterstitial.pending = false
        val context = mgrInterstitial.app
        val prefs = AdsHelper.getPrefs(context)
        val list = ArrayList<AdNetworkSlot>()
        // Each config is stored as JSON under "KEY_AD_NETWORK_" plus the model's class name, and a
        // missing or empty string yields null. A null or disabled AppAmong leaves priorities null,
        // so no ad is shown.
        val amongJson = prefs.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name)
        val gson = prefs.gson
        val nextGenAdShow: AppAmong? =
            if (!amongJson.isNullOrEmpty()) gson.fromJson(amongJson, AppAmong::class.java) else null
        val priorities: ArrayList<AdType>?
        if (nextGenAdShow != null && nextGenAdShow.enable == 1) {
            val ggJson = prefs.getString("KEY_AD_NETWORK_" + Gg::class.java.name)
            val gg: Gg? = if (!ggJson.isNullOrEmpty()) gson.fromJson(ggJson, Gg::class.java) else null
            // Admob takes AppAmong.gg only when a Gg config exists with enable 1, otherwise 0. The
            // slot is kept only if its weight comes out positive.
            val admobAppOpenEn = if (gg != null && gg.enable == 1) nextGenAdShow.gg else 0
            val interstitialEnable = prefs.getCountInType(AdType.Admob)
            val netBid2 = AdNetworkSlot(AdType.Admob, admobAppOpenEn, interstitialEnable)
            if (netBid2.weight > 0) {
                list.add(netBid2)
            }
            val bidJson = prefs.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
            val bid: MaxBid? = if (!bidJson.isNullOrEmpty()) gson.fromJson(bidJson, MaxBid::class.java) else null
            // The Max slot follows the same rule, using MaxBid and AppAmong.maxBid.
            val maxAppOpenEnable = if (bid != null && bid.enable == 1) nextGenAdShow.maxBid else 0
            val interCount = prefs.getCountInType(AdType.Max)
            val maxAppShow1 = AdNetworkSlot(AdType.Max, maxAppOpenEnable, interCount)
            if (maxAppShow1.weight > 0) {
                list.add(maxAppShow1)
            }
            // Start counting again once 50 ads have been shown in total
            if (list.isNotEmpty()) {
                val adCount = list.sumOf { it.count }
                // Both the in-memory and the stored counts are reset. As a result, totalUsedCount
                // below is 0, and the weighted random branch runs right after a reset.
                if (adCount >= 50) {
                    for (t in list) {
                        t.count = 0
                        prefs.setCountInType(t.type, 0)
                    }
                }
            }
            priorities = ArrayList()
            if (list.size > 1) {
                // Ascending weight order lets the cumulative table below map random values to
                // slots. It also lets the reverse loop add the remaining types heaviest first.
                Collections.sort(list, Comparator { s, s2 ->
                    val w1 = s.weight
                    val w2 = s2.weight
                    w1.compareTo(w2)
                })
            }
            val totalWeight = list.sumOf { it.weight }
            val totalUsedCount = if (list.isEmpty()) 0 else list.sumOf { it.count }
            if (totalWeight > 0) {
                // Below 6 shows in total the first network is chosen at random by weight. From 6
                // on, networks are ordered to balance their show counts against their weights.
                if (totalUsedCount < 6) {
                    // Weighted random pick of the first network, the others follow by descending weight
                    var selectedType = AdType.Admob
                    val random = randomInRange(1, totalWeight)
                    val accWeightList = ArrayList<Int>()
                    var accWeight = 0
                    for (slot in list) {
                        accWeight += slot.weight
                        accWeightList.addAll(arrayListOf(accWeight))
                    }
                    // Example with weights Admob 2 and Max 3: accWeightList is [2, 5]. A random
                    // value of 1 or 2 selects Admob, and 3 to 5 selects Max.
                    if (random > accWeightList[0]) {
                        for (i in accWeightList.indices) {
                            if (i > 0 && (random > accWeightList[i - 1] && random <= accWeightList[i])) {
                                selectedType = list[i].type
                                break
                            }
                        }
                    } else {
                        selectedType = list[0].type
                    }
                    priorities.add(selectedType)
                    // Walking from the last index adds the other types in descending weight. With
                    // weights Admob 2 and Max 3 and Max picked, the order is Max, Admob.
                    for (i in list.lastIndex downTo 0) {
                        if (list[i].type != selectedType) {
                            if (list[i].weight > 0) {
                                priorities.add(list[i].type)
                            }
                        }
                    }
                } else {
                    // Prefer the networks that were shown least relative to their weight
                    list.forEach {
                        val weight = it.weight
                        // Example: Admob shown 4 times with weight 2 gives 2.0, and Max shown 3
                        // times with weight 3 gives 1.0. Max sorts first because it is furthest
                        // behind its share.
                        val ratio = when (weight > 0) {
                            true -> it.count.toFloat() / weight
                            else -> 10000f
                        }
                        it.ratio = ratio
                    }
                    if (list.size > 1) {
                        Collections.sort(list, Comparator { s, s2 ->
                            val r1 = s.ratio
                            val r2 = s2.ratio
                            r1.compareTo(r2)
                        })
                    }
                    for (t in list) {
                        if (t.weight > 0) {
                            priorities.add(t.type)
                        }
                    }
                }
            }
            val assPrefs = AdsHelper.getPrefs(context)
            val assJson = assPrefs.getString("KEY_AD_NETWORK_" + MyAss::class.java.name)
            val maxInterstitialEnable: MyAss? =
                if (!assJson.isNullOrEmpty()) assPrefs.gson.fromJson(assJson, MyAss::class.java) else null
            val amongPrefs = AdsHelper.getPrefs(context)
            val ownerJson = amongPrefs.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name)
            val admobAdCount: AppAmong? =
                if (!ownerJson.isNullOrEmpty()) amongPrefs.gson.fromJson(ownerJson, AppAmong::class.java) else null
            // The Owner fallback is appended last, only when MyAss.interstitial is 1 and
            // AppAmong.owner is above 0. It is added even when totalWeight is 0.
            if (maxInterstitialEnable != null && maxInterstitialEnable.interstitial == 1 && admobAdCount != null && admobAdCount.owner > 0) {
                priorities.add(AdType.Owner)
            }
        } else {
            priorities = null
        }
        val maxInstances = mgrInterstitial.maxInterstitialMaps
        val admobManager = mgrInterstitial.interstitialManager
        // First network in priority order that has an ad ready
        val type = when {
            priorities != null && priorities.isNotEmpty() -> {
                var matchedType: AdType = AdType.Empty
                for (type in priorities) {
                    when (type) {
                        AdType.Admob -> {
                            if (admobManager!!.isStale()) {
                                matchedType = type
                                break
                            }
                        }
                        AdType.Max -> {
                            val activity = context.currentActivity
                            if (activity is BaseSdkActivity && maxInstances.containsKey(activity)) {
                                val instance = maxInstances[context.currentActivity]
                                if (instance!!.isStale()) {
                                    matchedType = type
                                    break
                                }
                            }
                        }
                        else -> {
                            matchedType = AdType.Owner
                            break
                        }
                    }
                }
                matchedType
            }
            else -> AdType.Empty
        }
        if (type != AdType.Empty) {
            val prefs4 = AdsHelper.getPrefs(context)
            val durationJson = prefs4.getString("KEY_AD_NETWORK_" + ShowDuration::class.java.name)
            val showedDuration1: ShowDuration? =
                if (!durationJson.isNullOrEmpty()) prefs4.gson.fromJson(durationJson, ShowDuration::class.java) else null
            val currentTimeSec =
                (System.currentTimeMillis() - mgrInterstitial.lastShownTime) / 1000
            // The ad is skipped when a ShowDuration exists and its duration is at least the
            // seconds since lastShownTime. For example, with duration 30 and a show 20 seconds
            // ago, 30 is not below 20, so nothing is shown. Without a ShowDuration config no wait
            // applies.
            val shownRecently = !(showedDuration1 == null || showedDuration1.duration < currentTimeSec)
            when (shownRecently) {
                true -> {
                    ah.onFinish(false)
                }
                else -> {
                    when (type) {
                        AdType.Admob -> {
                            val admob = admobManager!!
                            // The manager is set as listener before showing so that it receives
                            // the ad's outcome. With no current activity, the Admob manager
                            // reports false through onAdResult instead of showing.
                            admob.listener = mgrInterstitial
                            val app = admob.app
                            if (app.currentActivity != null) {
                                val interstitialAd = admob.interstitialAd!!
                                interstitialAd.show(app.currentActivity!!)
                                app.isAppOpenShowing = true
                                System.currentTimeMillis()
                            } else {
                                admob.onAdResult(false)
                            }
                        }
                        AdType.Max -> {
                            val instance = maxInstances[context.currentActivity]!!
                            instance.listener = mgrInterstitial
                            // isStale() is checked again just before showing; a false result
                            // reports failure through onAdResult(false).
                            if (instance.isStale()) {
                                instance.maxInterstitial!!.showAd()
                            } else {
                                instance.onAdResult(false)
                            }
                        }
                        else -> {
                            // The Owner ad needs the config from AdsConfig.provider.d to be
                            // enabled and the current activity to be a BaseSdkActivity. The config
                            // is then fetched again for that activity and must also be enabled
                            // before AdsDialogFragment is shown under the "ShowAds" tag.
                            var it = AdsConfig.provider.d(context) as AdsConfig
                            if (!it.isEnabled() || context.currentActivity !is BaseSdkActivity) {
                                ah.onFinish(false)
                            } else {
                                val activity = context.currentActivity as BaseSdkActivity
                                it = AdsConfig.provider.d(activity) as AdsConfig
                                when {
                                    it.isEnabled() -> {
                                        val adOwner = AdsDialogFragment()
                                        adOwner.listener = ChartCallbackWrapper(activity, 0, mgrInterstitial)
                                        adOwner.show(
                                            activity.supportFragmentManager,
                                            "ShowAds"
                                        )
                                    }
                                    else -> {
                                        // This path finishes through the manager itself rather
                                        // than through ah.
                                        mgrInterstitial.onFinish(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ah.onFinish(false)
        }
    }
}
