// Stand-in for the AdMob SDK (not served): the status handed to OnInitializationCompleteListener.
// The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
