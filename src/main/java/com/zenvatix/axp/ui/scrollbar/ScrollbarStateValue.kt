package com.zenvatix.axp.ui.scrollbar

/** Scrollbar thumb size (high 32 bits) and position (low 32 bits), packed as floats. */
@JvmInline
value class ScrollbarStateValue(val packedValue: Long)
