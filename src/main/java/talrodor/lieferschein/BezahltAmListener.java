/*
 * When the paid radio is chosen, moves keyboard focus to the paid-on date field and leaves that
 * field's text as it is.
 */
package talrodor.lieferschein;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BezahltAmListener implements ActionListener {

	private PaymentDataPanel panel;

	BezahltAmListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.bezahltAmField.requestFocus();
	}
}
