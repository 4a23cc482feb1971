/*
 * Tests the shared SAT helpers: period keys for a date, amount formatting and parsing, and date
 * checks and conversions in the pattern format passed around the rest of the code.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class ToolkitSATTest {
	@Test
	public void lastPeriodKey() {
		Calendar date = ToolkitSAT.getCalendar("12/12/2026", "dd/mm/aaaa");
		// Period keys are numbered across all types: monthly 1 to 12, then six bimonthly keys to
		// 18, four to 22, three to 25, two to 27 and one yearly key 28; December gives each type's
		// last key, and type 5 has none.
		assertEquals("12", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[0], date));
		assertEquals("18", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[1], date));
		assertEquals("22", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[2], date));
		assertEquals("25", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[3], date));
		assertEquals("27", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[4], date));
		assertEquals("28", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[7], date));
		assertEquals("", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[5], date));
		date = ToolkitSAT.getCalendar("30/04/2026", "dd/mm/aaaa");
		// Late April falls in the second bimester, 13 + 1 = 14, and in the first of the
		// three-per-year periods, 23.
		assertEquals("14", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[1], date));
		assertEquals("23", ToolkitSAT.getLastPeriodKey(ToolkitSAT.PERIOD_TYPE_KEYS[3], date));
		assertEquals("Marzo-Abril", ToolkitSAT.getPeriodItem("14"));
		// 29 is past the last key, so it has no name.
		assertEquals("", ToolkitSAT.getPeriodItem("29"));
	}

	@Test
	public void amount() {
		assertEquals("1,500", ToolkitSAT.getAmount("1500"));
		// Existing commas are dropped and the digits regrouped by thousands.
		assertEquals("1,234,567", ToolkitSAT.getAmount("1,234567"));
		assertEquals("999", ToolkitSAT.getAmount("999"));
		assertEquals("", ToolkitSAT.getAmount(""));
		assertEquals(1500L, ToolkitSAT.getLongValue(" 1500 "));
		// getLongValue trims spaces but gives 0 when the text has a comma.
		assertEquals(0L, ToolkitSAT.getLongValue("1,500"));
	}

	@Test
	public void dates() {
		// A leap day passes only in a leap year; separators and two-digit fields must match the
		// pattern exactly, and null is refused.
		assertTrue(ToolkitSAT.isDateAccept("29/02/2024", "dd/mm/aaaa"));
		assertFalse(ToolkitSAT.isDateAccept("29/02/2025", "dd/mm/aaaa"));
		assertFalse(ToolkitSAT.isDateAccept("12-12-2026", "dd/mm/aaaa"));
		assertFalse(ToolkitSAT.isDateAccept("1/12/2026", "dd/mm/aaaa"));
		assertFalse(ToolkitSAT.isDateAccept(null, "dd/mm/aaaa"));
		// An impossible month gives a null calendar, and an impossible day an empty textual date.
		assertNull(ToolkitSAT.getCalendar("20261301", "aaaammdd"));
		Calendar date = ToolkitSAT.getCalendar("20260105", "aaaammdd");
		assertEquals("05/01/2026", ToolkitSAT.getStringDate(date, "dd/mm/aaaa"));
		assertEquals("12 de diciembre de 2026", ToolkitSAT.getDateTextualFormat("12/12/2026", "dd/mm/aaaa"));
		assertEquals("", ToolkitSAT.getDateTextualFormat("32/12/2026", "dd/mm/aaaa"));
	}
}
