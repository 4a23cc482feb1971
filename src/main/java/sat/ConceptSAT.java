package sat;

import java.awt.Component;

/**
 * <p>Description: <code>ConceptSAT</code> representa un dato capturado (concepto) con su clave,
 * su descripción, su valor, su valor de impresión y su valor XML.<br>
 * La validación base rechaza un valor vacío, una longitud fuera del mínimo y el máximo,
 * y caracteres fuera del sistema de caracteres permitido.<br>
 * </p>
 */
public class ConceptSAT {
	protected String value;
	protected String printValue;
	protected String xmlValue;
	private String key;
	private String description;
	private Component source;
	private String charValues;
	private int minimumLength;
	private int maximumLength;

	/**
	 * @param type el tipo de concepto; 1 es un concepto requerido, el único que se usa.
	 * @param key la clave del concepto.
	 * @param description la descripción del concepto.
	 * @param source el componente en el que se captura el concepto.
	 */
	public ConceptSAT(int type, String key, String description, Component source) {
		// reset runs here, so value, printValue and xmlValue are "" rather than null from
		// construction on.
		this.key = key;
		this.description = description;
		this.source = source;
		reset();
	}
	public String getKey() {
		return key;
	}
	public String getDescription() {
		return description;
	}
	public Component getSource() {
		return source;
	}
	public void setSource(Component source) {
		this.source = source;
	}
	/**
	 * getCharValues obtiene el sistema de caracteres permitido, la misma constante que se asignó.
	 * @return el sistema de caracteres.
	 */
	public String getCharValues() {
		return charValues;
	}
	/**
	 * With no character set, isStringAccept returns false, so the base setValue rejects every
	 * value. Dependencia sets none and overrides setValue.
	 */
	public void setCharValues(String charValues) {
		this.charValues = charValues;
	}
	public int getMaximumLength() {
		return maximumLength;
	}
	/**
	 * This stays 0 unless set, and the base setValue then rejects every non-empty value as too
	 * long.
	 */
	public void setMaximumLength(int maximumLength) {
		this.maximumLength = maximumLength;
	}
	public void setMinimumLength(int minimumLength) {
		this.minimumLength = minimumLength;
	}
	/**
	 * getValue obtiene el valor del concepto.
	 * @return el valor, o "" si no tiene.
	 */
	public String getValue() {
		return value;
	}
	public String getPrintValue() {
		return printValue;
	}
	/**
	 * getXMLValue obtiene el concepto en formato XML.
	 * @return el bloque &lt;CONCEPTO&gt;, o "" si no tiene valor.
	 */
	public String getXMLValue() {
		return xmlValue;
	}
	/**
	 * reset borra el valor, el valor de impresión y el valor XML.
	 */
	public void reset() {
		value = "";
		printValue = "";
		xmlValue = "";
	}
	/**
	 * setValue valida y asigna el valor del concepto; el valor de impresión es el mismo valor.
	 * @param newValue el nuevo valor.
	 * @throws SATException si el valor está vacío, su longitud no está entre el mínimo y el máximo,
	 * o contiene caracteres no permitidos.
	 */
	public void setValue(String newValue) throws SATException {
		// Null and "" both count as missing. The checks run in this order, so an empty value
		// reports required, not length.
		if(newValue==null || newValue.length()==0)
			throw new SATException(getDescription()+"\nEs un dato requerido.", getSource());
		if(newValue.length()<minimumLength || newValue.length()>maximumLength)
			throw new SATException(getDescription()+"\nLa longitud debe ser de "+minimumLength+" a "+maximumLength+" caracteres.", getSource());
		if(!ToolkitSAT.isStringAccept(newValue, getCharValues()))
			throw new SATException(getDescription()+"\nContiene caracteres no permitidos.", getSource());
		// The print value equals the value here. Subclasses that need a different print text call
		// setValues directly.
		setValues(newValue, newValue);
	}
	/**
	 * setValues asigna el valor y el valor de impresión, y construye el valor XML.
	 * @param newValue el valor.
	 * @param newPrintValue el valor de impresión.
	 */
	protected void setValues(String newValue, String newPrintValue) {
		// Each field goes through getXMLFormat, so a value with & or < still gives well-formed
		// XML. All three fields are replaced together here.
		value = newValue;
		printValue = newPrintValue;
		xmlValue = "<CONCEPTO>"+
						"<CLAVE>"+ToolkitSAT.getXMLFormat(getKey())+"</CLAVE>"+
						"<DESCRIPCION>"+ToolkitSAT.getXMLFormat(getDescription())+"</DESCRIPCION>"+
						"<VALOR>"+ToolkitSAT.getXMLFormat(value)+"</VALOR>"+
						"<VALORIMPRESION>"+ToolkitSAT.getXMLFormat(printValue)+"</VALORIMPRESION>"+
					"</CONCEPTO>";
	}
}
