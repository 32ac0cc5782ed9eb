package com.braterio.karaoke.app

import android.app.ActivityManager
import basicdiskcache.UnlimitedDiskCache
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.x_2
import com.google.android.gms.internal.ads.xn
import dagger.hilt.android.HiltAndroidApp
import diskcache.DiskCache
import executors.ExecutorFactory
import hashing.KaraokeHashCodeGenerator
import imageloader.DisplayOptions
import imageloader.ImageLoader
import imageloader.ImageLoaderConfig
import imageloader.ImageLoaderConfigBuilder
import lrudiskcache.LruDiskCache
import memorycache.KeyComparingMemoryCache
import ordering.KeyComparator
import storage.StorageUtils
import support.LoaderComponent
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
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            c_2.z(5, null,
                "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.threadPoolSize = 3
        builder.denyCacheImageMultipleSizesInMemory = true
        val fileNameGenerator = KaraokeHashCodeGenerator(1)
        if (builder.diskCache != null) {
            c_2.z(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        builder.diskCacheFileNameGenerator = fileNameGenerator
        if (builder.diskCache != null) {
            c_2.z(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other")
        }
        // 50 * 1024 * 1024 = 52,428,800 bytes. Being above zero, it makes the size-limited disk
        // cache branch below run.
        builder.diskCacheSize = 50L * 1024 * 1024
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            c_2.z(5, null,
                "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.tasksProcessingType = 2
        builder.writeLogs = true

        // Double-checked locking, so concurrent callers create at most one ImageLoader.
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        val imageLoader = ImageLoader.instance

        // A default executor is built only when none was supplied; a supplied one is kept and
        // marked custom.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = ExecutorFactory.createExecutor(3, builder.threadPoolSize, builder.tasksProcessingType)
        } else {
            builder.customExecutor = true
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages =
                ExecutorFactory.createExecutor(3, builder.threadPoolSize, builder.tasksProcessingType)
        } else {
            builder.customExecutorForCachedImages = true
        }

        val currentDiskCache = builder.diskCache
        val context = builder.context
        if (currentDiskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = KaraokeHashCodeGenerator(0)
            }
            val nameGenerator = builder.diskCacheFileNameGenerator
            val cacheSize = builder.diskCacheSize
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
                    diskCache = LruDiskCache(sizedCacheDir, imagesDir, nameGenerator, cacheSize)
                } catch (e: IOException) {
                    c_2.l(e)
                }
            }
            // Without a size limit, or when the size-limited cache can't be opened, an unlimited cache is used
            builder.diskCache = diskCache
                ?: UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true), imagesDir, nameGenerator)
        }

        if (builder.memoryCache == null) {
            val activityManager = context.getSystemService("activity") as ActivityManager
            // For example, a memoryClass of 256 gives 256 * 1048576 / 8 = 33,554,432 bytes.
            val memoryClass = activityManager.memoryClass
            // An eighth of the app's heap class, using the large heap class when the app requests a large heap
            val memoryLimit = (if ((context.applicationInfo.flags and 0x100000) != 0)
                activityManager.largeMemoryClass else memoryClass) * 1048576 / 8
            builder.memoryCache = LoaderComponent(memoryLimit)
        }
        // The flag is set to true earlier in this method, so the memory cache is always wrapped
        // here.
        if (builder.denyCacheImageMultipleSizesInMemory) {
            builder.memoryCache = KeyComparingMemoryCache(builder.memoryCache, KeyComparator(6))
        }
        if (builder.downloader == null) {
            builder.downloader = LoaderComponent(context)
        }
        if (builder.decoder == null) {
            val writeLogs = builder.writeLogs
            builder.decoder = x_2(writeLogs, 5)
        }
        if (builder.defaultDisplayImageOptions == null) {
            val displayOptions = DisplayOptions()
            builder.defaultDisplayImageOptions = DisplayOptions(displayOptions)
        }

        val config = ImageLoaderConfig(builder)
        // A second initialization keeps the existing configuration and only logs a warning.
        synchronized(imageLoader) {
            if (imageLoader.configuration == null) {
                c_2.k("Initialize ImageLoader with configuration")
                imageLoader.engine = xn(config)
                imageLoader.configuration = config
            } else {
                c_2.z(5, null,
                    "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.")
            }
        }
    }
}
