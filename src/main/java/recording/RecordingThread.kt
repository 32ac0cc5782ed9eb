package recording

import android.media.AudioFormat
import android.media.AudioRecord
import audio.AudioSettings
import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.MPEGMode
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import recorder.AudioRecorder
import recorder.RecorderState

/**
 * Records the microphone into the recorder's output URI as MP3, encoded at the settings' bit rate,
 * for as long as the recorder is active and not STOPPED. While the state is PAUSE the captured
 * audio is dropped. The encoder's last frames are written once the recording ends. A take that
 * replaces an earlier one into the same URI begins once that take's thread has ended, so none of
 * the earlier take's writes land after the file has been truncated.
 */
class RecordingThread(private val recorder: AudioRecorder, private val previous: Thread? = null) : Thread("RecordingThread") {

    override fun run() {
        previous?.join()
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
                    val encoder = Mp3Encoder(settings)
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
                    while (recorder.active && recorder.state != RecorderState.STOPPED) {
                        val read = record.read(buffer, 0, buffer.size)
                        if (read > 0 && recorder.state == RecorderState.RECORDING) {
                            channel.write(encoder.encode(buffer, read))
                        }
                    }
                    channel.write(encoder.flush())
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
}

/**
 * LAME, as jump3r's pure-Java port (its own javax.sound front end is not on Android), encoding
 * 16-bit little-endian PCM at the settings' sample rate, channel count, bit rate (kb/s) and mode
 * (LAME's MPEG mode: 0 stereo, 1 joint stereo, 3 mono).
 */
private class Mp3Encoder(private val settings: AudioSettings) {
    private val lame = Lame()
    private val flags: LameGlobalFlags
    private var left = IntArray(0)
    private var right = IntArray(0)
    private var out = ByteArray(0)

    init {
        val gain = GainAnalysis()
        val bits = BitStream()
        val presets = Presets()
        val quantizePvt = QuantizePVT()
        val quantize = Quantize()
        val vbrTag = VBRTag()
        val version = Version()
        val id3 = ID3Tag()
        val reservoir = Reservoir()
        val takehiro = Takehiro()
        val decoder = MPGLib()
        val common = Common()
        lame.setModules(gain, bits, presets, quantizePvt, quantize, vbrTag, version, id3, decoder)
        bits.setModules(gain, decoder, version, vbrTag)
        id3.setModules(bits, version)
        presets.setModules(lame)
        quantize.setModules(bits, reservoir, quantizePvt, takehiro)
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy)
        reservoir.setModules(bits)
        takehiro.setModules(quantizePvt)
        vbrTag.setModules(lame, bits, version)
        decoder.setModules(Interface().apply { setModules(vbrTag, common) }, common)
        flags = lame.lame_init().apply {
            num_channels = settings.channels
            in_samplerate = settings.sampleRate
            brate = settings.bitRate
            mode = MPEGMode.values()[settings.mode]
            // The file is written once, front to back, so no Xing frame is left to fill in later;
            // the tags are TagWriter's.
            bWriteVbrTag = false
            write_id3tag_automatic = false
        }
        lame.lame_init_params(flags)
    }

    /** The MP3 frames for size bytes of interleaved samples in pcm. */
    fun encode(pcm: ByteArray, size: Int): ByteBuffer {
        val frames = size / (settings.channels * 2)
        if (left.size < frames) {
            left = IntArray(frames)
            right = IntArray(frames)
            // LAME's worst case: 1.25 bytes a sample and 7200 bytes.
            out = ByteArray(frames * 5 / 4 + 7200)
        }
        val samples = ByteBuffer.wrap(pcm, 0, size).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        for (i in 0 until frames) {
            left[i] = samples.get().toInt() shl 16
            right[i] = if (settings.channels == 2) samples.get().toInt() shl 16 else left[i]
        }
        return ByteBuffer.wrap(out, 0, lame.lame_encode_buffer_int(flags, left, right, frames, out, 0, out.size))
    }

    /** The last frames, which LAME holds back until the stream ends. */
    fun flush(): ByteBuffer {
        val end = ByteArray(7200)
        return ByteBuffer.wrap(end, 0, lame.lame_encode_flush(flags, end, 0, end.size))
    }
}
