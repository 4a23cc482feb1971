package sat;

/**
 * <p>Description: <code>Apellido</code> representa los conceptos Apellido paterno (0) y Apellido materno (1).<br>
 * </p>
 * @see ConceptSAT
 */
public class Apellido extends ConceptSAT {
	/**
	 * @param type 0 para el apellido paterno, 1 para el materno.
	 */
	public Apellido(int type) {
		// Type 0 gives key 10003, paterno; any other type gives key 10004 and the materno
		// description.
		super(1, type==0 ? "10003" : "10004", type==0 ? "Apellido paterno" : "Apellido materno", null);
		setCharValues(ToolkitSAT.ALPHABETIC_NAME);
		setMaximumLength(40);
		setMinimumLength(1);
	}
}
