package searchmodels

import app.prefs.PrefsStore
import feature.ToggleFlag

/**
 * The names ServiceLambda (kinds 17 to 19) gives the adapters of the My Music tabs, each built
 * from the fragment's preferences.
 */
typealias AlbumSearchPresenter = app.albumlist.AlbumListAdapter

typealias ArtistSearchPresenter = app.albumlist.AlbumListAdapter

/**
 * The song tab's adapter: rows without a header, none marked as playing.
 */
fun SongSearchPresenter(repository: PrefsStore): ToggleFlag = ToggleFlag(repository, false, 1)
