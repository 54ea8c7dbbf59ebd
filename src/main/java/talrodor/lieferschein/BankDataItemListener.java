/*
 * Passes each item state change unchanged to the panel's bankdatenComboItemStateChanged, using the
 * payment data panel it was built with.
 */
package talrodor.lieferschein;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class BankDataItemListener implements ItemListener {

	private PaymentDataPanel panel;

	BankDataItemListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		panel.bankdatenComboItemStateChanged(e);
	}
}
