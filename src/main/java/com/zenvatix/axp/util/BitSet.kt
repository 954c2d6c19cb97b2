/*
 * Stores a growable set of non-negative bit indices packed into 64-bit words, with index i in word
 * i / 64 at bit i % 64. set extends size and the word array on demand. get and nextSetBit answer
 * false or -1 past size. equals and hashCode ignore trailing zero words.
 */
package com.zenvatix.axp.util

class BitSet(numBits: Int = 0) {

    /**
     * Word count rounds up: 256 bits need 4 words, 65 need 2, and 0 need none.
     */
    private var bits: LongArray = LongArray((numBits + 63) / 64)
    var size: Int = numBits
        private set

    /**
     * Sets the bit specified by the index to `true`.
     */
    fun set(index: Int) {
        if (index < 0) throw IndexOutOfBoundsException()
        if (index >= size) {
            size = index + 1
            // Index 130 gives (130 + 64) / 64 = 3 words.
            if (index / 64 >= bits.size) bits = bits.copyOf((index + 64) / 64)
            val (wordIndex, bitIndex) = getAsBitCoordinates(size - 1)
            // The fold builds bitIndex + 1 low ones: top index 130 gives bitIndex 2 and mask
            // 0b111, clearing the bits of the last word above the new top index.
            bits[bits.size - 1] = bits[bits.size - 1] and ((0 until bitIndex).fold(1L) { acc, _ -> (acc shl 1) or 1L })
            for (i in (wordIndex + 1) until bits.size) {
                bits[i] = 0
            }
        }
        val (wordIndex, bitIndex) = getAsBitCoordinates(index)
        bits[wordIndex] = bits[wordIndex] or (1L shl bitIndex)
    }

    /**
     * Returns the value of the bit with the specified index.
     */
    operator fun get(index: Int): Boolean {
        if (index < 0) throw IndexOutOfBoundsException()
        if (index < size) {
            val (wordIndex, bitIndex) = getAsBitCoordinates(index)
            return bits[wordIndex] and (1L shl bitIndex) != 0L
        }
        return false
    }

    override fun hashCode(): Int {
        // Seeded with 1234, each word is weighted by its position plus one and xored in, then the
        // high and low halves are folded; zero words change nothing, matching equals.
        var hash = 1234L
        bits.indices.forEach { i -> hash = hash xor (bits[i] * (i + 1)) }
        return ((hash shr 32) xor hash).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BitSet) {
            // Compares the shared prefix, then requires every extra word of the longer array to be
            // zero.
            for (i in 0 until bits.size.coerceAtMost(other.bits.size)) {
                if (bits[i] != other.bits[i]) return false
            }
            val longest = if (bits.size > other.bits.size) bits else other.bits
            for (i in bits.size.coerceAtMost(other.bits.size) until longest.size) {
                if (longest[i] != 0L) return false
            }
            return true
        }
        return false
    }

    /**
     * Returns the index of the next bit that is set to `true` that occurs on or after the
     * specified starting index.
     */
    fun nextSetBit(fromIndex: Int): Int {
        if (fromIndex < 0) throw IndexOutOfBoundsException()
        if (fromIndex < size) {
            val (firstWordIndex, firstBitIndex) = getAsBitCoordinates(fromIndex)
            val firstWord = bits[firstWordIndex]
            // Scans the start word from fromIndex's bit, then later words from bit 0; fromIndex 70
            // starts at word 1, bit 6.
            for (index in firstBitIndex until 64) {
                if ((1L shl index) and firstWord != 0L) {
                    return firstWordIndex * 64 + index
                }
            }
            for (wordIndex in (firstWordIndex + 1)..(bits.size - 1)) {
                val currentWord = bits[wordIndex]
                for (index in 0 until 64) {
                    if ((1L shl index) and currentWord != 0L) {
                        return wordIndex * 64 + index
                    }
                }
            }
        }
        return -1
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append('[')
        // Joins set indices with '|', for example "[1|5|64]", or "[]" when none are set.
        var bitIndex = nextSetBit(0)
        var firstBit = true
        while (bitIndex != -1) {
            if (firstBit) {
                firstBit = false
            } else {
                builder.append('|')
            }
            builder.append(bitIndex)
            bitIndex = nextSetBit(bitIndex + 1)
        }
        builder.append(']')
        return builder.toString()
    }

    companion object {
        fun getAsBitCoordinates(index: Int) = (index / 64) to (index % 64)
    }

}
