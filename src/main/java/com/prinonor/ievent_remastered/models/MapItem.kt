/*
 * Map entry with a name and a numeric id, decoded by Gson and passed between components as a
 * Parcelable. The Parcel constructor reads the fields in the order writeToParcel writes them, and
 * CREATOR delegates to that constructor.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null

):Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// writeValue tags the value's type, so a null id is read back as null.
		parcel.writeValue(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MapItem> {
		override fun createFromParcel(parcel: Parcel): MapItem {
			return MapItem(parcel)
		}

		override fun newArray(size: Int): Array<MapItem?> {
			return arrayOfNulls(size)
		}
	}
}
