/*
 * Supplies the genre-count plurals resource to the shared AlbumListAdapter, which otherwise runs
 * unchanged with the given PrefsStore.
 */
package adapter;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.prefs.PrefsStore;

import app.ui.album.AlbumListAdapter;

public final class GenreCountHeader extends AlbumListAdapter {
    public GenreCountHeader(PrefsStore prefsStore) {
        super(prefsStore);
    }

    @Override
    public final int pluralsRes() {
        return R.plurals.genre_count;
    }
}
