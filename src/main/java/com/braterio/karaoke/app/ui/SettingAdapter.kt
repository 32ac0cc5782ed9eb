/*
 * Binds the six fixed profile rows by their ROW_* positions. Titles come from setting_titles and
 * icons from ICONS. Each row's value text comes from the counts, PrefsStore or the package info. A
 * click passes the position to listener, which matches it against the same ROW_* constants.
 */
package com.braterio.karaoke.app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingItemBaseBinding
import app.prefs.PrefsStore
import base.BaseBindingAdapter
import com.abnteam.karaokeofflinesinglyrics.R

/**
 * Rows of the profile tab: favourite songs and recordings with their counts, the lyric text size,
 * app info, the app's version and the sleep timer (row 5) with the minutes it has left.
 */
class SettingAdapter(val karaPreference: PrefsStore) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ProfileItemListener? = null

    /**
     * Read at bind time, so a changed count shows only after the row is bound again.
     */
    var favoriteCount = 0
    var recordedCount = 0

    /**
     * Fixed at six, and setting_titles and ICONS are indexed by position, so each needs at least
     * ROW_COUNT entries.
     */
    override fun getItemCount() = ROW_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SettingItemBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_setting, parent, false
        )
        return SettingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingHolder).bind(position)
    }

    inner class SettingHolder(binding: SettingItemBaseBinding) : BaseBindingAdapter(binding) {

        override fun bind(position: Int) {
            val row = binding as SettingItemBaseBinding
            val resources = row.root.resources
            row.title.text = resources.getStringArray(R.array.setting_titles)[position]
            row.settingIcon.setImageResource(ICONS[position])
            row.value.text = when (position) {
                ROW_FAVORITES -> resources.getQuantityString(R.plurals.song_count, favoriteCount, favoriteCount)
                ROW_RECORDINGS -> resources.getQuantityString(R.plurals.song_count, recordedCount, recordedCount)
                // The stored index picks the size name and defaults to 1; an index outside the
                // array shows an empty text instead of throwing.
                ROW_TEXT_SIZE -> resources.getStringArray(R.array.lyric_text_size)
                    .getOrElse(karaPreference.getInt2(1, "Key_TextSize")) { "" }
                ROW_VERSION -> row.root.context.packageManager
                    .getPackageInfo(row.root.context.packageName, 0).versionName ?: ""
                ROW_SLEEP_TIMER -> {
                    // getPauseTime is compared with the wall clock, so it is read as an absolute
                    // time in milliseconds. Minutes round up: 61 000 ms left gives (61 000 + 59
                    // 999) / 60 000 = 2, and 1 ms left gives 1.
                    val left = karaPreference.getPauseTime() - System.currentTimeMillis()
                    if (left > 0) resources.getString(R.string.sleep_minutes_left, (left + 59_999) / 60_000)
                    else resources.getString(R.string.sleep_timer_off)
                }
                else -> ""
            }
            // Only app info hides the value; its position falls to the empty else branch.
            row.value.visibility = if (position == ROW_APP_INFO) View.GONE else View.VISIBLE
            row.root.setOnClickListener { listener?.onItemClick(position) }
        }
    }

    companion object {
        const val ROW_FAVORITES = 0
        const val ROW_RECORDINGS = 1
        const val ROW_TEXT_SIZE = 2
        const val ROW_APP_INFO = 3
        const val ROW_VERSION = 4
        const val ROW_SLEEP_TIMER = 5
        const val ROW_COUNT = 6

        private val ICONS = intArrayOf(
            R.drawable.ic_heart_full_24,
            R.drawable.ic_mic_small,
            R.drawable.ic_song_lyrics,
            R.drawable.ic_app_info_32,
            R.drawable.ic_song_info,
            R.drawable.ic_alarm_24
        )
    }
}
