package com.prinonor.ievent_remastered.handler.glide.withlastmodified.model

/**
 * Row of the image_signature table: the Glide signature last resolved for an image url.
 */
data class ImageSignature(
    var url: String = "",
    var signature: String = ""
)
