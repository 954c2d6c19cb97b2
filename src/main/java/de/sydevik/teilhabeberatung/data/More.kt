package de.sydevik.teilhabeberatung.data

// Holds no data; all instances are equal.
class More {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is More) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Fixed text, because there is no instance state to print.
     */
    override fun toString(): String = "More(info=null, links=null)"

    /**
     * Like More, Link holds no data, so any two Link instances are equal.
     */
    class Link {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Link) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Link(title=null, type=null, url=null, infoText=null)"
    }
}
