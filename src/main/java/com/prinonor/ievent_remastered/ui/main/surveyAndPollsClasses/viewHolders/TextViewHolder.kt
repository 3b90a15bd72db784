/*
 * Binds a free-text answer field and sends every edit back to the presenter. bind tints the cursor
 * with the theme's primary color and loads the stored answerText. It then attaches a fresh
 * TextWatcher whose afterTextChanged reports the holder's adapter position and the full text
 * through onAnswerChanged. The textWatcher field lets each rebind detach the previous watcher
 * first.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders

import executors.AppExecutors
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.banner.ThemeManager
import app.binding.SearchFieldBaseBinding
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class TextViewHolder(private val binding: SearchFieldBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    private var textWatcher: TextWatcher? = null

    fun bind(message: OptionsItem, presenter: BaseQuestionContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {

        // Both !! require the cursor drawable resource to resolve and a theme to be set before
        // binding, or bind throws.
        var cursorDrawable: Drawable = AppCompatResources.getDrawable(context, R.drawable.cursor)!!
        cursorDrawable = DrawableCompat.wrap(cursorDrawable)
        DrawableCompat.setTint(
            cursorDrawable,
            Color.parseColor(ThemeManager.currentTheme!!.primaryColor)
        )
        // The textCursorDrawable setter exists only from API 29, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.inputEdit.textCursorDrawable = cursorDrawable
        }

        binding.inputEdit.requestFocus()

        // Detaching before setText keeps the previous watcher from reporting the loaded text as an
        // edit and stops watchers from piling up, one per rebind.
        textWatcher?.let { binding.inputEdit.removeTextChangedListener(it) }
        binding.inputEdit.setText(message.answerText)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                presenter.onAnswerChanged(adapterPosition, p0.toString())
            }

        }
        textWatcher = watcher
        // The watcher is attached only after setText, so loading answerText does not call
        // onAnswerChanged, while later typing calls it once per change.
        binding.inputEdit.addTextChangedListener(watcher)
    }


}
