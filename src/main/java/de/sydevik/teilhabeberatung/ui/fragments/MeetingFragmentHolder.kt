package de.sydevik.teilhabeberatung.ui.fragments

/**
 * Holds a reference to the meeting fragment.
 */
internal class MeetingFragmentHolder(val fragment: MeetingFragment)
