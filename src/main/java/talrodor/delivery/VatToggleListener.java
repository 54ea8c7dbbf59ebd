/*
 * Passes each action event unchanged to the form's vatCheckBoxActionPerformed, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VatToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	VatToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.vatCheckBoxActionPerformed(e);
	}
}
