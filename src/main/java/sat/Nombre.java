package sat;

/**
 * <p>Description: <code>Nombre</code> representa los conceptos Nombre (0) y el nombre leído
 * de la tarjeta tributaria (2).<br>
 * </p>
 * @see ConceptSAT
 */
public class Nombre extends ConceptSAT {
	/**
	 * @param type 0 para el nombre capturado, 2 para el nombre de la tarjeta tributaria.
	 */
	public Nombre(int type) {
		// Type 2 gives key 10006 and any other type 10005; both keep the description "Nombre".
		super(1, type==2 ? "10006" : "10005", "Nombre", null);
		setCharValues(ToolkitSAT.ALPHABETIC_NAME);
		setMaximumLength(120);
		setMinimumLength(1);
	}
}
