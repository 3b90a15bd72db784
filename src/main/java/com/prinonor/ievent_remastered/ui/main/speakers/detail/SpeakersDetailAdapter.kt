/*
 * Lists one speaker's sessions, one row each, showing the name, the date with a start–end time
 * range, and the first map pin's name. Each row sends its session id to the presenter's
 * openSession when ViewClickGuard allows the tap.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.detail

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.models.SessionsItem
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.AgendaItemBindingBase
import executors.AppExecutors
import app.banner.NetworkUtils
import app.banner.ViewClickGuard

class SpeakersDetailAdapter(
        private val agendaList: List<SessionsItem>,
        appExecutors: AppExecutors,
        private val presenter: SpeakerDetailContract.Presenter,
        listener: RecyclerViewBaseAdapter.ItemSelectedListener<SessionsItem>?
) : RecyclerViewBaseAdapter<SessionsItem, SpeakersDetailAdapter.ViewHolder>(agendaList, listener, appExecutors) {

    /**
     * Reassigned from the parent's context on every onCreateViewHolder call.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val agendaPosition = agendaList[position]
        // The row also needs the item count so it can tell whether it is the last one.
        holder.bind(agendaPosition, presenter, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AgendaItemBindingBase>(
                layoutInflater, R.layout.speaker_detail_item, parent,
                false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = agendaList.size

    class ViewHolder(private var binding: AgendaItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bind(session: SessionsItem, presenter: SpeakerDetailContract.Presenter, position: Int, itemCount: Int) {

            // Parses dateFrom as "yyyy-MM-dd HH:mm:ss" into a weekday, month, day and year
            // followed by ", ". The two time calls then turn, for example, "14:30:00" and
            // "16:00:00" into "2:30 PM - 4:00 PM".
            val sessionDate = NetworkUtils.formatDate(session.dateFrom,
                    "yyyy-MM-dd HH:mm:ss",
                    "EEEE, MMM d, yyyy, ")
            binding.tvAgendaName.text = session.name



            binding.tvAgendaTime.text = "$sessionDate " +
                    NetworkUtils.formatDate(session.dateFrom,
                            "yyyy-MM-dd HH:mm:ss",
                            "h:mm a") + " - " +
                    NetworkUtils.formatDate(session.dateTo,
                            "yyyy-MM-dd HH:mm:ss",
                            "h:mm a")

            // Reset on every bind because a recycled holder may have hidden it for a session that
            // had no map pin.
            binding.tvAgendaTimeLocation.visibility = View.VISIBLE
            if (session.map.size > 0)
                // Only the first map entry is used, and it is cast to PinsItem.
                binding.tvAgendaTimeLocation.text = "at ${(session.map[0] as PinsItem).name}"
            else
                binding.tvAgendaTimeLocation.visibility = View.GONE

            // The listener is set again on each bind so that a recycled row opens its current
            // session.
            binding.rootLayout.setOnClickListener { view -> onSessionClicked(presenter, session, view) }
            // The bottom spacer appears only under the last row and is hidden on recycled holders
            // elsewhere.
            if (position == itemCount - 1)
                binding.spaceBottom.visibility = View.VISIBLE
            else
                binding.spaceBottom.visibility = View.GONE
        }

        private fun onSessionClicked(presenter: SpeakerDetailContract.Presenter, session: SessionsItem, view: View) {
            // The tap is tracked and forwarded only when ViewClickGuard allows a click on this
            // view.
            if (ViewClickGuard.isClickAllowed(view)) {
                AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.sessionClickEvent())
                // Throws if the session has no id.
                presenter.openSession(session.sessionId!!)
            }
        }

    }
}
