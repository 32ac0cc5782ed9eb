package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.tabs.TabLayout;

/**
 * My Music tab: a toolbar, the tabs and the pager of the music pages. Nothing is observed.
 */
public final class FragmentTabMyMusicBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final Toolbar toolBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        // Slot 0 is the root LinearLayout, found by its layout tag.
        viewIdMap.put(R.id.toolBar, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.viewPager, 3);
    }

    public FragmentTabMyMusicBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, viewIdMap));
    }

    private FragmentTabMyMusicBinding(View view, Object[] views) {
        super(0, view, null);
        this.toolBar = (Toolbar) views[1];
        this.tabLayout = (TabLayout) views[2];
        this.viewPager = (ViewPager2) views[3];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the first pass; nothing is bound, so the pass only clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
