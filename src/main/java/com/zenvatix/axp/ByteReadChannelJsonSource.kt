/*
 * Wraps a Ktor byte channel so it can be passed on as a JsonSource.
 */
package com.zenvatix.axp

import io.ktor.utils.io.ByteReadChannel

class ByteReadChannelJsonSource(val byteReadChannel: ByteReadChannel) : JsonSource
