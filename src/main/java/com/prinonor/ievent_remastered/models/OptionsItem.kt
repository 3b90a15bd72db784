/*
 * Answer option parsed from JSON for type, text and id and passed between Android components as a
 * Parcelable, carrying its checked state and answer text alongside.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable
import serialization.JsonKey

data class OptionsItem (

    @JsonKey("type")
    var type:String? = null,
    @JsonKey("text")
    var text:String? = null,
    @JsonKey("id")
	var id:String,
	var isOptionChecked:Boolean = false,
	var answerText:String?
):BaseModel,Parcelable {

    override val uniqueId: String get() {
        return id
    }

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order of type, text, id, the checked flag as 1 or 0 and answerText must match the
	 * read order in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		out.writeString(text)
		out.writeString(id)
		out.writeInt(if (isOptionChecked) 1 else 0)
		out.writeString(answerText)
	}

	companion object CREATOR : Parcelable.Creator<OptionsItem> {
		override fun createFromParcel(parcel: Parcel): OptionsItem {
			return OptionsItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString())
		}

		override fun newArray(size: Int): Array<OptionsItem?> {
			return arrayOfNulls(size)
		}
	}

}
