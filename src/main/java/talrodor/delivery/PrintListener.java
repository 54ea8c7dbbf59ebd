/*
 * Passes each action event unchanged to the form's printButtonActionPerformed, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintListener implements ActionListener {

	private DeliveryNoteForm form;

	PrintListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.printButtonActionPerformed(e);
	}
}
