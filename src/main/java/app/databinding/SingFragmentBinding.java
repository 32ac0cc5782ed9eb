/*
 * Binds the song preview screen around a like button whose icon follows the view model's favorite
 * LiveData. The constructor maps eight slots, passes the back, record and sing-only buttons and
 * the lyric view to PreviewBindingBase, and keeps the like button and its click handler. It starts
 * with first-bind flag 4. executeBindings observes favorite through slot 0, onFieldChange turns
 * its changes into bit 1, and onClick launches the favorite toggle on the view model's scope.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.BindingCallbackListener;
import listener.ClickHandler;
import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel;
import com.braterio.karaoke.ui.widget.karaoke.lyric.KaraSongLyricView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.content.res.AppCompatResources;
import preview.FavoriteToggleCoroutine;
import androidx.lifecycle.ViewModelKt;
import state.LoadedState;

public final class SingFragmentBinding extends PreviewBindingBase implements BindingCallbackListener {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    /**
     * Slot 1 is found by tag, not id, because it is not in viewIdIndices.
     */
    public final ImageButton btLike;
    /**
     * Built once, with this binding as the listener, which implements BindingCallbackListener
     * through onClick(int). The same instance is attached to btLike on the first bind.
     */
    public final ClickHandler likeClickListener;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.toolBar, 2);
        viewIdIndices.put(R.id.btBack, 3);
        viewIdIndices.put(R.id.karaSongLyricView, 4);
        viewIdIndices.put(R.id.llBottomControl, 5);
        viewIdIndices.put(R.id.btSingOnly, 6);
        viewIdIndices.put(R.id.btRecord, 7);
    }

    public SingFragmentBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 8, viewIdIndices));
    }

    private SingFragmentBinding(View rootView, Object[] bindings) {
        super(rootView, (ImageButton) bindings[3], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (KaraSongLyricView) bindings[4]);
        ImageButton backButton = (ImageButton) bindings[3];
        MaterialButton recordButton = (MaterialButton) bindings[7];
        MaterialButton singOnlyButton = (MaterialButton) bindings[6];
        KaraSongLyricView lyricView = (KaraSongLyricView) bindings[4];
        LinearLayout bottomControlLayout = (LinearLayout) bindings[5];
        ConstraintLayout toolBar = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        btLike = (ImageButton) bindings[1];
        btLike.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        likeClickListener = new ClickHandler(this, 1, 1);

        synchronized (this) {
            // Bit 4 marks the first bind: it attaches the click listener and, since it falls in
            // mask 7, also loads the like icon.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a favorite change during this pass sets
            // bit 1 for a fresh pass rather than being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        PreviewKaraSongViewModel v = this.viewModel;
        boolean isFavorite = false;
        Drawable likeDrawable = null;

        // Bit 1 is a favorite change, bit 4 the first bind, and bit 2 also selects this branch.
        // Example: dirty 1 passes 1 & 7 but fails 1 & 4, so the icon is refreshed and the listener
        // is left as it is.
        if ((dirty & 7L) != 0L) {
            LiveData favoriteLiveData = v != null ? v.favorite : null;
            // A null view model gives a null LiveData here, which removes any earlier observer on
            // slot 0.
            updateLiveDataRegistration(0, favoriteLiveData);

            // safeUnbox turns a null LiveData or a null value into false, which selects the empty
            // heart.
            isFavorite = ViewDataBinding.safeUnbox(favoriteLiveData != null ? (Boolean) favoriteLiveData.getValue() : null);
            if ((dirty & 7L) != 0L) {
                dirty |= isFavorite ? 16L : 8L;
            }

            // Both icons are resolved with the button's own context.
            likeDrawable = isFavorite
                ? AppCompatResources.getDrawable(btLike.getContext(), R.drawable.ic_heart_full_24)
                : AppCompatResources.getDrawable(btLike.getContext(), R.drawable.ic_heart_empty_24);
        }

        if ((dirty & 4L) != 0L) {
            btLike.setOnClickListener(likeClickListener);
        }
        if ((dirty & 7L) != 0L) {
            btLike.setImageDrawable(likeDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the favorite LiveData, is registered, so other ids return false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int viewId) {
        // Does nothing on a null view model. Otherwise the toggle runs only while the current
        // state is a LoadedState.
        PreviewKaraSongViewModel viewModel = this.viewModel;
        // viewId is never read, so any call here runs the same check and toggle.
        boolean shouldToggle = false;
        if (viewModel != null) {
            shouldToggle = true;
        }
        if (shouldToggle) {
            Object state = viewModel.stateHolder.getValue();
            if (state instanceof LoadedState) {
                // The coroutine starts with the default start mode in the view model's
                // viewModelScope, so it is cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteToggleCoroutine(viewModel, null));
            }
        }
    }

}
