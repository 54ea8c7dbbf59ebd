package talrodor.delivery;

import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.PDFCreationListener;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfString;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Puts the title and the row's document number (column 8) into the document information (Title)
 * of the PDF being created.
 */
public class PdfPageListener implements PDFCreationListener {

	private final String title;

	public PdfPageListener(Controller controller, DataboxZeile row, String title) {
		// Built once, so a later change to column 8 does not reach the PDF. "Lieferschein" and
		// "LS-7" give "Lieferschein LS-7".
		this.title = title + " " + row.get(8);
	}

	/**
	 * Nothing is needed before the document opens or before it is written.
	 */
	@Override
	public void preOpen(ITextRenderer renderer) {
	}

	@Override
	public void preWrite(ITextRenderer renderer, int pageCount) {
	}

	@Override
	public void onClose(ITextRenderer renderer) {
		// Unicode text encoding keeps characters beyond PDFDocEncoding in the title intact.
		renderer.getWriter().getInfo().put(PdfName.TITLE, new PdfString(title, PdfObject.TEXT_UNICODE));
	}
}
