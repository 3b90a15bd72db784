package imagecache

import com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature

/**
 * findByUrl returns null when no signature is stored for the url.
 */
interface ImageSignatureDao {
    fun findByUrl(url: String): ImageSignature?

    fun insert(vararg signatures: ImageSignature)
}
