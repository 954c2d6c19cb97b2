/*
 * Room database root that hands out the consulting-center, federal-state and user DAOs.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.RoomDatabase

abstract class AppDb : RoomDatabase() {

    abstract fun consultingCenterDao(): ConsultingCenterDao

    abstract fun federalStateDao(): FederalStateDao

    abstract fun userDao(): UserDao
}
