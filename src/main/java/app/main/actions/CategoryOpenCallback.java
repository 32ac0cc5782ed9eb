/*
 * Finish callback that opens the category detail screen. It passes the category's type and name in
 * a Bundle under the keys cateType and cateName.
 */
package app.main.actions;

import android.os.Bundle;

import cc.FinishCallback;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import navigation.NavigationHelper;

public final class CategoryOpenCallback implements FinishCallback {
    public final int cateType;
    public final String cateName;
    public final MainActivity activity;

    public CategoryOpenCallback(
            int cateType,
            String cateName,
            MainActivity activity) {
        super();
        this.cateType = cateType;
        this.cateName = cateName;
        this.activity = activity;
    }

    @Override
    public final void onFinish(boolean clear) {
        // The clear flag is ignored; the same navigation happens on every call.
        Bundle bund = new Bundle();
        bund.putInt("cateType", cateType);
        bund.putString("cateName", cateName);
        NavigationHelper.findNavController(activity).navigate(R.id.karaCategoryDetailFragment, bund, null);
    }
}
