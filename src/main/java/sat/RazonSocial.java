package sat;

/**
 * <p>Description: <code>RazonSocial</code> representa el concepto Denominación o razón social.<br>
 * </p>
 * @see ConceptSAT
 */
public class RazonSocial extends ConceptSAT {
	public RazonSocial() {
		super(1, "10007", "Denominación o razón social", null);
		// Unlike names, digits are allowed, up to 150 characters.
		setCharValues(ToolkitSAT.ALPHANUMERIC_NAME);
		setMaximumLength(150);
		setMinimumLength(1);
	}
}
