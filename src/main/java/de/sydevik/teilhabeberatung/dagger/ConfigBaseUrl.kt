package de.sydevik.teilhabeberatung.dagger

import javax.inject.Qualifier

/** The web portal address the meeting form links to (video consultation pages). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConfigBaseUrl
