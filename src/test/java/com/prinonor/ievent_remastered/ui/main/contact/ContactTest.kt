/*
 * Checks the contact screen reached through the drawer: contacts show under their group headers,
 * and tapping a contact's phone or e-mail area starts a call or a mail. Each test opens the main
 * activity through ScreenRun and reads rows back from nested lists. The backend runs once for the
 * whole class, and the app is closed after each test.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The contact screen opened from drawer item 10, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var list: RecyclerView

    @After fun close() { AppRun.end() }

    /** The contact rows of every group, in order. */
    private fun open(): List<View> {
        // The outer list holds one row per group, and each group row holds its own inner list
        // under the same id, rv_contacts. That is why the inner list is looked up on each child.
        list = ScreenRun.open<ContactFragment>(10).requireView().findViewById(R.id.rv_contacts)
        // Two group headers mean both groups have loaded. The flatten below then yields contacts
        // in group order, so index 2 is the first contact of the second group.
        waitFor("groups") { AppRun.rows(list, R.id.tv_session_name).size == 2 }
        return (0 until list.childCount).flatMap { g ->
            val inner = list.getChildAt(g).findViewById<RecyclerView>(R.id.rv_contacts)
            (0 until inner.childCount).map { inner.getChildAt(it) }
        }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheGroupsInPositionOrderWithTheirContacts() {
        val rows = open()
        assertEquals(listOf("Event Office", "Press"), AppRun.rows(list, R.id.tv_session_name))
        assertEquals(listOf("Rosa Diaz|Event Manager|555-0200|rosa@association.example", "Sam Park|Registration|555-0201|sam@association.example",
            "Lena Vogel|Press Officer|555-0300|press@association.example"),
            rows.map { r -> listOf(R.id.tv_contact_name, R.id.tv_contact_designation, R.id.tv_phone, R.id.tv_email).joinToString("|") { text(r, it) } })
    }

    @Test
    fun phoneRowCallsTheContactAfterTheDialog() {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CALL_PHONE)
        open()[2].findViewById<View>(R.id.view_for_phone).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var call: Intent? = null
        // nextStartedActivity hands out each started intent only once, so the poll keeps the
        // intent it finds instead of asking again.
        waitFor("call") { shadowOf(AppRun.main!!.get()).nextStartedActivity?.also { call = it } != null }
        assertEquals(Intent.ACTION_CALL, call!!.action)
        assertEquals("tel:555-0300", call!!.dataString)
    }

    @Test
    fun emailRowMailsTheContact() {
        open()[1].findViewById<View>(R.id.view_for_email).performClick()
        // The started activity carries the ACTION_SEND in its EXTRA_INTENT extra, as a chooser
        // does, so the recipients are read from that inner intent.
        val mail = shadowOf(AppRun.main!!.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("sam@association.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
