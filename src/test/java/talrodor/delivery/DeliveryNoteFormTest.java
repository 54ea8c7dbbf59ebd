/*
 * Tests DeliveryNoteForm on sample document 7. buildHtml is checked for the header, the
 * salutation, the VAT groups, the footer and override pairs. Edits to the settings fields are
 * checked for what gets stored and for the host refresh, and reset for restoring the defaults.
 * exportPdf is checked for escaped HTML, PDF text and the PDF Title.
 */
package talrodor.delivery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import talrodor.TestData;
import tmtemplate.Controller;

class DeliveryNoteFormTest {

	@Test
	void buildHtmlFillsThePageAndTakesOverridesOnlyInPairs(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10000, 10001);
		// The form is built first, and the test then reads the template named delivery from the
		// controller.
		new DeliveryNoteForm(c, 7, () -> { });
		String template = c.getData().getDataVorlagen().getVorlageTxt("delivery");

		// The text override Nur A comes without its partner and the number N-9 comes without a
		// date, so both are ignored and the row's LS-7 and 10.12.2026 are used.
		String html = DeliveryNoteForm.buildHtml(template, c, 7, true, "Packliste", "Nur A", null, "N-9", null);
		assertTrue(html.contains("<h2>Packliste</h2>"));
		assertTrue(html.contains("<td>Kundennummer:</td><td>K-1</td>"));
		assertTrue(html.contains("<td>LS-7</td>"));
		assertTrue(html.contains("<td>10.12.2026</td>"));
		assertTrue(html.contains("<p>Sehr geehrter Herr, Nr. LS-7 <img src=\"file:///"));
		assertFalse(html.contains("Nur A"));
		assertFalse(html.contains("N-9"));
		assertTrue(html.contains("<td colspan=\"6\" style=\"border-top: thin solid black;\">Summe netto</td>"));
		// The 19% items give 9.50 + 3.80 = 13.30 and are listed before the 7% group at 2.10. Item
		// Fremd belongs to document 8 and is left out.
		assertTrue(html.indexOf("USt 19,00%</td>\n<td>13,30 €") < html.indexOf("USt 7,00%</td>\n<td>2,10 €"));
		assertFalse(html.contains("Fremd"));
		assertTrue(html.contains("width: 49%;text-align:left;\">\nFuss B"));

		// With both pairs given, the overrides are used: N-9 with 01.01.2027 and both texts. The
		// texts are HTML-escaped and their placeholders are not replaced. With the flag false
		// there is no item table.
		html = DeliveryNoteForm.buildHtml(template, c, 7, false, null, "A & !number!", "B", "N-9", "01.01.2027");
		assertTrue(html.contains("<h2>Lieferschein</h2>"));
		assertTrue(html.contains("<td>N-9</td>"));
		assertTrue(html.contains("<td>01.01.2027</td>"));
		assertTrue(html.contains("<p>A &amp; !number!</p>"));
		assertTrue(html.contains("<p>B</p>"));
		assertFalse(html.contains("tabPos"));
		assertFalse(html.contains("Schrauben"));
	}

	@Test
	void settingsChangesRedrawAndResetRestoresTheDefaults(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10000, 10001);
		int[] refreshes = { 0 };
		DeliveryNoteForm form = new DeliveryNoteForm(c, 7, () -> refreshes[0]++);
		JTextField width = TestData.field(form, "widthField6");
		JTextField spacing = TestData.field(form, "spacingLeftField");

		// The field widthField6 sets column 7's width: at 20, column 1 gets 100 - 74 = 26.
		width.setText("20");
		assertEquals(20, DeliveryNoteForm.settings.getColumnWidth7());
		assertEquals(26, DeliveryNoteForm.settings.getColumnWidth1());
		// A width of 95 would leave column 1 at -49 and is not stored; the text x is not stored as
		// a margin either, so the left margin stays 0.
		width.setText("95");
		spacing.setText("x");
		assertEquals(20, DeliveryNoteForm.settings.getColumnWidth7());
		assertEquals(0, DeliveryNoteForm.settings.getSpacingLeft());
		// Hiding VAT leaves 4 optional columns, and the counter shows that the host's refresh was
		// called.
		form.vatCheckBox.doClick();
		assertEquals(4, DeliveryNoteForm.settings.getOptionalColumnCount());
		assertTrue(refreshes[0] > 0);

		// Reset ticks the VAT box again, shows 14 in the field and counts all 5 optional columns
		// again.
		form.resetButtonActionPerformed(null);
		assertTrue(form.vatCheckBox.isSelected());
		assertEquals("14", width.getText());
		assertEquals(14, DeliveryNoteForm.settings.getColumnWidth7());
		assertEquals(5, DeliveryNoteForm.settings.getOptionalColumnCount());
	}

	@Test
	void exportPdfWritesThePageAndThePdf(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10000, 10001);
		DeliveryNoteForm form = new DeliveryNoteForm(c, 7, () -> { });
		((JTextField) TestData.field(form, "aliasField1")).setText("Artikel & Nr.");
		((JTextField) TestData.field(form, "descriptionField")).setText("Lieferschein <Kopie>");
		// The PDF is written next to its HTML and has the same name plus .pdf, so removing the
		// suffix finds the page source.
		String pdfPath = form.exportPdf();
		String html = Files.readString(Path.of(pdfPath.replace(".html.pdf", ".html")));
		assertTrue(html.contains("Müller &amp; Söhne"));
		assertTrue(html.contains(">Artikel &amp; Nr.</th>"));
		assertTrue(html.contains("<h2>Lieferschein &lt;Kopie&gt;</h2>"));
		PdfReader pdf = new PdfReader(pdfPath);
		String text = new PdfTextExtractor(pdf).getTextFromPage(1);
		assertTrue(text.contains("LS-7"));
		assertTrue(text.contains("Kabel"));
		// The Title is the form's title plus the row's column 8, LS-7.
		assertEquals("Lieferschein LS-7", pdf.getInfo().get("Title"));
	}
}
