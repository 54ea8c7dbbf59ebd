/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls. Tables are tab-separated files in the data folder, one per table, named by
 * its number (10050.tsv); a line is a row, cell n is column n and column 0 the row's id.
 */
package tmtemplate.databox;

import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Databox {

	private final Path verzeichnis;
	private final Map<Integer, Tabelle> tabellen = new HashMap<>();
	private final Einstellungen einstellungen;
	private final DataVorlagen vorlagen = new DataVorlagen();

	public Databox(String datenPfad) {
		verzeichnis = Paths.get(datenPfad);
		einstellungen = new Einstellungen(verzeichnis.resolve("einstellungen.properties"));
	}

	/** Table id, read once and then kept, so edits of its rows are seen by every caller. */
	public Tabelle getTabelle(int id, int variante) {
		return tabellen.computeIfAbsent(id, this::lesen);
	}

	private Tabelle lesen(int id) {
		Tabelle tabelle = new Tabelle();
		Path datei = verzeichnis.resolve(id + ".tsv");
		if (Files.exists(datei)) {
			try {
				for (String zeile : Files.readAllLines(datei, StandardCharsets.UTF_8)) {
					if (!zeile.isEmpty()) {
						tabelle.zeilen.add(new DataboxZeile(new ArrayList<>(Arrays.asList(zeile.split("\t", -1)))));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(datei.toString(), e);
			}
		}
		return tabelle;
	}

	public DataVorlagen getDataVorlagen() {
		return vorlagen;
	}

	public Einstellungen getEinstellungen() {
		return einstellungen;
	}

	public static class Tabelle {
		private final List<DataboxZeile> zeilen = new ArrayList<>();

		public List<DataboxZeile> getZeilen() {
			return zeilen;
		}
	}

	/** The templates that ship in the program's resources under /vorlagen. */
	public static class DataVorlagen {
		public String getVorlageTxt(String name) {
			for (String endung : new String[] { ".xhtml", ".css" }) {
				try (InputStream in = Databox.class.getResourceAsStream("/vorlagen/" + name + endung)) {
					if (in != null) {
						return new String(in.readAllBytes(), StandardCharsets.UTF_8);
					}
				} catch (Exception e) {
					throw new IllegalStateException(name, e);
				}
			}
			throw new IllegalArgumentException("Vorlage nicht gefunden: " + name);
		}
	}

	/** Settings kept in a file of the data folder, so they last. */
	public static class Einstellungen {
		private final Path datei;
		private final Properties werte = new Properties();

		Einstellungen(Path datei) {
			this.datei = datei;
			if (Files.exists(datei)) {
				try (Reader in = Files.newBufferedReader(datei, StandardCharsets.UTF_8)) {
					werte.load(in);
				} catch (Exception e) {
					throw new IllegalStateException(datei.toString(), e);
				}
			}
		}

		public String getEinstellung(String key) {
			return werte.getProperty(key, "");
		}

		public void setEinstellung(String key, String value) {
			werte.setProperty(key, value);
			try (Writer out = Files.newBufferedWriter(datei, StandardCharsets.UTF_8)) {
				werte.store(out, null);
			} catch (Exception e) {
				throw new IllegalStateException(datei.toString(), e);
			}
		}
	}
}
