/*
 * Finish callback that navigates from its fragment and passes flag as a boolean argument. actionId
 * 0 goes from a ProfileFragment to the detail my-music destination with isRecorded. Any other id
 * goes from a PreviewKaraSongFragment to the sing destination with recording. The fragment must be
 * of the type its branch casts to.
 */
package app.profile;

import android.os.Bundle;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.screen.home.profile.ProfileFragment;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import cc.FinishCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

public final class NavDirectionAction implements FinishCallback {
    public final int actionId;
    public final boolean flag;
    public final Fragment fragment;

    public NavDirectionAction(Fragment fragment2, boolean flag2, int actionId2) {
        this.actionId = actionId2;
        this.fragment = fragment2;
        this.flag = flag2;
    }

    /**
     * The result argument is ignored, so the navigation happens on every finish.
     */
    @Override
    public final void onFinish(boolean result) {
        switch (this.actionId) {
            case 0:
                Fragment detailFragment = this.fragment;
                boolean isRecorded = this.flag;
                // NavHostFragment.findNavController throws IllegalStateException when the fragment
                // is not inside a navigation host.
                NavController navController = NavHostFragment.findNavController((ProfileFragment) detailFragment);
                HashMap hashMap = new HashMap();
                hashMap.put("isRecorded", Boolean.valueOf(isRecorded));
                Bundle bundle = new Bundle();
                // The map always holds the key put just above, so this check always passes and the
                // flag always reaches the bundle.
                if (hashMap.containsKey("isRecorded")) {
                    bundle.putBoolean("isRecorded", ((Boolean) hashMap.get("isRecorded")).booleanValue());
                }
                // Passing null NavOptions leaves the action's own navigation options in effect.
                navController.navigate(R.id.action_global_detailMyMusicFragment, bundle, null);
                return;
            default:
                Fragment detailFragment2 = this.fragment;
                boolean recording = this.flag;
                NavController navController2 = NavHostFragment.findNavController((PreviewKaraSongFragment) detailFragment2);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("recording", Boolean.valueOf(recording));
                Bundle bundle2 = new Bundle();
                if (hashMap2.containsKey("recording")) {
                    bundle2.putBoolean("recording", ((Boolean) hashMap2.get("recording")).booleanValue());
                }
                navController2.navigate(R.id.action_previewKaraSongFragment_to_singKaraSongFragment, bundle2, null);
                return;
        }
    }
}
