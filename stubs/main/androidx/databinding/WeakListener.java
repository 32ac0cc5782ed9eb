/*
 * Stand-in for androidx.databinding.WeakListener (databinding-runtime, not served): ties one
 * observed target to one local field id of a binding, holding the binding weakly so a dropped
 * binding stops observing.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Holds its binding weakly and passes listener calls to one ObservableReference; once the binding
 * is collected, getBinder unregisters the current target and returns null.
 */
public class WeakListener<T> extends WeakReference<ViewDataBinding> {

    private final ObservableReference<T> mObservable;
    protected final int mLocalFieldId;
    private T mTarget;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable, ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mObservable.setLifecycleOwner(lifecycleOwner);
    }

    public void setTarget(T target) {
        mTarget = target;
        if (mTarget != null) {
            mObservable.addListener(mTarget);
        }
    }

    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mObservable.removeListener(mTarget);
            unregistered = true;
        }
        mTarget = null;
        return unregistered;
    }

    public T getTarget() {
        return mTarget;
    }

    protected ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            unregister();
        }
        return binder;
    }
}
