/*
 * Base for one image load: it holds the request, memory policy, a key used as tag, and the target
 * through a weak reference so the target can be collected while the load is pending. Subclasses
 * report the outcome through complete or error, and cancel only sets a flag.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.Reference;

public abstract class Action {
    public final int memoryPolicy;
    public final Request request;
    public final Picasso picasso;
    public final String tag;
    public final boolean noFade;
    public final Object token;
    public final int errorResource;
    public final int placeholderResource;
    public final Drawable errorDrawable;
    public final RequestReference target;
    public boolean cancelled;
    public boolean retry;

    public Action(Picasso picasso, Object target, Request request, int memoryPolicy, String key) {
        this.picasso = picasso;
        this.request = request;
        // A null target stays null; otherwise the weak reference is registered with the shared
        // reference queue, so it is enqueued once the target is collected.
        this.target = target == null ? null : new RequestReference(this, target, picasso.referenceQueue);
        this.memoryPolicy    = memoryPolicy;
        this.noFade          = false;
        this.errorResource = 0;
        this.placeholderResource = 0;
        this.errorDrawable = null;
        this.tag = key;
        this.token           = this;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public abstract void complete(Bitmap bitmap, LoadedFrom loadedFrom);

    public abstract void error(Exception exception);

    public final Object getTarget() {
        Reference<Object> obj = this.target;
        // Returns null both when there was no target and when it has been garbage collected, so
        // callers must handle null.
        return obj == null ? null : obj.get();
    }
}
