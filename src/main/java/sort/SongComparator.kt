package sort

import com.braterio.karaoke.model.local.Song

/**
 * The song orders of the Key_SortSong setting, by kind: 7 by title (A to Z, ignoring case), 8 by
 * artist name then title, 9 newest first (date modified).
 */
class SongComparator(private val kind: Int) : Comparator<Song> {

    override fun compare(first: Song, second: Song): Int = when (kind) {
        7 -> byTitle(first, second)
        8 -> compareText(first.artistName, second.artistName).takeIf { it != 0 } ?: byTitle(first, second)
        9 -> second.dateModified.compareTo(first.dateModified)
        else -> throw IllegalArgumentException("No song order of kind $kind")
    }

    private fun byTitle(first: Song, second: Song) = compareText(first.name, second.name)

    private fun compareText(first: String?, second: String?) =
        String.CASE_INSENSITIVE_ORDER.compare(first.orEmpty(), second.orEmpty())
}
