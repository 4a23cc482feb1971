package sat.awt;

import java.awt.List;

/**
 * <p>Description: <code>ListSAT</code> es la lista de selección simple de las aplicaciones de captura.</p>
 */
public class ListSAT extends List {
}
