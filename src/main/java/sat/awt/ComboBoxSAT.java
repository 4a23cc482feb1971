package sat.awt;

import java.awt.Choice;

/**
 * <p>Description: <code>ComboBoxSAT</code> es la lista desplegable de las aplicaciones de captura.</p>
 */
public class ComboBoxSAT extends Choice {
	public ComboBoxSAT() {
	}
	/**
	 * @param items los elementos iniciales.
	 */
	public ComboBoxSAT(String[] items) {
		addItems(items);
	}
	/**
	 * addItems agrega cada elemento en orden.
	 * @param items los elementos a agregar.
	 */
	public void addItems(String[] items) {
		// Items are appended after any existing ones, in array order. A null array throws
		// NullPointerException.
		for(int i=0; i<items.length; i++) {
			addItem(items[i]);
		}
	}
}
