/*
 * Renames DeliveryNoteSettings for DeliveryNoteForm: each method here calls one inherited getter
 * or setter and adds no logic, so it reads and writes the same global settings as
 * DeliveryNoteSettings. Column titles, the document title, the sum labels, column widths and
 * margins (here called spacing) can be read and set; the show flags are used under their inherited
 * names.
 */
package talrodor;

import talrodor.settings.DeliveryNoteSettings;
import tmtemplate.Controller;

/**
 * The delivery note settings under the names DeliveryNoteForm uses; the values are the same
 * global settings as DeliveryNoteSettings.
 */
public class PrintSettings extends DeliveryNoteSettings {

	public PrintSettings(Controller controller) {
		super(controller);
	}

	/**
	 * Writes every default back into the global settings, so other settings objects on the same
	 * controller see the defaults too.
	 */
	public void resetToDefaults() { reset(); }
	/**
	 * Counts the five optional-column flags; with only VAT hidden it gives 4, and after a reset it
	 * gives 5.
	 */
	public int getOptionalColumnCount() { return getSelectedColumnCount(); }

	/**
	 * An unset title returns its translated default, so a title is never read back empty.
	 */
	public String getColumnTitle1() { return getColumn1Name(); }
	public String getColumnTitle2() { return getColumn2Name(); }
	public String getColumnTitle3() { return getColumn3Name(); }
	public String getColumnTitle4() { return getColumn4Name(); }
	public String getColumnTitle5() { return getColumn5Name(); }
	public String getColumnTitle6() { return getColumn6Name(); }
	public String getColumnTitle7() { return getColumn7Name(); }
	public void setColumnTitle1(String title) { setColumn1Name(title); }
	public void setColumnTitle2(String title) { setColumn2Name(title); }
	public void setColumnTitle3(String title) { setColumn3Name(title); }
	public void setColumnTitle4(String title) { setColumn4Name(title); }
	public void setColumnTitle5(String title) { setColumn5Name(title); }
	public void setColumnTitle6(String title) { setColumn6Name(title); }
	public void setColumnTitle7(String title) { setColumn7Name(title); }

	public String getDocumentTitle() { return getDesignation(); }
	public void setDocumentTitle(String title) { setDesignation(title); }
	public String getSumNetTitle() { return getSumNetName(); }
	public String getSumVatTitle() { return getSumVatName(); }
	public String getSumGrossTitle() { return getSumGrossName(); }
	public void setSumNetTitle(String title) { setSumNetName(title); }
	public void setSumVatTitle(String title) { setSumVatName(title); }
	public void setSumGrossTitle(String title) { setSumGrossName(title); }

	/**
	 * Column 1 is derived: with the default widths 10, 10, 12, 10, 12 and 14 it gets 100 - 68 =
	 * 32.
	 */
	public int getColumnWidth1() { return getColumn1Width(); }
	public int getColumnWidth2() { return getColumn2Width(); }
	public int getColumnWidth3() { return getColumn3Width(); }
	public int getColumnWidth4() { return getColumn4Width(); }
	public int getColumnWidth5() { return getColumn5Width(); }
	public int getColumnWidth6() { return getColumn6Width(); }
	public int getColumnWidth7() { return getColumn7Width(); }
	/**
	 * Column 1 has no setter because its width is always what columns 2 to 7 leave of 100.
	 */
	public void setColumnWidth2(int width) { setColumn2Width(width); }
	public void setColumnWidth3(int width) { setColumn3Width(width); }
	public void setColumnWidth4(int width) { setColumn4Width(width); }
	public void setColumnWidth5(int width) { setColumn5Width(width); }
	public void setColumnWidth6(int width) { setColumn6Width(width); }
	public void setColumnWidth7(int width) { setColumn7Width(width); }

	/**
	 * Spacing maps to the margins, which default to 20 at the top, 0 on the left and 20 at the
	 * bottom.
	 */
	public int getSpacingTop() { return getMarginTop(); }
	public int getSpacingLeft() { return getMarginLeft(); }
	public int getSpacingBottom() { return getMarginBottom(); }
	public void setSpacingTop(int spacing) { setMarginTop(spacing); }
	public void setSpacingLeft(int spacing) { setMarginLeft(spacing); }
	public void setSpacingBottom(int spacing) { setMarginBottom(spacing); }
}
