/*
 * Lists attendees as rows, each showing either the person or their company. In company mode a row
 * shows the company name and image and hides the separate company line. Otherwise it shows the
 * person's name and picture. Images are loaded through ImageFetcher from a base string from
 * AppConfig plus the item's path. extraId decides what a tap does: with it, the presenter's
 * selectAttendee gets the attendee's id, extraId and the attendee; without it, openAttendee is
 * called, for person rows only.
 */
package com.prinonor.ievent_remastered.ui.main.attendees

import config.AppConfig
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import executors.AppExecutors
import app.binding.AttendeeItemBindingBase as AttendeesItemBinding
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter.ItemSelectedListener
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import image.glide.ImageFetcher

class AttendeesAdapter(
    private val context: BaseActivity,
    private var attendeeList: List<Attendee>,
    appExecutors: AppExecutors,
    private val presenter: AttendeesContract.Presenter,
    private val companyMode: Boolean,
    itemSelectedListener: ItemSelectedListener<Attendee>?,
    private val extraId: String?
) : RecyclerViewBaseAdapter<Attendee, AttendeesAdapter.ViewHolder>(
    attendeeList, itemSelectedListener, appExecutors
) {
    private var layoutInflater: LayoutInflater? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding reads the base class's items, not the constructor's attendeeList, and
        // getItemCount counts the same list, so positions and counts stay in step.
        holder.bind(context, items[position], presenter, extraId, companyMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AttendeesItemBinding>(
            layoutInflater!!, R.layout.attendees_item,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(var binding: AttendeesItemBinding) :
        RecyclerView.ViewHolder(binding.root!!) {
        fun bind(context: BaseActivity, item: Attendee?, presenter: AttendeesContract.Presenter, extraId: String?,isCompany:Boolean) {

            // Empty defaults that both branches overwrite.
            var imgPath = ""
            var title = ""
            if (isCompany) {
                // item must be non-null here. In company mode, a null companyImage or companyName
                // throws NullPointerException; in person mode, a null pictureUrl or name does the
                // same.
                imgPath = item?.companyImage!!
                title = item.companyName!!
                // The title already carries the company name in this mode.
                binding.tvAttendeeCompany.visibility = View.GONE
            } else {
                imgPath = item?.pictureUrl!!
                title = item.name!!
            }
            binding.tvAttendeeName.text = title
            // After the branch, item is smart-cast to non-null, so it is used without further
            // checks.
            binding.tvAttendeeDesignation.text = item.headline
            binding.tvAttendeeCompany.text = item.companyName
            if (!TextUtils.isEmpty(imgPath)) {
                // The path is appended as is: with imgPath "a.jpg", the url is
                // AppConfig.imageUrl's result directly followed by "a.jpg", with no separator
                // added.
                val url = AppConfig.imageUrl("http://images.example/client/data/45/") + imgPath
                ImageFetcher.loadInto(
                    context,
                    url,
                    binding.imgAttendee,
                    R.drawable.invite_placeholder,
                    R.drawable.invite_placeholder
                )
            }
            // A non-null extraId turns taps into selection, and the same extraId is forwarded to
            // the presenter as fid.
            if (extraId != null) {
                binding.rootLayout.setOnClickListener {
                    presenter.selectAttendee(
                        item.attendeeId,
                        extraId,
                        item
                    )
                }
            } else {
                binding.rootLayout.setOnClickListener {
                    // In company mode without extraId, a tap does nothing.
                    if (!isCompany) presenter.openAttendee(item)
                }
            }
        }
    }
}
