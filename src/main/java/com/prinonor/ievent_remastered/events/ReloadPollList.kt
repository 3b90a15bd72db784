/*
 * No properties; construction takes no arguments and stores nothing.
 */
package com.prinonor.ievent_remastered.events

class ReloadPollList
