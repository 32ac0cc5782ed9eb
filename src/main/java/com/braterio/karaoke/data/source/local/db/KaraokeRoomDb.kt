package com.braterio.karaoke.data.source.local.db

import app.data.db.ImageCache
import app.data.db.MediaBridge
import database.DatabaseBase

abstract class KaraokeRoomDb : DatabaseBase() {
    abstract fun gameDao(): ImageCache
    abstract fun chartDao(): MediaBridge

    companion object {
        @JvmField
        @Volatile
        var instance: KaraokeRoomDb? = null
    }
}
