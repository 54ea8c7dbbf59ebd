/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

public class TmLog {

	public static void log(String text) {
		System.err.println("[tmtemplate] " + text);
	}
}
