/*
 * Defines a message-less exception type carrying no extra data.
 */
package de.sydevik.teilhabeberatung.ui.fragments

class MeetingFragmentBreakException : Exception()
