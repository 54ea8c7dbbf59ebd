/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls. A table row; column 0 holds its id.
 */
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

public class DataboxZeile {

	private final List<String> spalten;

	public DataboxZeile() {
		this(new ArrayList<>());
	}

	DataboxZeile(List<String> spalten) {
		this.spalten = spalten;
	}

	/** The column's text, "" for a column the row lacks. */
	public String get(int spalte) {
		return spalte < spalten.size() ? spalten.get(spalte) : "";
	}

	public void set(int spalte, String wert) {
		while (spalten.size() <= spalte) {
			spalten.add("");
		}
		spalten.set(spalte, wert);
	}

	public int getId() {
		try {
			return Integer.parseInt(get(0).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
