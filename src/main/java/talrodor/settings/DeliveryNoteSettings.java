/*
 * Each typed getter reads a string through get, which looks up the key with a shared prefix in the
 * controller's settings and falls back to a default filled in by the constructor. Numbers and
 * flags are parsed from that string. Each setter writes the value back as a string through set.
 * Column 1's width is never stored; it is computed from the other six widths. reset goes through
 * the default map and stores each entry.
 */
package talrodor.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import tmtemplate.Controller;
import tmtemplate.databox.Databox.Einstellungen;
import tmtemplate.tmUtils.TmUtils;

/**
 * Display options and wording of the delivery note, kept as global settings in the controller's
 * settings, so a new panel and a restart show them. A value never set gives its default; reset
 * writes every default back.
 */
public class DeliveryNoteSettings {

	/**
	 * Every key is stored under this prefix, so breite2 is kept as lieferschein.breite2 in the
	 * shared settings.
	 */
	private static final String PREFIX = "lieferschein.";

	/**
	 * This is the controller's settings object, not a copy, so a write here is seen by every other
	 * DeliveryNoteSettings on the same controller.
	 */
	private final Einstellungen einstellungen;
	/**
	 * Insertion order is kept, so reset writes the keys in the order the constructor added them.
	 */
	private final Map<String, String> defaults = new LinkedHashMap<String, String>();

	public DeliveryNoteSettings(Controller controller) {
		einstellungen = controller.getData().getEinstellungen();
		// Text defaults come from the controller's translations when the object is built, so they
		// follow the language active at that moment.
		defaults.put("spalte1", controller.s("bezeichnung"));
		defaults.put("spalte2", controller.s("menge"));
		defaults.put("spalte3", controller.s("einheit"));
		defaults.put("spalte4", controller.s("preis"));
		defaults.put("spalte5", controller.s("umsatzsteuersatz"));
		defaults.put("spalte6", controller.s("umsatzsteuer"));
		defaults.put("spalte7", controller.s("betrag"));
		defaults.put("bezeichnung", controller.s("lieferschein"));
		defaults.put("anrede_herr", controller.s("sehr_geehrter_herr"));
		defaults.put("anrede_frau", controller.s("sehr_geehrte_frau"));
		defaults.put("anrede_andere", controller.s("sehr_geehrte_damen_und_herren"));
		defaults.put("summe_netto", controller.s("summe") + " " + controller.s("netto"));
		defaults.put("summe_ust", controller.s("umsatzsteuer"));
		defaults.put("summe_brutto", controller.s("summe") + " " + controller.s("brutto"));
		// Width defaults for columns 2 to 7 add up to 68, which leaves 32 for column 1.
		defaults.put("breite2", "10");
		defaults.put("breite3", "10");
		defaults.put("breite4", "12");
		defaults.put("breite5", "10");
		defaults.put("breite6", "12");
		defaults.put("breite7", "14");
		// Margin defaults are 20 at the top, 0 on the left and 20 at the bottom.
		defaults.put("abstand_oben", "20");
		defaults.put("abstand_links", "0");
		defaults.put("abstand_unten", "20");
		// All eight show flags default to true, so new settings show the five optional columns and
		// the three sums.
		for (String flag : new String[] { "zeige_einheit", "zeige_preis", "zeige_ust_satz", "zeige_ust", "zeige_betrag", "zeige_summe_netto", "zeige_summe_ust", "zeige_summe_brutto" }) {
			defaults.put(flag, "true");
		}
	}

	/**
	 * A stored empty string counts as unset and returns the default, so an empty value can't be
	 * kept as a real setting.
	 */
	private String get(String key) {
		String value = einstellungen.getEinstellung(PREFIX + key);
		return value.isEmpty() ? defaults.get(key) : value;
	}

	/**
	 * String.valueOf turns ints and booleans into text such as "20" or "true", which getInt and
	 * getFlag parse back.
	 */
	private void set(String key, Object value) {
		einstellungen.setEinstellung(PREFIX + key, String.valueOf(value));
	}

	/**
	 * The fallback is the key's default parsed with Integer.parseInt, so every key read here needs
	 * a numeric default in the map.
	 */
	private int getInt(String key) {
		return TmUtils.pars(get(key), Integer.parseInt(defaults.get(key)));
	}

	/**
	 * Boolean.parseBoolean is true only for "true", ignoring case; any other stored text reads as
	 * false.
	 */
	private boolean getFlag(String key) {
		return Boolean.parseBoolean(get(key));
	}

	/** Writes every default back. */
	public void reset() {
		// Each default is stored explicitly rather than cleared, so after a reset the stored
		// values equal the defaults.
		for (Map.Entry<String, String> entry : defaults.entrySet()) {
			set(entry.getKey(), entry.getValue());
		}
	}

	/** The number of shown optional columns: unit, price, VAT rate, VAT, amount. */
	public int getSelectedColumnCount() {
		// Only these five flags count; the three sum flags don't change the number of table
		// columns.
		boolean[] shown = { isShowUnit(), isShowPrice(), isShowVatRate(), isShowVat(), isShowAmount() };
		int count = 0;
		for (boolean b : shown) {
			if (b) {
				count++;
			}
		}
		return count;
	}

	public String getColumn1Name() { return get("spalte1"); }
	public String getColumn2Name() { return get("spalte2"); }
	public String getColumn3Name() { return get("spalte3"); }
	public String getColumn4Name() { return get("spalte4"); }
	public String getColumn5Name() { return get("spalte5"); }
	public String getColumn6Name() { return get("spalte6"); }
	public String getColumn7Name() { return get("spalte7"); }
	public void setColumn1Name(String name) { set("spalte1", name); }
	public void setColumn2Name(String name) { set("spalte2", name); }
	public void setColumn3Name(String name) { set("spalte3", name); }
	public void setColumn4Name(String name) { set("spalte4", name); }
	public void setColumn5Name(String name) { set("spalte5", name); }
	public void setColumn6Name(String name) { set("spalte6", name); }
	public void setColumn7Name(String name) { set("spalte7", name); }

	public String getDesignation() { return get("bezeichnung"); }
	public void setDesignation(String designation) { set("bezeichnung", designation); }
	public String getSalutationMr() { return get("anrede_herr"); }
	public String getSalutationMrs() { return get("anrede_frau"); }
	public String getSalutationOther() { return get("anrede_andere"); }
	public void setSalutationMr(String salutation) { set("anrede_herr", salutation); }
	public void setSalutationMrs(String salutation) { set("anrede_frau", salutation); }
	public void setSalutationOther(String salutation) { set("anrede_andere", salutation); }
	public String getSumNetName() { return get("summe_netto"); }
	public String getSumVatName() { return get("summe_ust"); }
	public String getSumGrossName() { return get("summe_brutto"); }
	public void setSumNetName(String name) { set("summe_netto", name); }
	public void setSumVatName(String name) { set("summe_ust", name); }
	public void setSumGrossName(String name) { set("summe_brutto", name); }

	/** Column 1 takes what columns 2 to 7 leave of 100. */
	public int getColumn1Width() {
		// For example, with column 7 set to 20 and the other defaults kept, column 1 gets 100 -
		// (10 + 10 + 12 + 10 + 12 + 20) = 26.
		return 100 - getColumn2Width() - getColumn3Width() - getColumn4Width() - getColumn5Width() - getColumn6Width() - getColumn7Width();
	}
	/**
	 * Widths of columns 2 to 7 are read through getInt, so stored text that can't be parsed is
	 * handled by TmUtils.pars with the default as its fallback.
	 */
	public int getColumn2Width() { return getInt("breite2"); }
	public int getColumn3Width() { return getInt("breite3"); }
	public int getColumn4Width() { return getInt("breite4"); }
	public int getColumn5Width() { return getInt("breite5"); }
	public int getColumn6Width() { return getInt("breite6"); }
	public int getColumn7Width() { return getInt("breite7"); }
	public void setColumn2Width(int width) { set("breite2", width); }
	public void setColumn3Width(int width) { set("breite3", width); }
	public void setColumn4Width(int width) { set("breite4", width); }
	public void setColumn5Width(int width) { set("breite5", width); }
	public void setColumn6Width(int width) { set("breite6", width); }
	public void setColumn7Width(int width) { set("breite7", width); }

	/**
	 * Margins are read through getInt in the same way, with defaults of 20, 0 and 20.
	 */
	public int getMarginTop() { return getInt("abstand_oben"); }
	public int getMarginLeft() { return getInt("abstand_links"); }
	public int getMarginBottom() { return getInt("abstand_unten"); }
	public void setMarginTop(int margin) { set("abstand_oben", margin); }
	public void setMarginLeft(int margin) { set("abstand_links", margin); }
	public void setMarginBottom(int margin) { set("abstand_unten", margin); }

	/**
	 * Each flag is true unless a value other than "true" has been stored.
	 */
	public boolean isShowUnit() { return getFlag("zeige_einheit"); }
	public boolean isShowPrice() { return getFlag("zeige_preis"); }
	public boolean isShowVatRate() { return getFlag("zeige_ust_satz"); }
	public boolean isShowVat() { return getFlag("zeige_ust"); }
	public boolean isShowAmount() { return getFlag("zeige_betrag"); }
	public boolean isShowSumNet() { return getFlag("zeige_summe_netto"); }
	public boolean isShowSumVat() { return getFlag("zeige_summe_ust"); }
	public boolean isShowSumGross() { return getFlag("zeige_summe_brutto"); }
	/**
	 * Setters store "true" or "false", which the matching getter reads back.
	 */
	public void setShowUnit(boolean show) { set("zeige_einheit", show); }
	public void setShowPrice(boolean show) { set("zeige_preis", show); }
	public void setShowVatRate(boolean show) { set("zeige_ust_satz", show); }
	public void setShowVat(boolean show) { set("zeige_ust", show); }
	public void setShowAmount(boolean show) { set("zeige_betrag", show); }
	public void setShowSumNet(boolean show) { set("zeige_summe_netto", show); }
	public void setShowSumVat(boolean show) { set("zeige_summe_ust", show); }
	public void setShowSumGross(boolean show) { set("zeige_summe_brutto", show); }
}
