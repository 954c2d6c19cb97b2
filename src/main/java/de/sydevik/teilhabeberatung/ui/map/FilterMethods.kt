package de.sydevik.teilhabeberatung.ui.map

/** The filters of the chip bar and the filter screen, with their labels. */
enum class FilterMethods(val label: String) {
    Distance("Entfernung"),
    VideoConsulting("Videoberatung"),
    DGSCompetencies("DGS"),
    Lorms("Lormen"),
    ResetChips("Filter zurücksetzen"),
}
