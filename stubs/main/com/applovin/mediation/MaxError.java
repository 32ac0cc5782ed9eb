// Stand-in for the AppLovin MAX SDK (not served): an error passed to a failed load or display
// callback. The app reads nothing from it.
package com.applovin.mediation;

public interface MaxError {
}
