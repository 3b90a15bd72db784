/*
 * Mutable Gson-mapped record linking a question id to poll, survey and user ids, with chosen
 * answer ids and free text. Its var fields let callers fill it in before serializing.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class QuestionsItem(

    @field:SerializedName("answer_ids")
    var answerIds: List<String>? = null,
    @field:SerializedName("question_id")
    var questionId: String? = null,
    @field:SerializedName("poll_id")
    var pollId: String? = null,
    @field:SerializedName("survey_id")
    var surveyId: String? = null,
    @field:SerializedName("u_id")
    var uId: String? = null,
    @field:SerializedName("a_id")
    var aId: String? = null,
    @field:SerializedName("text")
    var text: String? = null
)
