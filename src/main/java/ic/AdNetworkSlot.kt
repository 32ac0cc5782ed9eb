package ic

import com.ixbevia.nextlibabc.data.model.AdType

/**
 * One network in the interstitial waterfall: its weight, how many of its ads were shown, and the
 * shows per unit of weight that the balancing sorts by.
 */
class AdNetworkSlot(val type: AdType, val weight: Int, var count: Int) {
    var ratio = 0f
}
