package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The e-mail button stays hidden and the form has no handler for it, so a click does nothing.
 */
final class EmailListener implements ActionListener {

	/**
	 * The form is taken like the other listeners, but it is not kept.
	 */
	EmailListener(DeliveryNoteForm form) {
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
