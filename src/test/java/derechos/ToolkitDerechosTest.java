/*
 * Checks the DPA rights helpers in ToolkitDerechos through their expected outputs: validation of
 * the DPA reference key and the accounting key derived from it, the check digit, the year and
 * period lists offered for a reference date, tax names and key sets per contributor type, and the
 * additional charges list. Several helpers are expected to recognize the DPA key set by reference,
 * so some tests pass a clone to show that equal contents alone yield nothing.
 */
package derechos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static sat.ConceptSATTest.refused;

import java.util.Vector;

import org.junit.Test;

import sat.SATException;
import sat.ToolkitSAT;

public class ToolkitDerechosTest {
	/**
	 * Kept as the exact array from INFORMATIC_TAXES_KEYS, since getInformaticTaxKeys is expected
	 * to return this same instance.
	 */
	private static final String[] DPA = ToolkitDerechos.INFORMATIC_TAXES_KEYS[2];

	@Test
	public void claveReferenciaDPA() throws SATException {
		ClaveReferenciaDPA clave = new ClaveReferenciaDPA();
		// A fresh key has no accounting key until a value is accepted.
		assertNull(clave.getClaveContable());
		clave.setValue("124000018");
		assertEquals("124000018", clave.getPrintValue());
		assertEquals("400001", clave.getClaveContable().getValue());
		assertEquals("30006", clave.getClaveContable().getKey());
		// getVerificationDigit below expects 8 for 124000010, the last digit of the accepted
		// reference, and the same prefix ending in 7 is refused with the verification message.
		assertEquals("Clave de Referencia del DPA\nVerifique la clave de referencia del DPA ó la dependencia seleccionada.", refused(clave, "124000017"));
		assertEquals("Clave de Referencia del DPA\nEl dígito de la tercera posición solo puede ser 4, 6 o 7", refused(clave, "125000012"));
		assertEquals("Clave de Referencia del DPA\nContiene caracteres no permitidos.", refused(clave, "12400001A"));
	}

	@Test
	public void verificationDigit() {
		assertEquals("8", ToolkitDerechos.getVerificationDigit("124000010"));
		assertEquals("0", ToolkitDerechos.getVerificationDigit("024000140"));
		assertEquals("1", ToolkitDerechos.getVerificationDigit("000000010"));
		assertEquals("9", ToolkitDerechos.getVerificationDigit("027000010"));
		// An eight-character input and one with a letter both give null instead of a digit.
		assertNull(ToolkitDerechos.getVerificationDigit("12400001"));
		assertNull(ToolkitDerechos.getVerificationDigit("12400001X"));
	}

	@Test
	public void periodAndYearLists() {
		java.util.Calendar date = ToolkitSAT.getCalendar("15/05/2026", "dd/mm/aaaa");
		String[] years = ToolkitDerechos.getYearItems(ToolkitSAT.PERIOD_TYPE_KEYS[0], date, DPA);
		// With the monthly type, 34 years are offered, from the first listed year through the
		// reference date's year.
		assertEquals(34, years.length);
		assertEquals("1993", years[0]);
		assertEquals("2026", years[33]);
		// For the bimonthly type in the reference year, only periods up to the one holding the
		// reference month are listed; an earlier year gets all 6 and a later year none.
		assertArrayEquals(new String[] { "Enero-Febrero", "Marzo-Abril", "Mayo-Junio" }, ToolkitDerechos.getPeriodItems(ToolkitSAT.PERIOD_TYPE_KEYS[1], "2026", date, DPA));
		assertEquals(6, ToolkitDerechos.getPeriodItems(ToolkitSAT.PERIOD_TYPE_KEYS[1], "2025", date, DPA).length);
		assertEquals(0, ToolkitDerechos.getPeriodItems(ToolkitSAT.PERIOD_TYPE_KEYS[1], "2027", date, DPA).length);
		assertArrayEquals(new String[] { "Del ejercicio" }, ToolkitDerechos.getPeriodItems(ToolkitSAT.PERIOD_TYPE_KEYS[7], "2026", date, DPA));
		assertEquals(0, ToolkitDerechos.getPeriodItems(ToolkitSAT.PERIOD_TYPE_KEYS[5], "2026", date, DPA).length);
		// A clone with the same entries gives no years, so the key set is matched by identity.
		assertEquals(0, ToolkitDerechos.getYearItems(ToolkitSAT.PERIOD_TYPE_KEYS[0], date, (String[]) DPA.clone()).length);
	}

	@Test
	public void taxNamesAndKeys() {
		Vector selected = new Vector();
		// The selected vector is empty here; an empty contributor type below yields no names at
		// all.
		assertArrayEquals(new String[] { "Derechos, Productos y Aprovechamientos" }, ToolkitDerechos.getTaxNames("900", ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[2], selected));
		assertArrayEquals(new String[] { "IVA actos accidentales" }, ToolkitDerechos.getTaxNames("300", ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1], selected));
		assertEquals(0, ToolkitDerechos.getTaxNames("900", "", selected).length);
		// The lookup hands back the DPA instance itself, while under the 300 code the same name
		// has no key set.
		assertSame(DPA, ToolkitDerechos.getInformaticTaxKeys("Derechos, Productos y Aprovechamientos", "900", ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0]));
		assertNull(ToolkitDerechos.getInformaticTaxKeys("Derechos, Productos y Aprovechamientos", "300", ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0]));
	}

	@Test
	public void additionalChargesItems() {
		// The first argument names a surcharge with a space-padded amount, and the expected items
		// leave that name out; a cloned key set again yields none.
		assertArrayEquals(new String[] { "Parte Actualizada", "Multa por Corrección" }, ToolkitDerechos.getAdditionalChargesItems(new String[] { "Recargos", "      100" }, DPA));
		assertEquals(0, ToolkitDerechos.getAdditionalChargesItems(new String[0], (String[]) DPA.clone()).length);
	}
}
