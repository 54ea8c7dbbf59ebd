package talrodor;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/** Writes a data folder for the tests and opens a controller on it, as the start does. */
public final class TestData {

	/** A tab-separated row from pairs of column and value; the other columns stay empty. */
	public static String row(Object... columnsAndValues) {
		// Columns 0 to 65. A higher index, or an odd number of arguments, throws
		// ArrayIndexOutOfBoundsException.
		String[] cells = new String[66];
		Arrays.fill(cells, "");
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			cells[(Integer) columnsAndValues[i]] = (String) columnsAndValues[i + 1];
		}
		// Cells are joined with tabs, so values must not contain a tab.
		return String.join("\t", cells);
	}

	public static void table(Path dir, int id, String... rows) throws Exception {
		// One UTF-8 file per table, named after its id, one row per line. An existing file is
		// overwritten.
		Files.write(dir.resolve(id + ".tsv"), Arrays.asList(rows), StandardCharsets.UTF_8);
	}

	public static Controller controller(Path dir) {
		// Made absolute as at the start. The path is static, so the last controller opened sets it
		// for all.
		TmTemplate.DATA_PFAD = dir.toAbsolutePath().toString();
		return new Controller();
	}

	/**
	 * Document 7 in headerTable with items at 19 % and 7 % in itemTable (and one item of another
	 * document), two logos of which only one has a file, and the payment tables.
	 */
	public static Controller sample(Path dir, int headerTable, int itemTable) throws Exception {
		// Net 50 + 30 + 20 = 100.00 and VAT 9.50 + 2.10 + 3.80 = 15.40 give 115.40. Column 42 uses
		// the logo "Unbekannt", which has no row in 10018.
		table(dir, headerTable, row(0, "7", 5, "Muster GmbH - Hauptstr. 1", 6, "10.12.2026", 8, "LS-7", 9, "N", 10, "2026-12-31",
				12, "1", 16, "Muster GmbH", 17, "Hauptstr. 1", 18, "10115 Berlin", 28, "K-1", 29, "Müller & Söhne",
				31, "Ringstr. 5", 32, "80331", 33, "München", 35, "HERR",
				42, "!salutation!, Nr. !number! !logo:Firma!!logo:Fehlt!!logo:Unbekannt!", 43, "Zahlung per !paym!",
				44, "100.00", 45, "115.40", 47, "Überweisung", 49, "Hausbank", 50, "Muster GmbH", 51, "DE02", 52, "BIC1",
				53, "Bank Berlin", 56, "2", 57, "Fuss A", 58, "Fuss B", 59, "Fuss C", 61, "Konto 1200 alt", 62, "Bank", 65, "LS-7"));
		// Column 3 is the document id. Item 4 belongs to document 8 and must stay out of document
		// 7.
		table(dir, itemTable,
				row(0, "1", 3, "7", 5, "Schrauben", 8, "25.00", 9, "2", 10, "Pck.", 11, "50.00", 12, "19", 13, "9.50"),
				row(0, "2", 3, "7", 5, "Buch", 8, "30.00", 9, "1", 10, "Stk.", 11, "30.00", 12, "7", 13, "2.10"),
				row(0, "3", 3, "7", 5, "Kabel", 8, "5.00", 9, "4", 10, "Stk.", 11, "20.00", 12, "19", 13, "3.80"),
				row(0, "4", 3, "8", 5, "Fremd", 8, "1.00", 9, "1", 10, "Stk.", 11, "1.00", 12, "19", 13, "0.19"));
		// Both logos have rows, but only logo.png is written below, so "Fehlt" has no file.
		table(dir, 10018, row(0, "1", 3, "logo.png", 4, "Firma"), row(0, "2", 3, "fehlt.png", 4, "Fehlt"));
		Files.createDirectories(dir.resolve("img"));
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("img/logo.png").toFile());
		// In tables 10009, 10012 and 10060 the second rows carry the names stored in the document
		// (47, 49, 62).
		table(dir, 10009, row(0, "1", 4, "N", 5, "Bar"), row(0, "2", 4, "J", 5, "Überweisung"));
		table(dir, 10012, row(0, "1", 4, "N", 5, "Kasse", 7, "Konto 1000"), row(0, "2", 4, "J", 5, "Bank", 7, "Konto 1200"));
		table(dir, 10060, row(0, "1", 4, "N", 5, "Sparkasse", 6, "Sparer", 7, "DE99", 8, "BIC9", 9, "Sparkasse Berlin"),
				row(0, "2", 4, "J", 5, "Hausbank", 6, "Muster GmbH", 7, "DE02", 8, "BIC1", 9, "Bank Berlin"));
		return controller(dir);
	}

	/** A private widget of a panel, for the tests that type into it or click it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the owner's own class, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
