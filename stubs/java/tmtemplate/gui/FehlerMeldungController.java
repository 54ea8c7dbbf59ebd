/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;

/** Collects the errors of a form's checks and shows them in one dialog. */
public class FehlerMeldungController {

	private final Controller c;
	private final List<String> fehler = new ArrayList<>();

	public FehlerMeldungController(Controller c) {
		this.c = c;
	}

	/** A non-empty text that is no date in display form is an error; an empty field passes. */
	public void checkGuiDatum(JTextField feld) {
		String text = feld.getText().trim();
		if (!text.isEmpty() && TmDatum.parseGui(text) == null) {
			fehler.add(c.s("datum") + ": " + text);
		}
	}

	public boolean istFehlerhaft() {
		return !fehler.isEmpty();
	}

	public void showFehlermeldung() {
		c.showFehler(String.join("\n", fehler));
	}
}
