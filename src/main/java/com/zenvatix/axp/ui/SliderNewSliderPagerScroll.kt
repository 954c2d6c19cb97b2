/*
 * Returns suspend lambdas that animate a pager one page back or forward with a spring. They are
 * meant to be launched in a coroutine scope. currentPage is read when a lambda runs, not when it
 * is built.
 */
package com.zenvatix.axp.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

fun PagerState.scrollBack(): suspend CoroutineScope.() -> Unit = {
    animateScrollToPage(
        page = currentPage.dec(),
        animationSpec = spring()
    )
}

/**
 * Scrolls only when an earlier page exists. On page 0 the check 0 - 1 >= 0 fails and nothing
 * happens.
 */
fun PagerState.scrollBackIfNotOnFirstPage(): suspend CoroutineScope.() -> Unit = {
    if (currentPage.dec() >= 0) {
        animateScrollToPage(
            page = currentPage.dec(),
            animationSpec = spring()
        )
    }
}

/**
 * Stops at the last page: with a pageCount of 5 and a currentPage of 4, the check 5 < 5 fails and
 * no scroll starts.
 */
fun PagerState.scrollForward(): suspend CoroutineScope.() -> Unit = {
    if (currentPage.inc() < pageCount) {
        animateScrollToPage(
            page = currentPage.inc(),
            animationSpec = spring()
        )
    }
}
