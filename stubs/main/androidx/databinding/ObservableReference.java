/*
 * Stand-in for androidx.databinding.ObservableReference (databinding-runtime, not served): the part
 * of a weak listener that starts and stops observing one target.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference<T> {

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void addListener(T target);

    void removeListener(T target);
}
