package talrodor.app.settings.bankdata;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Settings list of the bank data (table 10060): name (column 5), holder, IBAN, BIC and bank
 * name (columns 6 to 9).
 */
public class BankDataSettingsPanel implements InterfacePanelEinstellungen_Detail {

	/**
	 * Table 10060 first, then the five columns shown in the list, in order.
	 */
	private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(10060, 5, 6, 7, 8, 9);

	/**
	 * The controller is not kept. Every instance lists the same table and columns.
	 */
	public BankDataSettingsPanel(Controller controller) {
	}

	@Override
	public PanelEinstellungListeConfig getConfig() {
		return config;
	}
}
