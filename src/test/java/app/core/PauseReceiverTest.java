package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.options.OptionsDialog;

/**
 * Job H3: the sleep timer's alarm fires and MusicService's pause receiver takes it (it asks the
 * session to pause and clears the stored time). Robolectric's media session does not hand the
 * transport controls' pause to the session callback, so the paused song itself is not seen here.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseReceiverTest {
    @Test
    public void firedAlarmReachesTheServiceAndClearsTheTimer() throws Exception {
        MainActivity activity = MainStart.start();
        activity.findViewById(R.id.btAlarm).performClick();
        ShadowLooper.idleMainLooper();
        OptionsDialog sheet = (OptionsDialog) activity.getSupportFragmentManager().findFragmentByTag("Sleep-Type");
        RecyclerView rows = sheet.getBinding().recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertEquals(0L, activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getLong("Key_PauseTime", -1L));
    }
}
