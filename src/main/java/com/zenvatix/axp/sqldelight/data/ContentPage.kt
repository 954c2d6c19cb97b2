/*
 * One content page row, where type and name are required and the other fields are nullable.
 */
package com.zenvatix.axp.sqldelight.data

data class ContentPage(
  val title: String?,
  val type: String,
  val url: String?,
  val style: String?,
  val name: String,
  val analytics: String?,
)
