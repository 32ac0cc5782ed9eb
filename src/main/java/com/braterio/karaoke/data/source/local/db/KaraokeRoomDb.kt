/*
 * Abstract Room database with two accessors, gameDao and karaokeDao, that both return a
 * MediaBridge.
 */
package com.braterio.karaoke.data.source.local.db

import app.data.db.MediaBridge
import androidx.room.RoomDatabase as DatabaseBase

abstract class KaraokeRoomDb : DatabaseBase() {
    abstract fun gameDao(): MediaBridge
    abstract fun karaokeDao(): MediaBridge

    companion object {
        /**
         * Volatile, so a stored database is seen by every thread.
         */
        @JvmField
        @Volatile
        var INSTANCE: KaraokeRoomDb? = null
    }
}
