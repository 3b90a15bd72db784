/*
 * Models an agenda, meaning a named group of sessions, which Gson fills from JSON and Android
 * passes between components as a Parcelable. writeToParcel and CREATOR must use the same field
 * order: session count, sessions, a presence flag with typeId, name, then agendaId.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Agenda(

    @SerializedName("sessions")
    var sessions: MutableList<AgendaSessionsItem> = mutableListOf(),

    @SerializedName("type_id")
    var typeId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    var agendaId: Int = 0
) : BaseModel, Parcelable {

    /**
     * Two agendas left at the default id 0 both report "0".
     */
    override val uniqueId get() = agendaId.toString()

    /**
     * Works on the given list, not on this agenda's sessions, and returns shallow data-class
     * copies, so changing a copy's fields leaves the original items unchanged.
     */
    fun copySessions(
        sessions: MutableList<AgendaSessionsItem>
    ): MutableList<AgendaSessionsItem> {
        val copies = mutableListOf<AgendaSessionsItem>()
        for (item in sessions) {
            copies.add(item.copy())
        }

        return copies
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many records follow; with 3 sessions it writes 3 and then
        // three session records.
        dest.writeInt(sessions.size)
        sessions.forEach { it.writeToParcel(dest, flags) }
        // A presence flag precedes the optional type id
        val typeId = this.typeId
        if (typeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(typeId)
        }
        dest.writeString(name)
        dest.writeInt(agendaId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agenda> = object : Parcelable.Creator<Agenda> {
            override fun createFromParcel(source: Parcel): Agenda {
                return Agenda(
                    sessions = (0 until source.readInt()).map {
                        AgendaSessionsItem.CREATOR.createFromParcel(source)
                    }.toMutableList(),
                    typeId = if (source.readInt() == 0) null else source.readInt(),
                    name = source.readString(),
                    agendaId = source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Agenda?> {
                return Array(size) { null }
            }
        }
    }
}
