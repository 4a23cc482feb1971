package sat.awt;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

import sat.ToolkitSAT;

/**
 * <p>Description: <code>TextFieldSAT</code> es el campo de texto de las aplicaciones de captura.<br>
 * Rechaza los caracteres tecleados fuera del sistema de caracteres o más allá de la longitud máxima.<br>
 * Modos: 0 toma los caracteres como se teclean, 1 los convierte a mayúsculas, 2 es un importe
 * (dígitos y comas), 4 lee la tarjeta tributaria, que el lector teclea como %RFC^NOMBRE?.<br>
 * </p>
 */
public class TextFieldSAT extends TextField {
	private int mode;
	private String charValues;
	private int maximumLength = Integer.MAX_VALUE;
	private String rfc = "";
	private String nombre = "";

	/**
	 * @param mode el modo de captura.
	 */
	public TextFieldSAT(int mode) {
		this.mode = mode;
		// Needed so processKeyEvent receives key events even when no KeyListener is registered.
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	/**
	 * setCharValues define los caracteres permitidos; sin ellos se acepta cualquier carácter.
	 * @param charValues el sistema de caracteres.
	 */
	public void setCharValues(String charValues) {
		this.charValues = charValues;
	}
	public void setMaximumLength(int maximumLength) {
		this.maximumLength = maximumLength;
	}
	/**
	 * getRFC obtiene el RFC de la última lectura completa de la tarjeta tributaria.
	 * @return el RFC, o "" si no hay una lectura completa.
	 */
	public String getRFC() {
		return rfc;
	}
	/**
	 * getNombre obtiene el nombre de la última lectura completa de la tarjeta tributaria.
	 * @return el nombre, o "" si la tarjeta no lo tiene o no hay una lectura completa.
	 */
	public String getNombre() {
		return nombre;
	}
	protected void processKeyEvent(KeyEvent event) {
		char character = event.getKeyChar();
		// Only typed printable characters are filtered. Backspace and other control characters
		// always reach the field.
		if(event.getID()==KeyEvent.KEY_TYPED && !Character.isISOControl(character)) {
			if(mode==1) {
				// The event's character is changed before super, so the field inserts the
				// uppercase letter and charValues is checked against it.
				character = Character.toUpperCase(character);
				event.setKeyChar(character);
			}
			String text = getText();
			if(mode==4) {
				// Both are cleared on every typed character, so getRFC and getNombre hold a value
				// only right after the closing '?'.
				rfc = "";
				nombre = "";
				//El signo ? cierra la lectura: el campo queda solo con el RFC.
				int separator = text.indexOf('^');
				// "%GODE561231GR8^DIANA GOMEZ" followed by '?' gives rfc GODE561231GR8 and nombre
				// DIANA GOMEZ. An empty name part gives "". Mode 4 applies no length or character
				// limit.
				if(character=='?' && text.startsWith("%") && separator>0) {
					rfc = text.substring(1, separator);
					nombre = text.substring(separator+1);
					setText(rfc);
					event.consume();
				}
			}
			else if(text.length()>=maximumLength || (mode==2 ? (ToolkitSAT.NUMERIC+",").indexOf(character)<0 : charValues!=null && charValues.indexOf(character)<0)) {
				// Mode 2 ignores charValues, and other modes accept any character when charValues
				// is null. The length check counts the text before the typed character.
				event.consume();
			}
		}
		super.processKeyEvent(event);
	}
}
