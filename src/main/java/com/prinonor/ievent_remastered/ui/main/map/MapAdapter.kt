/*
 * Lists map pins by name in a RecyclerView; tapping a name passes that pin to the map presenter's
 * onLocationClick. Rows come from the map_item layout through data binding, and both the item
 * count and the bound items are read from the pinsList given to the constructor.
 */
package com.prinonor.ievent_remastered.ui.main.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationBindingBase
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

/**
 * Adapter for the [RecyclerView] listing the map pins.
 */
class MapAdapter(
    private val pinsList: List<PinsItem>,
    appExecutors: AppExecutors,
    private val presenter: MapContract.Presenter,
    listener: ItemSelectedListener<PinsItem>?
) : RecyclerViewBaseAdapter<PinsItem, MapAdapter.ViewHolder>(pinsList,listener,appExecutors) {

    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Position and itemCount are passed to bind, which does not use them; the pin is looked up
        // directly in pinsList by position.
        holder.bind(pinsList[position],presenter,position,itemCount)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
            R.layout.map_item,
            parent,
            false)
        // The cast holds only if map_item yields a LocationBindingBase binding.
        return ViewHolder(binding as LocationBindingBase)


    }

    override fun getItemCount(): Int {
        return pinsList.size
    }




    class ViewHolder(private val binding: LocationBindingBase) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Notify the presenter when map item is clicked.
         */
        private fun onItemClick(presenter: MapContract.Presenter, location: PinsItem, view: View) {
            presenter.onLocationClick(location)
        }

        /**
         * Bind the data object to the item layout binding.
         */
        fun bind(
            location: PinsItem,
            presenter: MapContract.Presenter,
            position: Int,
            count: Int
        ) {

           binding.tvLocationName.text = location.name
           // Only the name TextView takes clicks, not the whole row; the listener is reset on each
           // bind so a recycled view reports its current pin.
           binding.tvLocationName.setOnClickListener{onItemClick(presenter,location,it)}
        }

    }

}
