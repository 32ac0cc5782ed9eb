package model

import com.braterio.karaoke.model.local.Song
import loading.LoadState

/**
 * One chart sound list as the app caches it (Gson JSON in Kara_pref under this class's simple
 * name): the songs mapped from the search pages so far, and meta, the next page's URL from the
 * last response.
 */
class CachedSoundGroup(
    val items: MutableList<Song>,
    var meta: String?
) {
    @Transient
    private var loadState: LoadState? = null

    /**
     * The load this group answers (the first page, a refresh or the next page); not cached.
     */
    val listener: LoadState? get() = loadState

    fun setListener(listener: LoadState?) {
        loadState = listener
    }

    /**
     * The next page's URL (meta), to which the chart configuration's nextUrl (the client id
     * parameter) is appended.
     */
    fun getClientId(): String? = meta
}
