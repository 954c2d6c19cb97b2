package com.zenvatix.axp.ui.scrollbar

/** Scrollbar thumb size (high 32 bits) and position (low 32 bits), packed as floats. */
@JvmInline
value class ScrollbarStateValue(val packedValue: Long)

/** A scrollbar track's start (high 32 bits) and end (low 32 bits) in root coordinates, packed as floats. */
@JvmInline
value class ScrollbarTrack(val packedValue: Long)
