/*
 * Weakly holds a load target and strongly holds its action, so a collected reference taken from
 * the queue leads back to the action.
 */
package app.image;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class RequestReference extends WeakReference<Object> {
    public final Action request;

    public RequestReference(Action action, Object target, ReferenceQueue<Object> referenceQueue) {
        super(target, referenceQueue);
        this.request = action;
    }
}
