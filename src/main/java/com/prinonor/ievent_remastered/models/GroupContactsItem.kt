/*
 * Contact entry that list adapters identify by combining name and email.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One person of a contact group.
 */
@Parcelize
data class GroupContactsItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null
) : BaseModel, Parcelable {
    /**
     * The parts are joined without a separator, and a null part prints as "null": name "Ann" with
     * no email gives "Annnull".
     */
    override val uniqueId: String
        get() = "$name$email"
}
