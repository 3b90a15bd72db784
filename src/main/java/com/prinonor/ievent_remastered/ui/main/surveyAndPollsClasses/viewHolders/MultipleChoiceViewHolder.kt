/*
 * Renders one option row of a multiple-choice question, where each row toggles on its own. bind
 * shows a one-based number and the option text, and paints the row in checked or unchecked theme
 * colors from ThemeManager.currentTheme. It also installs a tap handler that asks the presenter to
 * flip that option. State lives in the OptionsItem passed to bind, so the row's look follows the
 * data on the next bind rather than changing on the tap itself.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders

import executors.AppExecutors
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.banner.ThemeManager
import app.binding.OptionBindingBase as MultiChoiceQuestionItemBinding
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract

class MultipleChoiceViewHolder(val binding: MultiChoiceQuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: OptionsItem, mPresenter: BaseQuestionContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {


        binding.opNumber.text = (this.adapterPosition + 1).toString()
        binding.opTitle.text = option.text

        // The lambda captures this bind's option, so the toggle is based on the checked flag as it
        // was when the row was last bound.
        binding.root.setOnClickListener { v ->
            onItemClicked(mPresenter, this, option)
        }

        // Checked rows use secondaryColor for the icon tint, title, number background and a
        // 5-pixel border; unchecked rows use navigationBgColor, textColorPrimary and
        // sectionSeprationSecondary.
        if (option.isOptionChecked) {
            binding.optionChooser.setColorFilter(
                Color.parseColor(ThemeManager.currentTheme?.secondaryColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.opTitle.setTextColor(Color.parseColor(ThemeManager.currentTheme?.secondaryColor))
            binding.opNumber.setBackgroundColor(Color.parseColor(ThemeManager.currentTheme?.secondaryColor))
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
     * Sends the opposite of the bound flag, together with the position read at tap time: an option
     * bound as unchecked reports true, and one bound as checked reports false.
     */
    private fun onItemClicked(
        mPresenter: BaseQuestionContract.Presenter,
        holder: RecyclerView.ViewHolder,
        option: OptionsItem
    ) {
        mPresenter.onOptionChecked(holder.adapterPosition, !option.isOptionChecked)
    }


}
