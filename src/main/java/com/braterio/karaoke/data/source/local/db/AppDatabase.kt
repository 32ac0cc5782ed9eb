package com.braterio.karaoke.data.source.local.db

import app.data.db.ModelBuilder
import app.data.db.SongDao
import database.DatabaseBase

/**
 * Declares two DAO accessors whose implementations are supplied by a subclass.
 */
abstract class AppDatabase : DatabaseBase() {
    abstract fun gameDao(): SongDao
    abstract fun chartDao(): ModelBuilder
}
