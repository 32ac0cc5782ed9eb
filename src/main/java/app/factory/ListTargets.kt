package app.factory

import app.prefs.PrefsStore

/**
 * What ServiceLambda's list kinds (13 to 15, 17 to 19) build their adapters from: the
 * fragment's preferences.
 */
internal fun ui.base.SongListFragment.repository(): PrefsStore = karaPreference

internal fun ui.base.AlbumListFragment.repository(): PrefsStore = karaPreference

internal fun ui.base.ArtistListFragment.repository(): PrefsStore = karaPreference

internal fun app.songs.SongListFragment.repository(): PrefsStore = karaPreference

internal fun app.songs.AlbumListFragment.repository(): PrefsStore = karaPreference

internal fun app.songs.ArtistListFragment.repository(): PrefsStore = karaPreference
