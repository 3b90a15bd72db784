/*
 * Contact record whose BaseModel uniqueId is its id, with a mutable isChecked flag starting false.
 */
package com.prinonor.ievent_remastered.models

data class PhoneContacts(
    val id:String,
    val name:String,
    val email:String?,
    val photo:String?,
    var isChecked:Boolean=false
):BaseModel{
    override val uniqueId: String get() = id
}
