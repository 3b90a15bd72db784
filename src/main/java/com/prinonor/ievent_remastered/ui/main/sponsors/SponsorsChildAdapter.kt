/*
 * Renders one category's sponsors as cards in a two-column grid, inside a row built by
 * SponsorsParentAdapter. onCreateViewHolder inflates sponsor_item into a data binding, and
 * onBindViewHolder looks up the sponsor by position and hands it to ViewHolder.bind together with
 * the shared category, presenter and activity. bind sets the column margins, the texts and the
 * logo. It also routes a card tap through ViewClickGuard to presenter.onSponsorSelected, which
 * leads back to the fragment's openSponsorDetail.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import executors.AppExecutors
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.ViewClickGuard
import app.binding.SponsorItemBinding
import com.prinonor.ievent_remastered.models.SponsorCategoryItem
import com.prinonor.ievent_remastered.models.SponsorsItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import image.glide.ImageFetcher

class SponsorsChildAdapter(sponsorsList: MutableList<SponsorsItem>, val sponsorCategory: SponsorCategoryItem, appExecutors: AppExecutors, val presenter: SponsorsContract.Presenter, val context: BaseActivity, listener: RecyclerViewBaseAdapter.ItemSelectedListener<SponsorsItem>?) : RecyclerViewBaseAdapter<SponsorsItem, SponsorsChildAdapter.ViewHolder>(sponsorsList, listener, appExecutors) {

    private var sponsors: MutableList<SponsorsItem> = sponsorsList
    private lateinit var layoutInflater: LayoutInflater

    class ViewHolder(private var binding: SponsorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sponsorItem: SponsorsItem, position: Int, sponsorCategoryItem: SponsorCategoryItem, presenter: SponsorsContract.Presenter, context: BaseActivity) {
            // Even positions sit in the left column of the two-span grid and get a 10px right
            // margin, while odd ones get a 10px left margin, so the gap falls between the two
            // columns. For example, position 3 gives 3 % 2 == 1 and so a left margin of 10. The
            // cast needs the enclosing RecyclerView to use a GridLayoutManager, which
            // SponsorsParentAdapter sets.
            if (position % 2 == 0) {
                val params = binding.cardContainer.layoutParams as GridLayoutManager.LayoutParams
                params.rightMargin = 10
                params.leftMargin = 0
                binding.cardContainer.layoutParams = params
            }
            else {
                val params = binding.cardContainer.layoutParams as GridLayoutManager.LayoutParams
                params.leftMargin = 10
                params.rightMargin = 0
                binding.cardContainer.layoutParams = params
            }

            binding.sponsorName.text = sponsorItem.name
            binding.sponsorCategoryName.text = sponsorCategoryItem.name
            val imageUri = sponsorItem.largeLogoName
            // The logo is loaded only when largeLogoName is non-null, and the same small
            // placeholder drawable is passed for both placeholder arguments.
            imageUri?.let {
                ImageFetcher.loadInto(
                    context, imageUri, binding.imgSponsor,
                    R.drawable.client_logo_placeholder_small,
                    R.drawable.client_logo_placeholder_small)
            }

            binding.root.setOnClickListener {
                // A tap that the guard rejects is dropped before it reaches the presenter.
                if(!ViewClickGuard.isClickAllowed(it)) return@setOnClickListener
                presenter.onSponsorSelected(sponsorItem)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:kotlin.Int): ViewHolder {
        // The inflater is taken from the parent each time a holder is created, so it uses the
        // parent's context.
        layoutInflater = LayoutInflater.from(parent.getContext())
        val binding: SponsorItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sponsor_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sponsors.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position:kotlin.Int) {
        val item = sponsors[position]
        if(item != null) holder.bind(item, position, sponsorCategory, presenter, context)
    }
}
