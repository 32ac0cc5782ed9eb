/*
 * Abstract Room database that hands out a SongDao and, through queueDao, a ModelBuilder.
 */
package com.braterio.karaoke.data.source.local.db

import app.data.db.ModelBuilder
import app.data.db.SongDao
import androidx.room.RoomDatabase as DatabaseBase

abstract class AppDatabase : DatabaseBase() {
    abstract fun songDao(): SongDao
    abstract fun queueDao(): ModelBuilder
}
