/*
 * Builds one lyric line as a LinearLayout holding a single TextView, and restyles that text on
 * selection. The constructor first injects a PrefsStore through Hilt's generated component, then
 * inflates the header or regular layout depending on viewType, then sets the text. setSelection
 * reads the stored text-size setting through getKaraPreference, so injection must have run before
 * any styling call.
 */
package app.lyrics.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abnteam.karaokeofflinesinglyrics.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.ServiceCBuilderImpl;

import app.prefs.PrefsStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class LyricLineView extends LinearLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public PrefsStore karaPreference;

    public TextView lyricTextView;
    public final int viewType;

    public LyricLineView(Context context, String lyric, int viewType) {
        super(context);
        // The injected flag limits the lookup to once per instance; it runs before inflation so
        // the preference store exists as soon as the view does.
        if (!this.injected) {
            this.injected = true;
            this.karaPreference = (PrefsStore) ((app.di.ViewCImpl) (LyricLineViewInjector) this.generatedComponent()).singletonComponent.karaPreferenceProvider.get();
        }

        this.viewType = viewType;
        // view type 0 is the header line
        if (viewType == 0) {
            LayoutInflater.from(this.getContext()).inflate(R.layout.item_lyric_header, this, true);
        } else {
            LayoutInflater.from(this.getContext()).inflate(R.layout.item_lyric, this, true);
        }

        // Both layouts must contain a TextView with this id, otherwise the field stays null and
        // the checkNotNull calls here and in setSelection throw.
        this.lyricTextView = this.findViewById(R.id.myTextViewLyric);

        // A null lyric leaves whatever text the inflated layout already holds.
        if (lyric != null) {
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setText(lyric);
        }
    }

    /**
     * Maps the "Key_TextSize" setting to the appearance for the selected line and the header: 0
     * gives Body1, 1 gives Headline6, any other value, such as 2, gives Headline5.
     */
    private final int getBigTextStyle() {
        int textSize = this.getKaraPreference().getInt2(1, "Key_TextSize");
        int style;
        if (textSize != 0) {
            if (textSize != 1) {
                style = R.style.TextAppearance_MyTheme_Headline5;
            } else {
                style = R.style.TextAppearance_MyTheme_Headline6;
            }
        } else {
            style = R.style.TextAppearance_MyTheme_Body1;
        }

        return style;
    }

    /**
     * One size step below getBigTextStyle for regular unselected lines: 0 gives Body2, 1 gives
     * Body1, others give Headline6; with setting 1 a line grows from Body1 to Headline6 when
     * selected.
     */
    private final int getNormalTextStyle() {
        int textSize = this.getKaraPreference().getInt2(1, "Key_TextSize");
        int style;
        if (textSize != 0) {
            if (textSize != 1) {
                style = R.style.TextAppearance_MyTheme_Headline6;
            } else {
                style = R.style.TextAppearance_MyTheme_Body1;
            }
        } else {
            style = R.style.TextAppearance_MyTheme_Body2;
        }

        return style;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Throws instead of returning null when karaPreference was never assigned.
     */
    public final PrefsStore getKaraPreference() {
        PrefsStore preference = this.karaPreference;
        if (preference != null) {
            return preference;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
            throw null;
        }
    }

    public final void setKaraPreference(PrefsStore karaPreference) {
        Intrinsics.checkNotNullParameter(karaPreference, "<set-?>");
        this.karaPreference = karaPreference;
    }

    /**
     * A selected line gets the big appearance, semi-bold font and highlight color; an unselected
     * header keeps the big appearance and semi-bold font but takes a theme color; other unselected
     * lines get the normal appearance, medium font and theme color. The appearance goes first
     * because it can carry its own typeface and color, which the later calls override.
     */
    public final void setSelection(boolean select) {
        if (select) {
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTextAppearance(this.getBigTextStyle());
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_semi_bold));
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.lyric_high_light));
        } else if (this.viewType == 0) {
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTextAppearance(this.getBigTextStyle());
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_semi_bold));
            Intrinsics.checkNotNull(this.lyricTextView);
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // getColor falls back to 0 when the attribute has no value; the array is recycled
            // before the color is applied.
            TypedArray styledAttributes = context.obtainStyledAttributes((new TypedValue()).data, new int[]{16842806});
            Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttr…lorPrimary)\n            )");
            TypedArray attr = styledAttributes;
            int color = attr.getColor(0, 0);
            attr.recycle();
            this.lyricTextView.setTextColor(color);
        } else {
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTextAppearance(this.getNormalTextStyle());
            Intrinsics.checkNotNull(this.lyricTextView);
            this.lyricTextView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_medium));
            Intrinsics.checkNotNull(this.lyricTextView);
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            TypedArray styledAttributes = context.obtainStyledAttributes((new TypedValue()).data, new int[]{16842806});
            Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttr…lorPrimary)\n            )");
            TypedArray attr = styledAttributes;
            int color = attr.getColor(0, 0);
            attr.recycle();
            this.lyricTextView.setTextColor(color);
        }

    }
}
