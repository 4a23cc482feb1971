/*
 * Tests the base concept validation and its RFC, CURP and Dependencia subclasses. The refused
 * helper, also used by the DPA tests, asserts that a value is rejected, that the rejected concept
 * is left empty, and returns the message, which is the description, a newline and the reason.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Label;

import org.junit.Test;

public class ConceptSATTest {
	/**
	 * Verifica que el concepto rechace el valor sin quedarse con él.
	 * @return el mensaje del rechazo.
	 */
	public static String refused(ConceptSAT concept, String value) {
		try {
			concept.setValue(value);
			// fail throws AssertionError, which the catch below does not take, so an accepted
			// value ends the test.
			fail(value);
		} catch(SATException exception) {
			assertEquals("", concept.getValue());
			return exception.getMessage();
		}
		// Not reached, because fail always throws; the method still needs a return.
		return null;
	}

	@Test
	public void baseValidation() throws SATException {
		Label source = new Label();
		// The description holds <, & and >, so getXMLValue below must show them escaped; the label
		// is the source the exception must carry.
		ConceptSAT concept = new ConceptSAT(1, "30006", "Clave <A&B>", source);
		concept.setCharValues(ToolkitSAT.NUMERIC);
		concept.setMinimumLength(2);
		concept.setMaximumLength(3);
		// Checks run in order: required (null and empty alike), then length within 2 to 3, then
		// allowed characters.
		assertEquals("Clave <A&B>\nEs un dato requerido.", refused(concept, null));
		assertEquals("Clave <A&B>\nEs un dato requerido.", refused(concept, ""));
		assertEquals("Clave <A&B>\nLa longitud debe ser de 2 a 3 caracteres.", refused(concept, "1"));
		assertEquals("Clave <A&B>\nLa longitud debe ser de 2 a 3 caracteres.", refused(concept, "1234"));
		assertEquals("Clave <A&B>\nContiene caracteres no permitidos.", refused(concept, "1A"));
		// A space is outside NUMERIC, and the exception's source is the label given to the
		// constructor.
		try {
			concept.setValue("1 2");
			fail();
		} catch(SATException exception) {
			assertEquals(source, exception.getSource());
		}
		concept.setValue("123");
		assertEquals("123", concept.getPrintValue());
		assertEquals("<CONCEPTO><CLAVE>30006</CLAVE><DESCRIPCION>Clave &lt;A&amp;B&gt;</DESCRIPCION><VALOR>123</VALOR><VALORIMPRESION>123</VALORIMPRESION></CONCEPTO>", concept.getXMLValue());
		// After reset the concept writes no XML at all, not even an empty element.
		concept.reset();
		assertEquals("", concept.getXMLValue());
	}

	@Test
	public void rfc() throws SATException {
		RFC rfc = new RFC(0);
		assertEquals("", rfc.getContributorTypeKey());
		// A 13-character RFC maps to the first contributor type and a 12-character one to the
		// second; before any value the type is empty.
		rfc.setValue("ÑO&A000229AB1");
		assertEquals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0], rfc.getContributorTypeKey());
		rfc.setValue("A&C0102037Z9");
		assertEquals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1], rfc.getContributorTypeKey());
		// Each refused value breaks the form: a digit among the leading letters, an impossible
		// day, or a digit in the third position.
		assertEquals("RFC\nNo tiene la forma de un RFC válido.", refused(rfc, "GOD1561231GR8"));
		assertEquals("RFC\nNo tiene la forma de un RFC válido.", refused(rfc, "GODE560230GR8"));
		assertEquals("RFC\nNo tiene la forma de un RFC válido.", refused(rfc, "AB10102037Z9"));
	}

	@Test
	public void curp() throws SATException {
		CURP curp = new CURP();
		// Each refused CURP changes the accepted one: the eleventh letter, a letter turned into a
		// digit, an out-of-range day, or an out-of-range month.
		curp.setValue("GODE561231MDFRRNA9");
		assertEquals("CURP\nNo tiene la forma de una CURP válida.", refused(curp, "GODE561231XDFRRN09"));
		assertEquals("CURP\nNo tiene la forma de una CURP válida.", refused(curp, "GODE561231MDFRR109"));
		assertEquals("CURP\nNo tiene la forma de una CURP válida.", refused(curp, "GODE561232MDFRRN0A"));
		assertEquals("CURP\nNo tiene la forma de una CURP válida.", refused(curp, "GODE561331MDFRRN09"));
	}

	@Test
	public void dependencia() throws SATException {
		Dependencia dependencia = new Dependencia();
		// Only listed codes are accepted, and the print value is the agency name rather than the
		// code.
		assertEquals("Dependencia\nSeleccione una dependencia válida.", refused(dependencia, "03"));
		dependencia.setValue("06");
		assertEquals("Hacienda y Crédito Público", dependencia.getPrintValue());
	}
}
