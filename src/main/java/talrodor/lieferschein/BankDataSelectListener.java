/*
 * Receives the row picked in the bank data dialog and passes it to the panel's selectBankData,
 * which sets the bank combo and the four bank fields.
 */
package talrodor.lieferschein;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class BankDataSelectListener implements IListener {

	private PaymentDataPanel panel;

	BankDataSelectListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(Object obj) {
		panel.selectBankData((DataboxZeile) obj);
	}
}
