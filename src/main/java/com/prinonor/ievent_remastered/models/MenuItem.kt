/*
 * Gson model for a menu entry; the JSON "title" key fills name, and every field stays a string as
 * received.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class MenuItem(

	@field:SerializedName("title")
	val name: String? = null,

	@field:SerializedName("is_hidden")
	val isHidden: String? = null,

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("menu_id")
	val menuId: String? = null
)
