/*
 * Shows one row per contact group: a heading and a nested vertical list of that group's contacts,
 * filled by a ContactListAdapter. The presenter and executors are passed down so taps in the
 * nested rows reach the presenter. The base class adapter is built around the same contactsList
 * that the row methods index into.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.Contacts
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.AgendaBindingBase
import executors.AppExecutors

class ContactSectionAdapter(private val contactsList: List<Contacts>,
private val appExecutors: AppExecutors,
private val presenter: ContactContract.Presenter,
listener: RecyclerViewBaseAdapter.ItemSelectedListener<Contacts>?): RecyclerViewBaseAdapter<Contacts, ContactSectionAdapter.ViewHolder>(contactsList, listener, appExecutors) {
    private lateinit var layoutInflater: LayoutInflater

    class ViewHolder(private var binding: AgendaBindingBase): RecyclerView.ViewHolder(binding.root) {

        fun bind(contact: Contacts, presenter: ContactContract.Presenter, appExecutors: AppExecutors) {
            binding.agendaItem.title.text = contact.groupHeading
            // A fresh inner adapter and layout manager are created on every bind, so a recycled
            // row always shows the new group's contacts and nothing from the previous group; null
            // means inner rows have no selection listener.
            val contactAdapter = ContactListAdapter(contact.groupContacts, appExecutors, presenter, null)
            // This tells the nested list that its size does not change when the adapter's contents
            // change, which lets it skip some layout passes.
            binding.agendaList.setHasFixedSize(true)
            binding.agendaList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.agendaList.adapter = contactAdapter
        }
     }
     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         holder.bind(contactsList[position], presenter, appExecutors)
     }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactSectionAdapter.ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // The row uses the agenda binding type with the contact_group_item layout, whose
        // agendaItem title and agendaList views are the ones bind fills.
        val binding = DataBindingUtil.inflate<AgendaBindingBase>(layoutInflater, R.layout.contact_group_item, parent, false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return contactsList.size
    }
}
