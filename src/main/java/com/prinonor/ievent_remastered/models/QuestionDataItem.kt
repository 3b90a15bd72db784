/*
 * Holds one question with its options, type and id, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionDataItem(

    @field:SerializedName("question")
    val question: String? = null,

    @field:SerializedName("options")
    val options: List<OptionsItem>? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("question_id")
    val questionId: String? = null
): Parcelable {
    /**
     * Reads back in write order: question, options, type, questionId. A null options list comes
     * back as an empty list.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        ArrayList<OptionsItem>().apply { source.readList(this, OptionsItem::class.java.classLoader) },
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeList(options)
        dest.writeString(type)
        dest.writeString(questionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDataItem> = object : Parcelable.Creator<QuestionDataItem> {
            override fun createFromParcel(source: Parcel): QuestionDataItem {
                return QuestionDataItem(source)
            }

            override fun newArray(size: Int): Array<QuestionDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
