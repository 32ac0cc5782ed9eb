/*
 * A text view that takes its line height from its text appearance, if the theme flag
 * textAppearanceLineHeightEnabled is true or unset. The constructor first checks the view's own
 * attributes at indices 1 and 2. If neither gives a size, it reads the text appearance id at index
 * 0 and applies the line height from that appearance. setTextAppearance reapplies it whenever the
 * appearance changes.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.b1_2;

import com.abnteam.karaokeofflinesinglyrics.R;

import device.DeviceInfoKt;

import styleables.TextStyleables;

import util.Checks;

public final class LineHeightTextView extends b1_2 {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(Checks.wrapTheme(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context context2 = getContext();
        if (DeviceInfoKt.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme resolvedTheme = context2.getTheme();
            TypedArray themedAttributes = resolvedTheme.obtainStyledAttributes(
                    attrs, TextStyleables.textView, android.R.attr.textViewStyle, 0);
            // This result is only compared with -1. A size found in the view's own attributes is
            // not applied here; it only stops the fallback to the appearance.
            int checklineHeightFromAttribute = resolveDimension(context2, themedAttributes, 1, 2);
            // The TypedArray is recycled before the second obtainStyledAttributes, because
            // TypedArrays are pooled and must be returned after use.
            themedAttributes.recycle();
            if (checklineHeightFromAttribute == -1) {
                TypedArray appearance = resolvedTheme.obtainStyledAttributes(
                        attrs, TextStyleables.textView, android.R.attr.textViewStyle, 0);
                // -1 means no text appearance is set, and in that case nothing is applied.
                int textAppearanceResId = appearance.getResourceId(0, -1);
                appearance.recycle();
                if (textAppearanceResId != -1) {
                    applyLineHeight(textAppearanceResId, resolvedTheme);
                }
            }
        }
    }

    public static int resolveDimension(Context context, TypedArray array, int... attrIds) {
        int result = -1;
        int i = 0;
        // Tries each id in order and stops at the first non-negative size, so 0 counts as found.
        // For example, with ids (1, 2), if index 1 is absent it gives -1 and index 2 is tried
        // next.
        while (i < attrIds.length && result < 0) {
            int attrId = attrIds[i];
            TypedValue value = new TypedValue();
            // type 2 is an attribute reference, which is resolved against the theme
            if (!array.getValue(attrId, value) || value.type != 2) {
                // Covers both plain values and absent entries; the -1 default keeps the loop
                // going.
                result = array.getDimensionPixelSize(attrId, -1);
            } else {
                // A type 2 reference is looked up in the theme, and its pixel size is read from a
                // one-entry TypedArray.
                TypedArray ta = context.getTheme()
                        .obtainStyledAttributes(new int[] { value.data });
                result = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            }
            i++;
        }
        return result;
    }

    public final void applyLineHeight(int textAppearanceResId, Resources.Theme resolvedTheme) {
        TypedArray appearance = resolvedTheme.obtainStyledAttributes(
                textAppearanceResId, TextStyleables.textAppearance);
        int resolvedLineHeight = resolveDimension(getContext(), appearance, 1, 2);
        appearance.recycle();
        // Negative means no size was found, so the current line height is kept.
        if (resolvedLineHeight >= 0) {
            setLineHeight(resolvedLineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag is read from the context passed in, not from the view's own context.
        if (DeviceInfoKt.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
