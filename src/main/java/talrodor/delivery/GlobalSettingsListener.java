/*
 * Passes each action event unchanged to the form's globalSettingsToggleActionPerformed, using the
 * form it was built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GlobalSettingsListener implements ActionListener {

	private DeliveryNoteForm form;

	GlobalSettingsListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.globalSettingsToggleActionPerformed(e);
	}
}
