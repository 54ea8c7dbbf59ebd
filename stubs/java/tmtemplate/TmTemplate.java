/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate;

public class TmTemplate {

	/** The data folder, set by the program's start. */
	public static String DATA_PFAD = ".";
	/** The image subfolder of the data folder. */
	public static String DATA_PFAD_IMG = "img";
	public static String ARGS_LANG = "de";

	/** The trial check. There is no licence here, so this is always the test version. */
	public static boolean istTestVersion(Controller c) {
		return true;
	}

	public static void showTestVersionFehlermeldung(Controller c) {
		c.showMeldung("Testversion: Drucken und Speichern sind nicht möglich.", "Testversion");
	}
}
