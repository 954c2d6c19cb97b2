/*
 * Returns fixed strings named as the Axp API key and base URL.
 */
package de.sydevik.teilhabeberatung.dagger

object RemoteAxpConstant {
    fun apiKey(): String = "YOUR_AXP_API_KEY"
    fun baseUrl(): String = "www"
}
