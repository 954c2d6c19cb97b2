/*
 * Action behind MeetingViewModel.createdDate; running it writes the meeting date through the user
 * DAO.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import io.reactivex.functions.Action

class MeetingViewModelUpdateDateAction(
    private val model: MeetingViewModel,
    private val date: Long
) : Action {
    override fun run() {
        model.userRepository.userDao.updateDate(date)
    }
}
