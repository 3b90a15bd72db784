/*
 * Renders one choice of a range-style question as a radio-style row and forwards taps to the
 * presenter as a single selection. bind sets the label, swaps the radio icon between selected and
 * unselected drawables and tints it, and sets a 3-pixel border on the root background. Taps on
 * mainLayout report the position read at tap time through onOptionSelected. The new look appears
 * once the adapter rebinds with updated data.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders

import executors.AppExecutors
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.banner.ThemeManager
import app.binding.OptionChooserBaseBinding
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class RangeViewHolder(val binding: OptionChooserBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: OptionsItem, mPresenter: BaseQuestionContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {

        binding.mainLayout.setOnClickListener {
            onItemClicked(mPresenter, this)
        }
        binding.radio1Label.text = option.text
        // Selected rows tint the icon and border with secondaryColor; unselected rows tint the
        // icon with a fixed color rather than a theme color, and tint the border with
        // sectionSeprationSecondary.
        if(option.isOptionChecked) {
            binding.optionChooserImage.setImageResource(R.drawable.ic_radio_selected)
            binding.optionChooserImage.setColorFilter(Color.parseColor(ThemeManager.currentTheme?.secondaryColor), PorterDuff.Mode.SRC_ATOP)
            // The root background must be a GradientDrawable or the cast throws; with no theme the
            // border is left as it was.
            if (ThemeManager.currentTheme != null) {
                (binding.root.background as GradientDrawable).setStroke(
                    3,
                    Color.parseColor(ThemeManager.currentTheme!!.secondaryColor)
                )
            }
        }
        else
        {
            binding.optionChooserImage.setImageResource(R.drawable.ic_radio)
            binding.optionChooserImage.setColorFilter(Color.parseColor("#ebebeb"), PorterDuff.Mode.SRC_ATOP)
            if (ThemeManager.currentTheme != null) {
                (binding.root.background as GradientDrawable).setStroke(
                    3,
                    Color.parseColor(ThemeManager.currentTheme!!.sectionSeprationSecondary)
                )
            }
        }


    }

    private fun onItemClicked(
        mPresenter: BaseQuestionContract.Presenter,
        holder: RecyclerView.ViewHolder
    ) {

        mPresenter.onOptionSelected(holder.adapterPosition)
    }


}
