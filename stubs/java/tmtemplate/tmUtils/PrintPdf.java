/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry). A printer is a
 * device, so this plain stand-in only logs what it would print.
 */
package tmtemplate.tmUtils;

public class PrintPdf {

	public static void print(String pdfPfad, String titel) {
		TmLog.log("Drucken (Stand-in, kein Drucker): " + titel + " " + pdfPfad);
	}
}
