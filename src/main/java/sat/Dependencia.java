package sat;

/**
 * <p>Description: <code>Dependencia</code> representa el concepto Dependencia.<br>
 * El valor es la llave de la dependencia, los dos primeros dígitos de sus claves de referencia
 * del DPA; el valor de impresión es su nombre.<br>
 * </p>
 * @see ConceptSAT
 */
public class Dependencia extends ConceptSAT {
	/**
	 * DEPENDENCE_KEYS contiene las llaves de las dependencias, paralelas a DEPENDENCE_ITEMS.
	 */
	public static final String DEPENDENCE_KEYS[] = { "02", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "20", "21", "27", "36" };
	/**
	 * DEPENDENCE_ITEMS contiene los nombres de las dependencias.
	 */
	public static final String DEPENDENCE_ITEMS[] = {
		"Presidencia de la República",
		"Gobernación",
		"Relaciones Exteriores",
		"Hacienda y Crédito Público",
		"Defensa Nacional",
		"Agricultura, Ganadería, Desarrollo Rural, Pesca y Alimentación",
		"Comunicaciones y Transportes",
		"Economía",
		"Educación Pública",
		"Salud",
		"Marina",
		"Trabajo y Previsión Social",
		"Reforma Agraria",
		"Medio Ambiente y Recursos Naturales",
		"Procuraduría General de la República",
		"Energía",
		"Desarrollo Social",
		"Turismo",
		"Función Pública",
		"Seguridad Pública"
	};

	/**
	 * No character set or lengths are set, so validation rests entirely on the overridden
	 * setValue.
	 */
	public Dependencia() {
		super(1, "30005", "Dependencia", null);
	}
	/**
	 * Acepta solo una llave de DEPENDENCE_KEYS; el valor de impresión es el nombre de la dependencia.
	 */
	public void setValue(String newValue) throws SATException {
		// A null or unlisted key fails here, since getStringIndex returns -1 for null.
		if(!ToolkitSAT.isStringAccept(newValue, DEPENDENCE_KEYS))
			throw new SATException(getDescription()+"\nSeleccione una dependencia válida.", getSource());
		// The index is at least 0 after the check above; key "06" prints "Hacienda y Crédito
		// Público".
		setValues(newValue, DEPENDENCE_ITEMS[ToolkitSAT.getStringIndex(newValue, DEPENDENCE_KEYS)]);
	}
}
