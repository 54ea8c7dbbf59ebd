package talrodor.lieferschein;

import talrodor.delivery.PdfPageListener;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Puts "lieferschein" and the row's document number into the PDF's Title.
 */
final class PdfRenderListener extends PdfPageListener {

	PdfRenderListener(DeliveryNotePanel panel, Controller controller, DataboxZeile row) {
		super(controller, row, controller.s("lieferschein"));
	}
}
