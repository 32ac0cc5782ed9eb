/*
 * Handles the install referrer service's answer. On response 0 it reads the referrer string,
 * stores it under key_Referer and then closes the connection. On any code it afterwards launches
 * PostReferrerTask in the app's scope. The client is taken from the application.
 */
package app.startup;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;

import ads.AdPrefs;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.ixbevia.nextlibabc.app.NextGenApp;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerFetcher implements InstallReferrerStateListener {

    public final NextGenApp app;


    public final void onInstallReferrerResult(int i) {
        NextGenApp nextGenApp = this.app;
        // Only code 0 reads the referrer; other codes go straight to launching the task.
        if (i == 0) {
            try {
                InstallReferrerClient client = nextGenApp.getReferrerResult();
                Intrinsics.checkNotNull(client);
                try {
                    ReferrerDetails response = client.getInstallReferrer();
                    AdPrefs prefs = nextGenApp.getNextGenSharePreferenceUtils();
                    String string = response.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(string, "response.installReferrer");
                    prefs.putString2("key_Referer", string);
                } finally {
                    InstallReferrerClient referrerClient = nextGenApp.getReferrerResult();
                    Intrinsics.checkNotNull(referrerClient);
                    referrerClient.endConnection();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int companion = NextGenApp.ZERO;
        nextGenApp.getClass();
        // Launched whatever the response code, so the posting step runs whether or not a referrer
        // was saved.
        PostReferrerTask task = new PostReferrerTask(nextGenApp, null);
        task.launchIn(nextGenApp.getAppScope());
    }

    public ReferrerFetcher(NextGenApp nextGenApp) {
        this.app = nextGenApp;
    }

    /**
     * The install referrer service's answer to startConnection.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        onInstallReferrerResult(i);
    }

    /**
     * A lost connection is left alone: the start-up task has run or runs after the setup answer.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
