/*
 * Models one welcome entry of an event, read from JSON through Gson keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same order, because
 * the parcel holds five unlabeled strings.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Welcome(
    @SerializedName("event_id") var eventId: String? = null,
    @SerializedName("imagepath") var imagepath: String? = null,
    @SerializedName("welcome_id") var welcomeId: String = "",
    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null
) : BaseModel, Parcelable {
    override fun describeContents() = 0
    /**
     * welcomeId is the BaseModel identity, so every entry with an empty id gives the same key.
     */
    override val uniqueId: String
        get() = welcomeId
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        out.writeString(imagepath)
        out.writeString(welcomeId)
        out.writeString(title)
        out.writeString(desc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Welcome> {
            // Reads the strings in write order, and a null welcomeId becomes an empty string to
            // fit the non-null field.
            override fun createFromParcel(source: Parcel) = Welcome(
                source.readString(), source.readString(),
                source.readString() ?: "", source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Welcome>(size)
        }
    }
}
