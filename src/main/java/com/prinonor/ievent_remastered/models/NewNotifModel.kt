/*
 * Mutable notification record that callers fill either field by field after the empty constructor
 * or through the eight-argument constructor, then identify through uniqueId from BaseModel.
 */
package com.prinonor.ievent_remastered.models

class NewNotifModel() : BaseModel {
    var content: String? = null
    var type: String? = null
    var senderId: String? = null
    var receiverName: String? = null
    var receiverImage: String? = null
    var threadId: String? = null
    var senderImage:String? = null
    var senderName: String? = null
    var documentId: String? = null
    var surveyId: String? = null
    var pollId: String? = null

    /**
     * Sets eight fields only; documentId, surveyId and pollId stay null until assigned afterwards.
     */
    constructor(
        content: String?,
        type: String?,
        senderId: String?,
        senderImage: String?,
        receiverImage: String?,
        threadId: String?,
        senderName: String?,
        receiverName: String?
    ) : this() {
        this.content = content
        this.senderId = senderId
        this.type = type
        this.senderImage = senderImage
        this.receiverImage = receiverImage
        this.threadId = threadId
        this.senderName = senderName
        this.receiverName = receiverName
    }
    /**
     * Kotlin's toString on a null documentId yields the text "null", so every unsaved record
     * reports that same id.
     */
    override val uniqueId: String get() {
        return documentId.toString()
    }
}
