package sat;

/**
 * <p>Description: <code>TotalEfectivamentePagado</code> representa el concepto Total efectivamente pagado.<br>
 * Solo se permiten dígitos.<br>
 * </p>
 * @see ConceptSAT
 */
public class TotalEfectivamentePagado extends ConceptSAT {
	public TotalEfectivamentePagado() {
		super(1, "10008", "Total efectivamente pagado", null);
		// Digits only, so an amount must be stored as 1600, not 1,600.
		setCharValues(ToolkitSAT.NUMERIC);
		setMaximumLength(14);
		setMinimumLength(1);
	}
}
