package com.zenvatix.axp.data

/** AXP defined navigation type. */
public enum class NavigationType {
    /**
     * Constant names and declaration order fix each value's name and ordinal.
     */
    PUSH,
    MODAL,
    OVERLAY,
    SELF,
    VIDEO,
    YOUTUBE,
}
