/*
 * Holds one MainActivity reference in a final field, so the activity can be passed as a single
 * object.
 */
package app.main.actions;

import com.braterio.karaoke.ui.activity.main.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
