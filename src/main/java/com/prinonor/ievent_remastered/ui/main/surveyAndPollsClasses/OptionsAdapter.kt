/*
 * Drives a RecyclerView of survey questions and picks one of four row layouts from each
 * OptionsItem's type string. getItemViewType maps the type to a code, and onCreateViewHolder
 * inflates the data-binding layout and holder for that code. onBindViewHolder then casts the
 * holder back by the same code and binds the item. All three methods must keep the same
 * code-to-holder pairing, or the casts fail with ClassCastException. Every holder is bound with
 * the same presenter, executors and activity given to the constructor.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders.McqViewHolder
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders.MultipleChoiceViewHolder
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders.RangeViewHolder
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.viewHolders.TextViewHolder
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import executors.AppExecutors

class OptionsAdapter(
    messageList: MutableList<OptionsItem>,
    val appExecutors: AppExecutors,
    val presenter: BaseQuestionContract.Presenter,
    val context: BaseActivity,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<OptionsItem>?
) :
    RecyclerViewBaseAdapter<OptionsItem, RecyclerView.ViewHolder>(
        messageList, listener, appExecutors
    ) {

    /**
     * Set anew from the parent's context in every onCreateViewHolder call and read only there, so
     * it is never used before initialization.
     */
    private lateinit var layoutInflater: LayoutInflater

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; each
     * must stay distinct, and 2 also serves as the fallback for any unmatched type.
     */
    private var mcqViewType = 0
    private val textViewType = 1
    private val rangeViewType = 2
    private val multipleChoiceViewType = 3


    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Types match ignoring case, so "MCQS" picks the MCQ layout, and anything else falls
            // through to range; for example "rating" gives 2. Each item and its type must be
            // non-null here, because otherwise the first !! throws a NullPointerException.
            getItemAt(position)?.type?.equals("mcqs", true)!! -> mcqViewType

            getItemAt(position)?.type?.equals("descriptive", true)!! -> textViewType

            getItemAt(position)?.type?.equals("multiChoice", true)!! -> multipleChoiceViewType

            else -> rangeViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Switches on the holder's own view type instead of recomputing it from the item, relying
        // on RecyclerView handing back a holder created for this position's type.
        when (holder.itemViewType) {

            // If getItemAt yields null, the row is left unbound.
            mcqViewType -> getItemAt(position)?.let {
                (holder
                        as McqViewHolder)
                    .bind(
                        it,
                        presenter,
                        appExecutors,
                        context
                    )
            }

            textViewType -> getItemAt(position)?.let {
                (holder
                        as TextViewHolder)
                    .bind(
                        it,
                        presenter,
                        appExecutors,
                        context
                    )
            }

            multipleChoiceViewType -> getItemAt(position)?.let {
                (holder
                        as MultipleChoiceViewHolder)
                    .bind(
                        it,
                        presenter,
                        appExecutors,
                        context
                    )
            }

            else -> getItemAt(position)?.let {
                (holder
                        as RangeViewHolder)
                    .bind(
                        it,
                        presenter,
                        appExecutors,
                        context
                    )
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            mcqViewType -> {
                McqViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.mcq_question_item,
                        parent, false
                    )
                )
            }

            textViewType -> {
                TextViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.textfield_question_item,
                        parent, false
                    )
                )
            }

            multipleChoiceViewType -> {
                MultipleChoiceViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.multi_choice_question_item,
                        parent, false
                    )
                )
            }

            else -> {
                // Any code other than 0, 1 or 3 gets the range-bar layout, which matches the
                // fallback in getItemViewType.
                RangeViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.range_bar_question_item,
                        parent, false
                    )
                )
            }
        }
    }
}
