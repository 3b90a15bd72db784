/*
 * Renders the contacts of one group as rows showing name, position, phone and email. Phone and
 * email taps go to the presenter, which passes them back to the fragment to open the call dialog
 * or the email chooser. The adapter hands its list to the base class and binds each row through
 * ViewHolder.bind. bind also decides whether the row's trailing spacer and divider appear.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.GroupContactsItem
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.ContactInfoBinding
import executors.AppExecutors

class ContactListAdapter(
    private val contactsList: List<GroupContactsItem>,
    appExecutors: AppExecutors,
    private val presenter: ContactContract.Presenter,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<GroupContactsItem>?): RecyclerViewBaseAdapter<GroupContactsItem, ContactListAdapter.ViewHolder>(contactsList, listener, appExecutors) {
        private lateinit var layoutInflater: LayoutInflater

    class ViewHolder(private var binding: ContactInfoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: GroupContactsItem, presenter: ContactContract.Presenter, position: Int, itemCount: Int) {

            binding.tvContactName.text = contact.name
            binding.tvContactDesignation.text = contact.position

            // Every branch sets both the text and the arrow visibility, because recycled row views
            // keep whatever an earlier contact left in them. A contact missing only one of the two
            // gets Not Available and a hidden arrow for that field alone.
            if (!contact.phone.isNullOrBlank() || !contact.email.isNullOrBlank()) {

                // check if the phone contact phone number is blank or not.
                if (contact.phone.isNullOrBlank()) {
                    binding.tvPhone.text = "Not Available"
                    binding.imgNextArrowPhone.visibility = View.GONE
                } else {
                    binding.tvPhone.text = contact.phone
                    binding.imgNextArrowPhone.visibility = View.VISIBLE
                }

                // check if the contact email address is blank or not.
                if (contact.email.isNullOrBlank()) {
                    binding.tvEmail.text = "Not Available"
                    binding.imgNextArrowEmail.visibility = View.GONE
                } else {
                    binding.tvEmail.text = contact.email
                    binding.imgNextArrowEmail.visibility = View.VISIBLE
                }

            } else {
              binding.tvPhone.text = "Not Available"
              binding.tvEmail.text = "Not Available"
              binding.imgNextArrowPhone.visibility = View.GONE
              binding.imgNextArrowEmail.visibility = View.GONE
            }

            // The blank check is repeated here, so a row with no phone or email ignores taps even
            // though its area stays clickable.
            binding.viewForPhone.setOnClickListener { view ->
             if(!contact.phone.isNullOrBlank()) {
                 presenter.showCallDialog(contact)
             }

            }

            binding.viewForEmail.setOnClickListener { view ->
                if(!contact.email.isNullOrBlank()) {
                    presenter.sendEmail(contact)
                }
            }
            // Divider and spacer separate rows, so they appear on every row but the last. With
            // itemCount 3, positions 0 and 1 show them and position 2 hides them; a single-row
            // list never shows them.
            if(itemCount > 1 && position < itemCount - 1) {
                binding.spaceAfterView.visibility = View.VISIBLE
                binding.viewAfterSpeaker.visibility = View.VISIBLE
            } else {
                binding.spaceAfterView.visibility = View.GONE
                binding.viewAfterSpeaker.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return contactsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemCount here is the list size, passed so bind can tell which row is last.
        holder.bind(contactsList[position], presenter, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListAdapter.ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ContactInfoBinding>(layoutInflater, R.layout.contact_item, parent, false)
        return ViewHolder(binding)
    }
}
