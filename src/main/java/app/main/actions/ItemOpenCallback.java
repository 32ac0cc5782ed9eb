/*
 * Finish callback that opens an item by id, with kind choosing the target. Kind 0 launches the
 * sing activity, kind 1 the album detail screen, and any other kind the artist detail screen. The
 * two-argument constructor fixes kind at 0.
 */
package app.main.actions;

import android.content.Intent;
import android.os.Bundle;

import cc.FinishCallback;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;

import navigation.NavigationHelper;

public final class ItemOpenCallback implements FinishCallback{

    public final int kind;
    public final long id;
    public final MainActivity activity;

    /**
     * Argument order differs from the other constructor: id comes first here, activity first
     * there.
     */
    public ItemOpenCallback(long id, MainActivity activity, int kind) {
        this.kind = kind;
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onFinish(boolean clear) {
        int kind = this.kind;
        long id = this.id;
        MainActivity act = activity;
        if (kind == 0) {
            // Sing screen for the song
            Intent intent = new Intent(act, SingSongActivity.class);
            Bundle bund = new Bundle();
            bund.putLong("Kara-Id", id);
            intent.putExtras(bund);
            // Launching through documentLauncher, not startActivity, lets that launcher's
            // registered callback receive the sing screen's result.
            act.documentLauncher.launch(intent);
        } else if (kind == 1) {
            // Album detail
            Bundle bund = new Bundle();
            bund.putLong("albumId", id);
            NavigationHelper.findNavController(act).navigate(R.id.albumDetailFragment, bund, null);
        } else {
            // Artist Detail
            Bundle bund = new Bundle();
            bund.putLong("artistId", id);
            NavigationHelper.findNavController(act).navigate(R.id.artistDetailFragment, bund, null);
        }
    }

    /**
     * Always opens the sing screen, since kind is fixed at 0.
     */
    public ItemOpenCallback(MainActivity activity, long id) {
        this.kind = 0;
        this.activity = activity;
        this.id = id;
    }
}
