package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import q9.c_2

data class SpeakersItem (
    @c_2("image") val image: String? = null,
    @c_2("small_image") var smallImage: String? = null,
    @c_2("thumb_image") var thumbImage: String? = null,
    @c_2("large_image") var largeImage: String? = null,
    @c_2("is_advisor") val isAdvisor: Int? = null,
    @c_2("speaker_id") val speakerId: Int? = null,
    @c_2("name") val name: String? = null,
    @c_2("description") val description: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("company_name") var companyName: String? = null
) : BaseModel, Parcelable {
    override fun getUniqueId(): String {
        TODO("not implemented")
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(image)
            writeString(smallImage)
            writeString(thumbImage)
            writeString(largeImage)
            // writeValue stores a type tag, so a null Int round-trips. readValue then returns
            // null, and the as? cast keeps it null.
            writeValue(isAdvisor)
            writeValue(speakerId)
            writeString(name)
            writeString(description)
            writeString(title)
            writeString(companyName)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly: four image strings, isAdvisor, speakerId,
     * then the four text fields.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<SpeakersItem> {
        override fun createFromParcel(parcel: Parcel): SpeakersItem {
            return SpeakersItem(parcel)
        }

        override fun newArray(size: Int): Array<SpeakersItem?> {
            return arrayOfNulls(size)
        }
    }
}
