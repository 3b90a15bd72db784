/*
 * Location model that Gson fills from the "image" and "pins" JSON keys and that is passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: image, then a null flag, then the pin count and the pins, then
 * locationId.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationItem(
	@SerializedName("image")
	var image: String? = null,

	@SerializedName("pins")
	var pins: MutableList<PinsItem>? = mutableListOf(),
	var locationId:String=""
):BaseModel,Parcelable{
	override val uniqueId:String
	get() = locationId

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		// A leading 0 marks a null list and a 1 marks a present one, so a null list and an empty
		// list stay distinct after the round trip. For example, two pins are written as 1, 2 and
		// then both pins.
		if (pins == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pins!!.size)

			for (o in pins!!) {
				parcel.writeParcelable(o, flags)
			}
		}
		parcel.writeString(locationId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LocationItem> {
		override fun createFromParcel(parcel: Parcel): LocationItem {

			val image = parcel.readString()
			// This mirrors the flag written by writeToParcel: 0 gives null, and any other value is
			// followed by a count and that many pins.
			val pin: MutableList<PinsItem>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<PinsItem?>(size)
				for (i in 0 until size) {
					list.add(parcel.readParcelable<PinsItem>(LocationItem::class.java.classLoader))
				}
				@Suppress("UNCHECKED_CAST")
				(list as MutableList<PinsItem>)
			}
			val locationId = parcel.readString()

			return LocationItem(image, pin , locationId!!)


		}

		override fun newArray(size: Int): Array<LocationItem?> {
			return arrayOfNulls(size)
		}
	}

}
