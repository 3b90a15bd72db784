/*
 * Carries one nullable poll id string, fixed at construction.
 */
package com.prinonor.ievent_remastered.events

class RemovePoll(val pollId: String?)
