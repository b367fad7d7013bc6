/*
 * Checks the main window's file handling: opening a built set file, switching sets, saving byte
 * for byte, and refusing a cancelled or wrong-size open.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import org.junit.Test;

public class MainWindowTest
{
	@Test
	public void opensSwitchesSetsAndSavesAFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		mainpage main = mainpage.main;
		byte[] original = Files.readAllBytes(f.toPath());
		// The set name comes from the built file, where set k is named "SET k".
		assertTrue(main.getTitle(), main.getTitle().endsWith("Set 1: SET 1"));

		JComboBox<?> sets = onEdt(() -> find(main, JComboBox.class, c -> "Set".equals(c.getName())));
		onEdt(() -> { sets.setSelectedIndex(2); return null; });
		assertTrue(main.getTitle(), main.getTitle().endsWith("Set 3: SET 3"));

		save(main);
		// Saving without edits writes back exactly the bytes that were read.
		assertArrayEquals(original, Files.readAllBytes(f.toPath()));

		// an edit in set 3's model reaches the file at its layout position, and comes back
		onEdt(() -> { mainpage.modelFR7X_Set.tr[2].setReverb(-5); return null; });
		assertTrue(main.isChanged());
		save(main);
		assertFalse(main.isChanged());
		byte[] saved = Files.readAllBytes(f.toPath());
		// This is the reverb of tr[2] in set 3: 6678 + 2 × 11437 + 4162 + 210 + 71 = 33995.
		int reverb = SET + 2 * SET_SIZE + 4162 + 2 * 105 + (2276 - 2205);
		assertEquals(-5, saved[reverb]);
		// Clearing that one byte makes the file equal to the original, so nothing else was
		// written.
		saved[reverb] = 0;
		assertArrayEquals(original, saved);

		open(main, f);
		onEdt(() -> { sets.setSelectedIndex(2); return null; });
		assertEquals(-5, (int) onEdt(() -> mainpage.modelFR7X_Set.tr[2].mReverb));
	}

	@Test
	public void cancelChangesNothingAndAWrongSizeIsRefused() throws Exception
	{
		mainpage main = start(StartUp.vacc.FR3X);
		String title = main.getTitle();
		later(() -> menu(main, "Open...").doClick());
		JFileChooser fc = chooser();
		onEdt(() -> { fc.cancelSelection(); return null; });
		sync();
		assertEquals(title, main.getTitle());
		// With no file open, Save stays disabled.
		assertFalse(onEdt(() -> menu(main, "Save").isEnabled()));

		File wrong = File.createTempFile("short", ".ST3");
		wrong.deleteOnExit();
		Files.write(wrong.toPath(), new byte[100]);
		open(main, wrong);
		// A 100-byte file is refused with a message, and the title stays the same.
		answer("OK");
		assertEquals(title, main.getTitle());
		assertFalse(onEdt(() -> menu(main, "Save").isEnabled()));
	}
}
