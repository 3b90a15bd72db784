/*
 * Bridges Glide to the app's module: every configuration call is forwarded to one
 * IEventGlideModule created in the constructor, and request managers come from an anonymous
 * factory. Glide calls applyOptions and registerComponents while building its singleton, and
 * getRequestManagerFactory decides how each RequestManager is made.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.prinonor.ievent_remastered.handler.glide.GlideRequestManager;
import com.prinonor.ievent_remastered.handler.glide.IEventGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule: Glide loads this class by name, runs
 * IEventGlideModule and builds GlideRequestManager for Glide.with(..). Manifest parsing stays on, so the v3-style
 * OkHttpGlideModule is found through its meta-data in AndroidManifest.xml.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Single instance reused for all forwarded calls.
   */
  private final IEventGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new IEventGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no library @GlideModule classes.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Each RequestManager Glide creates is a GlideRequestManager, so Glide.with(..) results can be
    // used through that subtype's API.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
      }
    };
  }
}
