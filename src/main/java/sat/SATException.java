package sat;

import java.awt.Component;

/**
 * <p>Description: <code>SATException</code> es el error de validación de un dato capturado.<br>
 * Lleva el componente que debe recibir el foco una vez que se muestra el mensaje.<br>
 * </p>
 */
public class SATException extends Exception {
	private Component source;

	/**
	 * @param message el mensaje para el usuario.
	 * @param source el componente que recibe el foco después del mensaje.
	 */
	public SATException(String message, Component source) {
		// source may be null, because concepts are built with a null component until setSource is
		// called.
		super(message);
		this.source = source;
	}
	/**
	 * getSource obtiene el componente que recibe el foco después del mensaje.
	 * @return el componente de origen del error.
	 */
	public Component getSource() {
		return source;
	}
}
