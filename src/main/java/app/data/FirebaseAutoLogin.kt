package app.data

import com.google.firebase.auth.FirebaseAuth
import com.prinonor.ievent_remastered.ui.base.BaseActivity

/**
 * Signs in anonymously to Firebase unless a user is already signed in.
 */
class FirebaseAutoLogin(private val firebaseAuth: FirebaseAuth) : AutoLoginAction {
    override fun signIn(activity: BaseActivity) {
        if (firebaseAuth.currentUser == null) firebaseAuth.signInAnonymously()
    }
}
