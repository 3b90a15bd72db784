/*
 * Shows each PDF link of an agenda item as a row, using the speaker-name row layout with a fixed
 * label and a PDF icon tinted by the current theme. Rows are read straight from the list given to
 * the constructor. Tapping a row passes that item's url to the presenter's openPdf.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import executors.AppExecutors
import app.banner.ThemeManager
import app.binding.SpeakerDetailBindingBase as SpeakerNamesBinding
import com.prinonor.ievent_remastered.models.Url
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter.ItemSelectedListener
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailContract
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class AgendaDetailPdfDocsAdapter(
    private val pdfUrlList: List<Url>,
    appExecutors: AppExecutors,
    private val presenter: AgendaDetailContract.Presenter,
    itemSelectedListener: ItemSelectedListener<Url>?,
) : RecyclerViewBaseAdapter<Url, AgendaDetailPdfDocsAdapter.ViewHolder>(
    pdfUrlList, itemSelectedListener, appExecutors
) {
    /**
     * Set on every onCreateViewHolder from the parent's context and read only inside that method.
     */
    private var layoutInflater: LayoutInflater? = null
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // itemCount is passed so the holder can tell whether it is showing the last row.
        holder.bind(pdfUrlList[position], presenter, position, itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SpeakerNamesBinding>(
            layoutInflater!!, R.layout.speaker_names,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pdfUrlList.size
    }

    class ViewHolder(private val binding: SpeakerNamesBinding) : RecyclerView.ViewHolder(
        binding.root!!
    ) {
        @SuppressLint("ResourceAsColor")
        fun bind(
            pdf: Url,
            presenter: AgendaDetailContract.Presenter,
            position: Int,
            size: Int,
        ) {
            // Every row gets the same label, so the Url is used only by the click handler below.
            binding.speakerName.text = "Document Available"
            binding.imgSpeaker.setImageResource(R.drawable.pdf_icon)
            // With 3 documents, positions 0 and 1 show the bottom spacer and position 2 hides it,
            // so no gap follows the final row. Both branches set visibility because a recycled
            // holder may still carry the last row's state.
            if (position == size - 1) {
                binding.spaceBottom.visibility = View.GONE
            } else {
                binding.spaceBottom.visibility = View.VISIBLE
            }
            // The theme's colour string goes through Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse. MULTIPLY then tints the icon with
            // that colour.
            binding.imgSpeaker.setColorFilter(
                Color.parseColor(ThemeManager.getCurrentTheme()!!.sectionSeprationSecondary),
                PorterDuff.Mode.MULTIPLY
            )
            // The listener is replaced on every bind, so a recycled holder opens the document of
            // the item it now shows.
            binding.root.setOnClickListener { v: View? -> presenter.openPdf(pdf.url) }
        }
    }
}
