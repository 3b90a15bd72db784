/*
 * Holds an attendee's profile, contact and address fields. @SerializedName maps each property to
 * its JSON key, and @Parcelize makes the class Parcelable from the constructor properties. Because
 * every parameter has a default, the class also gets a no-argument constructor. fullAddress joins
 * the non-blank parts: address "Hall 2", city "Lyon", state null, zip " " and country "FR" give
 * "Hall 2, Lyon, FR".
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One attendee of the event, as the attendee list returns it and the Attendee table stores it.
 */
@Parcelize
data class Attendee(
    @SerializedName("country") var country: String? = null,
    @SerializedName("picture_url") var pictureUrl: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("android") var android: Int = 0,
    @SerializedName("recover_code") var recoverCode: String? = null,
    @SerializedName("attendee_id") var attendeeId: Int = 0,
    @SerializedName("state") var state: String? = null,
    @SerializedName("udid") var udid: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("headline") var headline: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("zip") var zip: String? = null,
    @SerializedName("last_updated") var lastUpdated: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("company_id") var companyId: Int = 0,
    @SerializedName("linkedin_id") var linkedinId: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("verified") var verified: String? = null,
    @SerializedName("push_notification") var pushNotification: String? = null,
    @SerializedName("date_added") var dateAdded: String? = null,
    @SerializedName("event_id") var eventId: Int = 0,
    @SerializedName("account_id") var accountId: Int = 0,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("company_name") var companyName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("company_image") var companyImage: String? = null,
    @SerializedName("image_name") var imageName: String = "",
    @SerializedName("private") var private: String? = null
) : BaseModel, Parcelable {
    // The id becomes a decimal string, so attendeeId 1057 gives "1057"; every attendee left at the
    // default 0 shares "0", so list diffing treats them as one item.
    override val uniqueId: String
        get() = attendeeId.toString()

    /** Street, city, state, zip and country, the blank ones left out. */
    val fullAddress: String
        get() = listOf(address, city, state, zip, country).filterNot { it.isNullOrBlank() }.joinToString(", ")
}
