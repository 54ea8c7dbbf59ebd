/*
 * Passes each action event unchanged to the form's unitCheckBoxActionPerformed, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnitToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	UnitToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.unitCheckBoxActionPerformed(e);
	}
}
