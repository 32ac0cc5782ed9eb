package search

/**
 * The names ServiceLambda (kinds 17 to 19) gives the My Music song, album and artist tabs, whose
 * adapters it builds.
 */
typealias SongSearchFragment = app.songs.SongListFragment

typealias AlbumSearchFragment = app.songs.AlbumListFragment

typealias ArtistSearchFragment = app.songs.ArtistListFragment
