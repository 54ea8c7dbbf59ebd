package talrodor.app.settings;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Settings list of the money accounts (table 10012): name (column 5) and account (column 7).
 */
public class MoneyAccountSettingsPanel implements InterfacePanelEinstellungen_Detail {

	/**
	 * Table 10012 first, then the columns shown in the list, in order.
	 */
	private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(10012, 5, 7);

	/**
	 * The controller is not kept. Every instance lists the same table and columns.
	 */
	public MoneyAccountSettingsPanel(Controller controller) {
	}

	@Override
	public PanelEinstellungListeConfig getConfig() {
		return config;
	}
}
