package lists

/**
 * The names ServiceLambda (kinds 13 to 15) gives the karaoke category lists, whose adapters it
 * builds: the song, album and artist tabs of ui.base.
 */
typealias SongListFragment = ui.base.SongListFragment

typealias AlbumListFragment = ui.base.AlbumListFragment

typealias ArtistListFragment = ui.base.ArtistListFragment
