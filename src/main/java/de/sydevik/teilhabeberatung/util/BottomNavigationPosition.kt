package de.sydevik.teilhabeberatung.util

/**
 * The tabs that OnBoardingActivity opens MainActivity on (extra "fragment_id" = [id]); [position] is
 * the root in MainApp's bottom navigation (the appointment form belongs to the consulting tab).
 */
enum class BottomNavigationPosition(val id: Int, val position: Int) {
    MAP(0, 0), MEETING(1, 0), SUPPORT(2, 1), FEEDBACK(3, 2), ADDITIONAL(4, 3)
}
