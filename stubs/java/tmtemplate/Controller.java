/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate;

import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JOptionPane;

import tmtemplate.databox.Databox;
import tmtemplate.tmUtils.TmLog;

public class Controller {

	private final Properties texte = new Properties();
	private final Databox data;

	/** Reads the language file of TmTemplate.ARGS_LANG and the tables in TmTemplate.DATA_PFAD. */
	public Controller() {
		try (InputStream in = Controller.class.getResourceAsStream("/lang_" + TmTemplate.ARGS_LANG + ".properties")) {
			if (in != null) {
				texte.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			TmLog.log(e.toString());
		}
		data = new Databox(TmTemplate.DATA_PFAD);
	}

	/** The text of a key, or the key itself when the language file has none. */
	public String s(String key) {
		return texte.getProperty(key, key);
	}

	public Databox getData() {
		return data;
	}

	public String getWaehrungszeichen() {
		String zeichen = data.getEinstellungen().getEinstellung("waehrungszeichen");
		return zeichen.isEmpty() ? "€" : zeichen;
	}

	public boolean showOtherFonts() {
		return data.getEinstellungen().getEinstellung("andere_schriften").equals("true");
	}

	public int compareStrings(String a, String b) {
		return a.compareToIgnoreCase(b);
	}

	public void setCursorWait() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void setCursorDefault() {
		setCursor(Cursor.getDefaultCursor());
	}

	private static void setCursor(Cursor cursor) {
		for (Window w : Window.getWindows()) {
			w.setCursor(cursor);
		}
	}

	public void showFehler(Exception e) {
		showFehler(e.toString());
	}

	public void showFehler(String text) {
		showMeldung(text, s("fehler"));
	}

	/** An error dialog; without a display (headless) the text goes to the log. */
	public void showMeldung(String text, String titel) {
		TmLog.log(titel + ": " + text);
		if (!GraphicsEnvironment.isHeadless()) {
			JOptionPane.showMessageDialog(null, text, titel, JOptionPane.ERROR_MESSAGE);
		}
	}

	public static boolean isMacOs() {
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}
}
