package com.prinonor.ievent_remastered.ui.main.contact

import androidx.fragment.app.Fragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun

/** Drawer screens of issues 15 and 16. */
object ScreenRun {
    /** Opens the app, then drawer item [id], and waits for [T]'s view. */
    inline fun <reified T : Fragment> open(id: Int): T {
        val activity = AppRun.openMain()
        AppRun.menu(activity, id)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) }
        AppRun.waitFor("screen") { (screen() as? T)?.view != null }
        return screen() as T
    }
}
