/*
 * Tells the settings list which table and columns to show for payment methods; getConfig returns
 * the same config object on every call.
 */
package talrodor.app.settings.paymentmethod;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Settings list of the payment methods (table 10009): name (column 5).
 */
public class PaymentMethodSettingsPanel implements InterfacePanelEinstellungen_Detail {

	/**
	 * Table 10009 with column 5, which holds the method name, such as Bar in the test data.
	 */
	private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(10009, 5);

	public PaymentMethodSettingsPanel(Controller controller) {
	}

	@Override
	public PanelEinstellungListeConfig getConfig() {
		return config;
	}
}
