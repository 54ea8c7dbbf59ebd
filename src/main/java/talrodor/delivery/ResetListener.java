/*
 * Passes each action event unchanged to the form's resetButtonActionPerformed, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {

	private DeliveryNoteForm form;

	ResetListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.resetButtonActionPerformed(e);
	}
}
