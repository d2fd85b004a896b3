package com

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import freeze.coil.size.Size

class AssetUriFetcher(val context: Context) : SourceFetcher {
    override fun canHandle(data: Any): Boolean {
        val uri = data as Uri
        return uri.scheme == ContentResolver.SCHEME_FILE && 
               uri.pathSegments.firstOrNull() == "android_asset"
    }

    override fun key(data: Any) = (data as Uri).toString()

    override suspend fun fetch(
        pool: ImageRequest2,
        data: Any,
        size: Size,
        options: ImageRequestOptions
    ): SourceFetchResult {
        val uri = data as Uri
        // Drops the android_asset segment, so the segments [android_asset, icons, a.png] become
        // the asset path icons/a.png.
        val assetPath = uri.pathSegments.drop(1).joinToString("/")

        return SourceFetchResult(
            source = BufferedStreamSource(StreamSources.source(context.assets.open(assetPath))),
            mimeType = ImageUtils.getMimeTypeFromUrl(MimeTypeMap.getSingleton(), assetPath),
            dataSource = ImageDataSource.DISK
        )
    }
}
