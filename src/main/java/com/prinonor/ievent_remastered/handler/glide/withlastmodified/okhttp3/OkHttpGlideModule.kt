/*
 * Swaps Glide's network loading for OkHttp. registerComponents replaces every existing
 * GlideUrl-to-InputStream loader with OkHttpUrlLoader.Factory, so every such URL fetch goes
 * through OkHttp, while applyOptions leaves the builder untouched.
 */
package com.prinonor.ievent_remastered.handler.glide.withlastmodified.okhttp3

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream

class OkHttpGlideModule : GlideModule {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Do nothing.
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace is used instead of append because an appended factory would rank after the
        // default loader, which would still handle the request.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory()
        )
    }
}
