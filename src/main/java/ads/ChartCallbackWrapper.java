/*
 * Serves two unrelated roles, chosen by the type code at construction. As a Subtitle, it holds
 * sorted event times in second and matching cues in first: type 0 uses a List of Long times and a
 * List of cue lists, while any other type uses a long[] and a Cue[]. As a FinishCallback, type 0
 * counts a finished Owner ad for the FragmentActivity in first and then forwards to the callback
 * in second. Any other type clears the cached sound group and opens the detail screen for the
 * ChartCateModel in second. The overridden interface methods each delegate to a same-named helper.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import androidx.media3.common.util.Util;

import androidx.navigation.NavController;

import com.ixbevia.nextlibabc.data.model.AdType;
import com.braterio.karaoke.model.remote.ChartAllDataModel;
import com.braterio.karaoke.model.remote.ChartCateModel;
import com.braterio.karaoke.ui.screen.home.chart.ChartFragment;

import java.util.Collections;
import java.util.List;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.args.ActionGlobalDetailSoundFragment;

import model.CachedSoundGroup;

import cc.FinishCallback;

import androidx.media3.extractor.text.Subtitle;

import androidx.media3.common.text.Cue;

import androidx.media3.common.util.Assertions;

public final class ChartCallbackWrapper implements Subtitle, FinishCallback {

    /**
     * Cues for the subtitle role; the activity or the ChartFragment for the finish role.
     */
    public final Object first;

    /**
     * Event times for the subtitle role; the inner callback or the chart category for the finish
     * role.
     */
    public final Object second;

    /**
     * Selects how first and second are cast in every method.
     */
    public final int type;

    public ChartCallbackWrapper(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    public int nextEventTimeIndex(long j) {
        switch (this.type) {
            case 0:
                List list = (List) this.second;
                Long time = j;
                int sdkInt = Util.SDK_INT;
                // A miss returns minus the insertion point minus one, and the bitwise inversion
                // recovers the insertion point; with times [100, 200] and j = 150, -2 becomes 1.
                int index = Collections.binarySearch(list, time);
                if (index < 0) {
                    index ^= 0xffffffff;
                } else {
                    // skip entries equal to the time so the index points past them
                    int size = list.size();
                    // With times [100, 200] and j = 200, the search finds 1 and the loop moves on
                    // to 2.
                    while (++index < size && ((Comparable) list.get(index)).compareTo(time) == 0) {
                    }
                }
                // An index past the end means no event comes after j, which is reported as -1.
                if (index < list.size()) {
                    return index;
                }
                return -1;
            default:
                long[] jArr = (long[]) this.second;
                // With inclusive false, this gives the first time strictly greater than j,
                // matching the type 0 branch.
                int c2 = Util.binarySearchCeil(jArr, j, false, false);
                if (c2 < jArr.length) {
                    return c2;
                }
                return -1;
        }
    }

    public long eventTime(int i) {
        switch (this.type) {
            case 0:
                // An index out of range throws IllegalArgumentException instead of reading outside
                // the times.
                Assertions.checkArgument(i >= 0);
                List list = (List) this.second;
                Assertions.checkArgument(i < list.size());
                return ((Long) list.get(i)).longValue();
            default:
                Assertions.checkArgument(i >= 0);
                long[] jArr = (long[]) this.second;
                Assertions.checkArgument(i < jArr.length);
                return jArr[i];
        }
    }

    public List cuesAt(long j) {
        switch (this.type) {
            case 0:
                List list = (List) this.second;
                // This finds the last time at or before j; with times [100, 200], j = 150 gives
                // cue list 0, and j = 50 gives -1, which yields no cues.
                int d2 = Util.binarySearchFloor(list, j, true, false);
                if (d2 == -1) {
                    return Collections.emptyList();
                }
                return (List) ((List) this.first).get(d2);
            default:
                long[] jArr = (long[]) this.second;
                int f2 = Util.binarySearchFloor(jArr, j, true, false);
                if (f2 != -1) {
                    Cue cue = ((Cue[]) this.first)[f2];
                    // A slot holding Cue.EMPTY marks a gap, so no cue is shown there.
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
        }
    }

    @Override
    public void onFinish(boolean z) {
        switch (this.type) {
            case 0:
                // Only a successful finish adds one to the Owner ad count, which is read and
                // written through the same prefs.
                if (z) {
                    FragmentActivity host = (FragmentActivity) this.first;
                    AdsHelper.getPrefs(host).setCountInType(AdType.Owner, AdsHelper.getPrefs(host).getCountInType(AdType.Owner) + 1);
                }
                ((FinishCallback) this.second).onFinish(z);
                return;
            default:
                ChartFragment fragment = (ChartFragment) this.first;
                // Storing "" under CachedSoundGroup's simple name replaces any cached group before
                // the new screen opens.
                fragment.getKaraPreference().putString(CachedSoundGroup.class.getSimpleName(), "");
                NavController router = NavHostFragment.findNavController(fragment);
                ChartCateModel model = (ChartCateModel) this.second;
                ChartAllDataModel chartData = fragment.getViewModel().getChartAllDataModel();
                // Throws if the view model has no chart data yet, so navigation needs the chart to
                // have loaded first.
                Intrinsics.checkNotNull(chartData);
                router.navigate(new ActionGlobalDetailSoundFragment(model, chartData));
                return;
        }
    }

    public int eventTimeCount() {
        switch (this.type) {
            case 0:
                return ((List) this.second).size();
            default:
                return ((long[]) this.second).length;
        }
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        return nextEventTimeIndex(j);
    }

    @Override
    public long getEventTime(int i) {
        return eventTime(i);
    }

    @Override
    public List getCues(long j) {
        return cuesAt(j);
    }

    @Override
    public int getEventTimeCount() {
        return eventTimeCount();
    }
}
