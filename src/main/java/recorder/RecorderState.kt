package recorder

/**
 * What the recording thread does with the microphone: write it, skip it while paused, or end.
 */
enum class RecorderState {
    RECORDING,
    PAUSE,
    STOPPED
}
