/*
 * Checks the treble register editor. The first test edits every tab of register 3 on an FR-7X set,
 * saves with OK, reopens the file and compares each stored value, and it also compares register 4
 * with a copy taken beforehand to show it is unchanged. The second test, on the FR-3X, shows that
 * list position 8 edits register 11. It then steps through the list with Prev and Next, checking
 * the title and the list selection at each step. Most widgets are found by their ranges or items
 * rather than by labels.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;

import org.junit.Test;

public class TrebleEditorTest
{
	static final String SECTION = "Treble";

	/**
	 * The reverb slider is the first slider with a range of 0 to 127.
	 */
	static JSlider reverb(JFrame editor)
	{
		return find(editor, JSlider.class, s -> s.getMinimum() == 0 && s.getMaximum() == 127);
	}

	@Test
	public void editsOnEveryTabAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		TrebleRegister other = new TrebleRegister(3);
		// A copy of register 4 made before editing lets the test prove the edit did not reach it.
		other.clone(mainpage.modelFR7X_Set.tr[3]);
		JFrame editor = editor(SECTION, 2, "Treble Register 3");
		onEdt(() -> {
			find(editor, JTextField.class, t -> true).setText("Flute");
			// Of the number spinners with a maximum of 2, the second sets voice 1's status.
			all(editor, JSpinner.class).stream().filter(s -> s.getModel() instanceof SpinnerNumberModel
					&& Integer.valueOf(2).equals(((SpinnerNumberModel) s.getModel()).getMaximum())).skip(1).findFirst().get().setValue(2);
			// Of the sliders starting at -41, the fourth sets voice 3's volume.
			all(editor, JSlider.class).stream().filter(s -> s.getMinimum() == -41).skip(3).findFirst().get().setValue(-41);
			// The octave combo is the one whose item 6 is "3"; its index 5 is stored as octave 2.
			find(editor, JComboBox.class, c -> "3".equals(c.getItemAt(6))).setSelectedIndex(5);
			reverb(editor).setValue(90);
			// The MIDI volume spinner is the list spinner with 129 entries.
			find(editor, JSpinner.class, s -> s.getModel() instanceof SpinnerListModel
					&& ((SpinnerListModel) s.getModel()).getList().size() == 129).setValue("100");
			return null;
		});
		saveWindow(editor, "OK");
		saveAndReopen(f);
		TrebleRegister saved = mainpage.modelFR7X_Set.tr[2];
		assertEquals("Flute   ", saved.getName());
		assertEquals(2, saved.getVoiceStatus(1));
		assertEquals(-41, saved.getVoiceVolume(3));
		assertEquals(2, saved.getOctave());
		assertEquals(90, saved.getReverb());
		assertEquals(100, saved.getMIDIParam(TrebleRegister.trebleMIDI.ACC_TR_MIDI_VOLUME));
		assertTrue(other.equals(mainpage.modelFR7X_Set.tr[3]));
	}

	@Test
	public void onFR3XTheListPositionMapsToItsRegisterAndPrevNextFollowTheList() throws Exception
	{
		startWithFile(StartUp.vacc.FR3X);
		JFrame editor = editor(SECTION, 8, "Treble Register 11");
		// On the FR-3X, the combo listing "Bellows" is disabled.
		assertFalse(onEdt(() -> find(editor, JComboBox.class, c -> "Bellows".equals(c.getItemAt(1))).isEnabled()));
		onEdt(() -> { reverb(editor).setValue(55); return null; });
		saveWindow(editor, "OK");
		// List position 8 is register 11, stored at tr[10], while tr[8] keeps reverb 0.
		assertEquals(55, mainpage.modelFR7X_Set.tr[10].getReverb());
		assertEquals(0, mainpage.modelFR7X_Set.tr[8].getReverb());

		// Prev goes to register 8, and Next returns to 11 and then to 14 at position 9; the last
		// Next stays on register 14 at position 9.
		String[] titles = { "Treble Register 8", "Treble Register 11", "Treble Register 14", "Treble Register 14" };
		String[] steps = { "Prev", "Next", "Next", "Next" };
		int[] positions = { 7, 8, 9, 9 };
		for (int i = 0; i < steps.length; i++)
		{
			String step = steps[i];
			waitFor(() -> button(editor, step).isEnabled());
			click(editor, step);
			assertTrue(editor.getTitle(), editor.getTitle().startsWith(titles[i]));
			assertEquals(positions[i], selected(SECTION));
		}
		// Register 14 was never edited, so its reverb still reads 0.
		assertEquals(0, (int) onEdt(() -> reverb(editor).getValue()));
	}
}
