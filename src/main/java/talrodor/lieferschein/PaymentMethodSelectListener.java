/*
 * Receives the row picked in the payment method dialog and passes it to selectPaymentMethod, which
 * sets the payment method combo.
 */
package talrodor.lieferschein;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class PaymentMethodSelectListener implements IListener {

	private PaymentDataPanel panel;

	PaymentMethodSelectListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(Object obj) {
		panel.selectPaymentMethod((DataboxZeile) obj);
	}
}
