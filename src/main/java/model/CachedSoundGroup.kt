package model

import com.braterio.karaoke.model.local.Song

/**
 * One chart sound list as the app caches it (Gson JSON in Kara_pref under this class's simple
 * name): the songs mapped from the search pages so far, and meta, the next page's URL from the
 * last response.
 */
class CachedSoundGroup(
    val items: MutableList<Song>,
    var meta: String?
)
