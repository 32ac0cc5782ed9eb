package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.abnteam.karaokeofflinesinglyrics.R;

/**
 * Binding of activity_launcher, whose root is the nav host of the launch screens. Slot 0 is that
 * root, found by its layout tag, so no id needs a slot.
 */
public final class ActivityLauncherBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public final FragmentContainerView navHostFragment;
    public long mDirtyFlags = -1L;

    public ActivityLauncherBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, sViewsWithIds));
    }

    private ActivityLauncherBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.navHostFragment = (FragmentContainerView) bindings[0];
        this.navHostFragment.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the first pass; nothing is bound, so the pass only clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_launcher, parent, attachToParent, null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
