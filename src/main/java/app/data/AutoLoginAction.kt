package app.data

import com.prinonor.ievent_remastered.ui.base.BaseActivity

/**
 * Signs the app's user in to the backend that chat and notifications use.
 */
interface AutoLoginAction {
    fun signIn(activity: BaseActivity)
}
