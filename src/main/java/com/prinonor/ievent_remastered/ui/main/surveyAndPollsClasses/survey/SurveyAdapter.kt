/*
 * Shows each Survey in the list as a row with its title and passes row taps to the presenter.
 * RecyclerView asks onCreateViewHolder for a SurveyViewHolder, then calls onBindViewHolder, which
 * hands the Survey, the presenter, the executors and the activity to bind. bind sets the title
 * text and installs a click listener, so every tap reaches the presenter as a survey id. The list
 * itself lives in the base adapter, and the fragment replaces it through submitList.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey

import executors.AppExecutors
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner.ViewClickGuard
import app.binding.SurveyItemBinding
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class SurveyAdapter(
    messageList: List<Survey>,
    val appExecutors: AppExecutors,
    val presenter: SurveyContract.Presenter,
    val context: BaseActivity,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<Survey?>?
) : RecyclerViewBaseAdapter<Survey?, RecyclerView.ViewHolder?>(
    messageList, listener, appExecutors
) {
    private lateinit var layoutInflater: LayoutInflater

    /**
     * The count comes from the base adapter's items, so entries that are null still take up a
     * position.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes SurveyViewHolder. A null item
     * skips bind, so that row gets no new title and no new click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            (holder as SurveyViewHolder).bind(item, presenter, appExecutors, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken again from each parent's context, so the field is only good after
        // the first view holder has been created.
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SurveyItemBinding>(
            layoutInflater,
            R.layout.survey_item,
            parent, false
        )
        return SurveyViewHolder(binding)
    }

    class SurveyViewHolder internal constructor(private var binding: SurveyItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(
            item: Survey,
            mPresenter: SurveyContract.Presenter,
            appExecutors: AppExecutors,
            context: BaseActivity
        ) {
            // The presenter's availability check runs on every bind, which means again each time a
            // row scrolls back into view.
            mPresenter.checkAvailability()
            binding.title.text = item.title
            // The listener is set again on each bind, so a recycled row opens the survey it is
            // showing now and not the one it showed before.
            binding.getRoot().setOnClickListener {
                // ViewClickGuard decides whether this tap may go through. When it says no, the
                // presenter hears nothing.
                if (ViewClickGuard.isClickAllowed(it)) {
                    mPresenter.onSurveyClicked(item.surveyId)
                }
            }
        }
    }
}
