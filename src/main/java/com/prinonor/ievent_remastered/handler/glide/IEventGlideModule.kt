/*
 * Builds the app's dependency component when Glide registers components and keeps it in
 * appComponent; no loaders are registered here.
 */
package com.prinonor.ievent_remastered.handler.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.prinonor.ievent_remastered.IEventApp
import app.di.AppComponent
import app.di.AppComponentImpl

@GlideModule
class IEventGlideModule : AppGlideModule() {

    lateinit var appComponent: AppComponent

    @Suppress("OVERRIDE_DEPRECATION")
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The cast assumes the application is IEventApp; otherwise a ClassCastException is thrown
        // and appComponent stays uninitialized.
        appComponent = AppComponentImpl.builder()
            .bindApplication(context.applicationContext as IEventApp)
            .build()
    }
}
