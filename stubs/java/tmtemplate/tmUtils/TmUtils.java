/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JComboBox;

public class TmUtils {

	public static int pars(String text, int vorgabe) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return vorgabe;
		}
	}

	/** Escapes text for XHTML, so the page still parses as XML. */
	public static String stringToHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The selected text, "" for none. */
	public static String getComboValue(JComboBox combo) {
		Object wert = combo.getSelectedItem();
		return wert == null ? "" : wert.toString();
	}

	/** Selects the item equal to the text; with no such item the selection stays. */
	public static void setComboItem(String text, JComboBox combo) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (text.equals(String.valueOf(combo.getItemAt(i)))) {
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	public static void writeFile(String pfad, String text) throws Exception {
		Files.writeString(Paths.get(pfad), text, StandardCharsets.UTF_8);
	}
}
