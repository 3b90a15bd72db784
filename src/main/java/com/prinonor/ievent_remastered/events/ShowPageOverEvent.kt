/*
 * Holds an optional DataItem, the previous ad rank and index, a delay text and an optional image
 * modification time. It implements Parcelable so the event can be placed in an Intent or a Bundle.
 */
package com.prinonor.ievent_remastered.events

import android.os.Parcel
import android.os.Parcelable
import com.prinonor.ievent_remastered.models.DataItem

class ShowPageOverEvent(var item: DataItem?, val previousAdRank : Int,val previousAdIndex : Int, val timeBeforeNextAd: String?,
                        var imageLastModifiedTime:String?=null) : Parcelable {
    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(item,0)
        dest.writeInt(previousAdRank)
        dest.writeInt(previousAdIndex)
        dest.writeString(timeBeforeNextAd)
        dest.writeString(imageLastModifiedTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowPageOverEvent> = object : Parcelable.Creator<ShowPageOverEvent> {
            override fun createFromParcel(source: Parcel): ShowPageOverEvent = ShowPageOverEvent(source)
            override fun newArray(size: Int): Array<ShowPageOverEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. DataItem's class loader lets the Parcel find that class's CREATOR,
     * and a null item is read back as null.
     */
    constructor(source: Parcel) : this(
        item = source.readParcelable<DataItem>(DataItem::class.java.classLoader),
        previousAdRank = source.readInt(),
        previousAdIndex = source.readInt(),
        timeBeforeNextAd = source.readString(),
        imageLastModifiedTime = source.readString()
    )
}
