/*
 * Holds one speaker record whose fields Gson fills from the JSON keys named in each annotation,
 * and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. That order is the
 * session list first, as a count followed by each item, then thirteen strings in constructor
 * order. uniqueId exposes speakerId to BaseModel.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Speakers(
    @SerializedName("sessions") var sessions: MutableList<SessionsItem> = arrayListOf(),
    @SerializedName("small_image") var smallImage: String? = null,
    @SerializedName("thumb_image") var thumbImage: String? = null,
    @SerializedName("speaker_id") var speakerId: String = "",
    @SerializedName("description") var description: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("event_id") var eventId: String? = null,
    @SerializedName("is_checkin") var checkin: String? = null,
    @SerializedName("is_advisor") var advisor: String? = null,
    @SerializedName("company_name") var companyName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("large_image") var largeImage: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("status") var status: String? = null
) : BaseModel, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Session count followed by each session written in place
            writeInt(sessions.size)
            // Each SessionsItem writes its own fields here. createFromParcel reads them back with
            // SessionsItem.CREATOR in the same loop order.
            for (item in sessions) {
                item.writeToParcel(this, flags)
            }
            writeString(smallImage)
            writeString(thumbImage)
            // speakerId is a non-null String, so a value is always written here. createFromParcel
            // depends on this when it calls readString()!! at the same position.
            writeString(speakerId)
            writeString(description)
            writeString(title)
            writeString(eventId)
            writeString(checkin)
            writeString(advisor)
            writeString(companyName)
            writeString(name)
            writeString(largeImage)
            writeString(orderId)
            writeString(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<Speakers> {
        override fun createFromParcel(parcel: Parcel): Speakers {
            with(parcel) {
                // The count sizes the list and the loop. For example, a 2 means two SessionsItem
                // reads happen before smallImage is read.
                val size = readInt()
                val sessions = ArrayList<SessionsItem>(size)
                repeat(size) {
                    sessions.add(SessionsItem.CREATOR.createFromParcel(this))
                }
                // Arguments are positional and must follow the write order exactly. All thirteen
                // are strings, so swapping two writeString calls would swap those fields without
                // any error.
                return Speakers(
                    sessions,
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Speakers?>(size)
    }

    /**
     * The value is the key that BaseModel consumers see; with the default, it is "".
     */
    override val uniqueId: String get() = speakerId
}
