// Stand-in for the AppLovin SDK (not served): the configuration handed to the initialisation
// listener. The app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
