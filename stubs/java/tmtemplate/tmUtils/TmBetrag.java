/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import tmtemplate.Controller;

/** An amount; stored form "1234.5", display form "1.234,50". */
public class TmBetrag {

	private final BigDecimal wert;

	public TmBetrag(BigDecimal wert) {
		this.wert = wert;
	}

	/** The stored form in display form; text that is no amount stays as it is. */
	public static String dbToGui(Controller c, String db) {
		try {
			return new TmBetrag(new BigDecimal(db.trim())).getTmbetragToGui(c);
		} catch (NumberFormatException e) {
			return db;
		}
	}

	/** The amount of the stored form, 0 for bad input. */
	public static TmBetrag parseDbToTmbetrag_OhneException(String db) {
		try {
			return new TmBetrag(new BigDecimal(db.trim()));
		} catch (NumberFormatException e) {
			return new TmBetrag(BigDecimal.ZERO);
		}
	}

	public boolean istGleich(TmBetrag anderer) {
		return wert.compareTo(anderer.wert) == 0;
	}

	public TmBetrag plus(TmBetrag anderer) throws Exception {
		return new TmBetrag(wert.add(anderer.wert));
	}

	public String getTmbetragToGui(Controller c) {
		return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY)).format(wert);
	}
}
