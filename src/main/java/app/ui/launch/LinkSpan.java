/*
 * Clickable text span that reports its own index to a callback when tapped and draws itself
 * underlined in the app's accent color, using the confirmation screen's context.
 */
package app.ui.launch;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class LinkSpan extends ClickableSpan {
    public final Function1 action;
    /**
     * Fixed position passed to the callback on every click. For example, a span built with index 1
     * invokes the action with Integer 1.
     */
    public final int index;
    public final ConfirmationScreen screen;

    public LinkSpan(Function1 valueCallback, int index, ConfirmationScreen screen) {
        this.action = valueCallback;
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void onClick(View widget) {
        Integer num = this.index;
        this.action.invoke(num);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Fragment fragment = this.screen;
        try {
            // The underline is set before any context lookup, so the span stays underlined even if
            // the color lookup below fails.
            ds.setUnderlineText(true);
            // requireContext throws IllegalStateException when the fragment is detached. The catch
            // below then leaves the default colors in place instead of failing the draw.
            Context context = fragment.requireContext();
            ds.linkColor = ContextCompat.getColor(context, R.color.colorAccent);
            ds.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent));
        } catch (Exception ignored) {
        }
    }
}
