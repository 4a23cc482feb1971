package sat.awt;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * <p>Description: <code>PanelSAT</code> es un panel con <code>GridBagLayout</code>.</p>
 */
public class PanelSAT extends Panel {
	public PanelSAT() {
		super(new GridBagLayout());
	}
	/**
	 * addComponent agrega un componente con los valores dados de <code>GridBagConstraints</code>.
	 */
	public void addComponent(Component component, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int ipadx, int ipady, int anchor, int fill) {
		// GridBagConstraints takes anchor and fill before insets, ipadx and ipady, so the
		// arguments are reordered here. Insets are always zero.
		add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, new Insets(0, 0, 0, 0), ipadx, ipady));
	}
}
