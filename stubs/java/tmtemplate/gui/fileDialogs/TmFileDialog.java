/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;

import tmtemplate.Controller;

public class TmFileDialog {

	/** A save dialog opened in verzeichnis with dateiName proposed; the chosen file or null. */
	public static File dialogVerz(Controller c, int typ, int modus, String verzeichnis, String dateiName,
			boolean speichern, boolean nurVerzeichnisse, boolean mehrfach) {
		JFileChooser chooser = new JFileChooser(verzeichnis.isEmpty() ? null : verzeichnis);
		chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), dateiName));
		return chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
