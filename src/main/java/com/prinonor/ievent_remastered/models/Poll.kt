/*
 * Holds one poll as parsed by Gson from the JSON keys in the SerializedName annotations, and lets
 * it travel between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Adding, removing or reordering a field therefore
 * means changing both together, or later fields are read from the wrong slots. uniqueId, required
 * by BaseModel, always returns pollId, so a poll is identified by its id whatever value is
 * assigned to uniqueId.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("start_poll") var startPoll: String? = null,
    @SerializedName("start_datetime") var startDatetime: String? = null,
    @SerializedName("poll_code") var pollCode: String? = null,
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("question_data") var questionData: List<QuestionDataItem?>? = null,
    @SerializedName("duration") var duration: String? = null,
    @SerializedName("start_time") var startTime: String? = null,
    @SerializedName("ad_id") var adId: String? = null,
    @SerializedName("event_id") var eventId: String? = null,
    @SerializedName("poll_id") var pollId: String = "defaultId",
    @SerializedName("can_participate") var canParticipate: String? = null,
    @SerializedName("result_code") var resultCode: String? = null,

    @SerializedName("notification_msg") var notificationMsg: String? = null,
    var isAnyQuestionSkip: Boolean? = false,
    @SerializedName("unlock") var unlock: Boolean? = false,
    @SerializedName("questions") var questionsToSubmit: List<QuestionsItem>? = null,
    var pollStatus: String = "",

    ) : Parcelable , BaseModel{

    // Always reports the poll id; the setter only stores the value.
    override var uniqueId: String = ""
        get() = this.pollId!!



    /**
     * Rebuilds a poll in the same order writeToParcel uses. questionData comes back through
     * QuestionDataItem.CREATOR, while questionsToSubmit is filled into a new ArrayList by
     * readList. pollId and pollStatus are written from non-null properties, so toString() only
     * turns the String? result into a String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(QuestionDataItem.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        ArrayList<QuestionsItem>().also { parcel.readList(it, QuestionsItem::class.java.classLoader) },
        parcel.readString().toString()
    ) {
    }

    /**
     * Writes every field in constructor order. The two Booleans use writeValue so that null, true
     * and false stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startPoll)
        parcel.writeString(startDatetime)
        parcel.writeString(pollCode)
        parcel.writeString(sessionId)
        parcel.writeString(title)
        // Written as a typed list to pair with createTypedArrayList in the constructor.
        parcel.writeTypedList(questionData)
        parcel.writeString(duration)
        parcel.writeString(startTime)
        parcel.writeString(adId)
        parcel.writeString(eventId)
        parcel.writeString(pollId)
        parcel.writeString(canParticipate)
        parcel.writeString(resultCode)
        parcel.writeString(notificationMsg)
        parcel.writeValue(isAnyQuestionSkip)
        parcel.writeValue(unlock)
        parcel.writeList(questionsToSubmit)

        parcel.writeString(pollStatus)
    }

    /**
     * Returns zero because no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = object : Parcelable.Creator<Poll> {
            override fun createFromParcel(source: Parcel): Poll {
                return Poll(source)
            }

            override fun newArray(size: Int): Array<Poll?> {
                return arrayOfNulls(size)
            }
        }
    }


}
