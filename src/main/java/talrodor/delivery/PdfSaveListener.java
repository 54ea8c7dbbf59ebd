/*
 * Passes each action event unchanged to the form's pdfButtonActionPerformed, using the form it was
 * built with.
 */
package talrodor.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfSaveListener implements ActionListener {

	private DeliveryNoteForm form;

	PdfSaveListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.pdfButtonActionPerformed(e);
	}
}
