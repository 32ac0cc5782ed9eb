package com.braterio.karaoke.ui.widget.karaoke.lyric

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import app.lyrics.ui.LyricLineView
import app.lyrics.ui.LyricScrollTask

/**
 * A scrolling column of lyric lines: the first line is the title header, the others the sung
 * lines. setLineRead highlights one line and scrolls it to the middle of the view.
 */
class KaraSongLyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    companion object {
        /** Read by LyricScrollTask before it scrolls. */
        const val classInit = 0
    }

    private val lines = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    var lyricPoints: List<LyricPoint>? = null
        private set

    /** Where LyricScrollTask(this, 0) scrolls to: the read line centred, or as near as it goes. */
    @JvmField
    var targetScrollY = 0

    private var readLine = -1

    init {
        addView(lines, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows these lines in place of the current ones, from the top, with none highlighted. */
    fun setLyrics(lyrics: List<LyricPoint>) {
        lines.removeAllViews()
        lyrics.forEachIndexed { index, point ->
            lines.addView(LyricLineView(context, point.text, if (index == 0) 0 else 1))
        }
        lyricPoints = lyrics
        readLine = -1
        for (index in 0 until lines.childCount) {
            (lines.getChildAt(index) as LyricLineView).setSelection(false)
        }
        post(LyricScrollTask(this, 1))
    }

    /** Highlights the line at index alone and scrolls it into the middle. */
    fun setLineRead(index: Int) {
        if (index < 0 || index >= lines.childCount || index == readLine) return
        if (readLine in 0 until lines.childCount) {
            (lines.getChildAt(readLine) as LyricLineView).setSelection(false)
        }
        readLine = index
        val line = lines.getChildAt(index) as LyricLineView
        line.setSelection(true)
        targetScrollY = maxOf(0, line.top - (height - line.height) / 2)
        post(LyricScrollTask(this, 0))
    }
}
