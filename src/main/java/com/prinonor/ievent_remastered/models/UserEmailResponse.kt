/*
 * Three nested nullable levels: a list of elements, each with a handle, each holding the address.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * LinkedIn's emailAddress answer: elements[].handle~.emailAddress.
 */
data class UserEmailResponse(
    @SerializedName("elements")
    val elements: List<Element>? = null
) {
    /**
     * The key contains a tilde, so SerializedName maps it onto handle.
     */
    data class Element(
        @SerializedName("handle~")
        val handle: Handle? = null
    )

    data class Handle(
        @SerializedName("emailAddress")
        val emailAddress: String? = null
    )
}
