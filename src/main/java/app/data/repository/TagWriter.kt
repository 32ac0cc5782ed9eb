package app.data.repository

import state.ArtistDismissed
import state.ErrorState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

class TagWriter(
    private val filePath: String,
    private val tagValue: String
) {

    /**
     * Writes tagValue into both the album and the artist field of the file at filePath. Any
     * exception emits ArtistDismissed(null); ErrorState(true) is then emitted in every case.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val file = File(filePath)
        try {
            val audioFile = AudioFileIO.read(file)
            val tag = audioFile.tag

            // Update fields
            tag.setField(FieldKey.ALBUM, tagValue)
            tag.setField(FieldKey.ARTIST, tagValue)

            audioFile.commit() // write back to file
        } catch (e: Exception) {
            flowCollector.emit(ArtistDismissed(null))
        }
        flowCollector.emit(ErrorState(true))
    }
}
