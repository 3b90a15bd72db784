/*
 * Lists a sponsor's website addresses as rows in the detail screen's RecyclerView. Each row shows
 * the model's heading. When tapped, it passes that same heading to the presenter as the address to
 * open and tracks a website-click event. The rows come from the list given at construction, and
 * counting and binding both read that list through this adapter's own reference.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.MyCustomStringModel
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import executors.AppExecutors
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.binding.WebsiteBindingBase
import app.banner.ViewClickGuard

class WebsiteListAdapter(websitesList : List<MyCustomStringModel>,
                         val appExecutors : AppExecutors,
                         val presenter: SponsorsDetailContract.Presenter,
                         val context : BaseActivity,
                         listener : RecyclerViewBaseAdapter.ItemSelectedListener<MyCustomStringModel>?)
    : RecyclerViewBaseAdapter<MyCustomStringModel, WebsiteListAdapter.ViewHolder>(
    websitesList, listener, appExecutors) {

    private lateinit var layoutInflater: LayoutInflater
    private val websites = websitesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        // The inflater is rebuilt from the parent's context on every view holder creation.
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<WebsiteBindingBase>(
            layoutInflater, R.layout.website_item, parent, false)
        return WebsiteListAdapter.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position : Int) {
        val website = websites[position]
        if (website != null) {
            holder.bind(website, presenter, appExecutors, context)
        }
    }

    override fun getItemCount(): Int {
        return websites.size
    }

    class ViewHolder(private val binding: WebsiteBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyCustomStringModel, presenter: SponsorsDetailContract.Presenter,
                 appExecutors: AppExecutors, context: BaseActivity) {

            binding.tvWebsiteAddress.text = item.heading

            // Only clicks that ViewClickGuard allows open the site and are tracked; others do
            // nothing.
            binding.root.setOnClickListener { view ->
                if(ViewClickGuard.isClickAllowed(view)) {
                    presenter.openWebsite(item.heading)

                    AnalyticsTracker.trackView(AnalyticsEvents.sponsorDetailScreen(), AnalyticsEvents.websiteClickEvent())
                }
            }
        }
    }
}
