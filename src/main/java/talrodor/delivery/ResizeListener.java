/*
 * Passes each resize event of a component to the form's formComponentChanged, using the form it
 * was built with.
 */
package talrodor.delivery;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener extends ComponentAdapter {

	private DeliveryNoteForm form;

	ResizeListener(DeliveryNoteForm form) {
		this.form = form;
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		form.formComponentChanged(e);
	}
}
