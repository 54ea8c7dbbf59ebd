/*
 * Passes each action event unchanged to the form's vatRateCheckBoxActionPerformed, using the form
 * it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VatRateToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	VatRateToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.vatRateCheckBoxActionPerformed(e);
	}
}
