package de.sydevik.teilhabeberatung.util

import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** An empty Optional becomes null. */
fun <T : Any> Flow<Optional<T>>.asNullable(): Flow<T?> = map { it.orElse(null) }
