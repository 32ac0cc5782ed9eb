/*
 * Stand-in for androidx.databinding.ViewDataBinding.WeakListener (databinding-runtime, not
 * served) under the name R8 gave it (i_2): ties one observed target to one local field id of a
 * binding, holding the binding weakly so a dropped binding stops observing.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class i_2<T> extends WeakReference<ViewDataBinding> {

    private final d_2<T> mObservable;
    protected final int mLocalFieldId;
    private T mTarget;

    public i_2(ViewDataBinding binder, int localFieldId, d_2<T> observable, ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mObservable.n(lifecycleOwner);
    }

    public void setTarget(T target) {
        mTarget = target;
        if (mTarget != null) {
            mObservable.q(mTarget);
        }
    }

    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mObservable.s(mTarget);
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
