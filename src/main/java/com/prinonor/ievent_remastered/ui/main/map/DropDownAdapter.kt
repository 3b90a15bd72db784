/*
 * Supplies spinner rows for a list of strings, using one layout resource for both the closed view
 * and the dropdown entries.
 */
package com.prinonor.ievent_remastered.ui.main.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.prinonor.ievent_remastered.ui.base.BaseActivity

/**
 * Adapter used to create the dropdown items.
 */
class DropDownAdapter(
    private val context: BaseActivity,
    private val resource: Int,
    private val objects: List<String?>
) : ArrayAdapter<String>(context, resource, objects) {


    /**
     * Inflates a fresh row from resource on every call, without reusing convertView, and writes
     * objects[position] into its android.R.id.text1 TextView, so the layout must contain a
     * TextView with that id.
     */
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

            val row = LayoutInflater.from(context).inflate(resource, parent, false)

            row.findViewById<TextView>(android.R.id.text1).text  = objects[position]

            return row

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }
}
