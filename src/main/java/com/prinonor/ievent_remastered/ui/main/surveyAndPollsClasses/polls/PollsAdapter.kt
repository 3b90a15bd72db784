/*
 * Lists polls in a RecyclerView with a single row layout; each row shows a poll title and forwards
 * taps to the polls presenter. onCreateViewHolder inflates poll_item into a PollsViewHolder.
 * onBindViewHolder hands that holder the poll at the position, together with the presenter,
 * executors and activity. Taps pass through a click guard before the presenter's onPollClicked
 * receives the poll id.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import app.binding.PollItemBinding
import executors.AppExecutors
import app.banner.ViewClickGuard

class PollsAdapter(

    messageList: MutableList<Poll>,
    val appExecutors: AppExecutors,
    val presenter: PollsContract.Presenter,
    val context: BaseActivity,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<Poll>?
) :
    RecyclerViewBaseAdapter<Poll, RecyclerView.ViewHolder>(
        messageList, listener, appExecutors
    ) {

    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {

        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // A null entry leaves the row unbound, so it keeps whatever the recycled holder last
        // showed.
        val item = items[position]
        item?.let {
            (holder
                    as PollsViewHolder)
                .bind(
                    it, presenter, appExecutors, context
                )
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)

        return PollsViewHolder(
            DataBindingUtil.inflate(
                layoutInflater, R.layout.poll_item,
                parent, false
            )
        )

    }


    class PollsViewHolder(
        private var binding: PollItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * Forwards the poll's pollId to onPollClicked only when ViewClickGuard.isClickAllowed
             * returns true for the tapped view; otherwise the tap is dropped.
             */
            private fun handleClick(
                mPresenter: PollsContract.Presenter,
                item: Poll,
                view: View
            ) {
                if (ViewClickGuard.isClickAllowed(view)) {
                    mPresenter.onPollClicked(item.pollId)
                }
            }
        }


        fun bind(
            item: Poll,
            mPresenter: PollsContract.Presenter,
            appExecutors: AppExecutors,
            context: BaseActivity
        ) {


            mPresenter.isVotingOpen()

            binding.titleText.text = item.title

            // Each bind replaces the previous listener, so a recycled row reports the poll it was
            // last bound to.
            binding.root.setOnClickListener { view ->
                handleClick(
                    mPresenter,
                    item,
                    view
                )
            }

        }


    }


}
