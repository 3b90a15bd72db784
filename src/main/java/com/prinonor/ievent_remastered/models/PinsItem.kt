/*
 * A named pin with x and y coordinates, read from JSON by Gson and passed as a Parcelable. The
 * parcel constructor reads fields in the order writeToParcel writes them: ycoords, name, id,
 * xcoords.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinsItem(

    @field:SerializedName("ycoords")
	val ycoords: Double? = null,

    @field:SerializedName("name")
	val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("xcoords")
	val xcoords: Double? = null
):BaseModel, Parcelable {
    /**
     * readValue and the safe cast keep a null coordinate as null on the way back, rather than
     * turning it into zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double) {
    }

    /**
     * Throws NullPointerException if id is null, so a pin without an id fails wherever uniqueId is
     * read.
     */
    override val uniqueId: String get() = id!!

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ycoords)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeValue(xcoords)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinsItem> {
        override fun createFromParcel(parcel: Parcel): PinsItem {
            return PinsItem(parcel)
        }

        override fun newArray(size: Int): Array<PinsItem?> {
            return arrayOfNulls(size)
        }
    }
}
