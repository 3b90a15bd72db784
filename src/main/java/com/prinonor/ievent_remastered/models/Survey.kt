/*
 * Models a survey that Gson reads from JSON and that Android components pass between them as a
 * Parcelable. writeToParcel writes sixteen properties in declaration order, and the Parcel
 * constructor reads them back in that same order. Both sides must change together whenever a
 * property is added, removed or reordered. uniqueId, required by BaseModel, is derived from
 * surveyId on every read, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Survey(
    @SerializedName("start_survey")
    var startSurvey: String? = null,
    @SerializedName("ref_id")
    var refId: String? = null,
    @SerializedName("survey_form_logo")
    var surveyFormLogo: String? = null,
    @SerializedName("cover_screen_content")
    var coverScreenContent: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("start_type")
    var startType: String? = null,
    @SerializedName("survey_type")
    var surveyType: String? = null,
    @SerializedName("question_data")
    var questionData: List<QuestionDataItem>? = null,
    @SerializedName("presented_by")
    var presentedBy: PresentedBy? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("survey_id")
    var surveyId: String = "defaultId",
    @SerializedName("event_id")
    var eventId: String? = null,
    @SerializedName("result_code")
    var resultCode: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    var isAnyQuestionSkip: Boolean? = false,

    @SerializedName("questions")
    var questionsToSubmit: List<QuestionsItem>? = null,

    var surveyStatus: String = ""
) : BaseModel, Parcelable  {
    /**
     * The getter ignores the backing field and returns surveyId each time, so assigning uniqueId
     * never changes what is read.
     */
    override var uniqueId: String = ""
        get() = surveyId.toString()

    // surveyStatus is not part of the parcel and falls back to its default
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(QuestionDataItem.CREATOR),
        source.readParcelable<PresentedBy>(PresentedBy::class.java.classLoader),
        source.readString(),
        source.readString().toString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        ArrayList<QuestionsItem>().apply { source.readList(this, QuestionsItem::class.java.classLoader) }
    )

    override fun describeContents() = 0

    /**
     * Each write here is paired by position with a read in the Parcel constructor, so a skipped or
     * swapped write shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startSurvey)
        dest.writeString(refId)
        dest.writeString(surveyFormLogo)
        dest.writeString(coverScreenContent)
        dest.writeString(title)
        dest.writeString(startType)
        dest.writeString(surveyType)
        // This pairs with createTypedArrayList(QuestionDataItem.CREATOR), so QuestionDataItem must
        // be Parcelable and expose that CREATOR.
        dest.writeTypedList(questionData)
        dest.writeParcelable(presentedBy, 0)
        dest.writeString(startTime)
        dest.writeString(surveyId)
        dest.writeString(eventId)
        dest.writeString(resultCode)
        dest.writeString(startDate)
        // writeValue stores a type tag with the value, so a null isAnyQuestionSkip survives and is
        // read back through readValue as Boolean?.
        dest.writeValue(isAnyQuestionSkip)
        // writeList tags each element, and the reader fills a fresh ArrayList, so elements must be
        // types Parcel.writeValue accepts, such as Parcelable.
        dest.writeList(questionsToSubmit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = object : Parcelable.Creator<Survey> {
            override fun createFromParcel(source: Parcel): Survey = Survey(source)
            override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
        }
    }
}
