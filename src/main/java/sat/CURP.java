package sat;

/**
 * <p>Description: <code>CURP</code> representa el concepto Clave Única de Registro de Población.<br>
 * 18 caracteres: cuatro letras, la fecha aammdd, H o M, cinco letras, una letra o dígito y un dígito.<br>
 * </p>
 * @see ConceptSAT
 */
public class CURP extends ConceptSAT {
	public CURP() {
		super(1, "10002", "CURP", null);
		setCharValues(ToolkitSAT.ALPHANUMERIC_UPPERCASE);
		setMaximumLength(18);
		setMinimumLength(18);
	}
	/**
	 * Valida el valor en la clase base y después la forma de la CURP.
	 */
	public void setValue(String newValue) throws SATException {
		super.setValue(newValue);
		// super.setValue already enforced exactly 18 allowed characters, so these substrings stay
		// in range. Example GODE561231MDFRRN09: letters GODE and DFRRN, date 20561231, sex M,
		// final digit 9.
		if(!ToolkitSAT.isStringAccept(newValue.substring(0, 4)+newValue.substring(11, 16), ToolkitSAT.ALPHABETIC_UPPERCASE) || !ToolkitSAT.isDateAccept("20"+newValue.substring(4, 10), "aaaammdd") || "HM".indexOf(newValue.charAt(10))<0 || !ToolkitSAT.isStringAccept(newValue.substring(17), ToolkitSAT.NUMERIC)) {
			// The base call already stored the value, so it is cleared before throwing.
			reset();
			throw new SATException(getDescription()+"\nNo tiene la forma de una CURP válida.", getSource());
		}
	}
}
