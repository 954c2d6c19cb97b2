/*
 * An RxJava Action that, when run, writes the captured date to the user table through the view
 * model's user DAO.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import io.reactivex.functions.Action

class MeetingViewModelExternalSyntheticLambda1(
    val viewModel: MeetingViewModel,
    val date: Long
) : Action {
    @Throws(Exception::class)
    override fun run() {
        viewModel.userRepository.userDao.updateDate(date)
    }
}
