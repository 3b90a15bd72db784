/*
 * Shows the agenda grouped into sections, one row per Agenda, each row holding a title and a
 * nested vertical list of that agenda's sessions. Each bind creates a fresh AgendaListAdapter over
 * agenda.sessions, passing on the activity, executors and presenter. Session taps therefore reach
 * the presenter through the inner adapter's click handler rather than through a listener.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import app.binding.AgendaLayoutBinding
import executors.AppExecutors

class AgendaSectionAdapter(
    private val context: BaseActivity,
    private var agendaList: List<Agenda>,
    private val appExecutors: AppExecutors,
    private val presenter: BaseAgendaContract.Presenter,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<Agenda>?
) : RecyclerViewBaseAdapter<Agenda, AgendaSectionAdapter.ViewHolder>(agendaList, listener, appExecutors) {
    private lateinit var layoutInflater: LayoutInflater
    class ViewHolder(private var binding: AgendaLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: BaseActivity, agenda: Agenda, presenter: BaseAgendaContract.Presenter, appExecutors: AppExecutors) {
            // Passes a null listener, so the inner list reports clicks only via
            // presenter.openSession.
            val adapter = AgendaListAdapter(context,agenda.sessions, appExecutors,presenter,null)
            var agendaTitle = ""
            // Capitalize each space-separated word of the agenda name
            val splitTitle: List<String> = agenda.name?.split(" ")!!
            for (s: String in splitTitle.filterNotNull()) {
                agendaTitle += "${s.capitalize()} "
            }
            // Removes the space appended after the last word.
            agendaTitle = agendaTitle.trim()
            binding.agendaItemLayout.title.text = agendaTitle

            // Declares that the inner list's size does not change with its adapter contents.
            binding.agendaList.setHasFixedSize(true)
            // A new vertical layout manager is built from the row's own context on every bind,
            // replacing any manager a recycled row had.
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.agendaList.layoutManager = layoutManager
            binding.agendaList.adapter = adapter
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater,
            com.ieventapp.ireoc_annualmembershipmeeting_2021.R.layout.agenda_group_item, parent, false)
        // The cast expects agenda_group_item to generate AgendaLayoutBinding; any other binding
        // type throws ClassCastException.
        return ViewHolder(binding as AgendaLayoutBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the base adapter's items list rather than the agendaList field.
        val agenda: Agenda = items[position]
        holder.bind(context, agenda, presenter, appExecutors)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
