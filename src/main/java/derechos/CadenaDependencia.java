package derechos;

import sat.ConceptSAT;
import sat.ToolkitSAT;

/**
 * <p>Description: <code>CadenaDependencia</code> representa el concepto Cadena de la Dependencia.<br>
 * 1) Debe tener exactamente 14 caracteres.<br>
 * 2) Los carácteres permitidos son ALPHANUMERIC_UPPERCASE.<br>
 * 3) Cualquier otro valor es inválido.<br>
 * 4) Únicamente se permiten caracteres alfanuméricos.<br>
 * </p>
 * @see ConceptSAT
 */
public class CadenaDependencia extends ConceptSAT {
	/**
	 * Fixed length of 14: both the minimum and maximum are 14, so shorter or longer values fail,
	 * and only uppercase alphanumerics are allowed.
	 */
	public CadenaDependencia() {
		super(1,"30007", "Cadena de la Dependencia", null);
		setCharValues(ToolkitSAT.ALPHANUMERIC_UPPERCASE);
		setMaximumLength(14);
		setMinimumLength(14);
	}
}
