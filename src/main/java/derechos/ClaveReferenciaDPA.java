package derechos;

import sat.ConceptSAT;
import sat.SATException;
import sat.ToolkitSAT;

/**
 * <p>Description: <code>ClaveReferenciaDPA</code> representa el concepto Clave de Referencia del DPA.<br>
 * Los carácteres permitidos son NUMERIC.<br>
 * En la misma clase se construye el concepto de Clave Contable por ser derivada de la Clave de Referencia del DPA.<br>
 * </p>
 */
public class ClaveReferenciaDPA extends ConceptSAT {
	public ClaveReferenciaDPA() {
		super(1,"", "Clave de Referencia del DPA", null);
		setCharValues(ToolkitSAT.NUMERIC);  //Aquí solo dígitos numéricos.
		setMaximumLength(9);
		setMinimumLength(9);
	}
	/**
	 * Builds the Clave Contable concept from the stored reference key and returns null when no
	 * value is set or the six-digit concept rejects the slice.
	 */
	public ConceptSAT getClaveContable() {
		if(value==null || value.length()<=0)
			return null;
		try {
			ConceptSAT conceptClaveContable = new ConceptSAT(1,"30006", "Clave Contable", null);
			conceptClaveContable.setCharValues(ToolkitSAT.NUMERIC);  //Aquí solo dígitos numéricos.
			conceptClaveContable.setMaximumLength(6);
			conceptClaveContable.setMinimumLength(6);
			// Takes digits three to eight of the nine-digit key. For example, 124000018 gives
			// 400001.
			conceptClaveContable.setValue(value.substring(2,8));
			return conceptClaveContable;
		} catch(SATException exception) {
			// A failure to build the derived concept yields null rather than an exception.
			return null;
		}
	}
	/**
	 * Checks run in order: base validation, numeric charset, third-digit rule, then check digit.
	 * Fields change only after every check passes.
	 */
	public void setValue(String newValue) throws SATException {
		//Prevalida el valor en la clase base.
		try {
			super.setValue(newValue);
		} catch(SATException exception) {
			// Rethrows with this concept's source, so the caller sees where the error came from.
			throw new SATException(exception.getMessage(), getSource());
		}
		//Si llegó a este punto el valor pasó la validación de la clase base.
		reset();
		//Valida que el sistema de caracteres sea válido.
		if(getCharValues()!=ToolkitSAT.NUMERIC)
			throw new SATException(getDescription()+"\nLos caracteres permitidos deben ser de tipo numérico.", getSource());
		//Valida que newValue sea una cadena aceptada por el valor de getCharValues().
		if(!ToolkitSAT.isStringAccept(newValue, getCharValues()))
			throw new SATException(getDescription()+"\nContiene caracteres no permitidos.", getSource());
		//El dígito de la tercera posición debe ser 4, 6 o 7.
		if(newValue.charAt(2)!='4' && newValue.charAt(2)!='6' && newValue.charAt(2)!='7')
			throw new SATException(getDescription()+"\nEl dígito de la tercera posición solo puede ser 4, 6 o 7",getSource());
		//Valida el dígito verificador de la clave.
		if(!ToolkitDerechos.isClaveReferenciaDPAAccept(newValue))
			throw new SATException(getDescription()+"\nVerifique la clave de referencia del DPA ó la dependencia seleccionada.", getSource());
		//La versión impresa y el versión XML se definen automáticamente.
		value = newValue;
		// The print value is the raw key. The XML block is rebuilt from the key, description,
		// value and print value.
		printValue = value;
		xmlValue = "<CONCEPTO>"+
						"<CLAVE>"+ToolkitSAT.getXMLFormat(getKey())+"</CLAVE>"+
						"<DESCRIPCION>"+ToolkitSAT.getXMLFormat(getDescription())+"</DESCRIPCION>"+
						"<VALOR>"+ToolkitSAT.getXMLFormat(value)+"</VALOR>"+
						"<VALORIMPRESION>"+ToolkitSAT.getXMLFormat(printValue)+"</VALORIMPRESION>"+
					"</CONCEPTO>";
	}
}
