/*
 * Stand-in for androidx.databinding.ObservableReference (databinding-runtime, not served) under
 * the name R8 gave it (d_2): the part of a weak listener that starts and stops observing one
 * target. n = setLifecycleOwner, q = addListener, s = removeListener.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface d_2<T> {

    void n(LifecycleOwner lifecycleOwner);

    void q(T target);

    void s(T target);
}
