/*
 * Holds a user profile mapped by Gson from JSON, plus attendee fields without key annotations.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * Only localizedFirstName and attendeeStatus lack defaults, so every constructor call must pass
 * them.
 */
data class UserProfile(
    @SerializedName("localizedLastName")
    var localizedLastName:String? = null,
    @SerializedName("lastName")
    val lastName: FirstName? = null,
    @SerializedName("firstName")
    val firstName: FirstName? = null,
    @SerializedName("profilePicture")
    val profilePicture: ProfilePicture? = null,
    @SerializedName("id")
    var id: String = "1",
    var email: String? = null,
    @SerializedName("localizedFirstName")
    var localizedFirstName:String?,

    var attendeeStatus:String?,
    var attendeeId:Int = -1

)
