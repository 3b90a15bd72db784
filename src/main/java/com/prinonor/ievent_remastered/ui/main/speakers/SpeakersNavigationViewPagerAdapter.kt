/*
 * Supplies the two speakers tabs, each a SpeakersFragment with the same toolbar title and page
 * type "0" or "1"; any other position falls back to type "0".
 */
package com.prinonor.ievent_remastered.ui.main.speakers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersFragment

class SpeakersNavigationViewPagerAdapter(fm: FragmentManager, private val toolbarTitle: String) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return SpeakersFragment.newInstance(toolbarTitle, "0")
            1 -> return SpeakersFragment.newInstance(toolbarTitle, "1")
        }
        return SpeakersFragment.newInstance(toolbarTitle, "0")
    }

}
