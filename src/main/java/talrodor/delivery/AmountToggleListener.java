/*
 * Passes each action event unchanged to the form's amountCheckBoxActionPerformed, using the form
 * it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AmountToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	AmountToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.amountCheckBoxActionPerformed(e);
	}
}
