package de.sydevik.teilhabeberatung.data.source

import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.data.source.local.UserDao

/**
 * Each construction stores the default user unless a user row exists (insertUser replaces a row).
 * The write is asynchronous, so reads made right after construction may not see it yet.
 */
class UserRepository(val userDao: UserDao, appSchedulers: AndroidAppSchedulers) {

    init {
        // Stores the default user with id "1" on the io scheduler
        appSchedulers.io.scheduleDirect {
            if (userDao.getUserByIdSingle().map { true }.onErrorReturnItem(false).blockingGet()) return@scheduleDirect
            userDao.insertUser(User("1", null, "", null, null, null, "", null, null, emptyList()))
        }
    }
}
