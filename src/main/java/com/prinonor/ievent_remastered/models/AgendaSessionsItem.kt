/*
 * Holds one agenda session read from JSON by Gson and lets it cross Android component boundaries
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel form a matched pair: Parcel reads
 * are positional, so both must handle the same fields in the same order. Speakers and map pins
 * travel as a count followed by that many parcelables. The optional session type id is written as
 * a presence flag plus a value. uniqueId comes from the session id.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgendaSessionsItem(

	@SerializedName("speakers")
	var speakers: MutableList<SpeakersItem> = mutableListOf(),

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("icon")
	var icon: String? = null,

	@SerializedName("session_id")
	var sessionId: Int = -1,

	@SerializedName("session_type_id")
	var sessionTypeId: Int? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("pdf_url")
	var pdfUrl:MutableList<String> = mutableListOf(),

	@SerializedName("date_to")
	var dateTo: String? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("map")
	var map: MutableList<PinsItem> = mutableListOf(),

	@SerializedName("date_from")
	var dateFrom: String? = null
) : Parcelable, BaseModel {
	/**
	 * A session built without a session_id keeps the default -1, so its uniqueId is "-1".
	 */
	override val uniqueId: String
		get() = sessionId.toString()

	/**
	 * Changing the order or types here without the same change in createFromParcel shifts every
	 * later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The count lets the reader know how many elements follow; for example, two speakers write
		// 2 and then two parcelables.
		parcel.writeInt(speakers.size)
		speakers.forEach { s -> parcel.writeParcelable(s,flags) }
		parcel.writeString(name)
		parcel.writeString(icon)
		parcel.writeInt(sessionId)
		// A presence flag precedes the optional session type id
		val typeId = sessionTypeId
		// For example, null writes only 0, and 7 writes 1 and then 7, so null is never confused
		// with an int value.
		if (typeId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(typeId)
		}
		parcel.writeString(description)
		parcel.writeStringList(pdfUrl)
		parcel.writeString(dateTo)
		parcel.writeString(type)
		parcel.writeInt(map.size)
		map.forEach { m -> parcel.writeParcelable(m,flags)}
		parcel.writeString(dateFrom)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AgendaSessionsItem> {
			@Suppress("UNCHECKED_CAST")
			override fun createFromParcel(parcel: Parcel): AgendaSessionsItem {
				// Each read mirrors the matching write in writeToParcel, step for step.
				val speakersCount = parcel.readInt()
				val speakers = ArrayList<SpeakersItem?>(speakersCount)
				repeat(speakersCount) {
					speakers.add(parcel.readParcelable(AgendaSessionsItem::class.java.classLoader))
				}
				val name = parcel.readString()
				val icon = parcel.readString()
				val sessionId = parcel.readInt()
				// The flag is read first; only when it is non-zero is the next int taken as the
				// id.
				val sessionTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
				val description = parcel.readString()
				// writeToParcel always writes the non-null pdfUrl list, so the assertion holds for
				// parcels it produced.
				val pdfUrl = parcel.createStringArrayList()!!
				val dateTo = parcel.readString()
				val type = parcel.readString()
				val mapCount = parcel.readInt()
				val map = ArrayList<PinsItem?>(mapCount)
				repeat(mapCount) {
					map.add(parcel.readParcelable(AgendaSessionsItem::class.java.classLoader))
				}
				val dateFrom = parcel.readString()
				// The unchecked casts reuse the nullable-element lists under the constructor's
				// non-null element types.
				return AgendaSessionsItem(
					speakers as MutableList<SpeakersItem>,
					name,
					icon,
					sessionId,
					sessionTypeId,
					description,
					pdfUrl,
					dateTo,
					type,
					map as MutableList<PinsItem>,
					dateFrom
				)
			}

			override fun newArray(size: Int): Array<AgendaSessionsItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
