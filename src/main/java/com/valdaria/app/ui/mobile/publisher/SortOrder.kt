/*
 * Lists four sort orders, two by name and two by date.
 */
package com.valdaria.app.ui.mobile.publisher

enum class SortOrder { A_Z, Z_A, DATE_DESC, DATE_ASC }
