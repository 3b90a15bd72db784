/*
 * Renders one agenda day's sessions as RecyclerView rows, each showing a time range, the session
 * name, a comma-joined speaker list and a picture. The adapter inflates the row through data
 * binding and passes each session, the activity and the presenter to ViewHolder.bind. bind fills
 * the views and sets a click handler that sends the session to the presenter's openSession.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import config.AppConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.AgendaItemBinding
import executors.AppExecutors
import image.glide.ImageFetcher
import app.banner.ViewClickGuard
import app.banner.NetworkUtils.formatDate

class AgendaListAdapter(
    private val context: BaseActivity,
    private val agendaSessionList: List<AgendaSessionsItem>,
    appExecutors: AppExecutors,
    private val presenter: BaseAgendaContract.Presenter,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<AgendaSessionsItem>?
) : RecyclerViewBaseAdapter<AgendaSessionsItem, AgendaListAdapter.ViewHolder>(agendaSessionList, listener, appExecutors) {
    /**
     * Reassigned from the parent's context on every onCreateViewHolder; being lateinit, it must
     * not be read before the first holder is created.
     */
    private lateinit var layoutInflater: LayoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // The cast expects agenda_item to generate AgendaItemBinding; any other binding type would
        // throw ClassCastException here.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.agenda_item, parent, false)
        return ViewHolder(binding as AgendaItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the base adapter's items list, which was handed the constructor's
        // agendaSessionList.
        val agendaSession: AgendaSessionsItem = items.get(position)
        holder.bind(context, agendaSession, presenter)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(var binding: AgendaItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(context: BaseActivity, agendaSession: AgendaSessionsItem, presenter: BaseAgendaContract.Presenter) {
            var speaker = ""
            var i = 0
            // Start and end go through formatDate with the same source and target patterns, so
            // both halves of the range display in one format.
            val timeStart = formatDate(agendaSession.dateFrom, "yyyy-MM-dd HH:mm:ss", "h:mm a")
            val timeEnd = formatDate(agendaSession.dateTo, "yyyy-MM-dd HH:mm:ss", "h:mm a")
            binding.tvAgendaTime.text = "$timeStart - $timeEnd"
            binding.tvAgendaName.text = agendaSession.name
            // Joins speaker names with ", " except after the last one. Speakers A, B and C give
            // "A, B, C", a single speaker gives "A", and no speakers leave an empty string.
            for (sp in agendaSession.speakers) {
                speaker += sp.name
                if (i < agendaSession.speakers.size-1) {
                    speaker += ", "
                }
                i++
            }
            binding.tvSpeakersName.text = speaker

            // A new listener is set on every bind and replaces the one a recycled row had. The
            // session is opened only when ViewClickGuard.isClickAllowed returns true for the
            // clicked view.
            binding.rootLayout.setOnClickListener { view ->
                if (ViewClickGuard.isClickAllowed(view)) {
                    presenter.openSession(agendaSession)
                }

            }
            // Picture choice: the first speaker's thumbnail if there is any speaker, otherwise the
            // session icon if it is non-empty, otherwise the speaker drawable. That drawable is
            // also passed as both of the last two loadInto arguments.
            if (agendaSession.speakers.size > 0) {
                // Restored explicitly because a recycled row may have been set INVISIBLE for a
                // session without speakers.
                binding.tvSpeakersName.visibility = View.VISIBLE
                ImageFetcher.loadInto(context,
                    AppConfig.imageUrl("http://eventhost.example/client/data/45/") + agendaSession.speakers[0].thumbImage,
                    binding.imgSpeaker,
                    com.ieventapp.ireoc_annualmembershipmeeting_2021.R.drawable.speaker,
                    com.ieventapp.ireoc_annualmembershipmeeting_2021.R.drawable.speaker
                )
            } else {
                if (!agendaSession.icon.isNullOrEmpty()) {
                    ImageFetcher.loadInto(context,
                        AppConfig.imageUrl("http://eventhost.example/client/data/45/") + agendaSession.icon,
                        binding.imgSpeaker,
                        com.ieventapp.ireoc_annualmembershipmeeting_2021.R.drawable.speaker,
                        com.ieventapp.ireoc_annualmembershipmeeting_2021.R.drawable.speaker
                    )
                } else {
                    // Set explicitly so a recycled row does not keep the previous session's
                    // picture.
                    binding.imgSpeaker.setImageResource(com.ieventapp.ireoc_annualmembershipmeeting_2021.R.drawable.speaker)
                }
                // INVISIBLE rather than GONE keeps the text's space, so rows without speakers keep
                // the same layout.
                binding.tvSpeakersName.visibility = View.INVISIBLE
            }
        }
    }
}
