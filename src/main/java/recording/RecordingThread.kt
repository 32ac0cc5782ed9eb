package recording

import android.media.AudioFormat
import android.media.AudioRecord
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import recorder.AudioRecorder
import recorder.RecorderState

/**
 * Records the microphone into the recorder's output URI as 16-bit PCM in a WAV container, for as
 * long as the recorder is active and not STOPPED. While the state is PAUSE the captured audio is
 * dropped. The sizes in the WAV header are written once the recording ends.
 */
class RecordingThread(private val recorder: AudioRecorder) : Thread("RecordingThread") {

    override fun run() {
        recorder.active = true
        val settings = recorder.recorderOptions.audioSettings
        val channelMask =
            if (settings.channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        val minBufferSize =
            AudioRecord.getMinBufferSize(settings.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT)
        // A tenth of a second of audio, or the platform's minimum if that is larger, in whole
        // frames (AudioRecord refuses a size that is not).
        val frameSize = settings.channels * 2
        val bufferSize = (maxOf(minBufferSize, settings.sampleRate * frameSize / 10) + frameSize - 1) / frameSize * frameSize
        var audioRecord: AudioRecord? = null
        try {
            recorder.context.contentResolver.openFileDescriptor(recorder.outputFileUri, "rw")?.use { descriptor ->
                FileOutputStream(descriptor.fileDescriptor).channel.use { channel ->
                    channel.truncate(0)
                    channel.write(wavHeader(settings.sampleRate, settings.channels, 0))
                    val record = AudioRecord(
                        recorder.recorderOptions.audioSource,
                        settings.sampleRate,
                        channelMask,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize
                    )
                    audioRecord = record
                    record.startRecording()
                    val buffer = ByteArray(bufferSize)
                    var dataSize = 0L
                    while (recorder.active && recorder.state != RecorderState.STOPPED) {
                        val read = record.read(buffer, 0, buffer.size)
                        if (read > 0 && recorder.state == RecorderState.RECORDING) {
                            channel.write(ByteBuffer.wrap(buffer, 0, read))
                            dataSize += read
                        }
                    }
                    channel.write(wavHeader(settings.sampleRate, settings.channels, dataSize), 0)
                }
            }
        } finally {
            audioRecord?.let {
                if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    it.stop()
                }
                it.release()
            }
            recorder.active = false
        }
    }

    /**
     * The 44-byte RIFF/WAVE header of a PCM 16-bit stream holding dataSize bytes of samples.
     */
    private fun wavHeader(sampleRate: Int, channels: Int, dataSize: Long): ByteBuffer {
        val byteRate = sampleRate * channels * 2
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            putInt((36 + dataSize).toInt())
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16)
            putShort(1)
            putShort(channels.toShort())
            putInt(sampleRate)
            putInt(byteRate)
            putShort((channels * 2).toShort())
            putShort(16)
            put("data".toByteArray(Charsets.US_ASCII))
            putInt(dataSize.toInt())
            flip()
        }
    }
}
