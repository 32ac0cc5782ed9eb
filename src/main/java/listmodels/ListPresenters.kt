package listmodels

/**
 * The names ServiceLambda (kinds 13 to 15) gives the adapters of the karaoke category lists, each
 * built from the fragment's preferences.
 */
typealias SongListPresenter = adapter.AlbumCountHeader

typealias AlbumListPresenter = adapter.ArtistCountHeader

typealias ArtistListPresenter = adapter.GenreCountHeader
