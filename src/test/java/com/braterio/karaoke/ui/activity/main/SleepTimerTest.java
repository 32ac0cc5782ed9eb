/*
 * Tests the sleep timer that MainActivity's alarm button opens. Each test starts the activity with
 * MainStart.start and picks a row of the "Sleep-Type" sheet: row 0 sets fifteen minutes and row 4
 * opens the custom picker. The tests then check the alarm in the shadow AlarmManager, the pause
 * time stored in Kara_pref and the view model's countdown values. One StandInServer over a
 * temporary directory runs for the whole class.
 */
package com.braterio.karaoke.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.options.OptionsDialog;
import standin.StandInServer;

/** The sleep timer: choose a sleep time, see and cancel what remains, the countdown label. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    /**
     * One minute in milliseconds, 60,000.
     */
    private static final long MINUTE = 60 * 1000L;
    /**
     * Shared by every test; started once before the class and stopped after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Files.createTempDirectory("standin").toFile());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ShadowAlarmManager alarms(MainActivity activity) {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private static long pauseTime(MainActivity activity) {
        // Wall-clock milliseconds of the timer's end, or 0 when the key is absent or has been
        // cleared.
        return activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getLong("Key_PauseTime", 0L);
    }

    /** Taps the alarm button and the given row of the sleep-timer sheet. */
    private static void chooseRow(MainActivity activity, int row) {
        activity.findViewById(R.id.btAlarm).performClick();
        // Lets the sheet's fragment transaction commit so its tag can be found.
        ShadowLooper.idleMainLooper();
        OptionsDialog sheet = (OptionsDialog) activity.getSupportFragmentManager().findFragmentByTag("Sleep-Type");
        RecyclerView rows = sheet.getBinding().recyclerView;
        // With no parent to lay them out, the rows are measured and placed by hand. Without this,
        // findViewHolderForAdapterPosition finds no holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // One second lets the row's click finish its work, such as scheduling the alarm.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The dialog's view that shows the given words (a title or a button). */
    private static View withText(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match, so a missing or repeated label fails the test.
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void fifteenMinutesSetsAnExactAlarmAndStoresItsTime() throws Exception {
        MainActivity activity = MainStart.start();
        // The clock read before the choice and the one read after bound the trigger. With before
        // at 1,000,000, the trigger must be at least 1,900,000.
        long before = System.currentTimeMillis();
        chooseRow(activity, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // RTC_WAKEUP with allowWhileIdle means the alarm is wall-clock based and may fire while
        // the device idles.
        assertTrue(alarm.allowWhileIdle);
        assertTrue(alarm.getTriggerAtMs() >= before + 15 * MINUTE);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 15 * MINUTE);
        assertEquals("com.braterio.karaoke.service.NOTIFY_PAUSE", shadowOf(alarm.operation).getSavedIntent().getAction());
        // The stored pause time is exactly the alarm's trigger.
        assertEquals(alarm.getTriggerAtMs(), pauseTime(activity));
    }

    @Test
    public void customRowSetsThePickedTime() throws Exception {
        MainActivity activity = MainStart.start();
        chooseRow(activity, 4);
        app.sleeptimer.SleepTimerDialog picker =
                (app.sleeptimer.SleepTimerDialog) activity.getSupportFragmentManager().findFragmentByTag("Custom-Sleep");
        // 1 h and 30 min make 90 minutes, the span checked below.
        picker.getBinding().hourPicker.setValue(1);
        picker.getBinding().minPicker.setValue(30);
        withText(picker.requireView(), R.string.sleep_timer_custom_title);
        withText(picker.requireView(), R.string.action_cancel);
        long before = System.currentTimeMillis();
        withText(picker.requireView(), R.string.action_set).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long trigger = alarms(activity).peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(trigger >= before + 90 * MINUTE && trigger <= System.currentTimeMillis() + 90 * MINUTE);
    }

    @Test
    public void remainingDialogCountsDownAndCancelClearsTheTimer() throws Exception {
        MainActivity activity = MainStart.start();
        chooseRow(activity, 0);
        // With a timer already set, the alarm button opens the remaining-time dialog instead of
        // the sheet.
        activity.findViewById(R.id.btAlarm).performClick();
        ShadowLooper.idleMainLooper();
        app.sleeptimer2.SleepTimerDialog remaining =
                (app.sleeptimer2.SleepTimerDialog) activity.getSupportFragmentManager().findFragmentByTag("Custom-Remaining");
        TextView count = remaining.getBinding().countText;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String first = count.getText().toString();
        // One second into fifteen minutes, the label starts "14:5".
        assertTrue(first, first.startsWith("14:5"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two more seconds change the text, so the label keeps counting.
        assertNotEquals(first, count.getText().toString());
        withText(remaining.requireView(), R.string.sleep_timer_remaining_title);
        withText(remaining.requireView(), R.string.action_close);
        withText(remaining.requireView(), R.string.action_turn_off_timer).performClick();
        // After turning off, the alarm is gone and the pause time is back to 0. The minutes read 0
        // and the mini player's indicator is hidden.
        ShadowLooper.idleMainLooper();
        assertNull(alarms(activity).peekNextScheduledAlarm());
        assertEquals(0L, pauseTime(activity));
        assertEquals(Integer.valueOf(0), activity.getViewModel().countdownMinutes.getValue());
        assertEquals(View.GONE, activity.binding.shuffleButtonContainer.getVisibility());
    }

    @Test
    public void countdownLabelShowsTheMinutesLeft() throws Exception {
        MainActivity activity = MainStart.start();
        // The label is off until a timer is set.
        assertEquals(Boolean.FALSE, activity.getViewModel().getCountdownLabel().getValue());
        chooseRow(activity, 0);
        assertEquals(Integer.valueOf(15), activity.getViewModel().countdownMinutes.getValue());
        assertEquals(Boolean.TRUE, activity.getViewModel().getCountdownLabel().getValue());
        // The mini player shows that a timer is set.
        ImageView shown = activity.binding.shuffleButtonContainer;
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
        // Robolectric's clock drives the timer's ticks but not the wall clock the app reads, so a
        // minute passing is the stored pause time coming a minute nearer.
        activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit()
                .putLong("Key_PauseTime", pauseTime(activity) - MINUTE).commit();
        // A tick reads the stored time a minute nearer, so 15 minutes become 14.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(14), activity.getViewModel().countdownMinutes.getValue());
    }
}
