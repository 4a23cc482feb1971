package sat.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

/**
 * <p>Description: <code>OptionPaneSAT</code> muestra los mensajes y las confirmaciones modales
 * de las aplicaciones de captura.<br>
 * </p>
 */
public class OptionPaneSAT extends Dialog implements ActionListener {
	private static Frame sharedFrame;
	private Button affirmativeButton;
	private boolean answer;

	private OptionPaneSAT(Frame frame, String message, String title, String[] buttons) {
		// Modal, so setVisible(true) blocks the caller until dispose. showConfirmDialog reads
		// answer only after that.
		super(frame, title, true);
		//Una línea del mensaje por cada salto de línea.
		Panel panelMessage = new Panel(new GridLayout(0, 1));
		// StringTokenizer skips empty tokens, so blank lines from "\n\n" are dropped.
		StringTokenizer lines = new StringTokenizer(message, "\n");
		while(lines.hasMoreTokens()) {
			panelMessage.add(new Label(lines.nextToken()));
		}
		Panel panelButtons = new Panel();
		for(int i=0; i<buttons.length; i++) {
			Button button = new Button(buttons[i]);
			button.addActionListener(this);
			panelButtons.add(button);
			// The first button is the affirmative answer, Aceptar or Sí.
			if(i==0)
				affirmativeButton = button;
		}
		add(panelMessage, BorderLayout.CENTER);
		add(panelButtons, BorderLayout.SOUTH);
		//Cerrar la ventana equivale a responder que no.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(frame);
	}
	public void actionPerformed(ActionEvent event) {
		answer = event.getSource()==affirmativeButton;
		dispose();
	}
	/**
	 * getFrameForComponent obtiene el marco que contiene al componente.
	 * @param component el componente.
	 * @return el marco del componente, o un marco oculto compartido si no lo tiene.
	 */
	public static Frame getFrameForComponent(Component component) {
		for(Component parent=component; parent!=null; parent=parent.getParent()) {
			if(parent instanceof Frame)
				return (Frame) parent;
		}
		// Created once and reused for every component without a Frame ancestor; setVisible is
		// never called on it here.
		if(sharedFrame==null)
			sharedFrame = new Frame();
		return sharedFrame;
	}
	/**
	 * showMessageDialog muestra un mensaje con el botón Aceptar.
	 * @param frame el marco dueño del diálogo.
	 * @param message el mensaje, una línea por cada salto de línea.
	 * @param title el título del diálogo.
	 */
	public static void showMessageDialog(Frame frame, String message, String title) {
		new OptionPaneSAT(frame, message, title, new String[] { "Aceptar" }).setVisible(true);
	}
	/**
	 * showConfirmDialog muestra una pregunta y espera la respuesta.
	 * @param frame el marco dueño del diálogo.
	 * @param message la pregunta, una línea por cada salto de línea.
	 * @param title el título del diálogo.
	 * @param optionType 1 para Aceptar y Cancelar, 2 para Sí y No.
	 * @return <b>true</b> si se presionó el botón afirmativo, <b>false</b> en otro caso.
	 */
	public static boolean showConfirmDialog(Frame frame, String message, String title, int optionType) {
		// Any optionType other than 2 gives Aceptar and Cancelar.
		OptionPaneSAT optionPane = new OptionPaneSAT(frame, message, title, optionType==2 ? new String[] { "Sí", "No" } : new String[] { "Aceptar", "Cancelar" });
		optionPane.setVisible(true);
		return optionPane.answer;
	}
}
