package format

/**
 * seconds as "m:ss", or as "h:mm:ss" when totalSeconds (the length it is shown against) reaches an
 * hour, so both figures of one display have the same shape.
 */
fun formatTime(totalSeconds: Long, seconds: Long): String {
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    val secs = seconds % 60
    return if (totalSeconds >= 3600) {
        "%d:%02d:%02d".format(hours, minutes, secs)
    } else {
        "%d:%02d".format(seconds / 60, secs)
    }
}
