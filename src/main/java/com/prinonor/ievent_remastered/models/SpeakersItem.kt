/*
 * Carries a speaker entry in which isAdvisor and speakerId are nullable Ints, and parcels it field
 * by field. The Parcel constructor reads in exactly the order writeToParcel writes, and CREATOR
 * only forwards to that constructor. Field names match Speakers, but the id here is numeric and no
 * session list is kept.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SpeakersItem (
    @SerializedName("image") val image: String? = null,
    @SerializedName("small_image") var smallImage: String? = null,
    @SerializedName("thumb_image") var thumbImage: String? = null,
    @SerializedName("large_image") var largeImage: String? = null,
    @SerializedName("is_advisor") val isAdvisor: Int? = null,
    @SerializedName("speaker_id") val speakerId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("company_name") var companyName: String? = null
) : BaseModel, Parcelable {
    override val uniqueId: String get() {
        TODO("not implemented")
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(image)
            writeString(smallImage)
            writeString(thumbImage)
            writeString(largeImage)
            // writeValue records the type along with the value, so a null Int survives the round
            // trip. The constructor reads it back with readValue, and as? Int yields null for
            // anything that is not an Int.
            writeValue(isAdvisor)
            writeValue(speakerId)
            writeString(name)
            writeString(description)
            writeString(title)
            writeString(companyName)
        }
    }

    /**
     * Ten reads match the ten writes: four image strings, the two Ints, then name, description,
     * title and companyName. Changing either side alone misaligns every later field.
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

        // The slots start as null, and the Parcel code fills them when it reads an array.
        override fun newArray(size: Int): Array<SpeakersItem?> {
            return arrayOfNulls(size)
        }
    }
}
