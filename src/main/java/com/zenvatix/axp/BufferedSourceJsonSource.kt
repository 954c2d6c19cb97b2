/*
 * Wraps an okio BufferedSource as one kind of JsonSource input.
 */
package com.zenvatix.axp

import okio.BufferedSource

class BufferedSourceJsonSource(val bufferedSource: BufferedSource) : JsonSource
