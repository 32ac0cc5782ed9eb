/*
 * Finish callback that opens a search screen with an empty Bundle. Kind 0 goes to the karaoke
 * search fragment and any other kind to the general search fragment. The clear flag is not used.
 */
package app.main.actions;

import android.os.Bundle;

import cc.FinishCallback;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import navigation.NavigationHelper;

public final class SearchOpenCallback implements FinishCallback{

    public final int kind;
    public final MainActivity activity;

    public SearchOpenCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFinish(boolean clear) {
        MainActivity activity = this.activity;
        int kind = this.kind;
        if (kind == 0) {
            Bundle bund = new Bundle();
            NavigationHelper.findNavController(activity).navigate(R.id.searchKaraFragment, bund, null);
        } else {
            Bundle bund = new Bundle();
            NavigationHelper.findNavController(activity).navigate(R.id.searchFragment, bund, null);
        }
    }
}
