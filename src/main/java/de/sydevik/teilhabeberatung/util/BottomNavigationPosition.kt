package de.sydevik.teilhabeberatung.util

/**
 * The sections of the app: [id] travels as the "fragment_id" extra (OnBoardingActivity), [position]
 * is the tab MainActivity opens for it (consulting, support, news, more).
 */
enum class BottomNavigationPosition(val position: Int, val id: Int) {
    MAP(0, 0),
    MEETING(0, 1),
    SUPPORT(1, 2),
    FEEDBACK(2, 3),
    ADDITIONAL(3, 4),
}
