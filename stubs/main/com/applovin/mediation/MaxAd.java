// Stand-in for the AppLovin MAX SDK (not served): a loaded ad. Only native ads carry a MaxNativeAd.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxNativeAd getNativeAd();
}
