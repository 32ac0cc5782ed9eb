/*
 * Static wrappers around platform font and view calls. Each font method returns a new Typeface
 * fallback builder, Font builder, FontFamily builder or FontStyle built from its arguments.
 * setViewTransitionVisibility forwards a state to the given view. The three no-op methods do
 * nothing.
 */
package app.main.actions;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.view.View;

public abstract class FontBuilders {
    /**
     * These font classes and View.setTransitionVisibility exist only from API 29, so callers must
     * check the SDK level first.
     */
    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static Font.Builder createFontBuilder(Resources resources, int resId) {
        return new Font.Builder(resources, resId);
    }

    public static FontFamily.Builder createFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static FontStyle createFontStyle(int weight, int slant) {
        return new FontStyle(weight, slant);
    }

    public static void noOpC() {}

    public static void noOpQ() {}

    public static void setViewTransitionVisibility(int state, View view) {
        view.setTransitionVisibility(state);
    }

    public static void noOpZ() {}
}
