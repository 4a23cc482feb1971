package sat.awt;

import java.awt.Button;

/**
 * <p>Description: <code>ButtonSAT</code> es el botón de las aplicaciones de captura.</p>
 */
public class ButtonSAT extends Button {
	public ButtonSAT(String label) {
		super(label);
	}
}
