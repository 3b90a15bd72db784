package com.bumptech.glide.load;

import java.io.IOException;

/**
 * decode turns a T into a Resource of Z; both may throw IOException.
 */
public interface f_2<T, Z> {
    com.bumptech.glide.load.engine.Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
