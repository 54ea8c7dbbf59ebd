/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.dto;

import java.nio.file.Files;

public class DtoUtils {

	/** A new empty temporary folder named after name; its path. */
	public static String createTmpDir(String name) throws Exception {
		return Files.createTempDirectory(name).toString();
	}
}
