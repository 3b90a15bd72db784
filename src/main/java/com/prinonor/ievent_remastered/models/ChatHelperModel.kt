/*
 * Parcelable carrier for seven nullable chat identifiers, avatars and names, so they can pass
 * between Android components as one object.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

data class ChatHelperModel(
    val attendeeeId: String?,
    val userId: String?,
    val documentId: String?,
    val userAvatar: String?,
    val attendeeAvatar: String?,
    val attendeeName: String?,
    val userName: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * shift every value into the wrong field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attendeeeId)
        writeString(userId)
        writeString(documentId)
        writeString(userAvatar)
        writeString(attendeeAvatar)
        writeString(attendeeName)
        writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatHelperModel> = object : Parcelable.Creator<ChatHelperModel> {
            override fun createFromParcel(source: Parcel): ChatHelperModel = ChatHelperModel(source)
            override fun newArray(size: Int): Array<ChatHelperModel?> = arrayOfNulls(size)
        }
    }
}
