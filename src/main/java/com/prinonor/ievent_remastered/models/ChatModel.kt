package com.prinonor.ievent_remastered.models

import java.util.Date

/**
 * The empty primary constructor lets a ChatModel be built blank and filled through its var fields.
 */
class ChatModel() : BaseModel {
    constructor(content: String?, senderId: String?, created: Date?) : this() {
        this.content = content
        this.senderId = senderId
        this.created = created
    }

    var content: String? = null
    var senderId: String? = null
    var created: Date? = null

    // Computed once, on first access, after any secondary constructor has assigned created
    override val uniqueId: String by lazy {
        if (this.created?.toString() != null) this.created?.toString() as String else System.currentTimeMillis()
            .toString()
    }
}
