/*
 * Holds a consult record of names, mail, phone, two Boolean flags and a competencies string, all
 * nullable; generated equality and copy stay, while toString is overridden to print a fixed id.
 */
package de.sydevik.teilhabeberatung.data

data class Consult(
        val salutation: String?,
        val firstName: String?,
        val lastName: String?,
        val mail: String?,
        val phone: String?,
        val dgsEnabled: Boolean?,
        val lormEnabled: Boolean?,
        val dgsCompetencies: String?
) {
    // The id is not stored and is always reported as 0.
    override fun toString(): String =
        "Consult(id=0, salutation=$salutation, firstName=$firstName, lastName=$lastName, mail=$mail, " +
            "phone=$phone, dgsEnabled=$dgsEnabled, lormEnabled=$lormEnabled, dgsCompetencies=$dgsCompetencies)"
}
