package sat.awt;

import java.awt.Checkbox;

/**
 * <p>Description: <code>CheckBoxSAT</code> es la casilla de verificación de las aplicaciones de captura.</p>
 */
public class CheckBoxSAT extends Checkbox {
	public CheckBoxSAT(String label) {
		// Starts unchecked and belongs to no group.
		super(label);
	}
}
