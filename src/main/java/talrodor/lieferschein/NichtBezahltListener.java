/*
 * When the unpaid radio is chosen, clears the paid-on date and moves keyboard focus to the due
 * date field.
 */
package talrodor.lieferschein;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NichtBezahltListener implements ActionListener {

	private PaymentDataPanel panel;

	NichtBezahltListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.bezahltAmField.setText("");
		panel.zuZahlenBisField.requestFocus();
	}
}
