package app.data.repository

import domain.MusicDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import state.NotLoadedState
import state.LoadedState
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

class TagWriter(
    private val filePath: String,
    private val tagValue: String
) {

    /**
     * Writes tagValue into both the album and the artist field of the file at filePath. Any
     * exception emits NotLoadedState(null); LoadedState(true) is then emitted in every case.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val file = File(filePath)
        try {
            val audioFile = AudioFileIO.read(file)
            // A recording comes from the encoder without a tag, so one is made for it.
            val tag = audioFile.tagOrCreateAndSetDefault

            // Update fields
            tag.setField(FieldKey.ALBUM, tagValue)
            tag.setField(FieldKey.ARTIST, tagValue)

            audioFile.commit() // write back to file
        } catch (e: Exception) {
            flowCollector.emit(NotLoadedState(null))
        }
        flowCollector.emit(LoadedState(true))
    }
}

/**
 * Writes appName as the album and artist tags of the audio file at filePath; emits what TagWriter
 * emits.
 */
fun MusicDataSource.saveId3tagToAudioFile(filePath: String, appName: String): Flow<Any?> =
    flow { TagWriter(filePath, appName)(this) }.flowOn(Dispatchers.IO)
