/*
 * Locale helpers for the clock's text: a language tag with special cases for Chinese in mainland
 * China and Taiwan, an AM/PM marker and a date prefixed with its weekday, the last two switching
 * to Chinese whenever the language starts with zh.
 */
package com.selreza.ringsclock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
	public static String currentLanguage() {
		Locale locale = Locale.getDefault();
		String lang = locale.getLanguage();
		String country = locale.getCountry();
		// Lowercased so CN and cn both match; any other country, e.g. HK, leaves plain zh, which
		// still counts as Chinese below.
		country = country.toLowerCase();

		if ("zh".equals(lang)) {
			if ("cn".equals(country)) {
				lang = "zh-CN";
			} else if ("tw".equals(country)) {
				lang = "zh-TW";
			}
		}
		return lang;
	}

	public static String getAmPm(Calendar cal) {
		String ampm;
		int apm = cal.get(Calendar.AM_PM);
		if (currentLanguage().startsWith("zh")) {
			if (apm == Calendar.AM) {
				ampm = "上午";
			}else {
				ampm = "下午";
			}
		} else {
			if (apm == Calendar.AM) {
				ampm = "AM";
			}else {
				ampm = "PM";
			}
		}
		return ampm;
	}
	
	public static String formatDate(Calendar cal, int format) {
		Date date = cal.getTime();
		String pattern = "dd/MM/yyyy";
		// Ids 1 to 6 each pick a pattern; any other id keeps dd/MM/yyyy, the same as 1.
		switch(format) {
		case 1:
			pattern = "dd/MM/yyyy";
			break;
		case 2:
			pattern = "MM/dd/yyyy";
			break;
		case 3:
			pattern = "yyyy/MM/dd";
			break;
		case 4:
			pattern = "dd-MM-yyyy";
			break;
		case 5:
			pattern = "MM-dd-yyyy";
			break;
		case 6:
			pattern = "yyyy-MM-dd";
			break;
		}
		String dateStr = new SimpleDateFormat(pattern).format(date);
		String dayOfWeek;
		if (currentLanguage().startsWith("zh")) {
			String[] days = new String[]{"星期日", "星期一", 
					"星期二", "星期三", "星期四", "星期五", "星期六"};
			// DAY_OF_WEEK runs from 1 for Sunday to 7, so minus one indexes the arrays 0 to 6.
			int dow = cal.get(Calendar.DAY_OF_WEEK) - 1;
			dow = dow < 0 ? 0 : dow;
			dayOfWeek = days[dow];
			return dayOfWeek + " " + dateStr;
		} else {
			String[] days = new String[] {"Sun", "Mon", 
					"Tue", "Wed", "Thu", "Fri", "Sat"};
			int dow = cal.get(Calendar.DAY_OF_WEEK) - 1;
			dow = dow < 0 ? 0 : dow;
			dayOfWeek = days[dow];
			// English joins with a comma and no space, e.g. Mon,dd/MM/yyyy, while Chinese uses a
			// space.
			return dayOfWeek + "," + dateStr;
		}
	}

}
