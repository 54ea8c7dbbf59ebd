/*
 * Passes each action event unchanged to the panel's bankdatenSelectButtonActionPerformed, using
 * the payment data panel it was built with.
 */
package talrodor.lieferschein;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BankDataButtonListener implements ActionListener {

	private PaymentDataPanel panel;

	BankDataButtonListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.bankdatenSelectButtonActionPerformed(e);
	}
}
