/*
 * Carries one item record that Gson parses from snake_case keys and that Android components pass
 * to each other as a Parcelable. writeToParcel writes the eleven constructor fields in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two lists must
 * change together. imageName is not written to the parcel because its getter rebuilds it from
 * images.
 */
package com.prinonor.ievent_remastered.models

import config.AppConfig
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItem(

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("images")
    val images: String? = null,

    @SerializedName("event_id")
    val eventId: String? = null,

    @SerializedName("category_id")
    val categoryId: String? = null,

    @SerializedName("ad_type")
    val adType: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("images_android")
    val imagesAndroid: String? = null,

    @SerializedName("sponsor_id")
    val sponsorId: String? = null,

    @SerializedName("frequency")
    var frequency: String? = null

) : Parcelable {

    // The getter always builds the URL from images; the stored value is never read.
    var imageName: String = ""
    get() {
        // If images is null, the template appends the literal text null to the prefix that
        // AppConfig.imageUrl returns.
        return AppConfig.imageUrl("http://events.example/client/data/45/") + "$images"
    }

    /**
     * Reads the strings by position, so a field added out of step with writeToParcel would shift
     * every later value into the wrong property.
     */
    constructor(source: android.os.Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(duration)
        dest.writeString(images)
        dest.writeString(eventId)
        dest.writeString(categoryId)
        dest.writeString(adType)
        dest.writeString(link)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(imagesAndroid)
        dest.writeString(sponsorId)
        dest.writeString(frequency)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<DataItem> = object : android.os.Parcelable.Creator<DataItem> {
            override fun createFromParcel(source: android.os.Parcel): DataItem {
                return DataItem(source)
            }

            // Returns a null-filled array of the requested size, which the framework uses when it
            // unparcels arrays.
            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
