package com.braterio.karaoke.ui.screen.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs A1, A5–A8: the app's start, the splash, the consent screen with its links and exit. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private LauncherActivity launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private Fragment current(LauncherActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    private ConfirmationScreen toConfirmation(LauncherActivity activity) {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return (ConfirmationScreen) current(activity);
    }

    @Test
    public void startConfiguresTheImageLoader() {
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void splashWaitsFourSecondsThenAsksForConsent() {
        LauncherActivity activity = launch();
        assertTrue(current(activity) instanceof SplashScreen);
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertTrue(current(activity) instanceof SplashScreen);
        assertTrue(toConfirmation(activity) instanceof ConfirmationScreen);
    }

    @Test
    public void nextStoresConsentAndStartsMain() {
        grantPermissions();
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        screen.binding.btNext.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getBoolean("key_ConfirmPolicy", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentGivenBeforeGoesFromSplashToMain() {
        grantPermissions();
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
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenTermsAndPolicyPages() {
        LauncherActivity activity = launch();
        ConfirmationScreen screen = toConfirmation(activity);
        TextView text = screen.binding.myTextViewPrivacy;
        ClickableSpan[] links = new SpannableString(text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        ShadowLooper.idleMainLooper();
        PolicyScreen terms = (PolicyScreen) current(activity);
        assertEquals("file:///android_asset/policy/team-of-service.html", shadowOf(terms.binding.webView).getLastLoadedUrl());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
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
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.isFinishing());
        screen.binding.btClose.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
