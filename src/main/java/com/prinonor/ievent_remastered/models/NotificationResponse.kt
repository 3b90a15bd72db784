/*
 * Holds the Notification list under "data", defaulting to an empty list.
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class NotificationResponse(
    @JsonKey("data")
    val data: List<Notification> = mutableListOf())
