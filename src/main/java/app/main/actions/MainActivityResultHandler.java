/*
 * Handles results of activities started from MainActivity, with kind selecting the handling. Kind
 * 1 refreshes the view model's songs on an OK result. Any other kind handles an OK result whose
 * intent carries the SaveDone extra by opening the my-music detail screen with isRecorded set
 * true.
 */
package app.main.actions;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import navigation.NavigationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult data) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        if (kind == 1) {
            ActivityResult result = (ActivityResult) data;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // -1 is Activity.RESULT_OK; cancelled or other results leave everything unchanged.
            if (result.getResultCode() == -1) {
                activity.getViewModel().refreshSongs();
            }
        } else {
            ActivityResult result = (ActivityResult) data;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");
            if (result.getResultCode() == -1) {
                Intent resultData = result.getData();
                // A missing result intent, or one without SaveDone, ends without navigating.
                if (resultData == null || !resultData.hasExtra("SaveDone")) {
                    return;
                }
                Bundle bund = new Bundle();
                bund.putBoolean("isRecorded", true);
                NavigationHelper.findNavController(activity).navigate(R.id.detailMyMusicFragment, bund, null);
            }
        }
    }
}
