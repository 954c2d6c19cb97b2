/*
 * Holds a shared 256-bit table of character codes left unescaped in www-form URL encoding: ASCII
 * letters, digits, space, '-', '_', '.' and '*'.
 */
package com.zenvatix.axp.util

abstract class URLEncoder {

    companion object {

        /**
         * BitSet of www-form-url safe characters.
         */
        val dontNeedEncoding: BitSet = BitSet(256)

        /**
         * Runs once when the companion is initialized, so readers always see the full table.
         */
        init {
            // alphanum
            for (i in 'a'.code..'z'.code) {
                dontNeedEncoding.set(i)
            }
            for (i in 'A'.code..'Z'.code) {
                dontNeedEncoding.set(i)
            }
            for (i in '0'.code..'9'.code) {
                dontNeedEncoding.set(i)
            }
            // unreserved chars
            dontNeedEncoding.set(' '.code)
            dontNeedEncoding.set('-'.code)
            dontNeedEncoding.set('_'.code)
            dontNeedEncoding.set('.'.code)
            dontNeedEncoding.set('*'.code)
        }
    }
}
