/*
 * Converts date strings between patterns and builds current local date strings. All of them use
 * SimpleDateFormat in the default time zone, except the UTC input read by formatUtcDate.
 */
package com.lornemex.campus.lite.share

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateFormatUtil {

	fun convertDateFormat(changeYearFormat: Boolean, date: String?, importFormat: String, exportFormat: String): String {
		val inputFormat = SimpleDateFormat(importFormat)
		val outputFormat = SimpleDateFormat(exportFormat)
		var resultDate = ""
		try {
			Calendar.getInstance().also { calendar ->
				calendar.time = inputFormat.parse(date)
				// Shifts the year by 1911 between the Gregorian and the ROC calendar
				if(changeYearFormat) {
					// Years after 1492 count as Gregorian and lose 1911, so 2024 becomes 113.
					// Earlier years count as ROC and gain 1911.
					if (calendar.get(Calendar.YEAR) > 1492) calendar.add(Calendar.YEAR, -1911) else calendar.add(Calendar.YEAR, 1911)
				}
				resultDate = outputFormat.format((calendar.time))
			}
		} catch (e: Exception) { e.printStackTrace() }
		// Stays empty when date is null or does not match importFormat.
		return resultDate
	}

	fun getCurrentDate(): String {
		val timestamp = Timestamp(Date().time)
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		// The Timestamp text ends with fractional seconds. parse reads the leading part and
		// ignores the rest.
		val calendar = Calendar.getInstance().also { it.time = format.parse(timestamp.toString()) }
		val year = calendar.get(Calendar.YEAR)
		// Calendar months start at 0. Example result: 20240305.
		val month = 1 + calendar.get(Calendar.MONTH)
		val day = calendar.get(Calendar.DAY_OF_MONTH)
		return String.format("%d%02d%02d", year, month, day)
	}

	fun getCurrentDateTime(): String {
		val timestamp = Timestamp(Date().time)
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		val calendar = Calendar.getInstance().also { it.time = format.parse(timestamp.toString()) }
		val year = calendar.get(Calendar.YEAR)
		val month = 1 + calendar.get(Calendar.MONTH)
		val day = calendar.get(Calendar.DAY_OF_MONTH)
		val hour = calendar.get(Calendar.HOUR_OF_DAY)
		val minute = calendar.get(Calendar.MINUTE)
		return String.format("%d/%02d/%02d %02d:%02d", year, month, day, hour, minute)
	}

	/**
	 * Reads the literal Z as GMT and formats the time in the default time zone. Null or empty
	 * input gives an empty string, and an unparseable value throws.
	 */
	fun formatUtcDate(date: String?, outputDateFormat: String = "yyyy/MM/dd  HH:mm"): String = if(!date.isNullOrEmpty()) {
		SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").let { format ->
			format.timeZone = TimeZone.getTimeZone("GMT")
			SimpleDateFormat(outputDateFormat).format(format.parse(date))
		}
	} else {
		""
	}
}
