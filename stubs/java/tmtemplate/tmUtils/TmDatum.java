/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import tmtemplate.Controller;

/** Dates; stored form "2026-12-12", display form "12.12.2026". */
public class TmDatum {

	private static final DateTimeFormatter GUI = DateTimeFormatter.ofPattern("dd.MM.uuuu");
	private static final DateTimeFormatter GUI_LESEN = DateTimeFormatter.ofPattern("d.M.uuuu").withResolverStyle(ResolverStyle.STRICT);

	/** The display form of a stored date, "" when there is none. */
	public static String dbToGui(Controller c, String db) {
		try {
			return LocalDate.parse(db.trim()).format(GUI);
		} catch (DateTimeParseException e) {
			return "";
		}
	}

	/** The stored form of a displayed date, "" for an empty or bad field. */
	public static String guiToDb_onheNull(Controller c, String gui) {
		LocalDate datum = parseGui(gui);
		return datum == null ? "" : datum.toString();
	}

	/** The date of a display form, null when the text is none. */
	public static LocalDate parseGui(String gui) {
		try {
			return LocalDate.parse(gui.trim(), GUI_LESEN);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	public static String getCurDatum(Controller c) {
		return LocalDate.now().format(GUI);
	}
}
