/*
 * Gives a grid list a full-width first row. Position 0 spans the preference column count times
 * spanCount and every other position spans 1. kind decides whether the owner is read as an
 * OnlineCategoryFragment (0), a SectionsProvider (1) or a BaseMusicFragment (any other value).
 */
package app.ui.base2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.music.BaseMusicFragment;

import cg.SectionsProvider;

final public class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount; public final MainActivityFragment owner; public final int kind;

    public SpanSizeProvider(MainActivityFragment songListFragment, int spanCount, int keyCode) {
        this.kind = keyCode;
        this.owner = songListFragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (kind) {
            case 0:
                // With a column preference of 2 and a spanCount of 3, position 0 spans 6 and
                // position 5 spans 1.
                return position == 0 ? ((OnlineCategoryFragment)owner).getKaraPreference().getColumn() * spanCount : 1;

            case 1:
                return position == 0 ? ((SectionsProvider)owner).getKaraPreference().getColumn() * spanCount : 1;

        }
        return position == 0 ? ((BaseMusicFragment)owner).getKaraPreference().getColumn() * spanCount : 1;

    }
}
