/*
 * Click handler for MainActivity whose kind selects how it moves the binding's MotionLayout
 * between its start and end states. Kinds 0 to 2 first check the view model's resetPending flag.
 * When it is set, kind 0 hides the dialog, and kinds 1 and 2 do nothing. Otherwise kinds 0 and 1
 * go to start, kind 2 toggles, and any other kind only opens from start. A null binding on any
 * path throws the uninitialized-property exception, so clicks must only arrive after the activity
 * has set binding.
 */
package app.main.actions;

import android.view.View;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import app.databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While a reset is pending, this click closes the dialog instead of moving the
                // layout.
                if (activity.getViewModel().resetPending) {
                    activity.getViewModel().hideDialog();
                    return;
                }
                MainBinding binding = activity.binding;
                if (binding != null) {
                    binding.motionLayout.transitionToStart();
                    return;
                }Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 1 ignores the click entirely while a reset is pending.
                if (activity.getViewModel().resetPending) {
                    return;
                }
                MainBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.motionLayout.transitionToStart();
                    return;
                }Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getViewModel().resetPending) {
                    return;
                }
                MainBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
                } else if (binding3.motionLayout.getCurrentState() == R.id.end) {
                    MainBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        binding4.motionLayout.transitionToStart();
                        return;
                    }Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
                } else {
                    MainBinding binding5 = activity.binding;
                    if (binding5 != null) {
                        binding5.motionLayout.transitionToEnd();
                        return;
                    }Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
                }
            default:
                // This kind does not consult resetPending at all.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
                } else if (binding6.motionLayout.getCurrentState() == R.id.start) {
                    MainBinding binding7 = activity.binding;
                    if (binding7 != null) {
                        binding7.motionLayout.transitionToEnd();
                        return;
                    }Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;
                } else {
                    return;
                }
        }
    }
}
