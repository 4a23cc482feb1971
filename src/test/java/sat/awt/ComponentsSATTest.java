/*
 * Drives TextFieldSAT and OptionPaneSAT through FormDriver on a real frame, which is disposed
 * after each test.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.GridLayout;

import org.junit.After;
import org.junit.Test;

public class ComponentsSATTest {
	private Frame frame = new Frame();

	@After
	public void close() {
		frame.dispose();
	}
	/**
	 * Each call adds another field to the same frame and shows it, so dispatched events reach a
	 * displayed component.
	 */
	private TextFieldSAT show(int mode) {
		TextFieldSAT field = new TextFieldSAT(mode);
		frame.setLayout(new GridLayout(0, 1));
		frame.add(field);
		frame.pack();
		frame.setVisible(true);
		return field;
	}

	@Test
	public void charactersAndMaximumLength() {
		TextFieldSAT field = show(0);
		field.setCharValues("ABC");
		field.setMaximumLength(3);
		// Disallowed characters are dropped and typing stops at three, so only ABC remains.
		FormDriver.type(field, "AaDBCA");
		assertEquals("ABC", field.getText());
		field = show(4);
		// Mode 4 keeps this text, including the question mark, but getRFC gives empty for a value
		// that is not a valid RFC.
		FormDriver.type(field, "GODE561231GR8?");
		assertEquals("GODE561231GR8?", field.getText());
		assertEquals("", field.getRFC());
	}

	@Test
	public void closingTheDialogAnswersNo() {
		// The answering thread starts first because the modal dialog blocks this thread; null
		// makes it close the window, which must count as no.
		FormDriver.Answer answer = FormDriver.answer(null);
		assertFalse(OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(show(0)), "¿Continuar?", "Prueba", 1));
		assertEquals("¿Continuar?", answer.message());
	}
}
