/*
 * Tests the delivery-note panel of note 7 end to end. Each test builds sample data in a temporary
 * folder, drives the panel's controls the way a user would and checks the page text behind the
 * PDF, the stored settings or the PDF itself. Settings are written to a file in that folder, so a
 * second panel on the same folder shows what the first one stored.
 */
package talrodor.lieferschein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import talrodor.TestData;
import talrodor.settings.DeliveryNoteSettings;
import tmtemplate.Controller;

class DeliveryNotePanelTest {

	/**
	 * Reads the page the PDF is made from: the file whose path is the PDF path minus its last four
	 * characters.
	 */
	private static String html(DeliveryNotePanel panel) throws Exception {
		String pdf = panel.createPdf();
		return Files.readString(Path.of(pdf.substring(0, pdf.length() - 4)));
	}

	@Test
	void pageShowsTheNoteWithItsItemsSumsAndTexts(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		DeliveryNotePanel panel = new DeliveryNotePanel(c, 7, () -> { });
		// One click hides the price column; the asserts below check that neither its header nor
		// any price is left.
		panel.priceCheckBox.doClick();
		String html = html(panel);

		// Recipient and sender show as address lines joined by line breaks, and the ampersand in
		// the name is escaped.
		assertTrue(html.contains("Müller &amp; Söhne<br />Ringstr. 5<br />80331 München"));
		assertTrue(html.contains("<b>Muster GmbH</b><br />Hauptstr. 1<br />10115 Berlin"));
		assertTrue(html.contains("<h2>Lieferschein</h2>"));
		// The logo is referenced as a file URL with three slashes and the image's absolute path.
		String logoUrl = "file:///" + dir.resolve("img/logo.png").toAbsolutePath();
		assertTrue(html.contains("background-image:url(" + logoUrl + ");"));
		// salutation by column 35 ignoring case, number, logo tags: found, without file, unknown
		assertTrue(html.contains("Sehr geehrter Herr, Nr. LS-7 <img src=\"" + logoUrl + "\"></img></p>"));
		assertTrue(html.contains("Zahlung per Überweisung"));
		// hidden price column; the sum rows span the four shown optional columns and the two fixed
		assertTrue(html.contains(">Einheit</th>"));
		assertFalse(html.contains(">Preis</th>"));
		assertFalse(html.contains("25,00 €"));
		assertTrue(html.contains("<td align=\"center\">2,00</td>"));
		assertFalse(html.contains("Fremd"));
		// The label cell of each sum row is wide enough to sit beside the amount column, and a top
		// border separates it from the items.
		assertTrue(html.contains("<td colspan=\"5\" style=\"border-top: thin solid black;\">Summe netto</td>"));
		// Net 100,00 splits into 70,00 at 19% and 30,00 at 7%; the 19% row must come first, and
		// gross is 100,00 + 13,30 + 2,10 = 115,40.
		int vat19 = html.indexOf("USt 19,00%</td>\n<td>13,30 €");
		int vat7 = html.indexOf("USt 7,00%</td>\n<td>2,10 €");
		assertTrue(vat19 > 0 && vat7 > vat19);
		assertTrue(html.contains("<b>Summe brutto</b></td>\n<td>115,40 €</td>"));
		// two footer columns
		assertTrue(html.contains("width: 49%;text-align:left;\">\nFuss B"));
		assertTrue(html.contains("width: 3.8in;text-align:left;\">\nFuss B"));
		assertFalse(html.contains("Fuss C"));
		// No '#' character may be left anywhere in the finished page.
		assertFalse(html.contains("#"));
	}

	@Test
	void settingsChangesAreKeptAndBadInputIsRejected(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		// A one-element array, because the lambda can only change a captured variable through an
		// array like this.
		int[] refreshes = { 0 };
		DeliveryNotePanel panel = new DeliveryNotePanel(c, 7, () -> refreshes[0]++);
		JTextField width = TestData.field(panel, "widthField1");
		JLabel column1 = TestData.field(panel, "widthTotalLabel");
		JTextField top = TestData.field(panel, "topDistanceField");

		width.setText("30");
		// The typed width is stored at once, and the label next to it updates as well.
		assertEquals(30, panel.settings.getColumn2Width());
		assertEquals("12", column1.getText());
		// Both 91 and 0 are rejected, so the stored width stays 30.
		width.setText("91");
		width.setText("0");
		assertEquals(30, panel.settings.getColumn2Width());
		// Text that is not a number leaves the top margin at 20, while 0 is accepted here, unlike
		// for the width.
		top.setText("abc");
		assertEquals(20, panel.settings.getMarginTop());
		top.setText("0");
		assertEquals(0, panel.settings.getMarginTop());
		((JTextField) TestData.field(panel, "mrField")).setText("Hallo Herr");
		((JTextField) TestData.field(panel, "altColumn1Field")).setText("Artikel & Nr.");
		((JTextField) TestData.field(panel, "sumNetField")).setText("Summe <netto>");
		String page = html(panel);
		assertTrue(page.contains("Hallo Herr, Nr. LS-7"));
		// User texts are escaped before they go into the page, both the ampersand and the angle
		// brackets.
		assertTrue(page.contains(">Artikel &amp; Nr.</th>"));
		assertTrue(page.contains(">Summe &lt;netto&gt;</td>"));
		assertTrue(refreshes[0] > 0);

		// A new controller on the same folder reads the settings file again, which proves the
		// changes were stored.
		DeliveryNoteSettings restarted = new DeliveryNotePanel(TestData.controller(dir), 7, () -> { }).settings;
		assertEquals(30, restarted.getColumn2Width());
		assertEquals(0, restarted.getMarginTop());
		assertEquals("Hallo Herr", restarted.getSalutationMr());
	}

	@Test
	void resetWritesTheDefaultsBackAndGlobalSettingsShowTheTabs(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		DeliveryNotePanel panel = new DeliveryNotePanel(c, 7, () -> { });
		JTextField designation = TestData.field(panel, "designationField");
		panel.unitCheckBox.doClick();
		designation.setText("Packzettel");
		assertFalse(panel.settings.isShowUnit());

		((JButton) TestData.field(panel, "resetButton")).doClick();
		assertTrue(panel.unitCheckBox.isSelected());
		assertEquals("Lieferschein", designation.getText());
		assertEquals("true", c.getData().getEinstellungen().getEinstellung("lieferschein.zeige_einheit"));
		assertEquals("Lieferschein", c.getData().getEinstellungen().getEinstellung("lieferschein.bezeichnung"));

		JToggleButton global = TestData.field(panel, "globalSettingsToggle");
		// The global settings tabs start hidden, and each click of the toggle switches whether
		// they show.
		assertFalse(panel.tabbedPane.isVisible());
		global.doClick();
		assertTrue(panel.tabbedPane.isVisible());
		global.doClick();
		assertFalse(panel.tabbedPane.isVisible());
	}

	@Test
	void pdfShowsTheNoteAndItsTitle(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		PdfReader pdf = new PdfReader(new DeliveryNotePanel(c, 7, () -> { }).createPdf());
		// The text of page 1 must contain the note number and an item; the document title combines
		// designation and number.
		String text = new PdfTextExtractor(pdf).getTextFromPage(1);
		assertTrue(text.contains("LS-7"));
		assertTrue(text.contains("Schrauben"));
		assertEquals("Lieferschein LS-7", pdf.getInfo().get("Title"));
	}
}
