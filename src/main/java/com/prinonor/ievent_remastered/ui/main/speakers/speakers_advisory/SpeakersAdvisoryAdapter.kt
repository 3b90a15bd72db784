/*
 * Shows speakers in a RecyclerView where the first row uses a large "top" layout and every later
 * row a standard one. getItemViewType marks position 0 as type 0 and the rest as type 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to that
 * holder's bindItems. Both holders fill in the text fields and load the speaker image through
 * ImageFetcher, sharing its signatureCache keyed by image URL. Tapping the image passes
 * ViewClickGuard and then calls presenter.onSpeakerSelected.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory

import config.AppConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.Speakers
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersContract
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.SpeakerItemBindingBase as SpeakerItemBinding
import app.binding.SpeakerItemBindingBase
import executors.AppExecutors
import image.glide.ImageFetcher
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.ViewClickGuard

class SpeakersAdvisoryAdapter : RecyclerViewBaseAdapter<Speakers, RecyclerView.ViewHolder> {

    private val context: BaseActivity
    private val presenter: SpeakersContract.Presenter
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Keeps the activity for image loading and the presenter that receives taps; the list,
     * listener and executors go to the base adapter, whose items list is what getItemCount and
     * onBindViewHolder read.
     */
    constructor(context: BaseActivity, speakersList: List<Speakers>, appExecutors: AppExecutors, presenter: SpeakersContract.Presenter, listener: ItemSelectedListener<Speakers>?) : super(speakersList, listener, appExecutors) {
        this.context = context
        this.presenter = presenter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderTopItem) {
            holder.bindItems(context, items[position], presenter, position)
        } else if (holder is ViewHolder) {
            holder.bindItems(context, items[position], presenter, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reassigned from the parent's context on every call, so the lateinit field is always set
        // before it is used below.
        layoutInflater = LayoutInflater.from(parent.context)

        // A viewType of 0 only ever comes from position 0 in getItemViewType, so exactly one top
        // layout is inflated per bound first row.
        if (viewType == 0) {
            val binding: SpeakerItemBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.speaker_item_top, parent, false)
            return ViewHolderTopItem(binding)
        }
        val binding: SpeakerItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.speaker_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 0 gives 0 and the top layout, while position 3 gives 1 and the
        // standard layout.
        return if (position == 0) {
            0
        } else 1
    }

    class ViewHolderTopItem(private var binding: SpeakerItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(context: BaseActivity, speakers: Speakers?, presenter: SpeakersContract.Presenter, position: Int) {
            // Clears the image first so a reused row does not keep showing the previous speaker's
            // picture while the new one loads.
            binding.imgSpeaker.setImageResource(android.R.color.transparent)

            binding.speakerName.text = speakers?.name
            binding.speakerDesignation.text = speakers?.title

            // This holder is only bound at position 0, so in practice the company line shows
            // whenever companyName is non-null.
            if (speakers?.companyName != null && position == 0) {
                binding.speakerCompany.visibility = View.VISIBLE
                binding.speakerCompany.text = speakers.companyName
            } else {
                binding.speakerCompany.visibility = View.GONE
            }
            // If a last-modified value is already cached for this URL, it is passed to the loader;
            // otherwise a plain load runs and the value it reports is cached under the same URL,
            // so the next bind takes the first branch.
            if (ImageFetcher.signatureCache.getIfPresent(getImageUrl(position, speakers)) != null) {
                ImageFetcher.loadWithLastModified(context, getImageUrl(position, speakers), ImageFetcher.signatureCache.getIfPresent(getImageUrl(position, speakers)) as String, binding.imgSpeaker, getPlaceholderRes(position), getPlaceholderRes(position))

            } else {
                ImageFetcher.loadInto(context, getImageUrl(position, speakers), binding.imgSpeaker, getPlaceholderRes(position), getPlaceholderRes(position), object : ImageFetcher.Callback2 {
                    override fun onResult(imageLastModified: String) {
                        ImageFetcher.signatureCache.put(getImageUrl(position, speakers), imageLastModified)
                    }

                    override fun onDone() {}
                })
            }
            binding.imgSpeaker.setOnClickListener { view -> onImageClick(speakers, presenter, view) }
        }

        private fun onImageClick(speakers: Speakers?, presenter: SpeakersContract.Presenter, view: View) {
            if (ViewClickGuard.isClickAllowed(view)) {
                // An advisor value of "0" is logged as advisorTopItemClick, and any other value as
                // topItemClick.
                if (speakers!!.advisor == "0") {
                    AnalyticsTracker.trackClick(AnalyticsEvents.speakersCategory, AnalyticsEvents.advisorTopItemClick)
                } else {
                    AnalyticsTracker.trackClick(AnalyticsEvents.speakersCategory, AnalyticsEvents.topItemClick)
                }
                presenter.onSpeakerSelected(speakers)
            }
        }

        companion object {
            /**
             * Position 0 appends largeImage and any other position appends smallImage to the base
             * from AppConfig.imageUrl; with a null speaker, Kotlin's string concatenation appends
             * the text "null".
             */
            private fun getImageUrl(position: Int, speakers: Speakers?): String {
                return if (position == 0) AppConfig.imageUrl("http://media.example/client/data/45/") + speakers?.largeImage else AppConfig.imageUrl("http://media.example/client/data/45/") + speakers?.smallImage
            }

            /**
             * Returned for both drawable arguments of the image loaders.
             */
            private fun getPlaceholderRes(position: Int): Int {
                return if (position == 0) R.drawable.speaker_place_holder_large else R.drawable.speaker_place_holder_small
            }
        }
    }

    public class ViewHolder(private var binding: SpeakerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(context: BaseActivity, speakers: Speakers?, presenter: SpeakersContract.Presenter, position: Int) {
            binding.speakerName.text = speakers?.name
            binding.speakerDesignation.text = speakers?.title
            // This holder is only created for view type 1, so position is at least 1 here: the
            // company line is always hidden and the small image and placeholder are used.
            if (speakers?.companyName != null && position == 0) {
                binding.speakerCompany.visibility = View.VISIBLE
                binding.speakerCompany.text = speakers.companyName
            } else {
                binding.speakerCompany.visibility = View.GONE
            }

            if (ImageFetcher.signatureCache.getIfPresent(getImageUrl(position, speakers)) != null) {
                ImageFetcher.loadWithLastModified(context, getImageUrl(position, speakers), ImageFetcher.signatureCache.getIfPresent(getImageUrl(position, speakers)) as String, binding.imgSpeaker, getPlaceholderRes(position), getPlaceholderRes(position))

            } else {
                ImageFetcher.loadInto(context, getImageUrl(position, speakers), binding.imgSpeaker, getPlaceholderRes(position), getPlaceholderRes(position), object : ImageFetcher.Callback2 {
                    override fun onResult(imageLastModified: String) {
                        ImageFetcher.signatureCache.put(getImageUrl(position, speakers), imageLastModified)
                    }

                    override fun onDone() {}
                })
            }

            binding.imgSpeaker.setOnClickListener { view -> onImageClick(presenter, speakers, view) }
        }

        companion object {
            private fun getImageUrl(position: Int, speakers: Speakers?): String {
                return if (position == 0) AppConfig.imageUrl("http://media.example/client/data/45/") + speakers?.largeImage else AppConfig.imageUrl("http://media.example/client/data/45/") + speakers?.smallImage
            }

            private fun getPlaceholderRes(position: Int): Int {
                return if (position == 0) R.drawable.speaker_place_holder_large else R.drawable.speaker_place_holder_small
            }

            /**
             * Unlike the top item, a tap here records no analytics before notifying the presenter.
             */
            private fun onImageClick(presenter: SpeakersContract.Presenter, speakers: Speakers?, view: View) {
                if (ViewClickGuard.isClickAllowed(view)) {
                    presenter.onSpeakerSelected(speakers)
                }
            }
        }
    }
}
