/*
 * Passes each action event unchanged to the panel's geldkontoSelectButtonActionPerformed, using
 * the payment data panel it was built with.
 */
package talrodor.lieferschein;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeldkontoButtonListener implements ActionListener {

	private PaymentDataPanel panel;

	GeldkontoButtonListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.geldkontoSelectButtonActionPerformed(e);
	}
}
