/*
 * Sends every GlideUrl load in Glide through a custom loader that picks a client config by host.
 * registerComponents swaps the standard GlideUrl-to-InputStream loading for one factory, and that
 * factory always returns the same loader object. For each request, the loader reads the current
 * GlideClientsConfig from configProvider. It uses the first hostClients entry whose key occurs in
 * the URL, or defaultClient if none matches. UrlStreamFetcher then fetches the stream with that
 * config.
 */
package com.pellaza.core.network.glide

import android.content.Context
import android.util.Log

import com.DefaultGlideClientsConfigProvider
import com.ExtendedGlideUrl
import com.GlideClientsConfig
import com.UrlStreamFetcher
import com.ValueProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

@GlideModule
internal class GlideConfigModule : AppGlideModule() {

    companion object {
        /**
         * buildLoadData reads this on every call, so assigning a new provider changes the config
         * for later loads.
         */
        var configProvider: ValueProvider<GlideClientsConfig> = DefaultGlideClientsConfigProvider()

        private val lazyConfig = lazy { configProvider.get() }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Glide logs only error-level messages.
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace removes the existing GlideUrl-to-InputStream loaders, so every such load goes
        // through HostModelLoader.
        registry.replace(GlideUrl::class.java, InputStream::class.java, HostModelLoaderFactory)
    }

    private object HostModelLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) = HostModelLoader

        override fun teardown() {
        }
    }

    /**
     * handles accepts every model, so no GlideUrl is left for any other loader.
     */
    private object HostModelLoader : ModelLoader<GlideUrl, InputStream> {
        override fun handles(model: GlideUrl): Boolean {
            return true
        }

        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
            val url = model.toStringUrl()
            val config = configProvider.get()

            if (model is ExtendedGlideUrl) {
            }

            // The first host key contained in the URL picks the client, otherwise the default one is used
            val hostConfig = config.hostClients.entries.find { url.contains(it.key) }?.value ?: config.defaultClient

            // The model itself serves as the cache key, and no alternate keys are given.
            return ModelLoader.LoadData(model, UrlStreamFetcher(hostConfig, model))
        }
    }
}
