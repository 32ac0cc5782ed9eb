/*
 * Saves one MidiModel into the karaoke Room database and then emits SuccessState(true). The
 * model's fields are copied in order into a MidiModelDb, which the DAO's insert adapter binds to a
 * statement inside an explicit transaction.
 */
package app.data.repository

import state.SuccessState
import app.db.model.MidiModelDb
import app.karaoke.model.MidiModel
import adapters.InsertAdapter
import kotlinx.coroutines.flow.FlowCollector

class InsertMidiModelCoroutine(
    private val repository: LocalSongRepository,
    private val kara: MidiModel
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val dao = repository.karaokeRoomDb.karaokeDao()
        val modelDb = MidiModelDb(
            kara.songId, kara.title, kara.artist, kara.lyrics, kara.lyricsPreview, kara.distinctLyrics,
            kara.genre, kara.dateAdded, kara.album, kara.description, kara.favorite, kara.composer,
            kara.createdBy, kara.sourceUrl, kara.fileName, kara.duration, kara.views, kara.language
        )
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            val adapter: InsertAdapter = dao.insertAdapter
            val statement = adapter.acquire()
            try {
                adapter.bind(statement, modelDb)
                // The row id returned by executeInsert is not used.
                statement.executeInsert()
            } finally {
                adapter.release(statement)
            }
            // Marked successful only after executeInsert returns; if it throws, endTransaction
            // rolls the insert back and nothing is emitted.
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
        collector.emit(SuccessState(true))
    }
}
