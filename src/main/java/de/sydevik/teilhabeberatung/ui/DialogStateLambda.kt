package de.sydevik.teilhabeberatung.ui
