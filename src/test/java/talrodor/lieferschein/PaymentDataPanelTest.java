/*
 * Tests the payment panel: loading a note row into its fields and combos, writing the fields back
 * to a row, applying defaults when no row is given, and checking the dates. A stub edit window
 * counts the field changes the panel reports. Tables are read once and then cached, so changes to
 * a row fetched here are seen when the panel builds its combos from the same data.
 */
package talrodor.lieferschein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talrodor.Main;
import talrodor.TestData;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

class PaymentDataPanelTest {

	/**
	 * Counts the change reports that reach the stub window; the first test expects at least one.
	 */
	private int edits;

	/**
	 * Reports the form as initialised so the panel's change reports reach feldeGeaendert.
	 */
	private final InterfacePanel_Edit window = new InterfacePanel_Edit() {
		public boolean isFormInitialisiert() {
			return true;
		}

		public void feldeGeaendert(int id) {
			edits++;
		}
	};

	/**
	 * Fetches a row of the cached table, so changes to it are visible to the panel.
	 */
	private static DataboxZeile row(Controller c, int table, int index) {
		return c.getData().getTabelle(table, 0).getZeilen().get(index);
	}

	@Test
	void loadsTheRowAndWritesItBackInStoredForm(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		DataboxZeile note = row(c, 10050, 0);
		// Set before the panel is built, so the loaded payment method combo must show "Bar".
		note.set(47, "Bar");
		PaymentDataPanel panel = new PaymentDataPanel(c, window, note, 0, "");
		assertEquals("31.12.2026", panel.zuZahlenBisField.getText());
		assertEquals("", panel.bezahltAmField.getText());
		assertEquals("Bar", TmUtils.getComboValue(panel.zahlungsmethodeCombo));
		assertEquals("Hausbank", TmUtils.getComboValue(panel.bankdatenCombo));
		assertEquals("Bank", TmUtils.getComboValue(panel.geldkontoCombo));
		assertEquals("Konto 1200 alt", panel.geldkontoField.getText());
		assertEquals("LS-7", panel.verwendungszweckField.getText());

		// Day and month may have one digit; the date is written back in stored form as 2027-01-05.
		panel.zuZahlenBisField.setText("5.1.2027");
		DataboxZeile back = new DataboxZeile();
		panel.writeToRow(back);
		// Unpaid is written as "N" and the empty paid date as ""; both combo texts and the field
		// contents go to fixed columns of the row.
		assertEquals("N", back.get(9));
		assertEquals("2027-01-05", back.get(10));
		assertEquals("", back.get(11));
		assertEquals("Bar", back.get(47));
		assertEquals("Hausbank", back.get(49));
		assertEquals("DE02", back.get(51));
		assertEquals("Konto 1200 alt", back.get(61));
		assertEquals("Bank", back.get(62));
		assertEquals("LS-7", back.get(65));
		assertTrue(edits > 0);

		// Once the note is marked paid with a stored date, the date shows as 01.12.2026 and is
		// written back unchanged.
		note.set(9, "J");
		note.set(11, "2026-12-01");
		panel = new PaymentDataPanel(c, window, note, 0, "");
		assertEquals("01.12.2026", panel.bezahltAmField.getText());
		panel.writeToRow(back);
		assertEquals("J", back.get(9));
		assertEquals("2026-12-01", back.get(11));
	}

	@Test
	void withoutRowTheRowsMarkedJAreTheDefaults(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		// Index 1 of Main holds the payment panel; without a row, the combos take the rows marked
		// J as defaults, and the paid date defaults to today.
		PaymentDataPanel panel = (PaymentDataPanel) new Main(c, 10050, 99).getComponentAt(1);
		assertEquals("Überweisung", TmUtils.getComboValue(panel.zahlungsmethodeCombo));
		assertEquals("Hausbank", TmUtils.getComboValue(panel.bankdatenCombo));
		assertEquals("Muster GmbH", panel.kontoinhaberField.getText());
		assertEquals("Bank Berlin", panel.banknameField.getText());
		assertEquals("Bank", TmUtils.getComboValue(panel.geldkontoCombo));
		assertEquals("Konto 1200", panel.geldkontoField.getText());
		assertEquals(TmDatum.getCurDatum(c), panel.bezahltAmField.getText());
	}

	@Test
	void pickingInAComboFillsTheFieldsAndNoMatchingRowClearsThem(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		PaymentDataPanel panel = new PaymentDataPanel(c, window, row(c, 10050, 0), 0, "");
		panel.bankdatenCombo.setSelectedItem("Sparkasse");
		assertEquals("Sparer", panel.kontoinhaberField.getText());
		assertEquals("DE99", panel.ibanField.getText());
		assertEquals("BIC9", panel.bicField.getText());
		assertEquals("Sparkasse Berlin", panel.banknameField.getText());
		// Index 0 is the empty entry, which matches no row, so the bank fields are cleared,
		// including the purpose.
		panel.bankdatenCombo.setSelectedIndex(0);
		assertEquals("", panel.kontoinhaberField.getText());
		assertEquals("", panel.ibanField.getText());
		assertEquals("", panel.verwendungszweckField.getText());
		panel.geldkontoCombo.setSelectedItem("Kasse");
		assertEquals("Konto 1000", panel.geldkontoField.getText());
	}

	@Test
	void theRowChosenInAPickerIsApplied(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		PaymentDataPanel panel = new PaymentDataPanel(c, window, row(c, 10050, 0), 0, "");
		// Calls updateListener directly with the chosen row, the same call the pick dialog makes,
		// so no modal dialog opens.
		new BankDataSelectListener(panel).updateListener(row(c, 10060, 0));
		new GeldkontoSelectListener(panel).updateListener(row(c, 10012, 0));
		new PaymentMethodSelectListener(panel).updateListener(row(c, 10009, 0));
		assertEquals("Sparkasse", TmUtils.getComboValue(panel.bankdatenCombo));
		assertEquals("DE99", panel.ibanField.getText());
		assertEquals("Kasse", TmUtils.getComboValue(panel.geldkontoCombo));
		assertEquals("Konto 1000", panel.geldkontoField.getText());
		assertEquals("Bar", TmUtils.getComboValue(panel.zahlungsmethodeCombo));
	}

	@Test
	void unpaidClearsThePaidDateAndDatesAreChecked(@TempDir Path dir) throws Exception {
		Controller c = TestData.sample(dir, 10050, 10051);
		PaymentDataPanel panel = new PaymentDataPanel(c, window, null, 0, "");
		// With empty or valid dates the check passes; choosing unpaid clears the paid date.
		assertTrue(panel.checkInput());
		((JRadioButton) TestData.field(panel, "nichtBezahltRadio")).doClick();
		assertEquals("", panel.bezahltAmField.getText());
		panel.zuZahlenBisField.setText("");
		assertTrue(panel.checkInput());
		// A day that does not exist, like 31 February, fails the strict date parse and so the
		// check.
		panel.zuZahlenBisField.setText("31.02.2026");
		assertFalse(panel.checkInput());
		panel.zuZahlenBisField.setText("");
		// Text that is not a date fails the check as well.
		panel.bezahltAmField.setText("morgen");
		assertFalse(panel.checkInput());
	}
}
