// Stand-in for the AdMob SDK (not served): the activity the real SDK shows full-screen ads in. The
// app only names it, to keep app-open ads off ad screens; the stand-in ads never start it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
