/*
 * Hilt-injected application that provides a Coil image loader able to decode SVG. At startup it
 * connects the shared download manager to the listing repository for VirusTotal status lookups and
 * file size updates.
 */
package com.valdaria.app

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.svg.SvgDecoder
import com.valdaria.app.data.repository.SupabaseListingRepository
import com.valdaria.app.util.InAppDownloadManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@HiltAndroidApp
open class ValdaRiaApp : Hilt_ValdaRiaApp(), SingletonImageLoader.Factory {
    @Inject
    lateinit var listingRepository: SupabaseListingRepository

    /**
     * SupervisorJob keeps a single failed child coroutine from cancelling the others in this
     * app-wide IO scope.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // The manager is initialised with the scope before its instance receives the two
        // callbacks. Each callback reads the injected repository only when it is invoked.
        InAppDownloadManager.init(appScope)
        InAppDownloadManager.instance.vtStatusProvider = { url ->
            listingRepository.getVirusTotalStatus(url)
        }
        InAppDownloadManager.instance.fileSizeResolver = { resourceId, size ->
            listingRepository.setListingFileSize(resourceId, size)
        }
    }
}
