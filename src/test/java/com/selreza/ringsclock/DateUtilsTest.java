/*
 * Tests the date and AM/PM text of DateUtils on fixed calendar days under chosen default locales;
 * each test changes Locale.getDefault, and the @After step restores it.
 */
package com.selreza.ringsclock;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class DateUtilsTest {
	/**
	 * Read when the test instance is built, before any test sets another locale.
	 */
	private final Locale saved = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	public void formatsTheSixPatternsAndAnUnknownIdWithTheWeekday() {
		Calendar monday = new GregorianCalendar(2024, Calendar.MARCH, 4);
		Locale.setDefault(Locale.US);
		// For Monday 4 March 2024, ids 1 to 6 give the six patterns in turn, and id 7, which has
		// no pattern of its own, gives the same text as id 1.
		String[] expected = {"04/03/2024", "03/04/2024", "2024/03/04", "04-03-2024", "03-04-2024", "2024-03-04", "04/03/2024"};
		for (int id = 1; id <= 7; id++)
			assertEquals("Mon," + expected[id - 1], DateUtils.formatDate(monday, id));
		assertEquals("Sun,03/03/2024", DateUtils.formatDate(new GregorianCalendar(2024, Calendar.MARCH, 3), 1));
		Locale.setDefault(Locale.TAIWAN);
		// Under the Taiwan locale the weekday comes out in Chinese and is followed by a space, not
		// a comma.
		assertEquals("星期一 2024-03-04", DateUtils.formatDate(monday, 6));
	}

	@Test
	public void marksAmAndPmInTheLanguage() {
		Calendar morning = new GregorianCalendar(2024, Calendar.MARCH, 4, 9, 0);
		Calendar evening = new GregorianCalendar(2024, Calendar.MARCH, 4, 21, 0);
		Locale.setDefault(Locale.UK);
		assertEquals("AM PM", DateUtils.getAmPm(morning) + " " + DateUtils.getAmPm(evening));
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		assertEquals("上午 下午", DateUtils.getAmPm(morning) + " " + DateUtils.getAmPm(evening));
	}
}
