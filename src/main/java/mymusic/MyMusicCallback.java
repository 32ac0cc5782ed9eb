/*
 * Serves a MyMusicFragment in two roles. It labels tabs for a TabLayoutMediator from the
 * fragment's musicAdapter, and it receives activity results, with index choosing how the result
 * object is read. On either result path, a granted outcome calls onFragmentReady and a denied one
 * calls requestPermissions again.
 */
package mymusic;

import xf.KaraokeAdapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;

import utils.Utils;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MyMusicCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Object> {
    public final int index;
    public final MyMusicFragment fragment;

    // Tab titles come from the music adapter
    @Override
    public final void onConfigureTab(TabLayout.Tab holder, int position) {
        int DEFAULT_PAGE$app_debug = MyMusicFragment.DEFAULT_PAGE;
        MyMusicFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KaraokeAdapter adapter = this$0.musicAdapter;
        if (adapter != null) {
            String label = adapter.getPageTitle(position);
            // A content description already set on the tab is kept, and an empty label never
            // replaces it.
            if (TextUtils.isEmpty(holder.getContentDescription()) && !TextUtils.isEmpty(label)) {
                holder.view.setContentDescription(label);
            }
            holder.setText(label);
            // Only the tab at position 0 is selected, so the first tab starts out selected.
            if (position == 0) {
                holder.select();
                return;
            }
            return;
        }
        // Reached when musicAdapter is null. It throws UninitializedPropertyAccessException, so
        // the adapter must be assigned before the mediator configures tabs.
        Intrinsics.throwUninitializedPropertyAccessException("musicAdapter");
        throw null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int index = this.index;
        MyMusicFragment fragment = this.fragment;
        switch (index) {
            case 1:
                // The result map is cast but never read. The outcome instead comes from rechecking
                // the required permissions through Utils, so it reflects the current permission
                // state rather than the map's contents.
                Map it = (Map) obj;
                int DEFAULT_PAGE$app_debug = MyMusicFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                String[] storagePermissions = Utils.requiredPermissions();
                if (Utils.hasPermissions(context, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
                    fragment.onFragmentReady();
                } else {
                    fragment.requestPermissions();
                }
                return;
            default:
                Boolean it2 = (Boolean) obj;
                int DEFAULT_PAGE$app_debug2 = MyMusicFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean result throws here, before the branch is taken.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2) {
                    fragment.onFragmentReady();
                } else {
                    fragment.requestPermissions();
                }
                return;
        }
    }

    /**
     * index 1 selects the Map path in onActivityResult, and every other value takes the Boolean
     * path; onConfigureTab ignores index.
     */
    public MyMusicCallback(MyMusicFragment myMusicFragment, int index) {
        this.index = index;
        fragment = myMusicFragment;
    }
}
