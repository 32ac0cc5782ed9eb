/*
 * Gathers display details for one song's file (name, size, audio format, length, bitrate, sampling
 * rate and path) and emits them as a list of SpannableStrings whose labels are bold. The size
 * comes from the file length. The audio details come from the jaudiotagger header and are omitted
 * when the file cannot be read. formatDuration turns a length in seconds into clock form.
 */
package app.data.repository

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.braterio.karaoke.model.local.Song
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.ln
import kotlin.math.pow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.AudioHeader
import state.DataState
import state.LoadedState

fun Song.SongInfoLoader(): Flow<DataState> = flow {
    // HashMap iteration order is not insertion order, so the lines may come out in any order.
    val songInfo = HashMap<String, String?>()
    // A null path throws here and ends the flow.
    val file = File(path!!)

    if (!name.isNullOrEmpty()) songInfo["Name: "] = name!!

    // File size
    val length = file.length()
    // Example: 1,500,000 bytes gives z = 2, and 1500000 / 1024² ≈ 1.43 truncates to "1Mb"; below
    // 1024 the bare byte count has no unit.
    val size: String = if (length < 1024) {
        "" + length
    } else {
        // Unit index: 1 = K, 2 = M, 3 = G
        val z = (ln(length.toDouble()) / ln(1024.0)).toInt()
        String.format(
            "%d%sb",
            (length / 1024.0.pow(z.toDouble())).toInt(),
            "" + "KMG"[z - 1]
        )
    }
    songInfo["Size: "] = size

    var audioHeader: AudioHeader? = null
    try {
        val f = AudioFileIO.read(file)
        audioHeader = f.audioHeader
    } catch (_: Exception) {
        // Unreadable audio file: header details are left out
    }

    if (audioHeader != null) {
        songInfo["Format: "] = audioHeader.format
        // trackLength is in seconds and selects the hour form when it reaches 3600.
        songInfo["Length: "] = audioHeader.trackLength.formatDuration(audioHeader.trackLength)
        songInfo["Bitrate: "] = "${audioHeader.bitRate}kb/s"
        songInfo["Sampling rate: "] = "${audioHeader.sampleRate} Hz"
    }
    songInfo["File path: "] = path!!

    // One bold span shared by all lines, applied to the label part
    val span = StyleSpan(Typeface.BOLD)
    val result = ArrayList<SpannableString>()

    for (key in songInfo.keys) {
        val tex = key + songInfo[key]
        SpannableString(tex).apply {
            // The bold part covers only the label, such as "Size: " in "Size: 1Mb".
            setSpan(span, 0, key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.add(this)
        }
    }

    emit(LoadedState(result.toList()))
}

/**
 * seconds as "m:ss", or as "h:mm:ss" when this length (in seconds) reaches an hour.
 */
fun Int.formatDuration(seconds: Int): String =
    if (this >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)
