/*
 * Holds a presenter's image and name from JSON and parcels the two strings, reading them back in
 * the order writeToParcel writes them.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PresentedBy(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the static creator field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PresentedBy> {
        override fun createFromParcel(parcel: Parcel): PresentedBy {
            return PresentedBy(parcel)
        }

        override fun newArray(size: Int): Array<PresentedBy?> {
            return arrayOfNulls(size)
        }
    }
}
