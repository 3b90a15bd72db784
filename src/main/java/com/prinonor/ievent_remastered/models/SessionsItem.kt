/*
 * Holds one session as decoded from JSON by Gson, each scalar field a nullable string, plus its
 * map pins. As a Parcelable it is written by writeToParcel and rebuilt by CREATOR.createFromParcel
 * in one fixed field order, with the pin list sent as a count followed by each pin.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionsItem(
	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("company_id")
	val companyId: String? = null,

	@field:SerializedName("end_time")
	val endTime: String? = null,

	@field:SerializedName("session_id")
	val sessionId: String? = null,

	@field:SerializedName("session_type_id")
	val sessionTypeId: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("pdf_url")
	val pdfUrl: List<String>? = null,

	@field:SerializedName("date_to")
	val dateTo: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("speaker_ids")
	val speakerIds: String? = null,

	@field:SerializedName("start_time")
	val startTime: String? = null,

	@field:SerializedName("event_id")
	val eventId: String? = null,

	@field:SerializedName("account_id")
	val accountId: String? = null,

	@field:SerializedName("icon_path")
	val iconPath: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("location")
	val location: String? = null,

	@field:SerializedName("location_name")
	val locationName: String? = null,

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("date_from")
	val dateFrom: String? = null,

	@field:SerializedName("map")
	var map: List<PinsItem> = ArrayList()
) : BaseModel, Parcelable {
	/**
	 * uniqueId requires sessionId to be set; with a null sessionId the !! throws
	 * NullPointerException.
	 */
	override val uniqueId: String get() {
		return sessionId!!
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * createFromParcel reads by position, so any field added, removed or moved here must change
	 * there too, or later values land in the wrong properties.
	 */
	override fun writeToParcel(parcel: Parcel, i: Int) {
		parcel.writeString(date)
		parcel.writeString(companyId)
		parcel.writeString(endTime)
		parcel.writeString(sessionId)
		parcel.writeString(sessionTypeId)
		parcel.writeString(description)
		// A null pdfUrl stays null, as createStringArrayList returns null for a list written as
		// null.
		parcel.writeStringList(pdfUrl)
		parcel.writeString(dateTo)
		parcel.writeString(type)
		parcel.writeString(speakerIds)
		parcel.writeString(startTime)
		parcel.writeString(eventId)
		parcel.writeString(accountId)
		parcel.writeString(iconPath)
		parcel.writeString(name)
		parcel.writeString(location)
		parcel.writeString(locationName)
		parcel.writeString(orderId)
		parcel.writeString(dateFrom)
		// The size goes first so the reader knows how many pins follow: two pins write 2, then
		// each pin.
		parcel.writeInt(map.size)
		for (pin in map) parcel.writeParcelable(pin, i)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SessionsItem> = object : Parcelable.Creator<SessionsItem> {
			@Suppress("UNCHECKED_CAST")
			override fun createFromParcel(parcel: Parcel): SessionsItem {
				// Reads in writeToParcel's order. A pin count of 0 gives the empty range 1..0, so
				// the list is empty; a count of 3 makes three readParcelable calls. The cast drops
				// the nullable element type that readParcelable returns.
				return SessionsItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.createStringArrayList(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					(1..parcel.readInt())
							.map { parcel.readParcelable<PinsItem>(SessionsItem::class.java.classLoader) }
							.toMutableList() as MutableList<PinsItem>
				)
			}

			override fun newArray(size: Int): Array<SessionsItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
