/*
 * Drives DerechosAWT through its form the way its page would, one test per job: identifying the
 * payer, choosing concept and period, amounts and extra charges, the DPA reference, adding,
 * removing and confirming concepts, clearing, and the strings handed back to the page. Each test
 * builds the applet with start, which shows a frame, feeds parameters through a stub and calls
 * init() and start(). Private fields are read by reflection through get. Input goes through
 * FormDriver, whose answer must be set up before the action that opens a modal dialog so the
 * dialog gets its reply.
 */
package derechos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.lang.reflect.Field;
import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import sat.awt.FormDriver;
import sat.awt.PanelSAT;

/**
 * Una prueba por cada trabajo de la aplicación, manejando DerechosAWT como lo hace su página.
 */
public class DerechosAWTTest {
	private static final String DPA = "Derechos, Productos y Aprovechamientos";
	private static final String IVA = "IVA actos accidentales";
	/**
	 * Keeps a modal dialog that never gets an answer from blocking the whole run; the test fails
	 * after 60 seconds instead.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(60);
	private Frame frame;
	private DerechosAWT applet;

	/**
	 * Disposes the frame of the last applet built; tests that start a second applet dispose the
	 * first frame themselves before calling start again.
	 */
	@After
	public void close() {
		frame.dispose();
	}
	/**
	 * Crea el applet como lo hace el plug-in: marco visible, parámetros, init() y start().
	 * @param answer la respuesta a "¿Cuenta con RFC?", o null si no debe preguntarse.
	 */
	private void start(String answer, final String... parameters) {
		applet = new DerechosAWT();
		// The stub serves the parameters given as "name=value" strings; the first one starting
		// with name plus "=" wins, so a longer name that only shares the prefix is not matched,
		// and an absent name gives null.
		applet.setStub(new AppletStub() {
			public String getParameter(String name) {
				for(int i=0; i<parameters.length; i++) {
					if(parameters[i].startsWith(name+"="))
						return parameters[i].substring(name.length()+1);
				}
				return null;
			}
			public boolean isActive() {
				return true;
			}
			public URL getDocumentBase() {
				return null;
			}
			public URL getCodeBase() {
				return null;
			}
			public AppletContext getAppletContext() {
				return null;
			}
			public void appletResize(int width, int height) {
			}
		});
		// The frame is shown before init(), so the components the applet builds are placed in a
		// visible window.
		frame = new Frame();
		frame.add(applet);
		frame.setSize(900, 650);
		frame.setVisible(true);
		// The answer is arranged before init() because init() may open the modal "¿Cuenta con
		// RFC?" question and wait on it; with a null answer the test expects no question, as when
		// an RFC parameter is given.
		FormDriver.Answer question = answer==null ? null : FormDriver.answer(answer);
		applet.init();
		if(question!=null)
			assertEquals("¿Cuenta con RFC?", question.message());
		// Lays out the frame again after init() has added its components and before start() runs.
		FormDriver.run(new Runnable() {
			public void run() {
				frame.validate();
			}
		});
		applet.start();
	}
	/**
	 * Puts the 13-character RFC of a persona física and a fixed current date of 15/05/2026 ahead
	 * of the caller's parameters, so periods and years are predictable. Because the stub returns
	 * the first match, a caller's own RFC or FECHA_ACTUAL cannot override these two.
	 */
	private void startPersonaFisica(String... parameters) {
		String[] all = new String[parameters.length+2];
		System.arraycopy(parameters, 0, all, 2, parameters.length);
		all[0] = "RFC=GODE561231GR8";
		all[1] = "FECHA_ACTUAL=15/05/2026";
		start(null, all);
	}
	/**
	 * Reads a private field of the applet by its exact name; any reflection failure is rethrown
	 * unchecked so the test fails with its cause.
	 */
	private Object get(String name) {
		try {
			Field field = DerechosAWT.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(applet);
		} catch(Exception exception) {
			throw new RuntimeException(exception);
		}
	}
	private TextField field(String name) {
		return (TextField) get(name);
	}
	private Choice choice(String name) {
		return (Choice) get(name);
	}
	private Checkbox checkbox(String name) {
		return (Checkbox) get(name);
	}
	private List list(String name) {
		return (List) get(name);
	}
	private boolean enabled(String name) {
		return ((Component) get(name)).isEnabled();
	}
	private void fill(String name, String text) {
		FormDriver.type(field(name), text);
	}
	private void press(String name) {
		FormDriver.press((Button) get(name));
	}
	/**
	 * Presiona un botón y contesta con answer el diálogo que abre.
	 * @return el mensaje del diálogo.
	 */
	private String press(String name, String answer) {
		FormDriver.Answer dialog = FormDriver.answer(answer);
		press(name);
		return dialog.message();
	}
	/**
	 * Copies the items of a Choice into an array so assertArrayEquals can compare the whole list
	 * in order.
	 */
	private String[] items(Choice choice) {
		String[] items = new String[choice.getItemCount()];
		for(int i=0; i<items.length; i++) {
			items[i] = choice.getItem(i);
		}
		return items;
	}
	/**
	 * Gives the texts of one of the applet's component panels, one per line as the assertions
	 * show; index 1 holds the identification labels.
	 */
	private String panelTexts(int index) {
		return FormDriver.texts(((PanelSAT[]) get("panelComponentes"))[index]);
	}
	/**
	 * Captura un concepto del DPA de la dependencia 02 y contesta "¿Va a pagar IVA?".
	 */
	private void addDPA(String importe, String ivaAnswer) {
		fill("textfieldACargo", importe);
		fill("textfieldClaveReferenciaDPA", "024000015");
		fill("textfieldCadenaDependencia", "abcdefghij1234");
		assertEquals("Derechos, Productos y Aprovechamientos\n¿Va a pagar IVA?", press("buttonAgregarConcepto", ivaAnswer));
	}
	private void addIVA(String importe) {
		fill("textfieldACargo", importe);
		press("buttonAgregarConcepto");
	}

	@Test
	public void startAppliesParameters() {
		// The lowercase RFC parameter is expected back uppercased in the confirmation field, with
		// the RFC field disabled and the period set from 15/05/2026, so the year is 2026 and the
		// month is Mayo.
		start(null, "RFC=gode561231gr8", "FECHA_ACTUAL=15/05/2026");
		assertEquals(DerechosAWT.VERSION_INTERNET, ((Label) get("labelVersion")).getText());
		assertEquals("GODE561231GR8", field("textfieldConfirmarRFC").getText());
		assertFalse(enabled("textfieldRFC"));
		assertEquals("2026", choice("comboboxEjercicio").getSelectedItem());
		assertEquals("Mayo", choice("comboboxPeriodo").getSelectedItem());
		frame.dispose();
		// 31/02/2026 is not a real date: getCalendar is not lenient and returns null, so the
		// applet is expected to fall back to today's date in dd/mm/aaaa.
		start("Sí", "TARJETA_TRIBUTARIA=v", "FECHA_ACTUAL=31/02/2026");
		assertEquals(DerechosAWT.VERSION_VENTANILLA, ((Label) get("labelVersion")).getText());
		assertEquals(ToolkitDerechos.getStringDate("dd/mm/aaaa"), get("fechaActual"));
	}

	@Test
	public void identifyWithRFC() {
		start("Sí");
		// GODE561331GR8 passes the length and character checks, but RFC.setValue takes 13-9 = 4
		// letters and the date "20561331", whose month 13 fails, so the shape error is shown.
		fill("textfieldRFC", "GODE561331GR8");
		fill("textfieldConfirmarRFC", "GODE561331GR8");
		assertEquals("RFC\nNo tiene la forma de un RFC válido.", press("buttonContinuar", "Aceptar"));
		assertFalse(enabled("comboboxTipoImpuesto"));
		// Thirteen backspaces clear the 13-character field before the corrected RFC is typed;
		// until the confirmation matches, the tax type stays disabled.
		fill("textfieldRFC", "\b\b\b\b\b\b\b\b\b\b\b\b\bGODE561231GR8");
		assertEquals("Debe confirmar correctamente el RFC", press("buttonContinuar", "Aceptar"));
		assertFalse(enabled("comboboxTipoImpuesto"));
		fill("textfieldConfirmarRFC", "\b\b\b\b\b\b\b\b\b\b\b\b\bGODE561231GR8");
		press("buttonContinuar");
		assertTrue(enabled("comboboxTipoImpuesto"));
		assertTrue(enabled("textfieldCURP"));
		assertTrue(enabled("textfieldNombre"));
		frame.dispose();
		// ABC0102037Z9 has 12 characters, so it is a persona moral (CONTRIBUTOR_TYPE_KEYS[1]) and
		// the form asks for a denominación or razón social.
		start(null, "RFC=ABC0102037Z9");
		assertEquals("Denominación o razón social:", panelTexts(1));
		assertTrue(enabled("textfieldRazonSocial"));
	}

	@Test
	public void identifyWithoutRFC() {
		start("No");
		assertEquals("CURP:\nApellido paterno:\nApellido materno:\nNombre:\nDenominación o razón social:", panelTexts(1));
		assertTrue(enabled("comboboxTipoImpuesto"));
		// The typed surname comes back uppercased, and while a surname is present the razón social
		// field is expected to stay disabled; once the surname is erased it is enabled, and typing
		// a razón social disables CURP and Nombre.
		fill("textfieldPaterno", "pérez");
		assertEquals("PÉREZ", field("textfieldPaterno").getText());
		assertFalse(enabled("textfieldRazonSocial"));
		fill("textfieldPaterno", "\b\b\b\b\b");
		assertTrue(enabled("textfieldRazonSocial"));
		fill("textfieldRazonSocial", "ACME");
		assertFalse(enabled("textfieldCURP"));
		assertFalse(enabled("textfieldNombre"));
	}

	@Test
	public void identifyWithTaxCard() {
		start("Sí", "TARJETA_TRIBUTARIA=V");
		// In card mode the final ? splits the text at ^: the RFC is what lies between % and ^, the
		// name is the rest, and the field is left holding only the RFC.
		fill("textfieldRFC", "%GODE561231GR8^DIANA GOMEZ?");
		assertEquals("GODE561231GR8", field("textfieldRFC").getText());
		assertEquals("GODE561231GR8", field("textfieldConfirmarRFC").getText());
		assertEquals("DIANA GOMEZ", field("textfieldNombreTarjetaTributaria").getText());
		assertFalse(enabled("textfieldNombreTarjetaTributaria"));
		assertEquals("CURP:\nNombre:", panelTexts(1));
		assertTrue(enabled("comboboxTipoImpuesto"));
		frame.dispose();
		start("Sí", "TARJETA_TRIBUTARIA=V");
		// An empty name after ^ leaves the card name empty, so its field stays enabled for the
		// name to be typed.
		fill("textfieldRFC", "%GODE561231GR8^?");
		assertEquals("", field("textfieldNombreTarjetaTributaria").getText());
		assertTrue(enabled("textfieldNombreTarjetaTributaria"));
	}

	@Test
	public void chooseConceptAndPeriod() {
		startPersonaFisica();
		assertArrayEquals(new String[] { DPA }, items(choice("comboboxImpuesto")));
		assertTrue(enabled("radiobuttonMensual") && enabled("radiobuttonSemestral") && enabled("radiobuttonDelEjercicio"));
		assertEquals(34, choice("comboboxEjercicio").getItemCount());
		// With a current date in May, only the months up to Mayo are offered. For quarters,
		// getLastPeriodKey gives index 4*4/12 = 1, Abril-Junio, so two items are listed; a past
		// year such as 2025 lists all four.
		assertArrayEquals(new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo" }, items(choice("comboboxPeriodo")));
		FormDriver.check(checkbox("radiobuttonTrimestral"), true);
		assertArrayEquals(new String[] { "Enero-Marzo", "Abril-Junio" }, items(choice("comboboxPeriodo")));
		FormDriver.choose(choice("comboboxEjercicio"), "2025");
		assertEquals(4, choice("comboboxPeriodo").getItemCount());
		assertEquals("Enero-Marzo", choice("comboboxPeriodo").getSelectedItem());
		FormDriver.check(checkbox("checkboxNoAplicaPeriodo"), true);
		assertFalse(enabled("radiobuttonMensual") || enabled("comboboxEjercicio") || enabled("comboboxPeriodo"));
		FormDriver.check(checkbox("checkboxNoAplicaPeriodo"), false);
		assertTrue(enabled("radiobuttonMensual") && enabled("comboboxPeriodo"));
	}

	@Test
	public void amountAndAdditionalCharges() {
		startPersonaFisica();
		// The x is dropped at typing, leaving 1,500 as the amount to pay.
		fill("textfieldACargo", "1,5x00");
		assertEquals("1,500", field("textfieldCantidadPagar").getText());
		assertArrayEquals(new String[] { "Parte Actualizada", "Recargos", "Multa por Corrección" }, items(choice("comboboxCargosAdicionales")));
		FormDriver.choose(choice("comboboxCargosAdicionales"), "Recargos");
		// Recargos of 2000 raise the amount to 1,500 + 2,000 = 3,500, and the charge leaves the
		// choice until its list line is deleted.
		fill("textfieldCargosAdicionales", "2000");
		press("buttonAgregarCargosAdicionales");
		assertArrayEquals(new String[] { "Recargos", "      2,000" }, list("listCargosAplicaciones").getItems());
		assertEquals("3,500", field("textfieldCantidadPagar").getText());
		assertArrayEquals(new String[] { "Parte Actualizada", "Multa por Corrección" }, items(choice("comboboxCargosAdicionales")));
		list("listCargosAplicaciones").select(0);
		press("buttonBorrarCargosAplicaciones");
		assertEquals(0, list("listCargosAplicaciones").getItemCount());
		assertEquals("1,500", field("textfieldCantidadPagar").getText());
		assertEquals(3, choice("comboboxCargosAdicionales").getItemCount());
		FormDriver.choose(choice("comboboxCargosAdicionales"), "Multa por Corrección");
		fill("textfieldCargosAdicionales", "100");
		press("buttonAgregarCargosAdicionales");
		// The effectively paid total stays 0 until a concept is added. addDPA types an empty
		// amount, so the field keeps 1,500, and with the 100 fine the total becomes 1,600.
		assertEquals("0", field("textfieldTotalEfectivamentePagado").getText());
		addDPA("", "No");
		assertEquals("1,600", field("textfieldTotalEfectivamentePagado").getText());
	}

	@Test
	public void dpaReference() {
		startPersonaFisica();
		fill("textfieldACargo", "100");
		fill("textfieldCadenaDependencia", "ABCDEFGHIJ1234");
		// The reference 024000016 differs from the accepted 024000015 only in its last digit and
		// is rejected with the reference or dependency message.
		fill("textfieldClaveReferenciaDPA", "024000016");
		assertEquals("Clave de Referencia del DPA\nVerifique la clave de referencia del DPA ó la dependencia seleccionada.", press("buttonAgregarConcepto", "Aceptar"));
		fill("textfieldClaveReferenciaDPA", "\b\b\b\b\b\b\b\b\b025000011");
		assertEquals("Clave de Referencia del DPA\nEl dígito de la tercera posición solo puede ser 4, 6 o 7", press("buttonAgregarConcepto", "Aceptar"));
		// Keys such as 024000140 are expected to force "no period" and lock the period controls
		// and the additional charges.
		fill("textfieldClaveReferenciaDPA", "\b\b\b\b\b\b\b\b\b024000140");
		assertTrue(checkbox("checkboxNoAplicaPeriodo").getState());
		assertFalse(enabled("checkboxNoAplicaPeriodo") || enabled("comboboxPeriodo") || enabled("comboboxCargosAdicionales"));
		fill("textfieldCadenaDependencia", "\b");
		// After one backspace the chain has 13 characters, under the 14 the concept requires;
		// typing "4" brings it back to 14.
		assertEquals("Cadena de la Dependencia\nLa longitud debe ser de 14 a 14 caracteres.", press("buttonAgregarConcepto", "Aceptar"));
		fill("textfieldCadenaDependencia", "4");
		// A reference starting with 06 does not match the selected dependency 02; once Hacienda y
		// Crédito Público, key 06, is chosen the same reference is accepted.
		fill("textfieldClaveReferenciaDPA", "\b\b\b\b\b\b\b\b\b064000011");
		assertEquals("Clave de Referencia del DPA\nVerifique la clave de referencia del DPA ó la dependencia seleccionada.", press("buttonAgregarConcepto", "Aceptar"));
		FormDriver.choose(choice("comboboxDependencia"), "Hacienda y Crédito Público");
		press("buttonAgregarConcepto", "No");
		assertEquals("   [No aplica período]", list("listDetalle").getItem(2));
	}

	@Test
	public void addConcept() {
		startPersonaFisica("NUMERO_CONCEPTOS=1");
		// With NUMERO_CONCEPTOS=1 one DPA concept is allowed. Answering Sí to the IVA question
		// makes IVA the only concept on offer and locks the DPA controls until it is added.
		addDPA("1,000", "Sí");
		assertArrayEquals(new String[] { DPA, "                              ", "   Período: Mayo del 2026", "                              ", "   Importe: 1,000", "                              ", "                              ", "   Cantidad a pagar: 1,000", "                              ", "   Clave de referencia del DPA: 024000015", "   Cadena de la dependencia: ABCDEFGHIJ1234", "--------------------------------------------------" }, list("listDetalle").getItems());
		assertArrayEquals(new String[] { IVA }, items(choice("comboboxImpuesto")));
		assertFalse(enabled("radiobuttonBimestral") || enabled("comboboxDependencia") || enabled("textfieldClaveReferenciaDPA"));
		addIVA("160");
		// The DPA block fills 12 lines and the IVA block 10 more; the total is 1,000 + 160 =
		// 1,160.
		assertEquals(22, list("listDetalle").getItemCount());
		assertEquals("1,160", field("textfieldTotalEfectivamentePagado").getText());
		assertArrayEquals(new String[] { DPA }, items(choice("comboboxImpuesto")));
		assertEquals("Solo se permite capturar 1 conceptos\npor Derechos, Productos y Aprovechamientos.", press("buttonAgregarConcepto", "Aceptar"));
	}

	@Test
	public void removeConcept() {
		startPersonaFisica();
		addDPA("500", "No");
		addDPA("1,000", "Sí");
		addIVA("160");
		list("listDetalle").select(24);
		press("buttonBorrarConcepto");
		assertEquals(12, list("listDetalle").getItemCount());
		assertEquals("   Importe: 500", list("listDetalle").getItem(4));
		assertEquals("500", field("textfieldTotalEfectivamentePagado").getText());
		list("listDetalle").select(0);
		press("buttonBorrarConcepto");
		assertEquals(0, list("listDetalle").getItemCount());
		assertTrue(enabled("comboboxDependencia"));
	}

	@Test
	public void confirmData() {
		startPersonaFisica();
		// Checks run in order: first at least one concept, then the required identification data,
		// then the confirmation question; Cancelar leaves the form editable.
		assertEquals("Debe capturar al menos un concepto.", press("buttonConfirmarDatos", "Aceptar"));
		addDPA("1,000", "No");
		assertEquals("Apellido paterno\nEs un dato requerido.", press("buttonConfirmarDatos", "Aceptar"));
		fill("textfieldPaterno", "GOMEZ");
		fill("textfieldNombre", "DIANA");
		assertEquals("¿Los datos capturados son correctos?", press("buttonConfirmarDatos", "Cancelar"));
		assertTrue(enabled("buttonConfirmarDatos"));
		press("buttonConfirmarDatos", "Aceptar");
		assertFalse(enabled("buttonConfirmarDatos") || enabled("buttonAgregarConcepto") || enabled("textfieldNombre"));
		assertTrue(enabled("buttonBorrarTodo"));
	}

	@Test
	public void clearAll() {
		startPersonaFisica();
		addDPA("1,000", "No");
		assertEquals("¿Está seguro de borrar todos los datos?", press("buttonBorrarTodo", "Cancelar"));
		assertEquals(12, list("listDetalle").getItemCount());
		press("buttonBorrarTodo", "Aceptar");
		assertEquals(0, list("listDetalle").getItemCount());
		assertEquals("GODE561231GR8", field("textfieldConfirmarRFC").getText());
		assertEquals("0", field("textfieldTotalEfectivamentePagado").getText());
		assertTrue(field("textfieldACargo").isShowing() && enabled("textfieldACargo"));
	}

	@Test
	public void outputForThePage() {
		startPersonaFisica();
		fill("textfieldCURP", "GODE561231MDFRRN09");
		fill("textfieldPaterno", "GOMEZ");
		fill("textfieldNombre", "DIANA MARIA");
		FormDriver.choose(choice("comboboxCargosAdicionales"), "Recargos");
		fill("textfieldCargosAdicionales", "100");
		press("buttonAgregarCargosAdicionales");
		addDPA("1500", "No");
		// Before confirming, every output for the page is just "*".
		assertEquals("*", applet.appEnviaCadOriginal());
		assertEquals("*", applet.appEnviaDatos());
		assertEquals("*", applet.appEnviaImpresion());
		assertEquals("*", applet.getXMLValue());
		press("buttonConfirmarDatos", "Aceptar");
		// After confirming, amounts appear without commas, 1500 + 100 = 1600, and the period Mayo
		// is sent as key 05.
		assertEquals("||10001=GODE561231GR8|10008=1600|20001=|20002=|40002=|40003=|40008=|14702=05|14727=2026|14704=1500|14706=100|14708=1600|14720=1600|14733=024000015|14734=ABCDEFGHIJ1234|30003=|30004=||", applet.appEnviaCadOriginal());
		assertEquals("10001=GODE561231GR8|10002=GODE561231MDFRRN09|10003=GOMEZ|10005=DIANA MARIA|10008=1600|30005=02|14702=05|14727=2026|14704=1500|14706=100|14708=1600|14720=1600|14733=024000015|14734=ABCDEFGHIJ1234|EOF|", applet.appEnviaDatos());
		assertEquals("RFC:GODE561231GR8|CURP:GODE561231MDFRRN09|Apellido paterno:GOMEZ|Nombre:DIANA MARIA|Total efectivamente pagado:1,600|Dependencia:Presidencia de la República|"
			+"Derechos, Productos y Aprovechamientos|Período:Mayo|Ejercicio:2026|Importe:1,500|Recargos:100|Cantidad Pagada:1,600|Clave de Referencia del DPA:024000015|Cadena de la dependencia:ABCDEFGHIJ1234|EOF|", applet.appEnviaImpresion());
		assertEquals("<?xml version=\"1.0\" ?><DERECHOS><IDENTIFICACION>"
			+concept("10001", "RFC", "GODE561231GR8", "GODE561231GR8")+concept("10002", "CURP", "GODE561231MDFRRN09", "GODE561231MDFRRN09")
			+concept("10003", "Apellido paterno", "GOMEZ", "GOMEZ")+concept("10005", "Nombre", "DIANA MARIA", "DIANA MARIA")
			+concept("10008", "Total efectivamente pagado", "1600", "1600")+concept("30005", "Dependencia", "02", "Presidencia de la República")
			+"</IDENTIFICACION><CONCEPTOS>"+concept("14701", "Nombre del Concepto", DPA, DPA)+concept("14702", "Período", "05", "Mayo")
			+concept("14727", "Ejercicio", "2026", "2026")+concept("14704", "Importe", "1500", "$1,500.00")+concept("14706", "Recargos", "100", "$100.00")
			+concept("14708", "Total de Contribuciones", "1600", "$1,600.00")+concept("14720", "Cantidad Pagada", "1600", "$1,600.00")
			+concept("14733", "Clave de Referencia del DPA", "024000015", "024000015")+concept("14734", "Cadena de la dependencia", "ABCDEFGHIJ1234", "ABCDEFGHIJ1234")
			+"</CONCEPTOS></DERECHOS>", applet.getXMLValue());
	}
	/**
	 * Builds the block ConceptSAT.setValues writes for a concept; the values used need no XML
	 * escaping.
	 */
	private static String concept(String key, String description, String value, String printValue) {
		return "<CONCEPTO><CLAVE>"+key+"</CLAVE><DESCRIPCION>"+description+"</DESCRIPCION><VALOR>"+value+"</VALOR><VALORIMPRESION>"+printValue+"</VALORIMPRESION></CONCEPTO>";
	}
}
