/*
 * Renders one option row of a single-choice question and forwards taps to the presenter. bind
 * shows a one-based number and the option text, then colors the row from ThemeManager.currentTheme
 * according to option.isOptionChecked. A tap reports the row's position through onOptionSelected.
 * The holder keeps no selection state of its own, so the checked look changes only when the
 * adapter binds it again with updated OptionsItem data.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders

import executors.AppExecutors
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.banner.ThemeManager
import app.binding.OptionBindingBase
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract

class McqViewHolder(val binding: OptionBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: OptionsItem, mPresenter: BaseQuestionContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {

        binding.root.setOnClickListener {
            onItemClicked(mPresenter, this)
        }
        // Numbers are one-based from the adapter position at bind time, so position 0 shows "1"
        // and position 3 shows "4".
        binding.opNumber.text = (this.adapterPosition + 1).toString()
        binding.opTitle.text = option.text
        // With no theme, binding stops after the text and click listener are set and leaves the
        // colors untouched, so the theme reads below always see a non-null theme.
        if (ThemeManager.currentTheme == null) return
        if (option.isOptionChecked) {
            binding.optionChooser.setColorFilter(
                Color.parseColor(ThemeManager.currentTheme?.secondaryColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.opTitle.setTextColor(Color.parseColor(ThemeManager.currentTheme?.secondaryColor))
            binding.opNumber.setBackgroundColor(Color.parseColor(ThemeManager.currentTheme?.secondaryColor))
            // The rootLayout background must be a GradientDrawable or the cast throws; the border
            // is 5 pixels wide.
            if (ThemeManager.currentTheme != null) {
                (binding.rootLayout.background as GradientDrawable).setStroke(
                    5,
                    Color.parseColor(ThemeManager.currentTheme!!.secondaryColor)
                )
            }
        } else {
            binding.optionChooser.setColorFilter(
                Color.parseColor(ThemeManager.currentTheme?.navigationBgColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.opTitle.setTextColor(Color.parseColor(ThemeManager.currentTheme?.textColorPrimary))
            binding.opNumber.setBackgroundColor(Color.parseColor(ThemeManager.currentTheme?.sectionSeprationSecondary))
            if(ThemeManager.currentTheme != null) {
                (binding.rootLayout.background as GradientDrawable).setStroke(
                    5,
                    Color.parseColor(ThemeManager.currentTheme!!.sectionSeprationSecondary)
                )
            }
        }

    }

    /**
     * Reads adapterPosition when tapped rather than at bind time, so the presenter gets the row's
     * current position even if rows moved after binding.
     */
    private fun onItemClicked(
        mPresenter: BaseQuestionContract.Presenter,
        holder: RecyclerView.ViewHolder
    ) {

        mPresenter.onOptionSelected(holder.adapterPosition)
    }


}
