package sat.awt;

import java.awt.Label;

/**
 * <p>Description: <code>LabelSAT</code> es la etiqueta de las aplicaciones de captura.</p>
 */
public class LabelSAT extends Label {
	/**
	 * @param text el texto de la etiqueta.
	 * @param alignment la alineación, de acuerdo a <code>Label</code>.
	 */
	public LabelSAT(String text, int alignment) {
		// alignment must be Label.LEFT, CENTER or RIGHT; Label rejects other values with
		// IllegalArgumentException.
		super(text, alignment);
	}
}
