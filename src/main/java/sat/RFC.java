package sat;

/**
 * <p>Description: <code>RFC</code> representa el concepto RFC del contribuyente.<br>
 * 1) Persona física: 13 caracteres, cuatro letras, la fecha aammdd y tres letras o dígitos.<br>
 * 2) Persona moral: 12 caracteres, tres letras, la fecha aammdd y tres letras o dígitos.<br>
 * 3) Las letras incluyen Ñ y &amp;; la fecha debe ser una fecha real.<br>
 * </p>
 * @see ConceptSAT
 */
public class RFC extends ConceptSAT {
	/**
	 * @param type el tipo de RFC; 0 es el RFC del contribuyente, el único que se usa.
	 */
	public RFC(int type) {
		super(1, "10001", "RFC", null);
		setCharValues(ToolkitSAT.ALPHANUMERIC_RFC);
		setMaximumLength(13);
		setMinimumLength(12);
	}
	/**
	 * Valida el valor en la clase base y después la forma del RFC.
	 */
	public void setValue(String newValue) throws SATException {
		super.setValue(newValue);
		// 13 characters leave 4 letters and 12 leave 3; the last 9 are the yymmdd date and three
		// homoclave characters.
		int letters = newValue.length()-9;
		// The homoclave is checked only against the character set. Example GODE561231GR8 tests
		// GODE and 20561231, while month 13 fails.
		if(!ToolkitSAT.isStringAccept(newValue.substring(0, letters), ToolkitSAT.ALPHABETIC_RFC) || !ToolkitSAT.isDateAccept("20"+newValue.substring(letters, letters+6), "aaaammdd")) {
			// The base call already stored the value, so it is cleared before throwing.
			reset();
			throw new SATException(getDescription()+"\nNo tiene la forma de un RFC válido.", getSource());
		}
	}
	/**
	 * getContributorTypeKey obtiene el tipo de contribuyente de acuerdo a la longitud del RFC.
	 * @return CONTRIBUTOR_TYPE_KEYS[0] para 13 caracteres, CONTRIBUTOR_TYPE_KEYS[1] para 12, "" si no tiene valor.
	 * @see ToolkitSAT#CONTRIBUTOR_TYPE_KEYS
	 */
	public String getContributorTypeKey() {
		// An empty value, as after reset, yields "".
		if(value.length()==13)
			return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0];
		if(value.length()==12)
			return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1];
		return "";
	}
}
