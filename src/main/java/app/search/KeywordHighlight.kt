package app.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.google.android.material.color.MaterialColors

/**
 * Marks, in a search result's text, each place where the searched keyword occurs (ignoring case),
 * in the theme's accent colour.
 */
object KeywordHighlight {

    @JvmStatic
    fun highlight(textView: TextView, keyword: String?) {
        val text = textView.text?.toString() ?: return
        if (keyword.isNullOrEmpty()) return
        val spannable = SpannableString(text)
        val color = MaterialColors.getColor(textView, androidx.appcompat.R.attr.colorAccent)
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
