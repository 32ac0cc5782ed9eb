/*
 * Binds the singing screen to six live values on SingKaraSongViewModel. stopButtonVisible picks
 * the pause or play icon on nextButton; statusLabel sets titleText3; pauseButtonVisible enables
 * artistText and playButtonVisible sets its alpha; recordButtonVisible shows or hides coverImage;
 * favoriteState picks the full or empty heart on favoriteButton. onFieldChange marks one dirty bit
 * per value, and executeBindings takes the bits under the lock, re-reads only the flagged values
 * and calls only the matching setters. The first-bind bit 0x80 also attaches the click listener
 * whose onClick starts the favourite toggle.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;
import com.braterio.karaoke.ui.widget.karaoke.lyric.KaraSongLyricView;
import androidx.appcompat.content.res.AppCompatResources;
import listener.ClickHandler;
import callback.BindingCallbackListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import singing.FavoriteToggleCoroutine;
import state.LoadedState;

public final class SingSongBindingImpl extends SingLayoutBinding implements BindingCallbackListener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;
    /**
     * Slot 1. Its image tracks favoriteState, and on the first pass it receives clickListener.
     */
    public final ImageButton favoriteButton;
    public final TextView titleText3;
    public final ClickHandler clickListener;

    static {
        // These views are found by id alone and take slots 6 to 13.
        viewIdMap.put(R.id.toolBar, 6);
        viewIdMap.put(R.id.btBack, 7);
        viewIdMap.put(R.id.karaSongLyricView, 8);
        viewIdMap.put(R.id.llBottomControl, 9);
        viewIdMap.put(R.id.seekbarPanel, 10);
        viewIdMap.put(R.id.btEffect, 11);
        viewIdMap.put(R.id.btVolume, 12);
        viewIdMap.put(R.id.btRestart, 13);
    }

    public SingSongBindingImpl(View root) {
        // 14 slots, 0 to 13.
        this(root, ViewDataBinding.mapBindings(root, 14, viewIdMap));
    }

    private SingSongBindingImpl(View root, Object[] items) {
        super(root,
            (ImageButton) items[7],
            (TextView) items[11],
            (ImageButton) items[4],
            (TextView) items[13],
            (TextView) items[5],
            (TextView) items[12],
            (ImageView) items[2],
            (KaraSongLyricView) items[8],
            (ProgressBar) items[10]);
        nextButton.setTag(null);
        artistText.setTag(null);
        coverImage.setTag(null);
        ((ConstraintLayout) items[0]).setTag(null);
        // favoriteButton and titleText3 are held by this class rather than passed to the base
        // constructor, which is why they are declared as fields here.
        favoriteButton = (ImageButton) items[1];
        favoriteButton.setTag(null);
        titleText3 = (TextView) items[3];
        titleText3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Receives this binding as its BindingCallbackListener. executeBindings attaches it to
        // favoriteButton only when bit 0x80 is set.
        clickListener = new ClickHandler(this, 1, 1);
        // 0x80 lies in every mask tested below. The first pass therefore reads all six values and
        // attaches the click listener, which only that bit triggers.
        synchronized (this) { dirtyFlags = 0x80L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are snapshotted and reset under the lock, so a change reported during this pass
        // is kept for the next one.
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        SingKaraSongViewModel viewModel = this.viewModel;
        boolean value = false; Drawable nextDrawable = null; String titleStr = null;
        float alpha = 0; int favoriteVisible = 0; Drawable favoriteDrawable = null; boolean btnEnabled = false;

        // Each mask below combines 0x80 and 0x40 with one value's own bit. For example, 0xc1 =
        // 0x80 | 0x40 | 0x01 selects stopButtonVisible, registered as slot 0.
        if ((0xffL & flags) != 0) {
            long f = flags & 0xc1L;
            if (f != 0) {
                LiveData vm = viewModel != null ? viewModel.stopButtonVisible : null;
                updateLiveDataRegistration(0, vm);
                value = ViewDataBinding.safeUnbox(vm != null ? (Boolean) vm.getValue() : null);
                if (f != 0) flags |= value ? 0x800L : 0x400L;
                // true gives ic_pause_media, while false, a null value or a missing view model
                // gives ic_play_32.
                nextDrawable = AppCompatResources.getDrawable(nextButton.getContext(), value ? R.drawable.ic_pause_media : R.drawable.ic_play_32);
            }
            if ((flags & 0xc2) != 0) {
                LiveData vm1 = viewModel != null ? viewModel.statusLabel : null;
                updateLiveDataRegistration(1, vm1);
                // With no view model or no value, titleStr stays null, and that null is what
                // setText receives.
                titleStr = vm1 != null ? (String) vm1.getValue() : null;
            }
            if ((flags & 0xc4) != 0) {
                LiveData vm2 = viewModel != null ? viewModel.pauseButtonVisible : null;
                updateLiveDataRegistration(2, vm2);
                // pauseButtonVisible drives artistText's enabled state and reads false when
                // absent.
                btnEnabled = ViewDataBinding.safeUnbox(vm2 != null ? (Boolean) vm2.getValue() : null);
            }
            long f2 = flags & 0xc8L;
            if (f2 != 0) {
                LiveData vm3 = viewModel != null ? viewModel.recordButtonVisible : null;
                updateLiveDataRegistration(3, vm3);
                boolean vis = ViewDataBinding.safeUnbox(vm3 != null ? (Boolean) vm3.getValue() : null);
                if (f2 != 0) flags |= vis ? 0x200L : 0x100L;
                // true shows coverImage; false or absent hides it with GONE.
                favoriteVisible = vis ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0xd0) != 0) {
                LiveData vm4 = viewModel != null ? viewModel.playButtonVisible : null;
                updateLiveDataRegistration(4, vm4);
                Float val = vm4 != null ? (Float) vm4.getValue() : null;
                // playButtonVisible holds a Float used as artistText's alpha. A null becomes 0, so
                // a missing value leaves the text fully transparent, while 0.5 would make it half
                // transparent.
                alpha = val != null ? val : 0;
            }
            long f3 = flags & 0xe0L;
            if (f3 != 0) {
                LiveData vm5 = viewModel != null ? viewModel.favoriteState : null;
                updateLiveDataRegistration(5, vm5);
                boolean flag = ViewDataBinding.safeUnbox(vm5 != null ? (Boolean) vm5.getValue() : null);
                if (f3 != 0) flags |= flag ? 0x2000L : 0x1000L;
                Context ctx = favoriteButton.getContext();
                // true picks ic_heart_full_24; false or absent picks ic_heart_empty_24.
                favoriteDrawable = AppCompatResources.getDrawable(ctx, flag ? R.drawable.ic_heart_full_24 : R.drawable.ic_heart_empty_24);
            }
        }

        if ((flags & 0xc1L) != 0) nextButton.setImageDrawable(nextDrawable);
        if ((flags & 0xd0L) != 0 && ViewDataBinding.SDK_INT >= 11) artistText.setAlpha(alpha);
        if ((flags & 0xc4L) != 0) artistText.setEnabled(btnEnabled);
        if ((flags & 0xc8L) != 0) coverImage.setVisibility(favoriteVisible);
        // Only the first-bind bit attaches the listener, so later passes leave it in place.
        if ((flags & 0x80L) != 0) favoriteButton.setOnClickListener(clickListener);
        if ((flags & 0xe0L) != 0) favoriteButton.setImageDrawable(favoriteDrawable);
        if ((flags & 0xc2L) != 0) TextViewBindingAdapter.setText(titleText3, titleStr);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each observed value sets its own dirty bit.
        long flag;
        // Slot numbers match the registrations in executeBindings, from 0 for stopButtonVisible to
        // 5 for favoriteState.
        switch (localFieldId) {
            case 0: flag = 0x1L; break;
            case 1: flag = 0x2L; break;
            case 2: flag = 0x4L; break;
            case 3: flag = 0x8L; break;
            case 4: flag = 0x10L; break;
            case 5: flag = 0x20L; break;
            default: return false;
        }
        // Only fieldId 0 marks anything dirty; any other id returns false.
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= flag; }
        return true;
    }

    /**
     * Does nothing without a view model. It launches FavoriteToggleCoroutine only while the live
     * state is a LoadedState.
     */
    @Override
    public final void onClick(int position) {
        SingKaraSongViewModel vm = viewModel;
        if (vm != null) {
            if (vm.stateHolder.getValue() instanceof LoadedState) {
                // The coroutine runs in the view model's own scope with default start, so its
                // lifetime follows that view model rather than this binding.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FavoriteToggleCoroutine(vm, null));
            }
        }
    }
}
