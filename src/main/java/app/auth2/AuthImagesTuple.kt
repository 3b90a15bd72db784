/*
 * Groups an optional splash URL, cover URLs and theme, each defaulting to null.
 */
package app.auth2

import com.prinonor.ievent_remastered.models.CoverUrls
import com.prinonor.ievent_remastered.models.Theme

data class AuthImagesTuple(
    val splashUrl: String? = null,
    val coverUrls: CoverUrls? = null,
    val theme: Theme? = null
)
