/*
 * Action passed to Completable.fromAction in MeetingViewModel.setEditedData; running it inserts
 * the given user through the user DAO.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import de.sydevik.teilhabeberatung.data.source.local.User

import io.reactivex.functions.Action

class MeetingViewModelInsertUserAction(
    private val model: MeetingViewModel,
    private val user: User
) : Action {
    override fun run() {
        model.userRepository.userDao.insertUser(user)
    }
}
