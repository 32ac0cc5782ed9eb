package com.braterio.karaoke.app

import android.app.ActivityManager
import com.nostra13.universalimageloader.cache.disc.DiskCache
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder as ImageLoaderConfigBuilder
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.utils.L
import com.nostra13.universalimageloader.utils.StorageUtils
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.IOException

@HiltAndroidApp
class KaraokeApp : Hilt_KaraokeApp() {

    /**
     * Builds the image loader configuration once at app start and installs it into the shared
     * ImageLoader, unless that loader already has a configuration.
     */
    override fun onCreate() {
        super.onCreate()
        val builder = ImageLoaderConfigBuilder(this)
        // These checks only log a warning; the pool settings below are still written either way.
        builder.threadPoolSize(3)
        builder.denyCacheImageMultipleSizesInMemory()
        // 50 * 1024 * 1024 = 52,428,800 bytes. Being above zero, it makes the size-limited disk
        // cache branch below run.
        val cacheSize = 50L * 1024 * 1024
        // The last request first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO)
        builder.writeDebugLogs()

        // Double-checked locking, so concurrent callers create at most one ImageLoader.
        val imageLoader = ImageLoader.getInstance()

        // The disk cache names its files by the MD5 of the image URI.
        val nameGenerator = Md5FileNameGenerator()
        val context = this
        val cacheDir = StorageUtils.getCacheDirectory(context, false)
        var imagesDir = File(cacheDir, "uil-images")
        // If the "uil-images" subfolder can't be created, images go straight into the cache
        // directory.
        if (!imagesDir.exists() && !imagesDir.mkdir()) {
            imagesDir = cacheDir
        }
        var diskCache: DiskCache? = null
        if (cacheSize > 0L) {
            val preferredCacheDir = StorageUtils.getCacheDirectory(context, true)
            val preferredImagesDir = File(preferredCacheDir, "uil-images")
            val sizedCacheDir =
                if (!preferredImagesDir.exists() && !preferredImagesDir.mkdir()) preferredCacheDir else preferredImagesDir
            try {
                diskCache = LruDiskCache(sizedCacheDir, imagesDir, nameGenerator, cacheSize, 0)
            } catch (e: IOException) {
                L.e(e)
            }
        }
        // Without a size limit, or when the size-limited cache can't be opened, an unlimited cache is used
        diskCache = diskCache
            ?: UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true), imagesDir, nameGenerator)
        builder.diskCache(diskCache)

        val activityManager = context.getSystemService("activity") as ActivityManager
        // For example, a memoryClass of 256 gives 256 * 1048576 / 8 = 33,554,432 bytes.
        val memoryClass = activityManager.memoryClass
        // An eighth of the app's heap class, using the large heap class when the app requests a large heap
        val memoryLimit = (if ((context.applicationInfo.flags and 0x100000) != 0)
            activityManager.largeMemoryClass else memoryClass) * 1048576 / 8
        // build() wraps it so that one size per image is kept (denyCacheImageMultipleSizesInMemory).
        builder.memoryCache(LruMemoryCache(memoryLimit))

        val config = builder.build()
        // A second initialization keeps the existing configuration and only logs a warning.
        imageLoader.init(config)
    }
}
