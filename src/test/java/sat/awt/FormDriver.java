package sat.awt;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

/**
 * Maneja los componentes como lo hace el usuario: cada evento se despacha en el hilo de eventos
 * y los diálogos modales se contestan desde otro hilo presionando su propio botón.
 */
public class FormDriver {
	/**
	 * Teclea cada carácter del texto en el componente ('\b' borra el anterior).
	 */
	public static void type(final Component component, final String text) {
		// All keys go in one invokeAndWait call, so the whole text has been typed when this
		// returns.
		run(new Runnable() {
			public void run() {
				for(int i=0; i<text.length(); i++) {
					char character = text.charAt(i);
					int code = character=='\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.VK_UNDEFINED;
					component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, code, character));
					// AWT requires VK_UNDEFINED as the key code of a KEY_TYPED event.
					component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, character));
					component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, code, character));
				}
			}
		});
	}
	public static void press(final Button button) {
		run(new Runnable() {
			public void run() {
				button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
			}
		});
	}
	public static void choose(final Choice choice, final String item) {
		run(new Runnable() {
			public void run() {
				// Choice.select notifies no listeners, so the ItemEvent is dispatched by hand.
				choice.select(item);
				choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
			}
		});
	}
	public static void check(final Checkbox checkbox, final boolean state) {
		run(new Runnable() {
			public void run() {
				// Checkbox.setState notifies no item listeners either.
				checkbox.setState(state);
				checkbox.dispatchEvent(new ItemEvent(checkbox, ItemEvent.ITEM_STATE_CHANGED, checkbox, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
			}
		});
	}
	/**
	 * Blocks until the runnable has run on the event thread. Calling this from that thread throws
	 * an Error. Checked exceptions are rethrown unchecked.
	 */
	public static void run(Runnable runnable) {
		try {
			EventQueue.invokeAndWait(runnable);
		} catch(Exception exception) {
			throw new RuntimeException(exception);
		}
	}
	/**
	 * Espera el siguiente diálogo y lo contesta con el botón dado, o cierra su ventana si es null;
	 * message() da su mensaje.
	 */
	public static Answer answer(String button) {
		// The dialog is answered from this thread because the thread that shows a modal dialog
		// waits until it closes.
		Answer answer = new Answer(button);
		answer.start();
		return answer;
	}
	public static class Answer extends Thread {
		private String button;
		private String message;

		Answer(String button) {
			this.button = button;
		}
		public void run() {
			// Polls every 20 ms for at most 500 rounds, about ten seconds. message stays null if
			// no OptionPaneSAT shows.
			for(int i=0; i<500 && message==null; i++) {
				Window[] windows = Window.getWindows();
				for(int j=0; j<windows.length; j++) {
					if(windows[j] instanceof OptionPaneSAT && windows[j].isShowing()) {
						pause(100);
						if(button==null)
							windows[j].dispatchEvent(new WindowEvent(windows[j], WindowEvent.WINDOW_CLOSING));
						else
							press(find(windows[j]));
						// Labels are read after answering, from the window just closed.
						message = texts(windows[j]);
						return;
					}
				}
				pause(20);
			}
		}
		private Button find(Container container) {
			Button target = null;
			for(int i=0; i<container.getComponentCount() && target==null; i++) {
				Component component = container.getComponent(i);
				// Searches depth-first. The first button whose label equals the requested one
				// wins, and null is returned if none matches.
				if(component instanceof Button && ((Button) component).getLabel().equals(button))
					target = (Button) component;
				else if(component instanceof Container)
					target = find((Container) component);
			}
			return target;
		}
		private static void pause(long millis) {
			try {
				Thread.sleep(millis);
			} catch(InterruptedException exception) {
			}
		}
		/**
		 * El mensaje del diálogo contestado, o null si no apareció ninguno.
		 */
		public String message() {
			try {
				// Waits for the polling thread, up to its ten-second limit.
				join();
			} catch(InterruptedException exception) {
			}
			return message;
		}
	}
	/**
	 * Los textos de las etiquetas de un contenedor, una por línea.
	 */
	public static String texts(Container container) {
		String text = "";
		for(int i=0; i<container.getComponentCount(); i++) {
			Component component = container.getComponent(i);
			// Nested containers are flattened, and empty label texts are skipped.
			String inner = component instanceof Label ? ((Label) component).getText() : component instanceof Container ? texts((Container) component) : "";
			if(inner.length()>0)
				text += (text.length()>0 ? "\n" : "")+inner;
		}
		return text;
	}
}
