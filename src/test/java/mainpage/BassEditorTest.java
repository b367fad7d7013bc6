/*
 * Drives the real bass register editor from the main window's "Bass" section and checks what
 * reaches the register model. Its widgets carry no names, so each is found by a property it alone
 * has, such as a slider's minimum or a list's length, taking the first match in component order.
 * One test edits every tab, saves the window and the file, and reopens. The other checks Restore
 * and the question asked on closing with unsaved edits.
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

public class BassEditorTest
{
	static final String SECTION = "Bass";

	static JComboBox<?> drumNote(JFrame editor)
	{
		return find(editor, JComboBox.class, c -> c.getItemCount() == EditorParts.drumLink.length);
	}

	static JSlider slider(JFrame editor, int min)
	{
		return find(editor, JSlider.class, s -> s.getMinimum() == min);
	}

	@Test
	public void editsOnEveryTabAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		// This copy of register 3 is made before editing. The equality check after reopening shows
		// that editing register 2 left it unchanged.
		BassRegister other = new BassRegister(2);
		other.clone(mainpage.modelFR7X_Set.br[2]);
		JFrame editor = editor(SECTION, 1, "Bass Register 2");
		onEdt(() -> {
			find(editor, JTextField.class, t -> true).setText("Polka Bass");
			find(editor, JComboBox.class, c -> c.getItemCount() == 2).setSelectedIndex(1);
			slider(editor, -41).setValue(25);
			find(editor, JSpinner.class, s -> s.getModel() instanceof SpinnerNumberModel
					&& Integer.valueOf(-128).equals(((SpinnerNumberModel) s.getModel()).getMinimum())).setValue(-12);
			// Index 5 is stored as note 4, and index 0 is stored as -1 in the second test, so the
			// list index is one above the stored note.
			drumNote(editor).setSelectedIndex(5);
			slider(editor, -100).setValue(30);
			// The fifth spinner with a 129-entry list holds the chord MIDI volume; the bass MIDI
			// volume stays 0.
			all(editor, JSpinner.class).stream().filter(s -> s.getModel() instanceof SpinnerListModel
					&& ((SpinnerListModel) s.getModel()).getList().size() == 129).skip(4).findFirst().get().setValue("100");
			return null;
		});
		saveWindow(editor, "OK");
		saveAndReopen(f);
		BassRegister saved = mainpage.modelFR7X_Set.br[1];
		// Names are padded to 13 characters.
		assertEquals("Polka Bass   ", saved.getName());
		assertEquals(1, saved.getVoiceStatusLOW(0));
		assertEquals(25, saved.getVoiceVolumeLOW(0));
		assertEquals(-12, saved.getDetune());
		assertEquals(4, saved.getBassDrumLinkNote(0));
		assertEquals(30, saved.getBassDrumLinkVolume(0));
		assertEquals(100, saved.getMIDIChordParam(BassRegister.chordMIDI.ACC_BCR_MIDI_VOLUME));
		assertEquals(0, saved.getMIDIBassParam(BassRegister.bassMIDI.ACC_BR_MIDI_VOLUME));
		assertTrue(other.equals(mainpage.modelFR7X_Set.br[2]));
	}

	@Test
	public void offValuesSurviveRestoreAndClosingWithEditsAsks() throws Exception
	{
		startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 4, "Bass Register 5");
		onEdt(() -> { drumNote(editor).setSelectedIndex(0); slider(editor, -41).setValue(-41); return null; });
		// With the link note off, the drum-link volume slider is disabled.
		assertFalse(onEdt(() -> slider(editor, -100).isEnabled()));
		saveWindow(editor, "OK");
		save(mainpage.main);

		// Saved in the window but not in the file: Restore goes back to the file's values
		onEdt(() -> { drumNote(editor).setSelectedIndex(3); slider(editor, -41).setValue(10); return null; });
		saveWindow(editor, "OK");
		onEdt(() -> { slider(editor, -41).setValue(20); return null; });
		waitFor(() -> button(editor, "Save*"));
		close(editor);
		// Answering No keeps the window open with its edits.
		answer("No");
		assertTrue(editor.isVisible());
		click(editor, "Restore");
		answer("OK");
		assertEquals(0, (int) onEdt(() -> drumNote(editor).getSelectedIndex()));
		assertEquals(-41, (int) onEdt(() -> slider(editor, -41).getValue()));
		waitFor(() -> button(editor, "Save"));
		BassRegister restored = mainpage.modelFR7X_Set.br[4];
		assertEquals(-1, restored.getBassDrumLinkNote(0));
		assertEquals(-41, restored.getVoiceVolumeLOW(0));
		close(editor);
		assertFalse(editor.isVisible());
	}
}
