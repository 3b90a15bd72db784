package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.EventBackend

/** One question screen (fragment_questions, shared by polls and surveys) as a user works it, and what the stand-in kept. */
object QuestionRun {
    /** The option rows of [screen], laid out. */
    private fun rows(screen: View): List<View> = screen.findViewById<RecyclerView>(R.id.options_recycler_view).let { l ->
        AppRun.rows(l, R.id.op_title)
        (0 until l.childCount).map { l.getChildAt(it) }
    }

    fun text(screen: View?, id: Int) = screen?.findViewById<TextView>(id)?.text?.toString()

    /** Waits until [screen] shows [question] with its options. */
    fun waitQuestion(question: String, screen: () -> View?) = waitFor("question '$question'") {
        screen()?.let { text(it, R.id.question_text) == question && rows(it).isNotEmpty() } == true
    }

    /** Taps the option row (numbered, or a point of a range) that reads [label]. */
    fun pick(screen: View, label: String) {
        val row = rows(screen).first { (it.findViewById<TextView>(R.id.op_title) ?: it.findViewById(R.id.radio1)).text.toString() == label }
        (row.findViewById<View>(R.id.main) ?: row).performClick()
    }

    fun type(screen: View, answer: String) = rows(screen)[0].findViewById<EditText>(R.id.et_text_area).setText(answer)

    fun submit(screen: View) = screen.findViewById<View>(R.id.submit_button).performClick()

    /** The dialog that ends a poll or survey, once it shows. */
    fun thankYou(): AlertDialog {
        waitFor("thank-you dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() == "Thank you for your participation." } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** The stand-in's record of [kind] [id] answered by [user] ("a:11" or "u:<udid>"): question id -> answer ids or text. */
    fun answers(kind: String, id: String, user: String): Map<String, String>? {
        val backend = AppRun::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(AppRun)
        val all = EventBackend::class.java.getDeclaredField("answers").apply { isAccessible = true }.get(backend) as JsonArray
        val answer = all.map { it.asJsonObject }.lastOrNull { a ->
            a["kind"].asString == kind && a["id"].asString == id && a["users"].asJsonArray.any { it.asString == user } } ?: return null
        return answer["questions"].asJsonArray.map { it.asJsonObject }.associate { q ->
            q["question_id"].asString to (q["text"]?.takeIf { !it.isJsonNull }?.asString ?: q["answer_ids"].asJsonArray.joinToString(",") { it.asString })
        }
    }
}
