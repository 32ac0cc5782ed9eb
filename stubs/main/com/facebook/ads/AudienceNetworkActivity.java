// Stand-in for the Facebook Audience Network SDK (not served): the activity the real SDK shows
// full-screen ads in. The app only names it, to keep app-open ads off ad screens.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
