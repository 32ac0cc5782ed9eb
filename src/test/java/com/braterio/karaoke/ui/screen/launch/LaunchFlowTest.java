/*
 * Drives the launcher activity under Robolectric from the splash, through the consent screen, to
 * the main activity; the clock moves forward by idling the main looper. Each test builds a fresh
 * launcher with launch(), reads the current navigation destination through current(), and reaches
 * the consent screen by idling four more seconds. Stored consent and granted permissions, set
 * before launch, decide whether the splash goes straight to main. Permission prompts are answered
 * by answer(), which grants in the shadow application before reporting results. Touches go through
 * tap(), so the topmost view at that point receives them.
 */
package com.braterio.karaoke.ui.screen.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.launcher.LauncherActivity;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;
import com.braterio.karaoke.ui.screen.launch.confirmation.PolicyScreen;
import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The app's start, the splash, the consent screen with its links and exit. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Used by the helpers and tests to grant permissions, read the preferences and build the
     * expected strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the launcher through create, start and resume; idling then runs the work they
     * posted, so the first screen is showing on return.
     */
    private LauncherActivity launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The launcher's host has its own id, nav_host_fragment, unlike the main activity's host.
     */
    private Fragment current(LauncherActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    private ConfirmationScreen toConfirmation(LauncherActivity activity) {
        // Moves the looper clock four seconds forward from wherever it stands.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return (ConfirmationScreen) current(activity);
    }

    @Test
    public void startConfiguresTheImageLoader() {
        // No activity is launched here; Robolectric creates the application for each test, so the
        // loader is set up by the time the application exists.
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void splashWaitsFourSecondsThenAsksForConsent() {
        LauncherActivity activity = launch();
        assertTrue(current(activity) instanceof SplashScreen);
        // At 3.9 s the splash is still up; four more seconds, 7.9 s in all, bring the consent
        // screen.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertTrue(current(activity) instanceof SplashScreen);
        assertTrue(toConfirmation(activity) instanceof ConfirmationScreen);
    }

    @Test
    public void nextStoresConsentAndStartsMain() {
        // With both permissions held, Next goes on without asking for any.
        grantPermissions();
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        screen.binding.btNext.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getBoolean("key_ConfirmPolicy", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Once main is started, the launcher finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentGivenBeforeGoesFromSplashToMain() {
        grantPermissions();
        // Stored consent together with granted permissions lets the splash skip the consent
        // screen.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        LauncherActivity activity = launch();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentWithoutPermissionsStaysOnConsent() {
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        LauncherActivity activity = launch();
        assertTrue(toConfirmation(activity) instanceof ConfirmationScreen);
        // Without the permissions, stored consent alone is not enough: the consent screen shows
        // and nothing is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenTermsAndPolicyPages() {
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        TextView text = screen.binding.myTextViewPrivacy;
        // Wrapping the text in a SpannableString exposes its link spans: there are two, terms
        // first and policy second.
        ClickableSpan[] links = new SpannableString(text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        ShadowLooper.idleMainLooper();
        PolicyScreen terms = (PolicyScreen) current(activity);
        assertEquals("file:///android_asset/policy/team-of-service.html", shadowOf(terms.binding.webView).getLastLoadedUrl());
        // the toolbar's back icon leads back to the consent screen
        tap(activity, find(terms.binding.toolbar, ImageButton.class, null));
        ShadowLooper.idleMainLooper();
        // After returning, the consent screen is read afresh from current(), and its binding with
        // it, before the second link is clicked.
        screen = (ConfirmationScreen) current(activity);
        text = screen.binding.myTextViewPrivacy;
        new SpannableString(text.getText()).getSpans(0, text.length(), ClickableSpan.class)[1].onClick(text);
        ShadowLooper.idleMainLooper();
        PolicyScreen policy = (PolicyScreen) current(activity);
        assertEquals("file:///android_asset/policy/policy.html", shadowOf(policy.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void closeAsksBeforeLeaving() {
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        screen.binding.btClose.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Negative dismisses the dialog and keeps the launcher running; positive finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.isFinishing());
        screen.binding.btClose.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** Touches the screen at the middle of view, as a finger would: the view on top there gets the tap. */
    private static void tap(Activity activity, View view) {
        // The centre comes from the window position plus half the size: a view at 100, 200 that is
        // 300 by 100 is tapped at 250, 250. Sending DOWN then UP through the activity lets hit
        // testing choose the view on top, which performClick would bypass.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The first view under view of the given type, with the given text if one is given. */
    private static View find(View view, Class<?> type, String text) {
        // Searches depth first in child order, checking the view itself before its children, and
        // returns null when nothing matches. A text is compared only through a cast to TextView,
        // so a text may be given only with a TextView type.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the last permission request as the system would after the user's choice. */
    private void answer(LauncherActivity activity, ShadowActivity.PermissionsRequest request, boolean grant) {
        // Granting in the shadow application first means any permission check the screen makes
        // after the result agrees with the answer.
        if (grant) {
            grantPermissions();
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // One second of looper time lets the screen act on the result.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void nextAsksForMusicAndNotificationsThenStartsMain() {
        // music allowed before, notifications not
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        LauncherActivity activity = launch();
        toConfirmation(activity).binding.btNext.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Music was already held, yet both permissions are asked for, music first.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(request.requestedPermissions));
        answer(activity, request, true);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalKeepsNextReachableAndAllowingInSettingsStartsMain() {
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        screen.binding.btNext.performClick();
        answer(activity, shadowOf(activity).getLastRequestedPermission(), false);
        View decor = activity.getWindow().getDecorView();
        // The expected message is built from the app's own string resources, with music and
        // notifications as the two names.
        String message = app.getString(R.string.msg_permission_required, app.getString(R.string.permission_list,
                app.getString(R.string.permission_music), app.getString(R.string.permission_notifications)));
        assertTrue(find(decor, TextView.class, message) != null);
        assertTrue(current(activity) instanceof ConfirmationScreen);
        // Next, tapped again while the snackbar shows, asks again
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // A real touch, so Next must be the view on top at its centre while the snackbar shows; a
        // new request object proves that Next asked again.
        tap(activity, screen.binding.btNext);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertTrue(again != first);
        answer(activity, again, false);
        // After the second refusal, the snackbar's settings action opens the app's own details
        // page in system settings, for a result.
        find(decor, TextView.class, app.getString(R.string.action_settings)).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        // allowed in the settings page, then back: the screen goes on by itself
        grantPermissions();
        // The settings page returns no result, so the screen gets RESULT_CANCELED; with the
        // permissions now granted, it starts main.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheTextBesideNext() {
        grantPermissions();
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        Rect text = new Rect();
        Rect next = new Rect();
        assertTrue(screen.binding.myTextViewPrivacy.getGlobalVisibleRect(text));
        assertTrue(screen.binding.btNext.getGlobalVisibleRect(next));
        // In landscape both views are visible, and the text ends at or before Next's left edge, so
        // the two sit side by side.
        assertTrue(text.right <= next.left);
        tap(activity, screen.binding.btNext);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
