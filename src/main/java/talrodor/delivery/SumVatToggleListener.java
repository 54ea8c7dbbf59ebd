/*
 * Passes each action event unchanged to the form's sumVatCheckBoxActionPerformed, using the form
 * it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SumVatToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	SumVatToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.sumVatCheckBoxActionPerformed(e);
	}
}
