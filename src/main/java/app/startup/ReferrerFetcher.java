package app.startup;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;

import ads.AdPrefs;

import app.data.db.ReferrerResponse;

import com.ixbevia.nextlibabc.app.NextGenApp;

import common.RuntimeSupport;

import logging.ReferrerLogger;

import util.ReferrerClient;

public final class ReferrerFetcher {

    public final NextGenApp app;


    /**
     * Only result code 0 reads and stores the referrer. Whatever the code, the follow-up task is
     * launched afterwards.
     */
    public final void onInstallReferrerResult(int i) {
        NextGenApp nextGenApp = this.app;
        if (i == 0) {
            // Any failure while reading, storing or unbinding is printed and swallowed, so the
            // follow-up task still runs.
            try {
                ReferrerClient client = nextGenApp.appOpenLoader;
                RuntimeSupport.checkNotNull(client);
                ReferrerResponse response = client.getInstallReferrer();
                AdPrefs prefs = nextGenApp.getSharedPrefs();
                String string = ((Bundle) response.bundle).getString("install_referrer");
                RuntimeSupport.checkNotNullValue(string, "response.installReferrer");
                prefs.putString("key_Referer", string);
                ReferrerClient referrerClient = nextGenApp.appOpenLoader;
                RuntimeSupport.checkNotNull(referrerClient);
                // Clearing serviceConnection after unbinding means a second teardown skips the
                // unbind.
                referrerClient.clientState = 3;
                if ((ServiceConnection) referrerClient.serviceConnection != null) {
                    ReferrerLogger.verbose("Unbinding from service.");
                    ((Context) referrerClient.applicationContext).unbindService((ServiceConnection) referrerClient.serviceConnection);
                    referrerClient.serviceConnection = null;
                }
                referrerClient.service = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int companion = NextGenApp.companionValue;
        nextGenApp.getClass();
        PostReferrerTask task = new PostReferrerTask(nextGenApp, null);
        // This task runs even when no referrer was stored.
        RuntimeSupport.launch(nextGenApp.appScope, 0, task, 3);
    }

    public ReferrerFetcher(NextGenApp nextGenApp) {
        this.app = nextGenApp;
    }
}
