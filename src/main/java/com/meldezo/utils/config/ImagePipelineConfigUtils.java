/*
 * Sets up Fresco for the app. It builds a bitmap memory cache sized from the heap, two disk caches
 * under one base path, and RGB_565 decoding. It also adds a memory-trim hook that clears the
 * pipeline's memory caches when Android reports memory pressure. getDefaultImagePipelineConfig
 * assembles the builder first, then wires application-level ComponentCallbacks2 to a
 * MemoryTrimmable, and builds the config last. The trim path finds the pipeline through
 * ImagePipelineFactory only when a signal arrives, so it acts on whatever pipeline Fresco holds at
 * that moment.
 */
package com.meldezo.utils.config;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.meldezo.utils.FileUtils;
import com.meldezo.utils.LogUtil;

/**
 * <p/>
 * <p/>
 * 功能 : 此类用于管理Fesco的配置 <br/>
 * <p/>
 * <p/>
 */
public class ImagePipelineConfigUtils {

    /**
     * Normal size limit for both disk caches. The low and very-low sizes take over as free disk
     * space shrinks, e.g. 100 MB, then 60 MB, then 20 MB for the main cache.
     */
    private final static int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;
    private final static int MAX_DISK_CACHE_LOW_SIZE = 60 * ByteConstants.MB;
    private final static int MAX_DISK_CACHE_VERYLOW_SIZE = 20 * ByteConstants.MB;
    /**
     * Both disk caches get the same base directory from FileUtils, so these two names are what
     * keep the main and small-image files apart.
     */
    private final static String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";
    private final static String IMAGE_PIPELINE_SMALL_CACHE_DIR = "ImagePipelineCacheSmall";
    private final static String FRESCO = "fresco";

    //小文件缓存
    private final static int MAX_SMALL_DISK_LOW_CACHE_SIZE = 60 * ByteConstants.MB;
    /**
     * The small-image cache uses the same 60 MB and 20 MB steps as the main cache.
     */
    private final static int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20 * ByteConstants.MB;

    /**
     * Read once when the class loads, so the memory cache size is fixed for the life of the
     * process.
     */
    private final static int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit, e.g. a 256 MB heap gives a 64 MB bitmap memory cache.
     */
    private final static int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        // The bitmap cache is bounded only in bytes. Entry counts and the per-entry size are
        // Integer.MAX_VALUE, and the eviction queue may hold up to the full cache size.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,
                //允许缓存文件最大数量
                Integer.MAX_VALUE,
                //准备驱逐的元素的总大小
                MAX_MEMORY_CACHE_SIZE,
                // 准备驱逐的元素数量上限
                Integer.MAX_VALUE,
                // 单个缓存元素的大小上限
                Integer.MAX_VALUE);

        // Returns the same params object on every call, so the memory limits never change after
        // startup.
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier
                = new Supplier<MemoryCacheParams>() {
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        //小文件磁盘缓存配置
        final DiskCacheConfig smallDiskCacheConfig
                = DiskCacheConfig.newBuilder(context)
                //设置基文件目录,设置为null可以使用默认的目录
                .setBaseDirectoryPath(
                        FileUtils.getExternalCacheDirectory(
                                context,
                                FRESCO)
                )
                // 最大缓存为 100MB
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                //用于标记缓存清理
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                //缓存容器名字
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                //用于缓存的插入和索引
                .setIndexPopulateAtStartupEnabled(true)
                .build();

        //大文件磁盘缓存配置
        final DiskCacheConfig mainDiskCacheConfig
                = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(
                        //设置基文件目录,设置为null可以使用默认的目录
                        FileUtils.getExternalCacheDirectory(
                                context,
                                FRESCO)
                )
                //设置最大缓存100MB
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                //用于标记缓存清理
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                //缓存容器名字
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                //用于缓存的插入和索引
                .setIndexPopulateAtStartupEnabled(true)
                .build();

        // RGB_565 uses two bytes per pixel and drops alpha. A 1000x1000 bitmap takes about 2 MB
        // instead of 4 MB with ARGB_8888, but transparent areas are not kept.
        ImagePipelineConfig.Builder builder
                = ImagePipelineConfig.newBuilder(context)
                //设置位图配置
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(
                        bitmapCacheParamsSupplier)
                //设置小文件缓存配置
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                //设置大文件缓存配置
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                //标记缓存修剪
                .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
                //修改一种默认图像的调整大小和旋转
                .setResizeAndRotateEnabledForNetwork(true);

        // Trim types are matched by comparing their suggested ratios, not the types themselves.
        // Any other trim type whose ratio equals one of the three listed also clears the caches;
        // the rest are only logged.
        final MemoryTrimmable memoryTrimmable = new MemoryTrimmable() {

                    @Override
                    public void trim(MemoryTrimType trimType) {
                        final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();

                        LogUtil.d("ImagePipelineConfig", String.format("onCreate suggestedTrimRatio : %f", suggestedTrimRatio));

                        if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                                || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                                || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                                ) {
                            // Fetched through the factory singleton at trim time rather than
                            // captured here, because the pipeline is created from this config only
                            // after the method returns.
                            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                        }

                    }
                };
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(memoryTrimmable);
        // The no-op registry never delivers trims, so system memory signals are forwarded here.
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // TRIM_MEMORY_COMPLETE and above maps to the background trim. RUNNING_LOW up to
                // but not including UI_HIDDEN, which takes in RUNNING_CRITICAL, maps to the
                // foreground trim. UI_HIDDEN, BACKGROUND and MODERATE fall in neither range, so
                // they clear nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                    memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                        && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                // onLowMemory is handled the same way as a foreground low-memory trim, so it
                // clears the memory caches.
                memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }
        });
        // Each call of this method registers one more callback on the application context, and
        // this code never unregisters it.
        return builder.build();
    }
}
