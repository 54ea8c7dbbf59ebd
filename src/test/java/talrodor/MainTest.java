/*
 * Builds a Main window on sample data and checks that a preview refresh copies payment data into
 * the row only when the input is valid. It also checks that the refreshed preview shows the
 * payment text, and that table 10000 gets a DeliveryNoteForm tab.
 */
package talrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xhtmlrenderer.simple.XHTMLPanel;

import talrodor.delivery.DeliveryNoteForm;
import talrodor.lieferschein.PaymentDataPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

class MainTest {

	/**
	 * Searches the component tree depth-first and returns the first XHTMLPanel, or null if none is
	 * found.
	 */
	private static XHTMLPanel preview(Component component) {
		if (component instanceof XHTMLPanel) {
			return (XHTMLPanel) component;
		}
		for (Component child : ((Container) component).getComponents()) {
			XHTMLPanel found = preview(child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void eachRefreshCopiesValidPaymentDataIntoThePreview(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		Main main = new Main(c, 10050, 7);
		assertEquals("Zahlungsdaten", main.getTitleAt(1));
		PaymentDataPanel payment = (PaymentDataPanel) main.getComponentAt(1);
		Component note = main.getComponentAt(0);
		DataboxZeile row = c.getData().getTabelle(10050, 0).getZeilen().get(0);

		((JComboBox<?>) TestData.field(payment, "zahlungsmethodeCombo")).setSelectedItem("Bar");
		((JTextField) TestData.field(payment, "zuZahlenBisField")).setText("31.13.2026");
		// A resize on the note tab makes it rebuild its preview, and that rebuild calls
		// Main.onPreviewRefresh.
		note.dispatchEvent(new ComponentEvent(note, ComponentEvent.COMPONENT_RESIZED));
		// The date 31.13.2026 fails the check, so the choice of Bar is not written and column 47
		// keeps Überweisung.
		assertEquals("Überweisung", row.get(47));

		((JTextField) TestData.field(payment, "zuZahlenBisField")).setText("15.01.2027");
		note.dispatchEvent(new ComponentEvent(note, ComponentEvent.COMPONENT_RESIZED));
		// With a valid date the refresh writes the date to column 10 as 2027-01-15 and fills
		// !paym! with Bar.
		assertEquals("2027-01-15", row.get(10));
		assertTrue(preview(note).getDocument().getDocumentElement().getTextContent().contains("Zahlung per Bar"));

		// Any table other than 10050 gets a DeliveryNoteForm as its first tab.
		assertTrue(new Main(c, 10000, 7).getComponentAt(0) instanceof DeliveryNoteForm);
	}
}
