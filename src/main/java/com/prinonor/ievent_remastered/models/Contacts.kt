/*
 * Contact group model read by Gson and made Parcelable through @Parcelize, which generates the
 * parcel code from the constructor properties.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contacts(

    @field:SerializedName("group_contacts")
    var groupContacts: List<GroupContactsItem> = arrayListOf(),

    @field:SerializedName("group_heading")
    var groupHeading: String? = null,
    @field:SerializedName("contact_position")
    var contactPosition: String? = null,
    var contactId: Int = 0
) : BaseModel, Parcelable {

    /**
     * Derived from contactId, so contacts with the same id share a uniqueId.
     */
    override val uniqueId: String
        get() = contactId.toString()
}
