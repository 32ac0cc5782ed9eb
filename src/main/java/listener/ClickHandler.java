package listener;

import android.view.View;

import callback.BindingCallbackListener;

/**
 * Click listener that data binding puts on a view whose click is bound in the layout. It hands
 * the click to the binding with the source id of that view, so one binding can tell its buttons
 * apart. kind tells which module's layouts the binding belongs to: 1 the app, 0 the ad SDK; both
 * are handled alike.
 */
public final class ClickHandler implements View.OnClickListener {

    public final BindingCallbackListener listener;
    public final int sourceId;
    public final int kind;

    public ClickHandler(BindingCallbackListener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(sourceId);
    }
}
