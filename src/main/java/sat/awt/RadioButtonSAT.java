package sat.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;

/**
 * <p>Description: <code>RadioButtonSAT</code> es una opción de un grupo, inicialmente no seleccionada.</p>
 */
public class RadioButtonSAT extends Checkbox {
	public RadioButtonSAT(String label, CheckboxGroup group) {
		// A shared CheckboxGroup keeps at most one option selected, and none is selected until one
		// is chosen.
		super(label, group, false);
	}
}
