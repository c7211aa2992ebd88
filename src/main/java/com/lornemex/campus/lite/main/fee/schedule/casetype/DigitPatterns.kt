/*
 * Accepts only non-empty strings made entirely of ASCII digits, so signs, commas and spaces fail.
 */
package com.lornemex.campus.lite.main.fee.schedule.casetype

import java.util.regex.Pattern

val digitPattern: Pattern = Pattern.compile("^[0-9]+$")
