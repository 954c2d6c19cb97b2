/*
 * Pairs a required name with an optional value_ string.
 */
package com.zenvatix.axp.sqldelight.data

data class GetForElement(
  val name: String,
  val value_: String?,
)
