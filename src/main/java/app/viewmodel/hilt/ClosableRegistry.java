/*
 * Keeps a set of closeables whose clear may only run on the main thread.
 */
package app.viewmodel.hilt;

import helpers.FragmentViewModelFactories;

import strings.StringBuilderHelper;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class ClosableRegistry {
    public final HashSet closeables = new HashSet<>();

    public final void clear() {
        // The main thread is found from the main looper on the first call and cached in a shared
        // static for later calls.
        if (FragmentViewModelFactories.mainThread == null) {
            FragmentViewModelFactories.mainThread = Looper.getMainLooper().getThread();
        }
        boolean onMainThread = Thread.currentThread() == FragmentViewModelFactories.mainThread;
        // Off the main thread, clear throws IllegalStateException before it looks at the set.
        if (!onMainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.closeables.iterator();
            // An empty set makes clear a no-op.
            if (iterator.hasNext()) {
                StringBuilderHelper.reportLeak(iterator.next());
                throw null;
            }
        }
    }
}
