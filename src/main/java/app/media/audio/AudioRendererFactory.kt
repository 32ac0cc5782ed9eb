/*
 * Builds the ordered renderer array a player uses, choosing the audio output capabilities from a
 * device setting and the HDMI state. In each group the built-in audio or video renderer comes
 * first. It is followed by any optional extension renderers whose classes can be loaded by
 * reflection; ones that cannot be loaded are skipped silently. Text and metadata renderers close
 * the array, both bound to the event handler's looper.
 */
package app.media.audio

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.provider.Settings
import androidx.media3.exoplayer.Renderer
import f2.w_2
import h2.a_2
import h2.b_2
import h2.d0_2
import o2.c_2
import y2.e_2
import y2.q_2

class AudioRendererFactory(val context: Context) {

    /**
     * The array order is audio, video, text, metadata. The text output is passed only to the text
     * renderer, and the metadata output only to the metadata renderer.
     */
    fun buildAudioRenderers(
        eventHandler: Handler,
        videoRendererEventListener: w_2,
        audioRendererEventListener: w_2,
        textRendererOutput: w_2,
        metadataRendererOutput: w_2,
    ): Array<Renderer> {
        val list = ArrayList<Renderer>()

        // BUILD AUDIO RENDERERS
        val audioRenderersList = ArrayList<Renderer>()

        // Audio capabilities from the surround sound setting, the device type or the HDMI plug state
        val hdmiIntent =
            context.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = c2.w_2.a
        val manufacturer = c2.w_2.c
        val surroundSoundDevice =
            sdkInt >= 17 && ("Amazon" == manufacturer || "Xiaomi" == manufacturer)
        // Registering with a null receiver only returns the last sticky HDMI plug broadcast, or
        // null, without subscribing. The first matching case wins: the surround setting on the two
        // listed manufacturers, then the sdkInt and context check, then a plugged HDMI sink, then
        // the fallback.
        val capabilities =
            if (surroundSoundDevice && Settings.Global.getInt(
                    context.contentResolver,
                    "external_surround_sound_enabled",
                    0
                ) == 1
            )
                b_2.d
            else if (sdkInt >= 29 && (c2.w_2.E(context) || (sdkInt >= 23 && context.packageManager.hasSystemFeature(
                    "android.hardware.type.automotive"
                )))
            )
                b_2(a_2.a(), 8)
            else if (hdmiIntent != null && hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0)
                // A plug state of 0 means unplugged and skips this case. The channel count
                // defaults to 8 when the broadcast carries none.
                b_2(
                    hdmiIntent.getIntArrayExtra("android.media.extra.ENCODINGS"),
                    hdmiIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8)
                )
            else
                b_2.c
        audioRenderersList.add(
            d0_2(
                context,
                eventHandler,
                audioRendererEventListener,
                capabilities
            )
        )

        val audioDecoderCastOnline_Places = arrayOf(
            "androidx.media3.exoplayer.ext.opus.LibopusAudioRenderer",
            "androidx.media3.exoplayer.ext.flac.LibflacAudioRenderer",
            "androidx.media3.exoplayer.ext.ffmpeg.FfmpegAudioRenderer"
        )
        // Each name is tried on its own. Class.forName or getConstructor throws when the extension
        // is not bundled, and the catch drops just that entry, so the renderers that load keep
        // this order.
        for (result in audioDecoderCastOnline_Places) {
            try {
                val decoderConstructor = Class.forName(result).getConstructor(
                    Handler::class.java,
                    w_2::class.java
                )
                val decoder = decoderConstructor.newInstance(
                    eventHandler, audioRendererEventListener
                ) as Renderer
                audioRenderersList.add(decoder)
            } catch (_: Exception) {
                // Optional extension renderer is not available
            }
        }

        list.addAll(audioRenderersList)

        // BUILD VIDEO RENDERERS
        val videoRenderersList = ArrayList<Renderer>()

        videoRenderersList.add(
            e_2(
                context,
                5000L,
                eventHandler,
                videoRendererEventListener,
                50
            )
        )

        val videoDecoderCastonline_Places = arrayOf(
            "androidx.media3.exoplayer.ext.vp9.LibvpxVideoRenderer"
        )
        for (result in videoDecoderCastonline_Places) {
            try {
                // The extension constructor takes the same 5000L and 50 values as the built-in
                // video renderer above, plus a leading true.
                val decoderConstructor = Class.forName(result)
                    .getConstructor(
                        java.lang.Boolean.TYPE,
                        java.lang.Long.TYPE,
                        Handler::class.java,
                        q_2::class.java,
                        Integer.TYPE
                    )
                val decoder = decoderConstructor
                    .newInstance(
                        true,
                        5000L,
                        eventHandler,
                        videoRendererEventListener,
                        50
                    ) as Renderer
                videoRenderersList.add(decoder)
            } catch (_: Exception) {
                // Optional extension renderer is not available
            }
        }

        list.addAll(videoRenderersList)

        list.addAll(
            listOf(
                u2.f_2(
                    textRendererOutput,
                    eventHandler.looper
                )
            )
        )

        // BUILD METADATA RENDERERS
        list.addAll(
            listOf(
                c_2(
                    metadataRendererOutput,
                    eventHandler.looper
                )
            )
        )
        return list.toTypedArray()
    }
}
