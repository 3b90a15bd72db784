package glideapp

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.prinonor.ievent_remastered.handler.glide.GlideRequestManager

/**
 * Stands for the GlideApp that Glide's annotation processor generates: with(activity) hands out the app's
 * GlideRequestManager (GeneratedAppGlideModuleImpl's factory builds it); init(context) is GlideApp.init(context,
 * builder) with the default builder, which sets Glide up (its executors and caches) at application start.
 */
object ExecutorProvider {
    fun init(context: Context) = Glide.init(context, GlideBuilder())

    fun glideRequestManager(activity: FragmentActivity): GlideRequestManager =
        Glide.with(activity) as GlideRequestManager
}
