package com.braterio.karaoke.app

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class KaraokeApp : Hilt_KaraokeApp() {

    /**
     * Builds the image loader configuration once at app start and installs it into the shared
     * ImageLoader, unless that loader already has a configuration.
     */
    override fun onCreate() {
        super.onCreate()
        // Three loading threads, one cached size per image, names hashed for the disk cache,
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache in "uil-images", the last request
        // first. The memory cache defaults to an eighth of the app's heap class.
        val config = ImageLoaderConfiguration.Builder(this)
            .threadPoolSize(3)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(Md5FileNameGenerator())
            .diskCacheSize(50 * 1024 * 1024)
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .writeDebugLogs()
            .build()
        // A second initialization keeps the existing configuration and only logs a warning.
        ImageLoader.getInstance().init(config)
    }
}
