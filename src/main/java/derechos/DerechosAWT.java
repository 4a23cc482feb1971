/*
 * Captures payment data for one or more concepts, and once the user confirms it, exposes that data
 * as pipe-delimited strings and XML through the public app* methods and getXMLValue. Capture is
 * gated in stages: init builds most widgets disabled, setRFC unlocks them after the RFC is
 * confirmed or declared absent, and Confirmar datos locks them again and sets valuesOK, without
 * which all four output methods return "*". Widget events enter one refresh chain: tax list,
 * selected tax keys, period radios, exercise, period, charges, DPA fields, totals. Each step reads
 * what the step before it stored. Captured concepts live in the parallel vectors keysImpuestos and
 * valuesImpuestos, whose arrays share index meanings, and the detail list mirrors them block by
 * block.
 */
package derechos;

import java.applet.Applet;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;
import java.util.Vector;

import sat.Apellido;
import sat.CURP;
import sat.Dependencia;
import sat.Nombre;
import sat.RFC;
import sat.RazonSocial;
import sat.SATException;
import sat.ToolkitSAT;
import sat.TotalEfectivamentePagado;
import sat.awt.ButtonSAT;
import sat.awt.CheckBoxSAT;
import sat.awt.ComboBoxSAT;
import sat.awt.LabelSAT;
import sat.awt.ListSAT;
import sat.awt.OptionPaneSAT;
import sat.awt.PanelSAT;
import sat.awt.RadioButtonSAT;
import sat.awt.TextFieldSAT;

/**
* Applet de captura de la aplicación informática de Derechos<BR><BR>
**/
public class DerechosAWT extends Applet implements ActionListener, ItemListener, KeyListener {
	/**
	 * Version label text; init shows VERSION_VENTANILLA when the TARJETA_TRIBUTARIA parameter is
	 * "V" and VERSION_INTERNET otherwise.
	 */
	public static final String VERSION_INTERNET = "Ver. 4.0   20050617   [Derechos-I ABM]";
	public static final String VERSION_VENTANILLA = "Ver. 4.0   20050617   [Derechos-V ABM]";
	
	/**
	 * Set only after Confirmar datos passes validation and the user agrees; init clears it, and
	 * the output methods return "*" while it is false.
	 */
	private boolean valuesOK;
	/**
	 * True unless the user answers no to the RFC question in init. When false, the RFC field is
	 * never parsed, CONTRIBUTOR_TYPE_KEYS[2] stands in for the contributor type when choosing
	 * taxes, and identity comes from names or razón social.
	 */
	private boolean rfcOK;
	/**
	 * Read once from the TARJETA_TRIBUTARIA applet parameter; it puts the RFC field in mode 4 and
	 * enables the card-name handling in keyReleased.
	 */
	private boolean tarjetaTributariaOK;
	/**
	 * Upper bound on captured concepts whose key 28 is "47" when the selected tax is
	 * INFORMATIC_TAXES_KEYS[2][0]; setValue enforces it.
	 */
	private int numeroConceptos;
	/**
	 * Reference date in dd/mm/aaaa form; the exercise and period lists and the preselection of the
	 * last period are computed from it.
	 */
	private String fechaActual;
	private String tipoPeriodoSeleccionado;
	private String periodoSeleccionado;
	/**
	 * Key array of the tax now chosen in comboboxImpuesto. The code reads index 0 as the display
	 * name, 1 as the tax key and 28 as the ordering group. Index 31 holds the period-type flags,
	 * and a non-null 6, 32 or 33 enables the importe, DPA key or dependency string.
	 */
	private String[] keysImpuestoSeleccionado;
	/**
	 * Built by setValue with the same length as the key array, so each value sits at its key's
	 * index; null means the field was not captured.
	 */
	private String[] valuesImpuestoSeleccionado;
	/**
	 * Entry i of keysImpuestos and entry i of valuesImpuestos describe the same concept, in
	 * capture order until orderValues sorts them; every insertion, removal or swap must touch both
	 * vectors.
	 */
	private Vector keysImpuestos;
	private Vector valuesImpuestos;
	/**
	 * Capture-order snapshot made by orderValues; the data, print and XML outputs iterate these,
	 * while the cadena original iterates the sorted vectors.
	 */
	private Vector keysImpuestosImprime;
	private Vector valuesImpuestosImprime;
	/**
	 * Importe plus the amounts of charges INFORMATIC_TAXES_KEYS[0][7] to [0][9], recomputed from
	 * scratch by setCantidadesCalculadas; cantidadPagar is set equal to it.
	 */
	private long totalContribuciones;
	private long cantidadPagar;
	/**
	 * Counter of concepts whose key 28 is "47"; only setValue increments it and only init zeroes
	 * it, so removing a concept does not lower it.
	 */
	private long consecutivo;
	/**
	 * Identity field objects; init binds each to its widget with setSource, and setIdentifyValues
	 * resets and refills them before confirmation.
	 */
	private RFC rfc;
	private CURP curp;
	private Apellido paterno;
	private Apellido materno;
	private Nombre nombre;
	private Nombre nombre_tarjeta_tributaria;
	private RazonSocial razon_social;
	private TotalEfectivamentePagado total_efectivamente_pagado;
	private Dependencia dependencia;
	private ClaveReferenciaDPA clave_referencia_dpa;
	private CadenaDependencia cadena_dependencia;
	private LabelSAT labelVersion;
	private TextFieldSAT textfieldRFC;
	private TextFieldSAT textfieldCURP;
	private TextFieldSAT textfieldConfirmarRFC;
	private ButtonSAT buttonContinuar;
	private TextFieldSAT textfieldPaterno;
	private TextFieldSAT textfieldMaterno;
	private TextFieldSAT textfieldNombre;
	private TextFieldSAT textfieldNombreTarjetaTributaria;
	private TextFieldSAT textfieldRazonSocial;
	private ComboBoxSAT comboboxTipoImpuesto;
	private ComboBoxSAT comboboxImpuesto;
	private CheckBoxSAT checkboxNoAplicaPeriodo;
	private CheckboxGroup checkboxgroupPeriodos;
	private RadioButtonSAT radiobuttonMensual;
	private RadioButtonSAT radiobuttonBimestral;
	private RadioButtonSAT radiobuttonTrimestral;
	private RadioButtonSAT radiobuttonCuatrimestral;
	private RadioButtonSAT radiobuttonSemestral;
	private RadioButtonSAT radiobuttonDelEjercicio;
	private ComboBoxSAT comboboxDependencia;
	private ComboBoxSAT comboboxPeriodo;
	private ComboBoxSAT comboboxEjercicio;
	private TextFieldSAT textfieldACargo;
	private ComboBoxSAT comboboxCargosAdicionales;
	private TextFieldSAT textfieldCargosAdicionales;
	private ButtonSAT buttonAgregarCargosAdicionales;
	private ListSAT listCargosAplicaciones;
	private ButtonSAT buttonBorrarCargosAplicaciones;
	private TextFieldSAT textfieldCadenaDependencia;
	private TextFieldSAT textfieldClaveReferenciaDPA;
	private TextFieldSAT textfieldCantidadPagar;
	private ListSAT listDetalle;
	private TextFieldSAT textfieldTotalEfectivamentePagado;
	private ButtonSAT buttonAgregarConcepto;
	private ButtonSAT buttonBorrarConcepto;
	private ButtonSAT buttonConfirmarDatos;
	private ButtonSAT buttonBorrarTodo;
	/**
	 * Eleven sub-panels. Index 1 holds the identity rows and is rebuilt by setRFC and keyReleased,
	 * and index 8 is nested inside index 9 instead of the main panel.
	 */
	private PanelSAT [] panelComponentes;
	private PanelSAT panelPrincipal;
	
	/**
	* Método para iniciar la aplicación de Derechos-AWT
	**/
	public void init() {
		// Runs at applet start and again from reset, so every field object and widget is recreated
		// with fresh listeners; the removeAll further down drops the previous component tree.
		valuesOK = false;
		rfcOK = true;
		try {
			// Any failure, a missing parameter included, since parseInt rejects null, falls back
			// to 3 concepts.
			numeroConceptos = Integer.parseInt(this.getParameter("NUMERO_CONCEPTOS"));
		} catch (Exception e) {
			numeroConceptos = 3;
		}
		String tarjetaParam = this.getParameter("TARJETA_TRIBUTARIA");
		// The comparison ignores case, so "v" also enables card mode.
		if (tarjetaParam != null && tarjetaParam.toUpperCase().equals("V")) {
			tarjetaTributariaOK = true;
		}
		else {
			tarjetaTributariaOK = false;
		}
		fechaActual = this.getParameter("FECHA_ACTUAL");
		// An absent or malformed date is replaced by today's date in the same pattern, so later
		// getCalendar calls get the pattern they parse.
		if (!ToolkitSAT.isDateAccept(fechaActual, "dd/mm/aaaa")) {
			fechaActual = ToolkitSAT.getStringDate("dd/mm/aaaa");
		}
		periodoSeleccionado = null;
		tipoPeriodoSeleccionado = null;
		valuesImpuestoSeleccionado = null;
		keysImpuestoSeleccionado = null;
		keysImpuestos = new Vector();
		valuesImpuestos = new Vector();
		cantidadPagar = 0l;
		totalContribuciones = 0l;
		consecutivo = 0l;
		rfc = new RFC(0);
		curp = new CURP();
		paterno = new Apellido(0);
		materno = new Apellido(1);
		nombre = new Nombre(0);
		nombre_tarjeta_tributaria = new Nombre(2);
		razon_social = new RazonSocial();
		total_efectivamente_pagado = new TotalEfectivamentePagado();
		dependencia = new Dependencia();
		cadena_dependencia = new CadenaDependencia();
		clave_referencia_dpa = new ClaveReferenciaDPA();
		if (tarjetaTributariaOK) {
			labelVersion = new LabelSAT(VERSION_VENTANILLA, Label.LEFT);
		}
		else {
			labelVersion = new LabelSAT(VERSION_INTERNET, Label.LEFT);
		}
		// In card mode the RFC field gets mode 4 with no character set or length limit, and
		// keyReleased reads it through getRFC and getNombre; otherwise it accepts RFC characters
		// up to the RFC length.
		textfieldRFC = new TextFieldSAT(0);
		textfieldRFC.addKeyListener(this);
		textfieldRFC.setEnabled(true);
		if (tarjetaTributariaOK) {
			textfieldRFC.setMode(4);
		}
		else {
			textfieldRFC.setMode(1);
			textfieldRFC.setCharValues(rfc.getCharValues());
			textfieldRFC.setMaximumLength(rfc.getMaximumLength());
		}
		textfieldConfirmarRFC = new TextFieldSAT(1);
		textfieldConfirmarRFC.setCharValues(rfc.getCharValues());
		textfieldConfirmarRFC.setMaximumLength(rfc.getMaximumLength());
		textfieldConfirmarRFC.setEnabled(true);
		buttonContinuar = new ButtonSAT("Continuar");
		buttonContinuar.addActionListener(this);
		textfieldCURP = new TextFieldSAT(1);
		textfieldCURP.addKeyListener(this);
		textfieldCURP.setCharValues(curp.getCharValues());
		textfieldCURP.setMaximumLength(curp.getMaximumLength());
		// Identity fields start disabled; setRFC enables the ones that apply once the RFC step is
		// done.
		textfieldCURP.setEnabled(false);
		textfieldPaterno = new TextFieldSAT(1);
		textfieldPaterno.addKeyListener(this);
		textfieldPaterno.setCharValues(paterno.getCharValues());
		textfieldPaterno.setMaximumLength(paterno.getMaximumLength());
		textfieldPaterno.setEnabled(false);
		textfieldMaterno = new TextFieldSAT(1);
		textfieldMaterno.addKeyListener(this);
		textfieldMaterno.setCharValues(materno.getCharValues());
		textfieldMaterno.setMaximumLength(materno.getMaximumLength());
		textfieldMaterno.setEnabled(false);
		textfieldNombre = new TextFieldSAT(1);
		textfieldNombre.addKeyListener(this);
		textfieldNombre.setCharValues(nombre.getCharValues());
		textfieldNombre.setMaximumLength(nombre.getMaximumLength());
		textfieldNombre.setEnabled(false);
		textfieldNombreTarjetaTributaria = new TextFieldSAT(1);
		textfieldNombreTarjetaTributaria.setCharValues(nombre_tarjeta_tributaria.getCharValues());
		textfieldNombreTarjetaTributaria.setMaximumLength(nombre_tarjeta_tributaria.getMaximumLength());
		textfieldNombreTarjetaTributaria.setEnabled(false);
		textfieldRazonSocial = new TextFieldSAT(1);
		textfieldRazonSocial.addKeyListener(this);
		textfieldRazonSocial.setCharValues(razon_social.getCharValues());
		textfieldRazonSocial.setMaximumLength(razon_social.getMaximumLength());
		textfieldRazonSocial.setEnabled(false);
		comboboxTipoImpuesto = new ComboBoxSAT();
		// Only TAX_TYPE_ITEMS[1] is offered at first; addListDetalleValues may switch the combo to
		// TAX_TYPE_ITEMS[0] after certain concepts.
		comboboxTipoImpuesto.addItem(ToolkitDerechos.TAX_TYPE_ITEMS[1]);
		comboboxTipoImpuesto.addItemListener(this);
		comboboxTipoImpuesto.setEnabled(false);
		comboboxImpuesto = new ComboBoxSAT();
		comboboxImpuesto.addItemListener(this);
		comboboxImpuesto.setEnabled(false);
		checkboxNoAplicaPeriodo = new CheckBoxSAT("No aplica período");
		checkboxNoAplicaPeriodo.addItemListener(this);
		checkboxNoAplicaPeriodo.setEnabled(false);
		checkboxgroupPeriodos = new CheckboxGroup();
		radiobuttonMensual = new RadioButtonSAT("Mensual", checkboxgroupPeriodos);
		radiobuttonMensual.addItemListener(this);
		radiobuttonMensual.setEnabled(false);
		radiobuttonBimestral = new RadioButtonSAT("Bimestral", checkboxgroupPeriodos);
		radiobuttonBimestral.addItemListener(this);
		radiobuttonBimestral.setEnabled(false);
		radiobuttonTrimestral = new RadioButtonSAT("Trimestral", checkboxgroupPeriodos);
		radiobuttonTrimestral.addItemListener(this);
		radiobuttonTrimestral.setEnabled(false);
		radiobuttonCuatrimestral = new RadioButtonSAT("Cuatrimestral", checkboxgroupPeriodos);
		radiobuttonCuatrimestral.addItemListener(this);
		radiobuttonCuatrimestral.setEnabled(false);
		radiobuttonSemestral = new RadioButtonSAT("Semestral", checkboxgroupPeriodos);
		radiobuttonSemestral.addItemListener(this);
		radiobuttonSemestral.setEnabled(false);
		radiobuttonDelEjercicio = new RadioButtonSAT("Del Ejercicio", checkboxgroupPeriodos);
		radiobuttonDelEjercicio.addItemListener(this);
		radiobuttonDelEjercicio.setEnabled(false);
		comboboxDependencia = new ComboBoxSAT(Dependencia.DEPENDENCE_ITEMS);
		comboboxDependencia.setEnabled(false);
		comboboxPeriodo = new ComboBoxSAT();
		comboboxPeriodo.addItemListener(this);
		comboboxPeriodo.setEnabled(false);
		comboboxEjercicio = new ComboBoxSAT();
		comboboxEjercicio.addItemListener(this);
		comboboxEjercicio.setEnabled(false);
		textfieldACargo = new TextFieldSAT(2);
		textfieldACargo.addKeyListener(this);
		textfieldACargo.setMaximumLength(14);
		textfieldACargo.setEnabled(false);
		comboboxCargosAdicionales = new ComboBoxSAT();
		comboboxCargosAdicionales.addItemListener(this);
		comboboxCargosAdicionales.setEnabled(false);
		textfieldCargosAdicionales = new TextFieldSAT(2);
		textfieldCargosAdicionales.setMaximumLength(14);
		textfieldCargosAdicionales.setEnabled(false);
		buttonAgregarCargosAdicionales = new ButtonSAT("Agregar");
		buttonAgregarCargosAdicionales.addActionListener(this);
		buttonAgregarCargosAdicionales.setEnabled(false);
		listCargosAplicaciones = new ListSAT();
		listCargosAplicaciones.setEnabled(false);
		buttonBorrarCargosAplicaciones = new ButtonSAT("Borrar");
		buttonBorrarCargosAplicaciones.addActionListener(this);
		buttonBorrarCargosAplicaciones.setEnabled(false);
		textfieldClaveReferenciaDPA = new TextFieldSAT(0);
		textfieldClaveReferenciaDPA.addKeyListener(this);
		textfieldClaveReferenciaDPA.setCharValues(clave_referencia_dpa.getCharValues());
		textfieldClaveReferenciaDPA.setMaximumLength(clave_referencia_dpa.getMaximumLength());
		textfieldClaveReferenciaDPA.setEnabled(false);
		textfieldCadenaDependencia = new TextFieldSAT(1);
		textfieldCadenaDependencia.setCharValues(cadena_dependencia.getCharValues());
		textfieldCadenaDependencia.setMaximumLength(cadena_dependencia.getMaximumLength());
		textfieldCadenaDependencia.setEnabled(false);
		textfieldCantidadPagar = new TextFieldSAT(2);
		textfieldCantidadPagar.setMaximumLength(20);
		textfieldCantidadPagar.setEnabled(false);
		listDetalle = new ListSAT();
		listDetalle.setEnabled(false);
		textfieldTotalEfectivamentePagado = new TextFieldSAT(2);
		textfieldTotalEfectivamentePagado.setMaximumLength(total_efectivamente_pagado.getMaximumLength());
		textfieldTotalEfectivamentePagado.setEnabled(false);
		buttonAgregarConcepto = new ButtonSAT("Agregar concepto");
		buttonAgregarConcepto.addActionListener(this);
		buttonAgregarConcepto.setEnabled(false);
		buttonBorrarConcepto = new ButtonSAT("Borrar concepto");
		buttonBorrarConcepto.addActionListener(this);
		buttonBorrarConcepto.setEnabled(false);
		buttonConfirmarDatos = new ButtonSAT("Confirmar datos");
		buttonConfirmarDatos.addActionListener(this);
		buttonConfirmarDatos.setEnabled(false);
		buttonBorrarTodo = new ButtonSAT("Borrar todo");
		buttonBorrarTodo.addActionListener(this);
		buttonBorrarTodo.setEnabled(false);
		// Each field object is tied to the widget it validates; after a failed check the catch
		// blocks in actionPerformed move focus to e.getSource().
		rfc.setSource(textfieldRFC);
		curp.setSource(textfieldCURP);
		paterno.setSource(textfieldPaterno);
		materno.setSource(textfieldMaterno);
		nombre.setSource(textfieldNombre);
		nombre_tarjeta_tributaria.setSource(textfieldNombreTarjetaTributaria);
		razon_social.setSource(textfieldRazonSocial);
		// total_efectivamente_pagado is bound to the importe field, but setIdentifyValues fills
		// its value from the computed total-paid field.
		total_efectivamente_pagado.setSource(textfieldACargo);
		dependencia.setSource(comboboxDependencia);
		cadena_dependencia.setSource(textfieldCadenaDependencia);
		clave_referencia_dpa.setSource(textfieldClaveReferenciaDPA);
		// The sub-panels are filled first and then placed in panelPrincipal; panel 8 with the
		// concept buttons is added only inside panel 9.
		panelComponentes = new PanelSAT[11];
		panelComponentes[0] = new PanelSAT();
		panelComponentes[0].addComponent(new LabelSAT("RFC:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[0].addComponent(textfieldRFC, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[0].addComponent(new LabelSAT("Confirmar RFC:", Label.LEFT), 2, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[0].addComponent(textfieldConfirmarRFC, 3, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[0].addComponent(buttonContinuar, 4, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1] = new PanelSAT();
		panelComponentes[1].addComponent(new LabelSAT("CURP:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(textfieldCURP, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(new LabelSAT("Apellido paterno:", Label.LEFT), 0, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(textfieldPaterno, 1, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(new LabelSAT("Apellido materno:", Label.LEFT), 0, 2, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(textfieldMaterno, 1, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT), 0, 3, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(textfieldNombre, 1, 3, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[2] = new PanelSAT();
		panelComponentes[2].addComponent(new LabelSAT("Impuesto:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		panelComponentes[2].addComponent(comboboxTipoImpuesto, 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[2].addComponent(comboboxImpuesto, 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[3] = new PanelSAT();
		panelComponentes[3].addComponent(new LabelSAT("Dependencias y Entidades:", Label.LEFT), 0, 0, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		panelComponentes[3].addComponent(comboboxDependencia, 0, 1, 2, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4] = new PanelSAT();
		panelComponentes[4].addComponent(checkboxNoAplicaPeriodo, 0, 0, 1, 2, 1.0, 0.0, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonMensual, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonBimestral, 2, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonTrimestral, 3, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonCuatrimestral, 1, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonSemestral, 2, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[4].addComponent(radiobuttonDelEjercicio, 3, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5] = new PanelSAT();
		panelComponentes[5].addComponent(new LabelSAT("Ejercicio:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(comboboxEjercicio, 1, 0, 1, 1, 0.5, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(new LabelSAT("Período:", Label.LEFT), 0, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(comboboxPeriodo, 1, 1, 1, 1, 0.5, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(new LabelSAT("Importe:", Label.LEFT), 2, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(textfieldACargo, 3, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(new LabelSAT("Clave de referencia del DPA:", Label.LEFT), 2, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(textfieldClaveReferenciaDPA, 3, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(new LabelSAT("Cadena de la dependencia:", Label.LEFT), 2, 2, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[5].addComponent(textfieldCadenaDependencia, 3, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[6] = new PanelSAT();
		panelComponentes[6].addComponent(new LabelSAT("Cargos adicionales:", Label.LEFT), 0, 0, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		panelComponentes[6].addComponent(comboboxCargosAdicionales, 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[6].addComponent(textfieldCargosAdicionales, 1, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[6].addComponent(buttonAgregarCargosAdicionales, 1, 2, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[7] = new PanelSAT();
		panelComponentes[7].addComponent(listCargosAplicaciones, 0, 0, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		panelComponentes[7].addComponent(buttonBorrarCargosAplicaciones, 0, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[8] = new PanelSAT();
		panelComponentes[8].addComponent(buttonAgregarConcepto, 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[8].addComponent(buttonBorrarConcepto, 1, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[9] = new PanelSAT();
		panelComponentes[9].addComponent(new LabelSAT("Detalle:", Label.LEFT), 0, 0, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		panelComponentes[9].addComponent(listDetalle, 0, 1, 2, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		panelComponentes[9].addComponent(new LabelSAT("Total efectivamente pagado:", Label.LEFT), 0, 2, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		panelComponentes[9].addComponent(textfieldTotalEfectivamentePagado, 0, 3, 2, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[9].addComponent(panelComponentes[8], 0, 4, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[9].addComponent(new LabelSAT("Cantidad a pagar:", Label.LEFT), 0, 5, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[9].addComponent(textfieldCantidadPagar, 1, 5, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[10] = new PanelSAT();
		panelComponentes[10].addComponent(buttonConfirmarDatos, 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelComponentes[10].addComponent(buttonBorrarTodo, 1, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelPrincipal = new PanelSAT();
		panelPrincipal.addComponent(labelVersion, 0, 0, 2, 1, 0.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		panelPrincipal.addComponent(panelComponentes[0], 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[1], 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[2], 0, 3, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[3], 0, 4, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[4], 0, 5, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[5], 0, 7, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[6], 0, 8, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelPrincipal.addComponent(panelComponentes[7], 0, 9, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		panelPrincipal.addComponent(panelComponentes[9], 1, 2, 1, 8, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		panelPrincipal.addComponent(panelComponentes[10], 1, 10, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		// The old tree is removed, and a 1x1 GridLayout makes the main panel fill the whole
		// applet.
		removeAll();
		setLayout(new GridLayout(1, 1));
		add(panelPrincipal);
		textfieldRFC.requestFocus();
		// Outside card mode the RFC can be preset from the RFC parameter. If setValue throws
		// SATException, the exception is ignored and both fields stay empty, so the question below
		// is asked. On success setRFC runs as if Continuar had been pressed.
		if (!tarjetaTributariaOK) {
			try {
				String rfcParam = this.getParameter("RFC");
				if (rfcParam != null) {
					rfcParam = rfcParam.toUpperCase();
				}
				rfc.setValue(rfcParam);
				textfieldRFC.setText(rfcParam);
				textfieldConfirmarRFC.setText(rfcParam);
				setRFC();
			} 
			catch (SATException e) {};
		}
		// With both RFC fields empty, a No answer takes the no-RFC path: a razón social row is
		// appended to the identity panel and rfcOK becomes false. setRFC then unlocks capture
		// because the two empty fields compare equal.
		if (textfieldRFC.getText().length() == 0 && textfieldConfirmarRFC.getText().length() == 0 ) {
			if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), "¿Cuenta con RFC?", "Validación de datos", 2)) {
				textfieldRFC.requestFocus();
			}
			else {
				panelComponentes[1].addComponent(new LabelSAT("Denominación o razón social:", Label.LEFT), 0, 4, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(textfieldRazonSocial, 1, 4, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				validate();
				repaint();
				rfcOK = false;
				setRFC();
			}
		}
	}
	
	/**
	* Rutina que define lo que pasa cuando se dá click en los botones de la aplicación informática
	* @param evento ActionEvent de los elementos que despliegan un botón 
	**/
	public void actionPerformed(ActionEvent evento) {
		// Dispatch is by event source; the branches are independent and each button matches only
		// its own branch.
		if (evento.getSource().equals(buttonContinuar)) {
			setRFC();
		}
		if (evento.getSource().equals(buttonAgregarCargosAdicionales)) {
			addListCargosAplicacionesValues(textfieldCargosAdicionales);
		}
		if (evento.getSource().equals(buttonBorrarCargosAplicaciones)) {
			removeListCargosAplicacionesValues();
		}
		if (evento.getSource().equals(buttonAgregarConcepto)) {
			// setValue validates and stores the current concept; on SATException the message is
			// shown and focus goes to the widget the exception names.
			try {
				setValue();
			} 
			catch (SATException e) {
				OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), e.getMessage(), "Validación de datos");
				e.getSource().requestFocus();
			}
		}
		if (evento.getSource().equals(buttonBorrarConcepto)) {
			// Collects the list index where each concept block starts: 0, then the line after each
			// separator. The last line is skipped because it is the final separator. Example:
			// blocks of 12 and 10 lines have separators at 11 and 21, giving starts 0 and 12.
			Vector vector = new Vector();
			if (valuesImpuestos.size() >= 1) {
				vector.addElement("0");
				for (int i=1; i<listDetalle.getItemCount()-1; i++) {
					if (listDetalle.getItem(i).equals("--------------------------------------------------")) {
						vector.addElement(""+(i+1));
					}
				}
			}
			// If the selected block starts with a line mentioning IVA actos accidentales, the
			// selection moves to the start of the block before it, so deletion begins with that
			// concept.
			for (int i=0; i<listDetalle.getItemCount(); i++) {
				for (int j=0; j<vector.size(); j++) {
					if (listDetalle.isIndexSelected(i) && listDetalle.getSelectedIndex() == Integer.parseInt((String)vector.elementAt(j))) {
						String selectedItem = listDetalle.getSelectedItem();
						if (selectedItem != null && selectedItem.indexOf("IVA actos accidentales") != -1) {
							listDetalle.select(Integer.parseInt((String)vector.elementAt(j-1)));
						}
					}
				}
			}
			// removeListDetalleValues leaves the selection on the line that followed the removed
			// block. If that line mentions IVA actos accidentales, a second call removes that
			// block too, so the IVA concept goes together with the one before it. Exceptions in
			// this second step are ignored.
			removeListDetalleValues();
			try {
				String selectedItem = listDetalle.getSelectedItem();
				if (selectedItem != null && selectedItem.indexOf("IVA actos accidentales") != -1) {
					removeListDetalleValues();
				}
			} 
			catch (Exception e) {}
		}
		if (evento.getSource().equals(buttonConfirmarDatos)) {
			try {
				// Identity and totals are validated before the confirmation dialog. On Yes the
				// inputs are locked, orderValues snapshots and sorts the concepts, and valuesOK
				// lets the output methods return data.
				setIdentifyValues();
				if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), "¿Los datos capturados son correctos?", "Validación de datos", 1)) {
					disabled();
					orderValues();
					valuesOK = true;
				}
			}
			catch (SATException e) {
				OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), e.getMessage(), "Validación de datos");
				e.getSource().requestFocus();
			}
		}
		if (evento.getSource().equals(buttonBorrarTodo)) {
			if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), "¿Está seguro de borrar todos los datos?", "Borrar datos capturados", 1)) {
				this.reset();
			}
		}
	}
	
	/**
	 * Resets the amount inputs for the tax now selected: it clears the importe, enables it only
	 * when key 6 exists, empties the applied-charge list and rebuilds the charge combo. Every
	 * refresh chain runs it, so changing the tax, period type, exercise or period discards the
	 * importe and charges already entered.
	 */
	private void addCargosAplicacionesValues() {
		textfieldACargo.setText("");
		if (keysImpuestoSeleccionado[6] != null) {
			textfieldACargo.setEnabled(true);
			textfieldACargo.requestFocus();
		}
		else {
			textfieldACargo.setEnabled(false);
		}
		listCargosAplicaciones.removeAll();
		listCargosAplicaciones.setEnabled(false);
		buttonBorrarCargosAplicaciones.setEnabled(false);
		addComboBoxCargosAdicionalesValues();
		textfieldCantidadPagar.setText("");
	}
	
	/**
	 * Rebuilds the charge combo from getAdditionalChargesItems, passing the lines already in the
	 * applied list and the selected tax keys. The listener is detached during the rebuild and
	 * reattached only when items exist; with none, the combo, amount field and Agregar are
	 * disabled.
	 */
	private void addComboBoxCargosAdicionalesValues() {
		textfieldCargosAdicionales.setText("");
		comboboxCargosAdicionales.removeItemListener(this);
		comboboxCargosAdicionales.removeAll();
		comboboxCargosAdicionales.addItems(ToolkitDerechos.getAdditionalChargesItems(listCargosAplicaciones.getItems(), keysImpuestoSeleccionado));
		if (comboboxCargosAdicionales.getItemCount() > 0) {
			comboboxCargosAdicionales.setEnabled(true);
			textfieldCargosAdicionales.setEnabled(true);
			buttonAgregarCargosAdicionales.setEnabled(true);
			comboboxCargosAdicionales.addItemListener(this);
		}
		else {
			comboboxCargosAdicionales.setEnabled(false);
			textfieldCargosAdicionales.setEnabled(false);
			buttonAgregarCargosAdicionales.setEnabled(false);
		}
	}
	
	/**
	 * Lists exercises for the stored period type, the reference date and the tax, and preselects
	 * the last one. tipoPeriodoSeleccionado must already be set by addRadioButtonValues. With No
	 * aplica período checked, the combo stays filled but disabled, so setValue can still read its
	 * selection.
	 */
	private void addComboBoxEjercicioValues() {
		comboboxEjercicio.removeItemListener(this);
		comboboxEjercicio.removeAll();
		comboboxEjercicio.addItems(ToolkitDerechos.getYearItems(tipoPeriodoSeleccionado, ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa"), keysImpuestoSeleccionado));
		if (comboboxEjercicio.getItemCount() > 0) {
			comboboxEjercicio.setEnabled(true);
			comboboxEjercicio.select(comboboxEjercicio.getItemCount()-1);
			comboboxEjercicio.addItemListener(this);
		}
		else {
			comboboxEjercicio.setEnabled(false);
		}
		if (checkboxNoAplicaPeriodo.getState()) {
			comboboxEjercicio.setEnabled(false);
		}
	}
	
	/**
	 * Fills the tax combo for the selected tax type, the contributor type and the concepts already
	 * captured, which getTaxNames receives as keysImpuestos. The contributor type comes from the
	 * RFC, or is CONTRIBUTOR_TYPE_KEYS[2] without one. The selected text's index in TAX_TYPE_ITEMS
	 * picks the key from TAX_TYPE_KEYS. The listener is reattached only when items exist.
	 */
	private void addComboBoxImpuestoValues() {
		comboboxImpuesto.removeItemListener(this);
		comboboxImpuesto.removeAll();
		if (rfcOK) {
			comboboxImpuesto.addItems(ToolkitDerechos.getTaxNames(ToolkitDerechos.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_ITEMS)], rfc.getContributorTypeKey(), keysImpuestos));
		}
		else {
			comboboxImpuesto.addItems(ToolkitDerechos.getTaxNames(ToolkitDerechos.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_ITEMS)], ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[2], keysImpuestos));
		}
		if (comboboxImpuesto.getItemCount() > 0) {
			comboboxImpuesto.setEnabled(true);
			comboboxImpuesto.addItemListener(this);
		}
		else {
			comboboxImpuesto.setEnabled(false);
		}
	}
	
	/**
	 * Lists periods for the period type, the selected exercise, the reference date and the tax, so
	 * it must run after addComboBoxEjercicioValues. The last period is preselected only when the
	 * selected exercise is not earlier than the reference date's year; otherwise the combo's
	 * default selection stays.
	 */
	private void addComboBoxPeriodoValues() {
		comboboxPeriodo.removeItemListener(this);
		comboboxPeriodo.removeAll();
		comboboxPeriodo.addItems(ToolkitDerechos.getPeriodItems(tipoPeriodoSeleccionado, comboboxEjercicio.getSelectedItem(), ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa"), keysImpuestoSeleccionado));
		if (comboboxPeriodo.getItemCount() > 0) {
			comboboxPeriodo.setEnabled(true);
			if (comboboxEjercicio.getItemCount() > 0 && ToolkitSAT.getLongValue(comboboxEjercicio.getSelectedItem()) >= ToolkitSAT.getLongValue(""+ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa").get(Calendar.YEAR))) {
				comboboxPeriodo.select(comboboxPeriodo.getItemCount()-1);
			}
			comboboxPeriodo.addItemListener(this);
		}
		else {
			comboboxPeriodo.setEnabled(false);
		}
		if (checkboxNoAplicaPeriodo.getState()) {
			comboboxPeriodo.setEnabled(false);
		}
	}
	
	/**
	 * Moves the chosen charge from the combo into the applied list as two lines: the charge name,
	 * then its formatted amount indented six spaces. setCantidadesCalculadas, setValue and removal
	 * all rely on this name-then-amount pairing. After removing commas the amount must be above
	 * zero: "1,250" becomes 1250 and is added, "0" is ignored.
	 */
	private void addListCargosAplicacionesValues(TextFieldSAT campo) {
		if (campo.equals(textfieldCargosAdicionales)) {
			if (comboboxCargosAdicionales.getItemCount() > 0 && ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(textfieldCargosAdicionales.getText(), ',')) > 0) {
				listCargosAplicaciones.add(comboboxCargosAdicionales.getSelectedItem());
				listCargosAplicaciones.add("      "+ToolkitSAT.getAmount(textfieldCargosAdicionales.getText()));
				// Taking the charge out of the combo stops it from being added twice; when the
				// last one is used, its input row is disabled.
				comboboxCargosAdicionales.remove(comboboxCargosAdicionales.getSelectedIndex());
				textfieldCargosAdicionales.setText("");
				textfieldCargosAdicionales.requestFocus();
				if (comboboxCargosAdicionales.getItemCount() == 0) {
					comboboxCargosAdicionales.setEnabled(false);
					textfieldCargosAdicionales.setEnabled(false);
					buttonAgregarCargosAdicionales.setEnabled(false);
				}
			}
		}
		if (listCargosAplicaciones.getItemCount() > 0) {
			listCargosAplicaciones.setEnabled(true);
			buttonBorrarCargosAplicaciones.setEnabled(true);
		}
		setCantidadesCalculadas();
	}
	
	/**
	 * Rebuilds the detail list from the vectors, one block per concept ending in a separator line.
	 * The block-start scans use that exact separator string, so they must stay in step with it.
	 * Lines for null values are omitted, so block lengths vary.
	 */
	private void addListDetalleValues() {
		listDetalle.removeAll();
		for (int i=0; i<valuesImpuestos.size(); i++) {
			String [] claves = (String [])keysImpuestos.elementAt(i);
			String [] valores = (String [])valuesImpuestos.elementAt(i);
			listDetalle.add(claves[0]);
			listDetalle.add("                              ");
			if (valores[2] != null) {
				listDetalle.add("   Período: "+ToolkitSAT.getPeriodItem(valores[2]) + " del " + valores[3]);
			}
			else {
				listDetalle.add("   [No aplica período]");
			}
			listDetalle.add("                              ");
			if (valores[6] != null) {
				listDetalle.add("   Importe: "+ToolkitSAT.getAmount(valores[6]));
			}
			listDetalle.add("                              ");
			for (int j=7; j<=9; j++) {
				if (valores[j] != null) {
					listDetalle.add("   "+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j]+": "+ToolkitSAT.getAmount(valores[j]));
				}
			}
			listDetalle.add("                              ");
			if (valores[26] != null) {
				listDetalle.add("   Cantidad a pagar: "+ToolkitSAT.getAmount(valores[26]));
			}
			listDetalle.add("                              ");
			if (valores[32] != null) {
				listDetalle.add("   Clave de referencia del DPA: "+valores[32]);
			}
			if (valores[33] != null) {
				listDetalle.add("   Cadena de la dependencia: "+valores[33]);
			}
			listDetalle.add("--------------------------------------------------");
		}
		if (listDetalle.getItemCount() > 0) {
			listDetalle.setEnabled(true);
			buttonBorrarConcepto.setEnabled(true);
		}
		// Looks at the concept just appended. If its key 1 equals INFORMATIC_TAXES_KEYS[2][1] and
		// the user answers Yes, the tax type is limited to TAX_TYPE_ITEMS[0] for the next concept,
		// and a No leaves the combo unchanged. Any other concept resets it to TAX_TYPE_ITEMS[1].
		// keysImpuestos must not be empty here, which holds because only setValue calls this after
		// appending.
		if (((String [])keysImpuestos.elementAt(keysImpuestos.size()-1))[1].equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[2][1])) {
			if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), "Derechos, Productos y Aprovechamientos\n¿Va a pagar IVA?", "Validación de datos", 2)) {
				comboboxTipoImpuesto.removeItemListener(this);
				comboboxTipoImpuesto.removeAll();
				comboboxTipoImpuesto.addItem(ToolkitDerechos.TAX_TYPE_ITEMS[0]);
				comboboxTipoImpuesto.addItemListener(this);
			}
		}
		else {
			comboboxTipoImpuesto.removeItemListener(this);
			comboboxTipoImpuesto.removeAll();
			comboboxTipoImpuesto.addItem(ToolkitDerechos.TAX_TYPE_ITEMS[1]);
			comboboxTipoImpuesto.addItemListener(this);
		}
		// The dependency is fixed once a concept exists and is unlocked again only when the last
		// concept is removed; the chain then prepares a fresh concept.
		comboboxDependencia.setEnabled(false);
		comboboxTipoImpuesto.select(0);
		addComboBoxImpuestoValues();
		setClavesImpuestoSeleccionado();
		addRadioButtonValues();
		addComboBoxEjercicioValues();
		addComboBoxPeriodoValues();
		addCargosAplicacionesValues();
		addOtherValues();
		setCantidadesCalculadas();
	}
	
	/**
	 * Clears the DPA key and dependency string and enables each only when the selected tax defines
	 * key 32 or 33. The No aplica período checkbox is enabled for the first concept or for tax
	 * type TAX_TYPE_ITEMS[1]. The last test disables it for TAX_TYPE_ITEMS[0], so that rule wins
	 * when more than one applies.
	 */
	private void addOtherValues() {
		textfieldClaveReferenciaDPA.setText("");
		if (keysImpuestoSeleccionado[32] != null) {
			textfieldClaveReferenciaDPA.setEnabled(true);
		}
		else {
			textfieldClaveReferenciaDPA.setEnabled(false);
		}
		textfieldCadenaDependencia.setText("");
		if (keysImpuestoSeleccionado[33] != null) {
			textfieldCadenaDependencia.setEnabled(true);
		}
		else {
			textfieldCadenaDependencia.setEnabled(false);
		}
		if (valuesImpuestos.size() == 0) {
			checkboxNoAplicaPeriodo.setEnabled(true);
		}
		if (comboboxTipoImpuesto.getSelectedItem().equals(ToolkitDerechos.TAX_TYPE_ITEMS[1])) {
			checkboxNoAplicaPeriodo.setEnabled(true);
		}
		if (comboboxTipoImpuesto.getSelectedItem().equals(ToolkitDerechos.TAX_TYPE_ITEMS[0])) {
			checkboxNoAplicaPeriodo.setEnabled(false);
		}
	}
	
	/**
	 * Enables the period radios allowed by key 31 of the selected tax and selects the first
	 * allowed in the order monthly, bimonthly, quarterly, four-monthly, semiannual, yearly. Key 31
	 * needs at least eight characters; positions 5 and 6 are not read. Example: "00100001" enables
	 * quarterly and yearly and selects quarterly. Listeners are detached so setState starts no
	 * refresh chain.
	 */
	private void addRadioButtonValues() {
		radiobuttonMensual.removeItemListener(this);
		radiobuttonBimestral.removeItemListener(this);
		radiobuttonTrimestral.removeItemListener(this);
		radiobuttonCuatrimestral.removeItemListener(this);
		radiobuttonSemestral.removeItemListener(this);
		radiobuttonDelEjercicio.removeItemListener(this);
		// Cada posición de la clave 31 marca con '1' un tipo de período permitido
		if (keysImpuestoSeleccionado[31].charAt(0) == '1') {
			radiobuttonMensual.setEnabled(true);
		}
		else {
			radiobuttonMensual.setEnabled(false);
		}
		if (keysImpuestoSeleccionado[31].charAt(1) == '1') {
			radiobuttonBimestral.setEnabled(true);
		}
		else {
			radiobuttonBimestral.setEnabled(false);
		}
		if (keysImpuestoSeleccionado[31].charAt(2) == '1') {
			radiobuttonTrimestral.setEnabled(true);
		}
		else {
			radiobuttonTrimestral.setEnabled(false);
		}
		if (keysImpuestoSeleccionado[31].charAt(3) == '1') {
			radiobuttonCuatrimestral.setEnabled(true);
		}
		else {
			radiobuttonCuatrimestral.setEnabled(false);
		}
		if (keysImpuestoSeleccionado[31].charAt(4) == '1') {
			radiobuttonSemestral.setEnabled(true);
		}
		else {
			radiobuttonSemestral.setEnabled(false);
		}
		if (keysImpuestoSeleccionado[31].charAt(7) == '1') {
			radiobuttonDelEjercicio.setEnabled(true);
		}
		else {
			radiobuttonDelEjercicio.setEnabled(false);
		}
		if (radiobuttonMensual.isEnabled()) {
			radiobuttonMensual.setState(true);
		}
		else if (radiobuttonBimestral.isEnabled()) {
			radiobuttonBimestral.setState(true);
		}
		else if (radiobuttonTrimestral.isEnabled()) {
			radiobuttonTrimestral.setState(true);
		}
		else if (radiobuttonCuatrimestral.isEnabled()) {
			radiobuttonCuatrimestral.setState(true);
		}
		else if (radiobuttonSemestral.isEnabled()) {
			radiobuttonSemestral.setState(true);
		}
		else if (radiobuttonDelEjercicio.isEnabled()) {
			radiobuttonDelEjercicio.setState(true);
		}
		// The type is stored while the radios are still enabled. If none is allowed, no radio is
		// set and tipoPeriodoSeleccionado keeps its previous value.
		setTipoPeriodoSeleccionado();
		radiobuttonMensual.addItemListener(this);
		radiobuttonBimestral.addItemListener(this);
		radiobuttonTrimestral.addItemListener(this);
		radiobuttonCuatrimestral.addItemListener(this);
		radiobuttonSemestral.addItemListener(this);
		radiobuttonDelEjercicio.addItemListener(this);
		// No aplica período disables the radios only after the type was stored, so the exercise
		// and period lists still receive a type.
		if (checkboxNoAplicaPeriodo.getState()) {
			radiobuttonMensual.setEnabled(false);
			radiobuttonBimestral.setEnabled(false);
			radiobuttonTrimestral.setEnabled(false);
			radiobuttonCuatrimestral.setEnabled(false);
			radiobuttonSemestral.setEnabled(false);
			radiobuttonDelEjercicio.setEnabled(false);
		}
	}
	
	/**
	* Método que devuelve la cadena original completa para ser enviada a la aplicación de proceso
	* @return String con la cadena original lista para usarse
	**/
	public String appEnviaCadOriginal() {
		// Builds the cadena original: key=value pairs each followed by "|", opening with "||".
		// With an RFC, identity is the RFC alone. Otherwise it is razón social, or surnames and
		// name, or the card name, each with spaces removed. Concepts come from the sorted vectors
		// left by orderValues.
		if (valuesOK) {
			String cadena = "||";
			if (rfcOK) {
				cadena = cadena+rfc.getKey()+"="+rfc.getValue()+"|";
			}
			else {
				if (!textfieldNombreTarjetaTributaria.isShowing()) {
					if (textfieldRazonSocial.isShowing() && textfieldRazonSocial.getText().length() > 0) {
						cadena = cadena+razon_social.getKey()+"="+ToolkitSAT.removeSpecifiedCharacters(razon_social.getValue(), ' ')+"|";
					}
					else {
						cadena = cadena+paterno.getKey()+"="+ToolkitSAT.removeSpecifiedCharacters(paterno.getValue(), ' ')+"|";
						if (textfieldMaterno.getText().length() > 0) {
							cadena = cadena+materno.getKey()+"="+ToolkitSAT.removeSpecifiedCharacters(materno.getValue(), ' ')+"|";
						}
						cadena = cadena+nombre.getKey()+"="+ToolkitSAT.removeSpecifiedCharacters(nombre.getValue(), ' ')+"|";
					}
				}
				else {
					if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
						cadena = cadena+nombre_tarjeta_tributaria.getKey()+"="+ToolkitSAT.removeSpecifiedCharacters(nombre_tarjeta_tributaria.getValue(), ' ')+"|";
					}
				}
			}
			cadena = cadena+total_efectivamente_pagado.getKey()+"="+total_efectivamente_pagado.getValue()+"|";
			// The key order is fixed: these empty keys, then per concept indexes 2–4, 20, 5–18,
			// 21, 19, 22–26, 32 and 33, then two more empty keys. Example: a concept holding only
			// 2, 3, 6, 10 and 26 yields five pairs in that order.
			cadena = cadena+"20001=|20002=|40002=|40003=|40008=|";
			for (int i=0; i<valuesImpuestos.size(); i++) {
				String [] claves = (String [])keysImpuestos.elementAt(i);
				String [] valores = (String [])valuesImpuestos.elementAt(i);
				for (int j=2; j<=4; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[20] != null) {
					cadena = cadena+claves[20]+"="+valores[20]+"|";
				}
				for (int j=5; j<=18; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[21] != null) {
					cadena = cadena+claves[21]+"="+valores[21]+"|";
				}
				if (valores[19] != null) {
					cadena = cadena+claves[19]+"="+valores[19]+"|";
				}
				for (int j=22; j<=26; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[32] != null) {
					cadena = cadena+claves[32]+"="+valores[32]+"|";
				}
				if (valores[33] != null) {
					cadena = cadena+claves[33]+"="+valores[33]+"|";
				}
			}
			cadena = cadena+"30003=|30004=|";
			// The extra "|" after the last pair's separator ends the string with "||", matching
			// its opening.
			cadena = cadena+"|";
			return cadena;
		}
		return "*";
	}
	
	/**
	* Método que devuelve la cadena de datos completa para ser enviada a la aplicación de proceso
	* @return String con la cadena de datos lista para usarse
	**/
	public String appEnviaDatos() {
		// Uses the same pair layout as the cadena original but without the opening "||", ending
		// with "EOF|". It adds the CURP when typed and the dependency key, and reads concepts from
		// the capture-order snapshot. Names are written with their spaces and are included even
		// when an RFC exists.
		if (valuesOK) {
			String cadena = "";
			if (rfcOK) {
				cadena = cadena+rfc.getKey()+"="+rfc.getValue()+"|";
			}
			if (textfieldCURP.getText().length() > 0) {
				cadena = cadena+curp.getKey()+"="+curp.getValue()+"|";
			}
			if (!textfieldNombreTarjetaTributaria.isShowing()) {
				if (textfieldRazonSocial.isShowing() && textfieldRazonSocial.getText().length() > 0) {
					cadena = cadena+razon_social.getKey()+"="+razon_social.getValue()+"|";
				}
				else {
					cadena = cadena+paterno.getKey()+"="+paterno.getValue()+"|";
					if (textfieldMaterno.getText().length() > 0) {
						cadena = cadena+materno.getKey()+"="+materno.getValue()+"|";
					}
					cadena = cadena+nombre.getKey()+"="+nombre.getValue()+"|";
				}
			}
			else {
				if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
					cadena = cadena+nombre_tarjeta_tributaria.getKey()+"="+nombre_tarjeta_tributaria.getValue()+"|";
				}
			}
			cadena = cadena+total_efectivamente_pagado.getKey()+"="+total_efectivamente_pagado.getValue()+"|";
			cadena = cadena+dependencia.getKey()+"="+dependencia.getValue()+"|";
			for (int i=0; i<valuesImpuestosImprime.size(); i++) {
				String [] claves = (String [])keysImpuestosImprime.elementAt(i);
				String [] valores = (String [])valuesImpuestosImprime.elementAt(i);
				for (int j=2; j<=4; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[20] != null) {
					cadena = cadena+claves[20]+"="+valores[20]+"|";
				}
				for (int j=5; j<=18; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[21] != null) {
					cadena = cadena+claves[21]+"="+valores[21]+"|";
				}
				if (valores[19] != null) {
					cadena = cadena+claves[19]+"="+valores[19]+"|";
				}
				for (int j=22; j<=26; j++) {
					if (valores[j] != null) {
						cadena = cadena+claves[j]+"="+valores[j]+"|";
					}
				}
				if (valores[32] != null) {
					cadena = cadena+claves[32]+"="+valores[32]+"|";
				}
				if (valores[33] != null) {
					cadena = cadena+claves[33]+"="+valores[33]+"|";
				}
			}
			cadena = cadena+"EOF|";
			return cadena;
		}
		return "*";
	}
	
	/**
	* Método que devuelve la cadena para impresión completa para ser enviada a la aplicación de proceso
	* @return String con la cadena de impresión lista para usarse
	**/
	public String appEnviaImpresion() {
		// Print string of description:print-value pairs. Each concept starts with its name (key
		// 0), and values are labelled with the INFORMATIC_TAXES_KEYS[0] description at the same
		// index.
		if (valuesOK) {
			String cadena = "";
			if (rfcOK) {
				cadena = cadena+rfc.getDescription()+":"+rfc.getPrintValue()+"|";
			}
			if (textfieldCURP.getText().length() > 0) {
				cadena = cadena+curp.getDescription()+":"+curp.getPrintValue()+"|";
			}
			if (!textfieldNombreTarjetaTributaria.isShowing()) {
				if (textfieldRazonSocial.isShowing() && textfieldRazonSocial.getText().length() > 0) {
					cadena = cadena+razon_social.getDescription()+":"+razon_social.getPrintValue()+"|";
				}
				else {
					cadena = cadena+paterno.getDescription()+":"+paterno.getPrintValue()+"|";
					if (textfieldMaterno.getText().length() > 0) {
						cadena = cadena+materno.getDescription()+":"+materno.getPrintValue()+"|";
					}
					cadena = cadena+nombre.getDescription()+":"+nombre.getPrintValue()+"|";
				}
			}
			else {
				if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
					cadena = cadena+nombre_tarjeta_tributaria.getDescription()+":"+nombre_tarjeta_tributaria.getPrintValue()+"|";
				}
			}
			cadena = cadena+total_efectivamente_pagado.getDescription()+":"+ToolkitSAT.getAmount(total_efectivamente_pagado.getValue())+"|";
			cadena = cadena+dependencia.getDescription()+":"+dependencia.getPrintValue()+"|";
			for (int i=0; i<valuesImpuestosImprime.size(); i++) {
				String [] claves = (String [])keysImpuestosImprime.elementAt(i);
				String [] valores = (String [])valuesImpuestosImprime.elementAt(i);
				cadena = cadena+claves[0]+"|";
				if (valores[2] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][2]+":"+ToolkitSAT.getPeriodItem(valores[2])+"|";
				}
				if (valores[3] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][3]+":"+valores[3]+"|";
				}
				if (valores[4] != null) {
					// Index 4 holds a DECLARATION_TYPE_KEYS key; its position in that array picks
					// the printed text from PERIOD_TYPE_ITEMS.
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][4]+":"+ToolkitSAT.PERIOD_TYPE_ITEMS[ToolkitSAT.getStringIndex(valores[4], ToolkitSAT.DECLARATION_TYPE_KEYS)]+"|";
				}
				if (valores[5] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][5]+":"+ToolkitSAT.getAmount(valores[5])+"|";
				}
				if (valores[6] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][6]+":"+ToolkitSAT.getAmount(valores[6])+"|";
				}
				// The j != 10 test leaves index 10, the stored importe-plus-charges total, out of
				// the print; indexes 11 to 18 are printed in parentheses.
				for (int j=7; j<=10; j++) {
					if (valores[j] != null && j != 10) {
						cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j]+":"+ToolkitSAT.getAmount(valores[j])+"|";
					}
				}
 				for (int j=11; j<=18; j++) {
					if (valores[j] != null) {
						cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j]+":"+"("+ToolkitSAT.getAmount(valores[j])+")"+"|";
					}
				}
				if (valores[22] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][22]+":"+ToolkitSAT.getAmount(valores[22])+"|";
				}
				// Index 20 is stored as aaaammdd and printed in textual form. Index 21 is printed
				// only together with it, and index 19 is never printed here.
				if (valores[20] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][20]+":"+ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(valores[20], "aaaammdd"), "dd/mm/aaaa"), "dd/mm/aaaa")+"|";
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][21]+":"+ToolkitSAT.getAmount(valores[21])+"|";
				}
				for (int j=23; j<=26; j++) {
					if (valores[j] != null) {
						cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j]+":"+ToolkitSAT.getAmount(valores[j])+"|";
					}
				}
				if (valores[32] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][32]+":"+valores[32]+"|";
				}
				if (valores[33] != null) {
					cadena = cadena+ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][33]+":"+valores[33]+"|";
				}
			}
			cadena = cadena+"EOF|";
			return cadena;
		}
		return "*";
	}
	
	private void disabled() {
		textfieldCURP.setEnabled(false);
		textfieldPaterno.setEnabled(false);
		textfieldMaterno.setEnabled(false);
		textfieldNombre.setEnabled(false);
		textfieldNombreTarjetaTributaria.setEnabled(false);
		textfieldRazonSocial.setEnabled(false);
		comboboxTipoImpuesto.setEnabled(false);
		comboboxImpuesto.setEnabled(false);
		checkboxNoAplicaPeriodo.setEnabled(false);
		radiobuttonMensual.setEnabled(false);
		radiobuttonBimestral.setEnabled(false);
		radiobuttonTrimestral.setEnabled(false);
		radiobuttonCuatrimestral.setEnabled(false);
		radiobuttonSemestral.setEnabled(false);
		radiobuttonDelEjercicio.setEnabled(false);
		comboboxEjercicio.setEnabled(false);
		comboboxPeriodo.setEnabled(false);
		textfieldACargo.setEnabled(false);
		textfieldCadenaDependencia.setEnabled(false);
		textfieldClaveReferenciaDPA.setEnabled(false);
		comboboxDependencia.setEnabled(false);
		comboboxCargosAdicionales.setEnabled(false);
		textfieldCargosAdicionales.setEnabled(false);
		buttonAgregarCargosAdicionales.setEnabled(false);
		listCargosAplicaciones.setEnabled(false);
		buttonBorrarCargosAplicaciones.setEnabled(false);
		buttonAgregarConcepto.setEnabled(false);
		buttonBorrarConcepto.setEnabled(false);
		buttonConfirmarDatos.setEnabled(false);
	}
	
	/**
	* Método que devuelve el código XML de integración de los datos capturados en la aplicación Derechos-AWT
	* @return String con los datos capturados en formato XML
	**/
	public String getXMLValue() {
		// Writes every identity object, including those setIdentifyValues left reset, then one
		// CONCEPTOS element per concept in capture order. The first CONCEPTO of each carries the
		// tax key (key 1) as CLAVE and the concept name as VALOR and VALORIMPRESION.
		String xml = "";
		if (valuesOK) {
			xml = "<?xml version=\"1.0\" ?>"+"<DERECHOS><IDENTIFICACION>";
			xml = xml+rfc.getXMLValue();
			xml = xml+curp.getXMLValue();
			xml = xml+paterno.getXMLValue();
			xml = xml+materno.getXMLValue();
			xml = xml+nombre.getXMLValue();
			xml = xml+nombre_tarjeta_tributaria.getXMLValue();
			xml = xml+razon_social.getXMLValue();
			xml = xml+total_efectivamente_pagado.getXMLValue();
			xml = xml+dependencia.getXMLValue();
			xml = xml+"</IDENTIFICACION>";
			for (int i=0; i<valuesImpuestosImprime.size(); i++) {
				String [] claves = (String [])keysImpuestosImprime.elementAt(i);
				String [] valores = (String [])valuesImpuestosImprime.elementAt(i);
				// xmlConcepto starts from the whole document built so far, so assigning it back to
				// xml on each pass accumulates the concepts.
				String xmlConcepto = xml+"<CONCEPTOS>"+"<CONCEPTO><CLAVE>"+claves[1]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][0])+"</DESCRIPCION><VALOR>"+ToolkitSAT.getXMLFormat(claves[0])+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(claves[0])+"</VALORIMPRESION></CONCEPTO>";
				if (valores[2] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[2]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][2])+"</DESCRIPCION><VALOR>"+valores[2]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(ToolkitSAT.getPeriodItem(valores[2]))+"</VALORIMPRESION></CONCEPTO>";
				}
				if (valores[3] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[3]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][3])+"</DESCRIPCION><VALOR>"+valores[3]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(valores[3])+"</VALORIMPRESION></CONCEPTO>";
				}
				if (valores[4] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[4]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][4])+"</DESCRIPCION><VALOR>"+valores[4]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(ToolkitSAT.PERIOD_TYPE_ITEMS[ToolkitSAT.getStringIndex(valores[4], ToolkitSAT.DECLARATION_TYPE_KEYS)])+"</VALORIMPRESION></CONCEPTO>";
				}
				if (valores[20] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[20]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][20])+"</DESCRIPCION><VALOR>"+valores[20]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(valores[20], "aaaammdd"), "dd/mm/aaaa"), "dd/mm/aaaa"))+"</VALORIMPRESION></CONCEPTO>";
				}
				for (int j=5; j<=18; j++) {
					if (valores[j] != null) {
						// Amounts are whole numbers parsed with getLongValue, and their print form
						// is "$", the formatted amount and ".00". Descriptions and print values
						// pass through getXMLFormat, while VALOR carries the stored value as is.
						xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[j]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j])+"</DESCRIPCION><VALOR>"+valores[j]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat("$"+ToolkitSAT.getAmount(valores[j])+".00")+"</VALORIMPRESION></CONCEPTO>";
					}
				}
				if (valores[21] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[21]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][21])+"</DESCRIPCION><VALOR>"+valores[21]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat("$"+ToolkitSAT.getAmount(valores[21])+".00")+"</VALORIMPRESION></CONCEPTO>";
				}
				if (valores[19] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[19]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][19])+"</DESCRIPCION><VALOR>"+valores[19]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat("$"+ToolkitSAT.getAmount(valores[19])+".00")+"</VALORIMPRESION></CONCEPTO>";
				}
				for (int j=22; j<=26; j++) {
					if (valores[j] != null) {
						xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[j]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][j])+"</DESCRIPCION><VALOR>"+valores[j]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat("$"+ToolkitSAT.getAmount(valores[j])+".00")+"</VALORIMPRESION></CONCEPTO>";
					}
				}
				if (valores[32] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[32]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][32])+"</DESCRIPCION><VALOR>"+valores[32]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(valores[32])+"</VALORIMPRESION></CONCEPTO>";
				}
				if (valores[33] != null) {
					xmlConcepto = xmlConcepto+"<CONCEPTO><CLAVE>"+claves[33]+"</CLAVE><DESCRIPCION>"+ToolkitSAT.getXMLFormat(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][33])+"</DESCRIPCION><VALOR>"+valores[33]+"</VALOR><VALORIMPRESION>"+ToolkitSAT.getXMLFormat(valores[33])+"</VALORIMPRESION></CONCEPTO>";
				}
				xml = xmlConcepto+"</CONCEPTOS>";
			}
			return xml+"</DERECHOS>";
		}
		return "*";
	}
	
	/**
	* Rutina que define todas las acciones realizadas cuando un elemento es seleccionado en la aplicación Derechos-AWT
	* @param evento ItemEvent de todas las acciones en las que un elemento en interacción es seleccionado
	**/
	public void itemStateChanged(ItemEvent evento) {
		// Any radio event, selected or deselected, first records the period type, so the
		// selected-radio branch below rebuilds from the exercise with the type current.
		if (evento.getSource() instanceof RadioButtonSAT) {
			setTipoPeriodoSeleccionado();
		}			
		if (evento.getSource().equals(checkboxNoAplicaPeriodo)) {
			// ItemEvent has only these two state changes, so every toggle rebuilds the radios,
			// exercise and period. When checked, they are then disabled but keep their selections
			// for setValue.
			if (evento.getStateChange() == ItemEvent.SELECTED || evento.getStateChange() == ItemEvent.DESELECTED) {
				if (checkboxNoAplicaPeriodo.getState()) {
					addRadioButtonValues();
					addComboBoxEjercicioValues();
					addComboBoxPeriodoValues();
					radiobuttonMensual.setEnabled(false);
					radiobuttonBimestral.setEnabled(false);
					radiobuttonTrimestral.setEnabled(false);
					radiobuttonCuatrimestral.setEnabled(false);
					radiobuttonSemestral.setEnabled(false);
					radiobuttonDelEjercicio.setEnabled(false);
					comboboxPeriodo.setEnabled(false);
					comboboxEjercicio.setEnabled(false);
				}
				else {
					addRadioButtonValues();
					addComboBoxEjercicioValues();
					addComboBoxPeriodoValues();
					comboboxPeriodo.setEnabled(true);
					comboboxEjercicio.setEnabled(true);
				}
			}
		}
		// Each source restarts the chain at the first step its change affects: tax type from the
		// tax list, tax from its keys, radio from the exercise, exercise from the period, and
		// period from the charges.
		if (evento.getSource().equals(comboboxTipoImpuesto)) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				addComboBoxImpuestoValues();
				setClavesImpuestoSeleccionado();
				addRadioButtonValues();
				addComboBoxEjercicioValues();
				addComboBoxPeriodoValues();
				addCargosAplicacionesValues();
				addOtherValues();
				setCantidadesCalculadas();
			}
		}
		if (evento.getSource().equals(comboboxImpuesto)) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				setClavesImpuestoSeleccionado();
				addRadioButtonValues();
				addComboBoxEjercicioValues();
				addComboBoxPeriodoValues();
				addCargosAplicacionesValues();
				addOtherValues();
				setCantidadesCalculadas();
			}
		}
		if (evento.getSource() instanceof RadioButtonSAT) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				addComboBoxEjercicioValues();
				addComboBoxPeriodoValues();
				addCargosAplicacionesValues();
				addOtherValues();
				setCantidadesCalculadas();
			}
		}
		if (evento.getSource().equals(comboboxPeriodo)) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				addCargosAplicacionesValues();
				addOtherValues();
				setCantidadesCalculadas();
			}
		}
		if (evento.getSource().equals(comboboxEjercicio)) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				addComboBoxPeriodoValues();
				addCargosAplicacionesValues();
				addOtherValues();
				setCantidadesCalculadas();
			}
		}
		// Choosing a charge only moves focus to its amount field; nothing is added until Agregar
		// is pressed.
		if (evento.getSource().equals(comboboxCargosAdicionales)) {
			if (evento.getStateChange() == ItemEvent.SELECTED) {
				textfieldCargosAdicionales.requestFocus();
			}
		}
	}
	
	/**
	* Método que permite registrar lo que sucede si se da un key_pressed en algunos elementos
	* @param evento KeyEvent cuando se presiona una tecla en algún módulo
	**/
	public void keyPressed(KeyEvent evento) {}
	
	/**
	* Método que permite registrar lo que sucede si se da un key_typed en algunos elementos
	* @param evento KeyEvent cuando se intenta escribir una letra
	**/
	public void keyTyped(KeyEvent evento) {}
	
	/**
	* Método que permite registrar lo que sucede si se da un key_released en algunos elementos
	* @param evento KeyEvent cuando se suelta una tecla en algún módulo
	**/
	public void keyReleased(KeyEvent evento) {
		// In card mode the RFC field is read on each key release through getRFC and getNombre.
		// Once an RFC appears, it is copied to the confirmation field, the identity panel becomes
		// CURP plus card name, and setRFC unlocks capture. From then on
		// textfieldNombreTarjetaTributaria.isShowing() is true, and the identity and output
		// methods test it to choose the card-name path.
		if (evento.getSource().equals(textfieldRFC) && tarjetaTributariaOK) {
			String rfc = textfieldRFC.getRFC();
			String nombre = textfieldRFC.getNombre();
			if (rfc.length() != 0 && nombre.length() == 0) {
				textfieldConfirmarRFC.setText(rfc);
				textfieldNombreTarjetaTributaria.setEnabled(true);
				panelComponentes[1].removeAll();
				panelComponentes[1].addComponent(new LabelSAT("CURP:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(textfieldCURP, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT), 0, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(textfieldNombreTarjetaTributaria, 1, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				validate();
				repaint();
				setRFC();
				comboboxTipoImpuesto.requestFocus();
			}
			// With a name also present, the name is filled in, and its field is locked again after
			// setRFC enabled it.
			if (rfc.length() != 0 && nombre.length() != 0) {
				textfieldConfirmarRFC.setText(rfc);
				textfieldNombreTarjetaTributaria.setText(nombre);
				panelComponentes[1].removeAll();
				panelComponentes[1].addComponent(new LabelSAT("CURP:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(textfieldCURP, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT), 0, 1, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				panelComponentes[1].addComponent(textfieldNombreTarjetaTributaria, 1, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
				validate();
				repaint();
				setRFC();
				textfieldNombreTarjetaTributaria.setEnabled(false);
				comboboxTipoImpuesto.requestFocus();
			}
		}
		// Each keystroke in the importe recomputes both totals.
		if (evento.getSource().equals(textfieldACargo)) {
			setCantidadesCalculadas();
		}
		// Without an RFC, person data and razón social exclude each other. Text in CURP, surnames
		// or name clears and locks razón social. Text only in razón social clears and locks the
		// other four. When all five are empty, every one is enabled again.
		if (!rfcOK && (evento.getSource().equals(textfieldCURP) || evento.getSource().equals(textfieldPaterno) || evento.getSource().equals(textfieldMaterno) || evento.getSource().equals(textfieldNombre) || evento.getSource().equals(textfieldRazonSocial)) ) {
			if (textfieldCURP.getText().length() <= 0 && textfieldPaterno.getText().length() <= 0 && textfieldMaterno.getText().length() <= 0 && textfieldNombre.getText().length() <= 0) {
				if (textfieldRazonSocial.getText().length() > 0) {
					textfieldCURP.setText("");
					textfieldCURP.setEnabled(false);
					textfieldPaterno.setText("");
					textfieldPaterno.setEnabled(false);
					textfieldMaterno.setText("");
					textfieldMaterno.setEnabled(false);
					textfieldNombre.setText("");
					textfieldNombre.setEnabled(false);
				}
				else if (textfieldCURP.getText().length() == 0 && textfieldPaterno.getText().length() == 0 && textfieldMaterno.getText().length() == 0 && textfieldNombre.getText().length() == 0 && textfieldRazonSocial.getText().length() == 0) {
					textfieldCURP.setEnabled(true);
					textfieldPaterno.setEnabled(true);
					textfieldMaterno.setEnabled(true);
					textfieldNombre.setEnabled(true);
					textfieldRazonSocial.setEnabled(true);
				}
			}
			else {
				textfieldRazonSocial.setText("");
				textfieldRazonSocial.setEnabled(false);
			}
		}
		// The checkbox listener is detached so setState does not start the No aplica período
		// handler, and it is reattached at the end. For the key "024000140", the period is forced
		// to not apply, the charges are cleared and their inputs locked. Any other text restores
		// the prior checkbox state and unlocks the charge inputs.
		if (evento.getSource().equals(textfieldClaveReferenciaDPA)) {
			checkboxNoAplicaPeriodo.removeItemListener(this);
			boolean state = checkboxNoAplicaPeriodo.getState();
			if (textfieldClaveReferenciaDPA.getText().equals("024000140")) {
				checkboxNoAplicaPeriodo.setState(true);
				checkboxNoAplicaPeriodo.setEnabled(false);
				listCargosAplicaciones.removeAll();
				listCargosAplicaciones.setEnabled(false);
				buttonBorrarCargosAplicaciones.setEnabled(false);
				addComboBoxCargosAdicionalesValues();
				comboboxCargosAdicionales.setEnabled(false);
				textfieldCargosAdicionales.setEnabled(false);
				buttonAgregarCargosAdicionales.setEnabled(false);
			}
			else {
				checkboxNoAplicaPeriodo.setState(state);
				checkboxNoAplicaPeriodo.setEnabled(true);
				comboboxCargosAdicionales.setEnabled(true);
				textfieldCargosAdicionales.setEnabled(true);
				buttonAgregarCargosAdicionales.setEnabled(true);
			}
			// Applies the resulting No aplica período state to the radios, exercise and period the
			// same way itemStateChanged does, then recomputes totals.
			if (checkboxNoAplicaPeriodo.getState()) {
				addRadioButtonValues();
				addComboBoxEjercicioValues();
				addComboBoxPeriodoValues();
				radiobuttonMensual.setEnabled(false);
				radiobuttonBimestral.setEnabled(false);
				radiobuttonTrimestral.setEnabled(false);
				radiobuttonCuatrimestral.setEnabled(false);
				radiobuttonSemestral.setEnabled(false);
				radiobuttonDelEjercicio.setEnabled(false);
				comboboxPeriodo.setEnabled(false);
				comboboxEjercicio.setEnabled(false);
			}
			else {
				comboboxPeriodo.setEnabled(true);
				comboboxEjercicio.setEnabled(true);
			}
			setCantidadesCalculadas();
			checkboxNoAplicaPeriodo.addItemListener(this);
		}
	}
	
	/**
	 * Copies both vectors into the *Imprime vectors in capture order; these are new Vectors
	 * holding the same arrays. Then it bubble-sorts keysImpuestos and valuesImpuestos in step by
	 * the numeric key 28, using n passes of n-1 comparisons. The strict > keeps equal keys in
	 * capture order: 12, 5, 5 becomes 5, 5, 12 with the two 5s unswapped.
	 */
	private void orderValues() {
		keysImpuestosImprime = new Vector();
		for (int i=0; i<keysImpuestos.size(); i++) {
			keysImpuestosImprime.addElement(keysImpuestos.elementAt(i));
		}
		valuesImpuestosImprime = new Vector();
		for (int i=0; i<valuesImpuestos.size(); i++) {
			valuesImpuestosImprime.addElement(valuesImpuestos.elementAt(i));
		}
		for (int i=0; i<keysImpuestos.size(); i++) {
			for (int j=0; j<keysImpuestos.size() -1; j++) {
				String [] clavesA = (String [])keysImpuestos.elementAt(j);
				String [] clavesB = (String [])keysImpuestos.elementAt(j+1);
				String [] valoresA = (String [])valuesImpuestos.elementAt(j);
				String [] valoresB = (String [])valuesImpuestos.elementAt(j+1);
				if (ToolkitSAT.getLongValue(clavesA[28]) > ToolkitSAT.getLongValue(clavesB[28])) {
					keysImpuestos.setElementAt(clavesB, j);
					keysImpuestos.setElementAt(clavesA, j+1);
					valuesImpuestos.setElementAt(valoresB, j);
					valuesImpuestos.setElementAt(valoresA, j+1);
				}
			}
		}
	}
	
	/**
	 * Acts only when the selected line is a charge name from INFORMATIC_TAXES_KEYS[0]; selecting
	 * an amount line removes nothing. The name is removed, then the amount line that shifts into
	 * its index is selected and removed, and the combo is rebuilt from the remaining list.
	 */
	private void removeListCargosAplicacionesValues() {
		if (ToolkitSAT.isStringAccept(listCargosAplicaciones.getSelectedItem(), ToolkitDerechos.INFORMATIC_TAXES_KEYS[0])) {
			int selectedIndex = listCargosAplicaciones.getSelectedIndex();
			listCargosAplicaciones.remove(selectedIndex);
			listCargosAplicaciones.select(selectedIndex);
			listCargosAplicaciones.remove(selectedIndex);
			addComboBoxCargosAdicionalesValues();
		}
		// An empty list disables the list and its Borrar button and returns focus to the importe.
		if (listCargosAplicaciones.getItemCount() == 0) {
			listCargosAplicaciones.setEnabled(false);
			buttonBorrarCargosAplicaciones.setEnabled(false);
			textfieldACargo.requestFocus();
		}
		setCantidadesCalculadas();
	}
	
	/**
	 * Removes each selected concept block. For a selected block start, lines are deleted up to and
	 * including the separator, and entry j, the block's ordinal, is dropped from both vectors;
	 * this relies on blocks following vector order. A selection that is not a block start removes
	 * nothing.
	 */
	private void removeListDetalleValues() {
		Vector vector = new Vector();
		if (valuesImpuestos.size() >= 1) {
			vector.addElement("0");
			for (int i=1; i<listDetalle.getItemCount()-1; i++) {
				if (listDetalle.getItem(i).equals("--------------------------------------------------")) {
					vector.addElement(""+(i+1));
				}
			}
		}
		for (int i=0; i<listDetalle.getItemCount(); i++) {
			for (int j=0; j<vector.size(); j++) {
				if (listDetalle.isIndexSelected(i) && listDetalle.getSelectedIndex() == Integer.parseInt((String)vector.elementAt(j))) {
					while (!listDetalle.getSelectedItem().equals("--------------------------------------------------")) {
						listDetalle.remove(listDetalle.getSelectedIndex());
						listDetalle.select(i);
					}
					listDetalle.remove(listDetalle.getSelectedIndex());
					listDetalle.select(i);
					keysImpuestos.removeElementAt(j);
					valuesImpuestos.removeElementAt(j);
				}
			}
		}
		// Fewer concepts than blocks means something was removed. The tax combo is then rebuilt,
		// since its choices depend on captured concepts, and the earlier selection is restored
		// with the listener detached.
		if (vector.size() != valuesImpuestos.size()) {
			String selectedItem = comboboxImpuesto.getSelectedItem();
			addComboBoxImpuestoValues();
			comboboxImpuesto.removeItemListener(this);
			comboboxImpuesto.select(selectedItem);
			comboboxImpuesto.addItemListener(this);
		}
		if (listDetalle.getItemCount() == 0) {
			listDetalle.setEnabled(false);
			buttonBorrarConcepto.setEnabled(false);
		}
		textfieldACargo.requestFocus();
		setCantidadesCalculadas();
		// Afterwards the tax type returns to TAX_TYPE_ITEMS[1], the dependency is unlocked if no
		// concept remains, and the chain prepares a new concept.
		comboboxTipoImpuesto.removeItemListener(this);
		comboboxTipoImpuesto.removeAll();
		comboboxTipoImpuesto.addItem(ToolkitDerechos.TAX_TYPE_ITEMS[1]);
		comboboxTipoImpuesto.addItemListener(this);
		if (valuesImpuestos.size() == 0) {
			comboboxDependencia.setEnabled(true);
		}
		addComboBoxImpuestoValues();
		setClavesImpuestoSeleccionado();
		addRadioButtonValues();
		addComboBoxEjercicioValues();
		addComboBoxPeriodoValues();
		addCargosAplicacionesValues();
		addOtherValues();
		setCantidadesCalculadas();
		textfieldCadenaDependencia.setText("");
	}
	
	/**
	* Método que permite borrar todos los datos y permite comenzar a capturar datos desde cero
	**/
	public void reset() {
		// Starts over by running init again, which recreates every field and widget; validate lays
		// out the new component tree.
		init();
		validate();
	}
	
	/**
	* Método que realiza el cálculo del Total Efectivamente Pagado y de la Cantidad a Pagar en la aplicación informática Derechos-AWT
	**/
	public void setCantidadesCalculadas() {
		// Adds to the importe the amount line that follows each charge name
		// INFORMATIC_TAXES_KEYS[0][7], [0][8] or [0][9]; charges 11 to 18 do not change the total.
		// Example: importe "2,000" and one such charge "      500" give 2000 + 500 = 2500. The
		// total paid comes from getTotalPayment over captured concepts only, not the one being
		// typed.
		cantidadPagar = 0l;
		totalContribuciones = 0l;
		totalContribuciones = ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(textfieldACargo.getText(), ','));
		if (listCargosAplicaciones.getItemCount() > 0) {
			for (int i=0; i<listCargosAplicaciones.getItemCount(); i++) {
				if (listCargosAplicaciones.getItem(i).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][7])) {
					totalContribuciones = totalContribuciones + ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(i+1)), ','));
				}
				else if (listCargosAplicaciones.getItem(i).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][8])) {
					totalContribuciones = totalContribuciones + ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(i+1)), ','));
				}
				else if (listCargosAplicaciones.getItem(i).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][9])) {
					totalContribuciones = totalContribuciones + ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(i+1)), ','));
				}
			}
		}
		cantidadPagar = totalContribuciones;
		textfieldCantidadPagar.setText(ToolkitSAT.getAmount(""+cantidadPagar));
		textfieldTotalEfectivamentePagado.setText(ToolkitSAT.getAmount(ToolkitDerechos.getTotalPayment(valuesImpuestos)));
	}
	
	/**
	 * Looks up the key array for the selected tax, tax type and contributor type. It must follow
	 * addComboBoxImpuestoValues, and every later chain step reads its result.
	 */
	private void setClavesImpuestoSeleccionado() {
		if (rfcOK) {
			keysImpuestoSeleccionado = ToolkitDerechos.getInformaticTaxKeys(comboboxImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_ITEMS)], rfc.getContributorTypeKey());
		}
		else {
			keysImpuestoSeleccionado = ToolkitDerechos.getInformaticTaxKeys(comboboxImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoImpuesto.getSelectedItem(), ToolkitDerechos.TAX_TYPE_ITEMS)], ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[2]);
		}
	}
	
	/**
	 * Needs at least one concept. All identity objects are reset first, so a value survives only
	 * if this pass sets it again; any setValue may throw SATException naming the widget to focus.
	 */
	private void setIdentifyValues() throws SATException {
		if (valuesImpuestos.size() == 0) {
			throw new SATException("Debe capturar al menos un concepto.", textfieldACargo);
		}
		rfc.reset();
		curp.reset();
		paterno.reset();
		materno.reset();
		nombre.reset();
		nombre_tarjeta_tributaria.reset();
		razon_social.reset();
		total_efectivamente_pagado.reset();
		dependencia.reset();
		if (rfcOK) {
			rfc.setValue(textfieldRFC.getText());
		}
		if (textfieldCURP.getText().length() > 0) {
			curp.setValue(textfieldCURP.getText());
		}
		// Outside the card-name path, a missing RFC with all identity fields empty is an error.
		// Surnames and name are stored when razón social is empty and the RFC type is not
		// CONTRIBUTOR_TYPE_KEYS[1]; otherwise razón social is stored.
		if (!textfieldNombreTarjetaTributaria.isShowing()) {
			if (rfcOK == false && textfieldCURP.getText().length() == 0 && textfieldPaterno.getText().length() == 0 && textfieldMaterno.getText().length() == 0 && textfieldNombre.getText().length() == 0 && textfieldRazonSocial.getText().length() == 0) {
				throw new SATException("Hacen falta datos de identificación.", textfieldPaterno);
			}
			else if (textfieldRazonSocial.getText().length() <= 0 && !rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1])) {
				paterno.setValue(textfieldPaterno.getText());
				if (textfieldMaterno.getText().length() > 0) {
					materno.setValue(textfieldMaterno.getText());
				}
				nombre.setValue(textfieldNombre.getText());
			}
			else {
				razon_social.setValue(textfieldRazonSocial.getText());
			}
		}
		else {
			if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
				nombre_tarjeta_tributaria.setValue(textfieldNombreTarjetaTributaria.getText());
			}
		}
		// After commas are removed, the total paid must be above zero, so concepts summing to 0
		// cannot be confirmed.
		total_efectivamente_pagado.setValue(ToolkitSAT.removeSpecifiedCharacters(textfieldTotalEfectivamentePagado.getText(), ','));
		if (ToolkitSAT.getLongValue(total_efectivamente_pagado.getValue()) <= 0) {
			throw new SATException("Total efectivamente pagado\nSe necesita tener al menos un importe a pagar.", textfieldACargo);
		}
		dependencia.setValue(Dependencia.DEPENDENCE_KEYS[ToolkitSAT.getStringIndex(comboboxDependencia.getSelectedItem(), Dependencia.DEPENDENCE_ITEMS)]);
		// The DPA key of the first concept that has one is kept in clave_referencia_dpa.
		for (int i=0; i<valuesImpuestos.size(); i++) {
			String [] valores = (String [])valuesImpuestos.elementAt(i);
			if (valores[32] != null) {
				clave_referencia_dpa.setValue(valores[32]);
				break;
			}
		}
	}
	
	/**
	 * Translates the displayed period into its key using the item and key arrays of the stored
	 * period type. tipoPeriodoSeleccionado must not be null, and for a type outside these six the
	 * previous periodoSeleccionado stays.
	 */
	private void setPeriodoSeleccionado() {
		if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[0])) {
			periodoSeleccionado = ToolkitSAT.MONTHLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.MONTHLY_PERIOD_ITEMS)];
		}
		else if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[1])) {
			periodoSeleccionado = ToolkitSAT.BIMONTHLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.BIMONTHLY_PERIOD_ITEMS)];
		}
		else if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[2])) {
			periodoSeleccionado = ToolkitSAT.QUARTERLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.QUARTERLY_PERIOD_ITEMS)];
		}
		else if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[3])) {
			periodoSeleccionado = ToolkitSAT.CUATRIMESTRAL_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.CUATRIMESTRAL_PERIOD_ITEMS)];
		}
		else if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[4])) {
			periodoSeleccionado = ToolkitSAT.SEMESTRAL_A_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.SEMESTRAL_A_PERIOD_ITEMS)];
		}
		else if (tipoPeriodoSeleccionado.equals(ToolkitSAT.PERIOD_TYPE_KEYS[7])) {
			periodoSeleccionado = ToolkitSAT.YEAR_PERIOD_KEYS[ToolkitSAT.getStringIndex(comboboxPeriodo.getSelectedItem(), ToolkitSAT.YEAR_PERIOD_ITEMS)];
		}
	}
	
	/**
	 * Completes the RFC step; it is reached from Continuar, the RFC parameter, the no-RFC answer
	 * and the card path. With an RFC the value is validated first, and a SATException is shown
	 * with focus back on the RFC field and nothing unlocked. The two RFC fields must match
	 * exactly.
	 */
	private void setRFC() {
		try {
			if (rfcOK) {
				rfc.setValue(textfieldRFC.getText());
			}
			if (!textfieldRFC.getText().equals(textfieldConfirmarRFC.getText())) {
				OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), "Debe confirmar correctamente el RFC", "Validación de datos");
				textfieldConfirmarRFC.requestFocus();
				return;
			}
			// From here the RFC is fixed: its inputs lock and the capture controls unlock.
			textfieldRFC.setEnabled(false);
			textfieldConfirmarRFC.setEnabled(false);
			buttonContinuar.setEnabled(false);
			checkboxNoAplicaPeriodo.setEnabled(true);
			comboboxTipoImpuesto.setEnabled(true);
			comboboxDependencia.setEnabled(true);
			textfieldCadenaDependencia.setEnabled(true);
			buttonConfirmarDatos.setEnabled(true);
			buttonAgregarConcepto.setEnabled(true);
			buttonBorrarTodo.setEnabled(true);
			textfieldCURP.setEnabled(true);
			if (!textfieldNombreTarjetaTributaria.isShowing()) {
				// CONTRIBUTOR_TYPE_KEYS[0] or no RFC unlocks surnames and name. Type [1] replaces
				// the identity panel with a single razón social row, which makes razón social
				// showing for the output methods.
				if ((rfc.getValue().length() > 0 && rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) || rfcOK == false) {
					textfieldPaterno.setEnabled(true);
					textfieldMaterno.setEnabled(true);
					textfieldNombre.setEnabled(true);
				}
				else if (rfc.getValue().length() > 0 && rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1])) {
					panelComponentes[1].removeAll();
					panelComponentes[1].addComponent(new LabelSAT("Denominación o razón social:", Label.LEFT), 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
					panelComponentes[1].addComponent(textfieldRazonSocial, 1, 0, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
					textfieldRazonSocial.setEnabled(true);
					validate();
					repaint();
				}
			}
			else {
				if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
					textfieldNombreTarjetaTributaria.setEnabled(true);
				}
			}
			if (rfcOK == false) {
				textfieldRazonSocial.setEnabled(true);
			}
			// Prepares the first concept through the full chain, in the order each step's inputs
			// require.
			addComboBoxImpuestoValues();
			setClavesImpuestoSeleccionado();
			addRadioButtonValues();
			addComboBoxEjercicioValues();
			addComboBoxPeriodoValues();
			addCargosAplicacionesValues();
			addOtherValues();
			setCantidadesCalculadas();
			if (!textfieldNombreTarjetaTributaria.isShowing()) {
				if (textfieldRazonSocial.isShowing()) {
					textfieldRazonSocial.requestFocus();
				}
				else {
					textfieldCURP.requestFocus();
				}
			}
			else {
				if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
					textfieldNombreTarjetaTributaria.requestFocus();
				}
			}
		}
		catch (SATException e) {
			OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(this.getParent()), e.getMessage(), "Validación de datos");
			textfieldRFC.requestFocus();
		}
	}
	
	/**
	 * Maps the selected radio to PERIOD_TYPE_KEYS positions 0–4 and 7. A disabled radio counts as
	 * unselected, and when none matches the previous value stays.
	 */
	private void setTipoPeriodoSeleccionado() {
		if (radiobuttonMensual.getState() && radiobuttonMensual.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[0];
		}
		else if (radiobuttonBimestral.getState() && radiobuttonBimestral.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[1];
		}
		else if (radiobuttonTrimestral.getState() && radiobuttonTrimestral.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[2];
		}
		else if (radiobuttonCuatrimestral.getState() && radiobuttonCuatrimestral.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[3];
		}
		else if (radiobuttonSemestral.getState() && radiobuttonSemestral.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[4];
		}
		else if (radiobuttonDelEjercicio.getState() && radiobuttonDelEjercicio.isEnabled()) {
			tipoPeriodoSeleccionado = ToolkitSAT.PERIOD_TYPE_KEYS[7];
		}
	}
	
	/**
	 * Validates the current inputs and appends them as a new concept. The DPA and
	 * dependency-string objects are cleared first, so values from the previous concept do not
	 * carry over.
	 */
	private void setValue() throws SATException {
		clave_referencia_dpa.reset();
		cadena_dependencia.reset();
		setPeriodoSeleccionado();
		// Counts captured concepts whose key 28 is "47"; once numeroConceptos of them exist,
		// another INFORMATIC_TAXES_KEYS[2][0] concept is refused. With the default 3, the fourth
		// is rejected.
		int i = 0;
		for (int j=0; j<keysImpuestos.size(); j++) {
			if (((String [])keysImpuestos.elementAt(j))[28].equals("47")) {
				i++;
			}
		}
		if (i == numeroConceptos && (""+comboboxImpuesto.getSelectedItem()).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[2][0])) {
			throw new SATException("Solo se permite capturar "+numeroConceptos+" conceptos\npor Derechos, Productos y Aprovechamientos.", textfieldACargo);
		}
		if (textfieldACargo.getText().length() == 0) {
			throw new SATException("Importe\nDebe ser mayor o igual a cero.", textfieldACargo);
		}
		if (cantidadPagar < 0) {
			throw new SATException("Cantidad a Pagar\nDebe ser mayor o igual a cero.", textfieldACargo);
		}
		// The DPA key's first two characters must equal the key of the selected dependency, looked
		// up through the parallel DEPENDENCE_ITEMS and DEPENDENCE_KEYS arrays.
		if (keysImpuestoSeleccionado[32] != null) {
			clave_referencia_dpa.setValue(textfieldClaveReferenciaDPA.getText());
			if (!Dependencia.DEPENDENCE_KEYS[ToolkitSAT.getStringIndex(comboboxDependencia.getSelectedItem(), Dependencia.DEPENDENCE_ITEMS)].equals(textfieldClaveReferenciaDPA.getText().substring(0, 2))) {
				throw new SATException("Clave de Referencia del DPA\nVerifique la clave de referencia del DPA ó la dependencia seleccionada.", textfieldClaveReferenciaDPA);
			}
		}
		if (keysImpuestoSeleccionado[33] != null) {
			cadena_dependencia.setValue(textfieldCadenaDependencia.getText());
		}
		// Values go at their keys' indexes, and unset slots stay null, which the outputs test
		// before writing most pairs.
		valuesImpuestoSeleccionado = new String[keysImpuestoSeleccionado.length];
		// Period and exercise are recorded unless No aplica período is checked. The tax whose key
		// 1 is INFORMATIC_TAXES_KEYS[1][1] records them anyway.
		if (!checkboxNoAplicaPeriodo.getState()) {
			valuesImpuestoSeleccionado[2] = periodoSeleccionado;
			valuesImpuestoSeleccionado[3] = comboboxEjercicio.getSelectedItem();
		}
		else if (checkboxNoAplicaPeriodo.getState() && keysImpuestoSeleccionado[1].equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[1][1])) {
			valuesImpuestoSeleccionado[2] = periodoSeleccionado;
			valuesImpuestoSeleccionado[3] = comboboxEjercicio.getSelectedItem();
		}
		if (textfieldACargo.getText().length() > 0) {
			valuesImpuestoSeleccionado[6] = ToolkitSAT.removeSpecifiedCharacters(textfieldACargo.getText(), ',');
		}
		// Each charge amount comes from the list line after its name, trimmed and with commas
		// removed.
		for (int j=0; j<listCargosAplicaciones.getItemCount(); j++) {
			for (int k=7; k<=9; k++) {
				if (listCargosAplicaciones.getItem(j).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][k])) {
					valuesImpuestoSeleccionado[k] = ""+ToolkitSAT.removeSpecifiedCharacters(ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(j+1)), ',');
				}
			}
		}
		// Index 10 gets importe plus charges 7–9 and index 26 the amount to pay, both from the
		// last setCantidadesCalculadas run.
		valuesImpuestoSeleccionado[10] = ""+totalContribuciones;
		for (int j=0; j<listCargosAplicaciones.getItemCount(); j++) {
			for (int k=11; k<=18; k++) {
				if (listCargosAplicaciones.getItem(j).equals(ToolkitDerechos.INFORMATIC_TAXES_KEYS[0][k])) {
					valuesImpuestoSeleccionado[k] = ""+ToolkitSAT.removeSpecifiedCharacters(ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(j+1)), ',');
				}
			}
		}
		valuesImpuestoSeleccionado[26] = ""+cantidadPagar;
		if (keysImpuestoSeleccionado[32] != null) {
			valuesImpuestoSeleccionado[32] = ""+clave_referencia_dpa.getValue();
		}
		if (keysImpuestoSeleccionado[33] != null) {
			valuesImpuestoSeleccionado[33] = ""+cadena_dependencia.getValue();
		}
		// consecutivo advances only for key 28 "47", but index 34 is filled for every concept with
		// the current count.
		if (keysImpuestoSeleccionado[28].equals("47")) {
			consecutivo++;
		}
		valuesImpuestoSeleccionado[34] = ""+consecutivo;
		keysImpuestos.addElement(keysImpuestoSeleccionado);
		valuesImpuestos.addElement(valuesImpuestoSeleccionado);
		addListDetalleValues();
	}
}
