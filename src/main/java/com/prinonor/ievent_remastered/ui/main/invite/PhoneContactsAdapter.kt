/*
 * Shows phone contacts in a RecyclerView with a check mark on each selected one. Rows are inflated
 * from invite_item through data binding and filled in bind. A tap logs an analytics view and asks
 * the presenter to flip that row's selection, so the adapter never changes the checked state
 * itself; it only draws what each PhoneContacts item holds.
 */
package com.prinonor.ievent_remastered.ui.main.invite

import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.binding.InviteItemBinding
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.PhoneContacts
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class PhoneContactsAdapter(
    private val contacts: List<PhoneContacts>,
    val appExecutors: AppExecutors,
    val presenter: InviteContract.Presenter,
    val context: BaseActivity,
    listener: ItemSelectedListener<PhoneContacts>?
) :
    RecyclerViewBaseAdapter<PhoneContacts, PhoneContactsAdapter.ViewHolder>(contacts,listener,appExecutors) {
    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         // getItemAt returns a nullable item; on null the holder is not rebound and keeps its
         // earlier content.
         getItemAt(position)?.let {
             holder.bind(
                 it,
                 presenter, appExecutors,
                 context
             )
         }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.invite_item,
            parent,
            false
        )
        // The cast holds only while invite_item yields an InviteItemBinding; any other binding
        // type throws a ClassCastException here.
        return ViewHolder(binding as InviteItemBinding)
    }

    override fun getItemCount(): Int {
        // contacts is only the start list; submitted lists land in items.
        return items.size
    }




    class ViewHolder(private val binding: InviteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends the holder's adapter position, read at tap time, with the opposite of the current
         * checked state, e.g. an unchecked row at position 3 sends setInvited(3, true).
         */
        private fun onItemClick(presenter: InviteContract.Presenter, holder: ViewHolder,item: PhoneContacts,view: View) {

            //Log contact click
            AnalyticsTracker.trackView(AnalyticsEvents.inviteScreenName(),AnalyticsEvents.inviteViewEvent())

            //Toggle contact selection
            presenter.setInvited(holder.adapterPosition,!item.isChecked)
        }

        fun bind(item: PhoneContacts,  presenter: InviteContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {

            if (item.isChecked){
                binding.checkMark.visibility = View.VISIBLE
            }else{
                binding.checkMark.visibility = View.GONE
            }

            binding.nameText.text = item.name
            binding.emailText.text = item.email

            // A non-null photo is parsed as a Uri and decoded through the activity's content
            // resolver; otherwise the placeholder is set, which also replaces any image left on a
            // recycled row.
            if (item.photo!=null){
                val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(item.photo));
                binding.photoView.setImageBitmap(bitmap)
            }else{
                binding.photoView.setImageResource(R.drawable.invite_placeholder)
            }


            binding.root.setOnClickListener { onItemClick(presenter,this,item,it) }

        }

    }

}
