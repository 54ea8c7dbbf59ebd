/*
 * Passes each action event unchanged to the form's priceCheckBoxActionPerformed, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	PriceToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.priceCheckBoxActionPerformed(e);
	}
}
