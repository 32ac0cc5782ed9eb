/*
 * Click listener for the delete-song dialog's buttons: action 0 only dismisses, and any other
 * action dismisses and then passes the dialog's song to the main activity's view model for
 * deletion.
 */
package ui.dialog;

import android.view.View;

import app.main.actions.ActivitySongPair;

import com.braterio.karaoke.ui.activity.main.MainViewModel;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MainClickHandler implements View.OnClickListener {
    // 0 only closes the dialog, any other value also hands the song over for deletion
    public final int action;
    public final DeleteSongDialog dialog;

    public MainClickHandler(DeleteSongDialog deleteSongDialog, int i) {
        this.action = i;
        this.dialog = deleteSongDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteSongDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                ActivitySongPair pendingDelete = dialog.getViewModel();
                // A null pair means the click only closes the dialog.
                if (pendingDelete != null) {
                    MainViewModel model = pendingDelete.activity.getViewModel();
                    List list = Collections.singletonList(pendingDelete.song);
                    ArrayList songsToDelete = model.songsToDelete;
                    // The list is cleared first, so deleteSongs acts on exactly this song. If it
                    // held a and b and the dialog's song is c, it becomes just c.
                    songsToDelete.clear();
                    songsToDelete.addAll((Collection) list);
                    model.deleteSongs();
                }
                return;
        }
    }
}
