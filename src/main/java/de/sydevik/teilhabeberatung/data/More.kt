package de.sydevik.teilhabeberatung.data

data class More(val info: String, val links: List<Link>) {
    /** infoText is not part of the JSON form. */
    data class Link(val title: String, val type: String, val url: String, val infoText: TextResource? = null)
}
