package glideapp

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.prinonor.ievent_remastered.handler.glide.GlideRequestManager

/**
 * Stands for the GlideApp that Glide's annotation processor generates: with(activity) hands out the app's
 * GlideRequestManager (GeneratedAppGlideModuleImpl's factory builds it).
 */
object ExecutorProvider {
    fun glideRequestManager(activity: FragmentActivity): GlideRequestManager =
        Glide.with(activity) as GlideRequestManager
}
