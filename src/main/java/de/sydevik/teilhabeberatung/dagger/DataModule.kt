/*
 * Builds the data layer's Retrofit service, Room database, preferences and WorkManager through
 * static factory methods that keep no state of their own. provideMoshi and provideOkHttpClient
 * make the two arguments that provideTeilhabeberatungService takes. provideAppDb also takes a
 * Moshi and passes it to ConsultingCenterConverter. The methods that take a Context build their
 * object from the context they are given.
 */
package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.work.WorkManager
import com.squareup.moshi.Moshi
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService
import de.sydevik.teilhabeberatung.data.source.local.AppDb
import de.sydevik.teilhabeberatung.data.source.local.ConsultingCenterConverter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Plain construction of the data layer's parts that have no @Inject constructor, for the
 * hand-written Hilt component.
 */
object DataModule {
    /**
     * File name of the Room database; with another name Room opens a different file, which starts
     * with no data.
     */
    const val DATABASE_NAME = "teilhabeberatung.db"

    @JvmStatic
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    @JvmStatic
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    @JvmStatic
    fun provideTeilhabeberatungService(okHttpClient: OkHttpClient, moshi: Moshi): TeilhabeberatungService =
        Retrofit.Builder()
            .baseUrl(Backend.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TeilhabeberatungService::class.java)

    /**
     * The converter instance has to be registered on the builder because AppDb_Impl lists
     * ConsultingCenterConverter as required for ConsultingCenterDao and UserDao, and Room refuses
     * to build without it.
     */
    @JvmStatic
    fun provideAppDb(context: Context, moshi: Moshi): AppDb =
        Room.databaseBuilder(context, AppDb::class.java, DATABASE_NAME)
            .addTypeConverter(ConsultingCenterConverter(moshi))
            .build()

    /**
     * The file name is the package name plus "_preferences", the same name Android uses for the
     * default shared preferences.
     */
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
