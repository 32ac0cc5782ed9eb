// Stand-in for the AdMob SDK (not served): an ad request. It carries nothing; the stand-in ads
// need no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
