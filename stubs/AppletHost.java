/*
 * Sustituto del plug-in de Java del navegador y de la página que hospeda el applet: no es parte
 * del programa. Crea un Frame con un DerechosAWT, le entrega los parámetros NAME=VALUE de la línea
 * de comandos, llama init(), valida la ventana como lo hace el plug-in y llama start(), y al cerrar la ventana imprime lo que el script de la
 * página lee de los cuatro métodos de salida, llama stop() y destroy(), y termina.
 * Uso: java -cp target/classes stubs/AppletHost.java NUMERO_CONCEPTOS=3 FECHA_ACTUAL=12/12/2026
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Properties;

import derechos.DerechosAWT;

public class AppletHost implements AppletStub {
	private Properties parameters = new Properties();

	public static void main(String[] arguments) {
		AppletHost host = new AppletHost();
		for(int i=0; i<arguments.length; i++) {
			int equals = arguments[i].indexOf('=');
			if(equals>0)
				host.parameters.setProperty(arguments[i].substring(0, equals), arguments[i].substring(equals+1));
		}
		final DerechosAWT applet = new DerechosAWT();
		applet.setStub(host);
		final Frame frame = new Frame("Derechos");
		frame.add(applet);
		frame.setSize(900, 650);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				System.out.println(applet.appEnviaCadOriginal());
				System.out.println(applet.appEnviaDatos());
				System.out.println(applet.appEnviaImpresion());
				System.out.println(applet.getXMLValue());
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		frame.validate();
		applet.start();
	}
	public String getParameter(String name) {
		return parameters.getProperty(name);
	}
	public boolean isActive() {
		return true;
	}
	/**
	 * This stub gives null, while a browser plug-in gives the URL of the page that holds the
	 * applet.
	 */
	public URL getDocumentBase() {
		return null;
	}
	public URL getCodeBase() {
		return null;
	}
	public AppletContext getAppletContext() {
		return null;
	}
	public void appletResize(int width, int height) {
	}
}
