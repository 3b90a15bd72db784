/*
 * Holds the request body for submitting poll or survey answers; Gson serializes each property
 * under its @SerializedName key, while currentQuesIndex and status, which have none, go out under
 * their own property names.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SubmitAnswerHelper(
    @SerializedName("poll_id") var pollId: String? = null,
    @SerializedName("survey_id") var surveyId: String? = null,
    @SerializedName("answer_ids") var answerIds: List<String>? = null,
    @SerializedName("u_id") var uId: String? = null,
    @SerializedName("a_id") var aId: String? = null,
    @SerializedName("question_id") var questionId: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("questions") var questionsToSubmit: List<QuestionsItem>? = null,
    var currentQuesIndex: Int = -1,
    var status: String? = null
)
