/*
 * Passes each action event unchanged to the form's sumNetCheckBoxActionPerformed, using the form
 * it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SumNetToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	SumNetToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.sumNetCheckBoxActionPerformed(e);
	}
}
