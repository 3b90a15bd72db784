/*
 * Records a bookmarked agenda by its string id, empty by default.
 */
package com.prinonor.ievent_remastered.models

data class AgendaBookmark(
    var agendaId: String = ""
)
