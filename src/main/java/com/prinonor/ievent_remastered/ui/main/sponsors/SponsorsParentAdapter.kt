/*
 * Lists sponsor categories, one row per category with a heading and a nested two-column grid of
 * that category's sponsors. onBindViewHolder passes the category, presenter, executors and
 * activity to ViewHolder.bind. bind builds a fresh SponsorsChildAdapter for the row, so every
 * sponsor tap reaches the same presenter.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import executors.AppExecutors
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SponsorsBinding
import com.prinonor.ievent_remastered.models.SponsorCategoryItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class SponsorsParentAdapter(sponsorsList: MutableList<SponsorCategoryItem>, val appExecutors: AppExecutors, val presenter: SponsorsContract.Presenter, val context: BaseActivity, listener: RecyclerViewBaseAdapter.ItemSelectedListener<SponsorCategoryItem>?) : RecyclerViewBaseAdapter<SponsorCategoryItem, SponsorsParentAdapter.ViewHolder>(sponsorsList, listener, appExecutors) {

    private var categories: MutableList<SponsorCategoryItem> = sponsorsList
    private lateinit var layoutInflater: LayoutInflater

    class ViewHolder(private var binding: SponsorsBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * This is replaced on every bind that has sponsors and keeps its previous value when the
         * category is empty.
         */
        lateinit var adapter: SponsorsChildAdapter

        fun bind(sponsorItem: SponsorCategoryItem, presenter: SponsorsContract.Presenter, appExecutors: AppExecutors, context: BaseActivity) {
            binding.tvSessionName.text = sponsorItem.name
            // A null or empty sponsors list clears the row's adapter, so a recycled row does not
            // keep showing the previous category's sponsors. Otherwise the !! holds, because a
            // size above zero implies a non-null list.
            if((sponsorItem.sponsors?.size ?: 0) > 0) {
                adapter = SponsorsChildAdapter(sponsorItem.sponsors!!, sponsorItem, appExecutors, presenter, context, null)
                // Two spans match the even/odd margin rule in
                // SponsorsChildAdapter.ViewHolder.bind.
                binding.rvSponsorItem.layoutManager = GridLayoutManager(context, 2)
                binding.rvSponsorItem.adapter = adapter
            } else {
                binding.rvSponsorItem.adapter = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:kotlin.Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.getContext())
        val binding: SponsorsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sponsor_heading_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position:kotlin.Int) {
        val item = categories[position]
        if(item != null) holder.bind(item, presenter, appExecutors, context)
    }
}
