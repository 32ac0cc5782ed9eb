package app.main.actions;

import collectors.CoroutineContextImpl;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import coroutines.context.Element;
import coroutines.context.Key;

import functions.SuspendFunction;

import internal.ArityBase;

import jobs.ChildHandle;
import jobs.Job;
import jobs.JobImpl;

import keys.JobKey;

import runtime.Intrinsics;

import scopes.ScopedCoroutine;

import state.ArtistEvent;
import state.ErrorState;

/**
 * Two-argument function whose meaning depends on kind: player title, bottom inset, or a
 * context-element count. viewModel holds a MainViewModel for kinds 0 and 1 and a
 * CoroutineContextImpl otherwise.
 */
public final class MainViewModelCombiner extends ArityBase implements SuspendFunction{

    public final int kind;
    public final Object viewModel;

    public MainViewModelCombiner(Object viewModel, int kind) {
        super(2);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object combine(Object value1, Object value2) {
        switch (kind) {
            case 0:
                // player panel title
                ArtistEvent state = (ArtistEvent) value1;
                Boolean showQueue = (Boolean) value2;
                // The queue title with its count appears only for an ErrorState with showQueue
                // true; showQueue must be non-null in that case.
                if (state instanceof ErrorState) {
                    Intrinsics.checkNotNull(showQueue);
                    if (showQueue) {
                        return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.queue_title, ((MainViewModel)viewModel).queueItems.size());
                    }
                    return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.music_player);
                }
                return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.music_player);
            case 1:
                // bottom inset: bar height, plus the player panel when it is shown
                Boolean hidden = (Boolean) value1;
                Boolean showHeader = (Boolean) value2;
                MainViewModel viewModel = ((MainViewModel)this.viewModel);
                int bottomHeight = (int) viewModel.karaokeApp2.getResources().getDimension(R.dimen.bottom_bar_height);
                // A null flag counts as not matching, so only the bar height is returned. With a
                // 168 px bar and a 192 px panel, showing both gives 360; getDimension's fractions
                // are truncated.
                if (Intrinsics.areEqual(showHeader, true) && Intrinsics.areEqual(hidden, false)) {
                    return bottomHeight + (int) viewModel.karaokeApp2.getResources().getDimension(R.dimen.music_player_panel_height);
                }
                return bottomHeight;
            default:
                // counts context elements, checking that emissions come from the collecting job
                int count = ((Number) value1).intValue();
                Element element = (Element) value2;
                Key key = element.getKey();
                Element collectElement = ((CoroutineContextImpl) this.viewModel).collectContext.get(key);
                if (key == JobKey.INSTANCE) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Climbs from the emitting job through ScopedCoroutine parents until it meets
                    // the collecting job, a non-scoped job, or a job with no parent.
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopedCoroutine)) {
                            break;
                        }
                        JobImpl jobImpl = (JobImpl) emissionJob;
                        ChildHandle parentHandle = (ChildHandle) JobImpl.PARENT_HANDLE.get(jobImpl);
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collecting job adds nothing to the count.
                    return collectJob != null ? count + 1 : count;
                }
                // For other keys, any element that differs from the collector's marks a mismatch
                // with Integer.MIN_VALUE.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
        }

    }
}
