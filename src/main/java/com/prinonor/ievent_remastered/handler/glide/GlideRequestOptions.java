/*
 * Lets option chains stay typed as GlideRequestOptions: each override runs the RequestOptions
 * method of the same name and casts the result, which holds since those methods return this object
 * or a clone of it. GlideRequestManager stores its default options in this type, wrapping any
 * plain RequestOptions through apply.
 */
package com.prinonor.ievent_remastered.handler.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass whose overrides return this type for chaining.
 */
public final class GlideRequestOptions extends RequestOptions {

    /**
     * Like the other optional transforms here, it is skipped when the resource type has no
     * circle-crop transformation rather than failing.
     */
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions)(super.optionalCircleCrop());
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)(super.optionalFitCenter());
    }

    /**
     * Stores a typed option value; Y ties the value to the Option's type.
     */
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y arg) {
        return (GlideRequestOptions)(super.set(option, arg));
    }

    /**
     * Copies only the options explicitly set on o onto this object, leaving the rest unchanged.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> o) {
        return (GlideRequestOptions)(super.apply(o));
    }

    /**
     * After this, each change is made on a clone and the clone is returned, leaving these options
     * as they were; the casts still hold because clone keeps the runtime class.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions)(super.autoClone());
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)(super.clone());
    }

    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions)(super.decode(decodeClass));
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions)(super.diskCacheStrategy(diskCacheStrategy));
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions)(super.downsample(downsampleStrategy));
    }

    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions)(super.error(drawable));
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions)(super.optionalCenterCrop());
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)(super.optionalCenterInside());
    }

    /**
     * Fixed pixel size for the decoded resource, e.g. 100 by 100 for a thumbnail.
     */
    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions)(super.override(overrideWidth, overrideHeight));
    }

    @Override
    public GlideRequestOptions placeholder(Drawable theOption) {
        return (GlideRequestOptions)(super.placeholder(theOption));
    }

    @Override
    public GlideRequestOptions priority(Priority theOption) {
        return (GlideRequestOptions)(super.priority(theOption));
    }

    @Override
    public GlideRequestOptions signature(Key arg) {
        return (GlideRequestOptions)(super.signature(arg));
    }

    /**
     * Accepts values from 0 to 1; others throw IllegalArgumentException.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions)(super.sizeMultiplier(sizeMultiplier));
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions)(super.skipMemoryCache(skipMemoryCache));
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)(super.transform(transformation));
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean isCacheable) {
        return (GlideRequestOptions)(super.useAnimationPool(isCacheable));
    }
}
