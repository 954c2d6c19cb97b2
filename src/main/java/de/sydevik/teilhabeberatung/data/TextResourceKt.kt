package de.sydevik.teilhabeberatung.data
