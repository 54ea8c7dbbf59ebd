/*
 * Passes each item state change unchanged to the panel's zahlungsmethodeComboItemStateChanged,
 * using the payment data panel it was built with.
 */
package talrodor.lieferschein;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PaymentMethodItemListener implements ItemListener {

	private PaymentDataPanel panel;

	PaymentMethodItemListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		panel.zahlungsmethodeComboItemStateChanged(e);
	}
}
