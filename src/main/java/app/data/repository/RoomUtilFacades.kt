package app.data.repository

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's cursor helper under the name of its Java facade (androidx.room.util.CursorUtil), which
 * Kotlin code cannot name.
 */
object CursorUtil {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

/**
 * Room's query helper under the name of its Java facade (androidx.room.util.DBUtil), which Kotlin
 * code cannot name.
 */
object DBUtil {
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)
}
