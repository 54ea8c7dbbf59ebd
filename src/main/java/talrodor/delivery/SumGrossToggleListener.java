/*
 * Passes each action event unchanged to the form's sumGrossCheckBoxActionPerformed, using the form
 * it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SumGrossToggleListener implements ActionListener {

	private DeliveryNoteForm form;

	SumGrossToggleListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.sumGrossCheckBoxActionPerformed(e);
	}
}
