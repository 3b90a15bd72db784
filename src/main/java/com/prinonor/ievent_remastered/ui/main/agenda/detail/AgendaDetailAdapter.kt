/*
 * Shows a session's speakers as rows, each with a composed name line and a thumbnail whose slot
 * depends on how many lines the name wraps to. The adapter hands each row its speaker, the shared
 * presenter and the preview flag. The view holder sets the text first. It picks the image slot
 * once, right away, and then again after layout, when the name's real line count is known. Tapping
 * a row asks the presenter to open that speaker unless the list is a preview.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail

import config.AppConfig
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import image.glide.ImageFetcher
import app.banner.ThemeManager
import app.binding.SpeakerDetailBindingBase as SpeakerNamesBinding

class AgendaDetailAdapter(
    context: BaseActivity,
    agendaSpeakersList: List<SpeakersItem>,
    private val isPreview: Boolean,
    appExecutors: AppExecutors,
    private val presenter: AgendaDetailContract.Presenter,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<SpeakersItem>?
) : RecyclerViewBaseAdapter<SpeakersItem, AgendaDetailAdapter.ViewHolder>(agendaSpeakersList, listener, appExecutors) {
    /**
     * Kept so each view holder gets an activity to load images with; the same list is also handed
     * to the base adapter.
     */
    private val activity: BaseActivity = context
    private val speakers: List<SpeakersItem> = agendaSpeakersList
    /**
     * Reassigned from the parent's context on every onCreateViewHolder call and read only there.
     */
    private lateinit var layoutInflater: LayoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SpeakerNamesBinding>(
            layoutInflater,
            R.layout.speaker_names,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds straight from the stored list by position, so position must lie in 0 until
        // speakers.size.
        holder.bind(activity, speakers[position], presenter, isPreview, position, itemCount)
    }

    override fun getItemCount(): Int {
        return speakers.size
    }

    class ViewHolder(binding: SpeakerNamesBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val binding: SpeakerNamesBinding
        /**
         * A name of more than two lines puts the image in imgSpeakerTop, otherwise in imgSpeaker,
         * and hides the other slot. Filters are cleared first because a recycled row may still
         * carry the tint from applyPlaceholder. The speakers_menu drawable serves as both the
         * loading and the failure image.
         */
        private fun loadThumbnail(
            lineCount: Int,
            holder: ViewHolder,
            activity: BaseActivity,
            speakersItem: SpeakersItem
        ) {
            val speakersMenuRes = R.drawable.speakers_menu

            holder.binding.imgSpeakerTop.clearColorFilter()
            holder.binding.imgSpeaker.clearColorFilter()
            if (lineCount > 2) {
                holder.binding.imgSpeakerTop.visibility = View.VISIBLE
                holder.binding.imgSpeaker.visibility = View.GONE
                ImageFetcher.loadInto(
                    activity,
                    AppConfig.imageUrl("http://cdn.example/client/data/45/") + speakersItem.thumbImage,
                    holder.binding.imgSpeakerTop,
                    speakersMenuRes,
                    speakersMenuRes
                )
            } else {
                holder.binding.imgSpeakerTop.visibility = View.GONE
                holder.binding.imgSpeaker.visibility = View.VISIBLE
                ImageFetcher.loadInto(
                    activity,
                    AppConfig.imageUrl("http://cdn.example/client/data/45/") + speakersItem.thumbImage,
                    holder.binding.imgSpeaker,
                    speakersMenuRes,
                    speakersMenuRes
                )
            }
        }

        /**
         * Used when the speaker has no thumbnail: tints the slot chosen by the line count with the
         * theme's sectionSeprationSecondary color in MULTIPLY mode and leaves the slot's current
         * drawable in place. Color.parseColor throws IllegalArgumentException on a malformed color
         * string, and the !! throws if no theme is current.
         */
        private fun applyPlaceholder(lineCount: Int, holder: ViewHolder) {
            if (lineCount > 2) {
                holder.binding.imgSpeakerTop.setColorFilter(
                    Color.parseColor(ThemeManager.getCurrentTheme()!!.sectionSeprationSecondary),
                    PorterDuff.Mode.MULTIPLY
                )
                holder.binding.imgSpeakerTop.visibility = View.VISIBLE
                holder.binding.imgSpeaker.visibility = View.GONE
            } else {
                holder.binding.imgSpeaker.setColorFilter(
                    Color.parseColor(ThemeManager.getCurrentTheme()!!.sectionSeprationSecondary),
                    PorterDuff.Mode.MULTIPLY
                )
                holder.binding.imgSpeakerTop.visibility = View.GONE
                holder.binding.imgSpeaker.visibility = View.VISIBLE
            }
        }

        fun bind(
            context: BaseActivity,
            speakersItem: SpeakersItem,
            presenter: AgendaDetailContract.Presenter,
            isPreview: Boolean,
            position: Int,
            itemCount: Int
        ) {
            // Exactly one of the four blocks below matches, so the text is always set, and blank
            // counts as missing. For example, name "Ann", title "CEO" and a blank company give
            // "Ann, CEO"; with company "Acme" added, the text becomes "Ann, CEO, Acme".
            if (speakersItem.title.isNullOrBlank()) {
                if (speakersItem.companyName.isNullOrBlank()) {
                    binding.speakerName.text = speakersItem.name
                }
            }
            if (speakersItem.title.isNullOrBlank()) {
                if (!speakersItem.companyName.isNullOrBlank()) {
                    binding.speakerName.text = "${speakersItem.name}, ${speakersItem.companyName}"
                }
            }
            if (!speakersItem.title.isNullOrBlank()) {
                if (speakersItem.companyName.isNullOrBlank()) {
                    binding.speakerName.text = "${speakersItem.name}, ${speakersItem.title}"
                }
            }
            if (!speakersItem.title.isNullOrBlank()) {
                if (!speakersItem.companyName.isNullOrBlank()) {
                    binding.speakerName.text = "${speakersItem.name}, ${speakersItem.title}, ${speakersItem.companyName}"
                }
            }

            // isPreview is fixed for the whole adapter, so every row gets the same arrow state.
            if (isPreview)
                binding.nextArrow.visibility = View.INVISIBLE

            val speakerNameHeight = binding.speakerName.measuredHeight
            val speakerImageHeight = binding.imgSpeakerTop.measuredHeight
            // The image placement depends on the name's line count, known only after layout
            var lineCount = 0
            // The posted block runs only after bind returns, so lineCount is still 0 at the branch
            // below. The first pass therefore always takes the two-lines-or-fewer path.
            binding.speakerName.post { lineCount = binding.speakerName.lineCount }

            // Shows an image right away; the layout listener below repeats the choice with the
            // measured line count.
            if (speakersItem.thumbImage.isNullOrEmpty()) {
                applyPlaceholder(lineCount, this)
            } else {
                loadThumbnail(lineCount, this, context, speakersItem)
            }
            binding.speakerName.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on its first call, so the choice runs once per bind and not on every
                    // later layout pass.
                    binding.speakerName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    lineCount = binding.speakerName.lineCount

                    if (speakersItem.thumbImage.isNullOrEmpty()) {
                        applyPlaceholder(lineCount, this@ViewHolder)
                    } else {
                        loadThumbnail(lineCount, this@ViewHolder, context, speakersItem)
                    }
                }
            })

            // In preview mode clicks do nothing; otherwise the presenter routes the speaker back
            // to its view.
            binding.root.setOnClickListener { if (!isPreview) presenter.openSpeaker(speakersItem) }
        }

        init {
            this.binding = binding
        }
    }
}
