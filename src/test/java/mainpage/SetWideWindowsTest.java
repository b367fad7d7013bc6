/*
 * Covers the set-wide windows that the main page opens by button: General, Reverb, Chorus and
 * Master Tune. Each test starts on a set file, changes a value in the window on the event thread,
 * confirms it, and usually saves and reopens the file to read the value back from the set model or
 * master data. The General tests also cover the name field's key handling, the prompt shown on
 * closing with unsaved edits, and loading another set's name.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;

import org.junit.Test;

public class SetWideWindowsTest
{
	@Test
	public void generalNameAndIconAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		click(mainpage.main, "General");
		JFrame general = window(JFrame.class, "General");
		onEdt(() -> {
			// keys that type nothing keep all 8 characters; Backspace removes one
			JTextField name = find(general, JTextField.class, t -> true);
			// A key that types no character leaves the 8-character padded name as it was.
			name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
			assertEquals("SET 1   ", name.getText());
			name.setText("Polkaabc");
			name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_BACK_SPACE, '\b'));
			assertEquals("Polkaab", name.getText());
			name.setText("Polka");
			// The icon spinner is told apart by its 44-entry list; its value "5" is saved as icon
			// 4.
			find(general, JSpinner.class, s -> ((SpinnerListModel) s.getModel()).getList().size() == 44).setValue("5");
			return null;
		});
		// The window shows "Save*" only once an edit is pending, so the close below has to ask
		// first.
		waitFor(() -> button(general, "Save*"));
		close(general);
		answer("No");
		// Answering "No" to the close prompt keeps the window open with the edits still in place.
		assertTrue(general.isVisible());
		saveWindow(general, "OK");
		close(general);
		// The main title shows the new name as soon as General is saved, before the file is
		// written.
		assertTrue(mainpage.main.getTitle(), mainpage.main.getTitle().endsWith("Set 1: Polka"));

		saveAndReopen(f);
		// The stored name is padded with spaces to 8 characters.
		assertEquals("Polka   ", mainpage.modelFR7X_Set.gd.getSetName());
		assertEquals(4, mainpage.modelFR7X_Set.gd.getIcon());
	}

	@Test
	public void generalLoadsTheNameOfAnotherSet() throws Exception
	{
		startWithFile(StartUp.vacc.FR3X);
		click(mainpage.main, "General");
		JFrame general = window(JFrame.class, "General");
		click(general, "Load From Set");
		JFrame load = window(JFrame.class, "Load From Set");
		// Entry 1 of the list is the second set, whose name is "SET 2" padded to 8 characters.
		onEdt(() -> { find(load, JComboBox.class, c -> true).setSelectedIndex(1); return null; });
		click(load, "Load");
		answer("Yes");
		assertEquals("SET 2   ", onEdt(() -> find(general, JTextField.class, t -> true).getText()));
		saveWindow(general, "OK");
		assertEquals("SET 2   ", mainpage.modelFR7X_Set.gd.getSetName());
	}

	@Test
	public void reverbMacroAndLevelAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		click(mainpage.main, "Reverb");
		JFrame reverb = window(JFrame.class, "Reverb");
		onEdt(() -> {
			find(reverb, JComboBox.class, c -> true).setSelectedIndex(3);
			find(reverb, JSlider.class, s -> s.getMaximum() == 127).setValue(100);
			return null;
		});
		saveWindow(reverb, "OK");
		saveAndReopen(f);
		ReverbData saved = mainpage.modelFR7X_Set.revData;
		assertEquals(3, saved.getRev_Selected());
		// The test accepts 100 in any of the four reverb values.
		assertTrue(saved.getRev_Time() == 100 || saved.getRev_Level() == 100 || saved.getRev_Delay() == 100 || saved.getRev_PreDelay() == 100);
	}

	@Test
	public void chorusIsSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		click(mainpage.main, "Chorus");
		JFrame chorus = window(JFrame.class, "Chorus");
		// A copy taken before editing allows the saved values to be compared with the starting
		// ones.
		ChorusData before = new ChorusData();
		before.clone(mainpage.modelFR7X_Set.choData);
		onEdt(() -> {
			find(chorus, JComboBox.class, c -> true).setSelectedIndex(2);
			JSlider s = find(chorus, JSlider.class, j -> j.getMaximum() == 127);
			// Choosing 91 when the value is already 90 makes sure the slider always changes.
			s.setValue(s.getValue() == 90 ? 91 : 90);
			return null;
		});
		saveWindow(chorus, "OK");
		ChorusData edited = new ChorusData();
		edited.clone(mainpage.modelFR7X_Set.choData);
		assertFalse(edited.equals(before));
		saveAndReopen(f);
		assertTrue(edited.equals(mainpage.modelFR7X_Set.choData));
	}

	@Test
	public void masterTuneIsSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR1X);
		click(mainpage.main, "Master Tune");
		JFrame tune = window(JFrame.class, "Master Tune");
		onEdt(() -> { find(tune, JSlider.class, s -> true).setValue(2024); return null; });
		// A tune value of 2024 must be shown as 464.4 Hz.
		assertTrue(onEdt(() -> find(tune, javax.swing.JLabel.class, l -> "464.4 Hz".equals(l.getText())) != null));
		saveWindow(tune, "Yes");
		saveAndReopen(f);
		// Master tune is read from master data and not from the set model.
		assertEquals(2024, mainpage.masterData.masterTune);
	}
}
