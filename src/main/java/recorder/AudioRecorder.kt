package recorder

import android.content.Context
import android.net.Uri
import options.RecorderOptions

/**
 * One recording of the microphone into outputFileUri. RecordingThread does the work; the screen
 * steers it through state (RECORDING, PAUSE, STOPPED). active is true while the thread runs.
 */
class AudioRecorder(
    val context: Context,
    val outputFileUri: Uri,
    val recorderOptions: RecorderOptions
) {
    @Volatile
    var active: Boolean = false

    @Volatile
    var state: RecorderState = RecorderState.STOPPED
}
