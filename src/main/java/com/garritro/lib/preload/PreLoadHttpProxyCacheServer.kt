/*
 * Keeps one lazily built video cache proxy server and looks up video files already cached on disk.
 * getProxyServer creates the server on first use and then returns the same instance. Both lookups
 * share cacheDir, which is resolved from PreloadUtil on the first lookup and reused. A file counts
 * as cached only if it exists, is readable and is over 1024 bytes, and any error returns null.
 */
package com.garritro.lib.preload

import android.content.Context
import android.text.TextUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.Md5FileNameGenerator
import com.garritro.lib.preload.util.PreloadUtil
import java.io.File

object PreLoadHttpProxyCacheServer {
    const val videoCacheIdKey = "videoCacheId"

    private var proxyServer: HttpProxyCacheServer? = null

    private var cacheDir: String? = null


    @JvmStatic
    fun getProxyServer(context:Context):HttpProxyCacheServer{
        // Reading into a local gives a non-null value to return without re-reading the field.
        var newProxy = proxyServer
        if (newProxy == null){
            newProxy = createProxyServer(context)
            proxyServer = newProxy
        }
        return newProxy
    }

    private fun createProxyServer(context:Context):HttpProxyCacheServer{
        // Uses the application context so the long-lived server does not hold on to the caller's
        // context.
        return HttpProxyCacheServer.Builder(context.applicationContext).build()
    }
    
    fun getCachedFilePath(context:Context?,cacheKey:String?):String?{
        try {
            if (TextUtils.isEmpty(cacheKey) || context == null) {
                return null
            }
            // Resolved only once; later calls from either lookup reuse this path.
            if (TextUtils.isEmpty(cacheDir)){
                cacheDir = PreloadUtil.getVideoCacheDir(context).absolutePath
            }

            // The key is used directly as a file name inside cacheDir, and the isEmpty check above
            // means it is not null here.
            val cacheFile = File(cacheDir, cacheKey!!)

            // A file of 1024 bytes or less is reported as not cached, for example a 1024-byte file
            // returns null.
            val existCache = cacheFile.exists() && cacheFile.canRead() && cacheFile.length() > 1024

            return if (existCache) {
                cacheFile.absolutePath
            } else {
                null
            }
        } catch (e :Throwable) {
            return null
        }
    }

    /**
     * Maps the URL to a file name with Md5FileNameGenerator instead of taking a key. If cacheDir
     * is still unset, a null context throws here, and the catch turns that into null.
     */
    fun getCachedUrlPath(context: Context?,url:String?):String?{

        try {
            if (TextUtils.isEmpty(cacheDir)){
                cacheDir = PreloadUtil.getVideoCacheDir(context!!).absolutePath
            }

            val fileNameGenerator = Md5FileNameGenerator()

            val fineName = fileNameGenerator.generate(url)

            return if (TextUtils.isEmpty(fineName)){
                null
            } else {
                val cacheFile = File(cacheDir, fineName)
                val existCache = cacheFile.exists() && cacheFile.canRead() && cacheFile.length() > 1024

                if (existCache) {
                    cacheFile.absolutePath
                } else {
                    null
                }
            }
        } catch (t:Throwable){
            return null
        }
    }
}
