package com.braterio.karaoke.ui.widget.karaoke.lyric

/**
 * One line of a song's lyrics and when it is sung, in fifths of a second from the start (0 for a
 * line with no time, such as the title line at the top).
 */
data class LyricPoint(val position: Int, val text: String) {

    companion object {
        private val TIME_TAG = Regex("""^\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]\s*(.*)$""")

        /**
         * The lines to show for a song: the title first, then each non-blank line of lyrics. A line
         * may start with its time as "[m:ss]" or "[m:ss.xx]"; a line without one has position 0.
         */
        @JvmStatic
        fun parse(title: String, lyrics: String): ArrayList<LyricPoint> {
            val points = arrayListOf(LyricPoint(0, title))
            for (line in lyrics.lines()) {
                val text = line.trim()
                if (text.isEmpty()) continue
                val match = TIME_TAG.matchEntire(text)
                if (match == null) {
                    points.add(LyricPoint(0, text))
                } else {
                    val (minutes, seconds, fraction, words) = match.destructured
                    val millis = (minutes.toLong() * 60 + seconds.toLong()) * 1000 +
                        if (fraction.isEmpty()) 0 else fraction.padEnd(3, '0').toLong()
                    points.add(LyricPoint((millis / 200).toInt(), words))
                }
            }
            return points
        }
    }
}
