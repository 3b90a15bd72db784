/*
 * Holds the title, message, type and poll and survey ids that MyFirebaseMessagingService posts on
 * EventBus.
 */
package com.prinonor.ievent_remastered.events

class NotificationEvent(val title: String, val message: String, val type: String,val pollId:String,val surveyId:String){

}
