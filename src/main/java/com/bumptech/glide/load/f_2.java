package com.bumptech.glide.load;

import java.io.IOException;

/**
 * b turns a T into a w1.c_2 of Z; both may throw IOException.
 */
public interface f_2<T, Z> {
    w1.c_2<Z> b(T source, int width, int height, u1.d_2 options) throws IOException;

    boolean a(T source, u1.d_2 options) throws IOException;
}
