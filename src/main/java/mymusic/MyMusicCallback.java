package mymusic;

import aa.k_2;

import adapters.KaraokeAdapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.result.a_2;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;

import da.f_2;
import da.h_2;
import da.i_2;

import java.util.Arrays;
import java.util.Map;

import sa.e_2;

public final class MyMusicCallback implements i_2, a_2 {
    public final int index;
    public final MyMusicFragment fragment;

    // Tab titles come from the music adapter
    @Override
    public final void a(f_2 holder, int position) {
        // Tab configuration. Labels come from musicAdapter and position 0 gets holder.a(), so the
        // first tab is handled specially.
        int DEFAULT_PAGE$app_debug = MyMusicFragment.DEFAULT_PAGE;
        MyMusicFragment this$0 = this.fragment;
        e_2.k(this$0, "this$0");
        KaraokeAdapter adapter = this$0.musicAdapter;
        if (adapter != null) {
            String label = adapter.getTitle(position);
            // A content description is set only when holder.c is empty and the label is not, so an
            // existing one is kept.
            if (TextUtils.isEmpty(holder.c) && !TextUtils.isEmpty(label)) {
                holder.g.setContentDescription(label);
            }
            holder.b = label;
            h_2 mIndicatorView = holder.g;
            if (mIndicatorView != null) {
                mIndicatorView.d();
            }
            if (position == 0) {
                holder.a();
                return;
            }
            return;
        }
        // Reached only when musicAdapter is still null. The throw null below throws
        // NullPointerException if control gets that far.
        e_2.T("musicAdapter");
        throw null;
    }

    @Override
    public final void b(Object obj) {
        int index = this.index;
        MyMusicFragment fragment = this.fragment;
        switch (index) {
            // Index 1 receives a Map result, but the decision comes from a fresh check of the
            // storage permissions, not from the map.
            case 1:
                Map it = (Map) obj;
                int DEFAULT_PAGE$app_debug = MyMusicFragment.DEFAULT_PAGE;
                e_2.k(fragment, "this$0");
                Context context = fragment.R();
                String[] storagePermissions = k_2.storagePermissions();
                if (k_2.hasPermissions(context, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
                    fragment.onFragmentReady();
                } else {
                    fragment.requestPermissions();
                }
                return;
            default:
                Boolean it2 = (Boolean) obj;
                int DEFAULT_PAGE$app_debug2 = MyMusicFragment.DEFAULT_PAGE;
                e_2.k(fragment, "this$0");
                e_2.i(it2, "it");
                // Granted leads to onFragmentReady; refused calls requestPermissions again, so a
                // refusal triggers another request.
                if (it2) {
                    fragment.onFragmentReady();
                } else {
                    fragment.requestPermissions();
                }
                return;
        }
    }

    public MyMusicCallback(MyMusicFragment myMusicFragment, int index) {
        this.index = index;
        fragment = myMusicFragment;
    }
}
