package de.sydevik.teilhabeberatung.ui

import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import de.sydevik.teilhabeberatung.ui.base.BaseActivity

/**
 * Base of the old introduction (OnBoardingActivity): its toolbar, the toolbar menu of
 * [BaseActivity] and the sign-language videos of [youtubeHelper], injected once a context exists.
 */
abstract class AbstractNavigationActivity : BaseActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NavigationDependencies {
        val youtubeHelper: YoutubeHelper
    }

    abstract fun getToolbar(): MaterialToolbar

    abstract var youtubeHelper: YoutubeHelper

    init {
        addOnContextAvailableListener {
            youtubeHelper = EntryPointAccessors.fromApplication(applicationContext, NavigationDependencies::class.java).youtubeHelper
        }
    }
}
