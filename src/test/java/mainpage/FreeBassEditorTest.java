/*
 * Drives the free bass register editor and checks where its saves land: in the free bass model and
 * the file's free bass column, not in the bass register of the same index. On FR-1X the list
 * positions map to other register numbers and the MIDI tab is disabled. Prev steps between the
 * mapped registers.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;

import org.junit.Test;

public class FreeBassEditorTest
{
	static final String SECTION = "Free Bass";

	/** The file position of parameter id in column col of set 1: bass register r is column r, free bass register r column r + 8. */
	static int pos(int id, int col)
	{
		// Each column spans 2539 - 2320 + 1 = 220 bytes. For the reverb of free bass register 3,
		// pos(2503, 10) = 6678 + 5632 + 2200 + 183 = 14693.
		return SET + 5632 + col * (2539 - 2320 + 1) + id - 2320;
	}

	static JSlider send(JFrame editor, int n)
	{
		// Returns the n-th slider with maximum 127 in component order; the first one is the reverb
		// send.
		return all(editor, JSlider.class).stream().filter(s -> s.getMaximum() == 127).skip(n).findFirst().get();
	}

	@Test
	public void editsAreSavedToTheFreeBassColumnOfTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 2, "Free Bass Register 3");
		onEdt(() -> {
			find(editor, JTextField.class, t -> true).setText("Low Reeds");
			find(editor, JSlider.class, s -> s.getMinimum() == -41).setValue(-41);
			send(editor, 0).setValue(90);
			// Octave index 5 is stored as 2, three below the index.
			find(editor, JComboBox.class, c -> c.getItemCount() == 7).setSelectedIndex(5);
			find(editor, JSpinner.class, s -> s.getModel() instanceof SpinnerListModel).setValue("5");
			return null;
		});
		saveWindow(editor, "OK");
		saveAndReopen(f);

		FreeBassRegister saved = mainpage.modelFR7X_Set.fbr[2];
		assertEquals("Low Reeds    ", saved.getName());
		assertEquals(-41, saved.getVoiceVolumeLOW(0));
		assertEquals(90, saved.getReverb());
		assertEquals(2, saved.getMIDIBassParam(FreeBassRegister.bassMIDI.ACC_BR_MIDI_OCTAVE));
		assertEquals(5, saved.getMIDIBassParam(FreeBassRegister.bassMIDI.ACC_BR_MIDI_CC0));
		assertEquals(0, mainpage.modelFR7X_Set.fbr[3].getReverb());
		assertEquals(0, mainpage.modelFR7X_Set.br[2].getReverb());
		byte[] file = Files.readAllBytes(f.toPath());
		assertEquals(90, file[pos(2503, 2 + 8)]);
		assertEquals(-41, file[pos(2373, 2 + 8)]);
		assertEquals(0, file[pos(2503, 2)]);
	}

	@Test
	public void onFR1XThePositionMapsToTheRegisterThePrevStepsAndTheMidiTabIsOff() throws Exception
	{
		startWithFile(StartUp.vacc.FR1X);
		// On FR-1X, position 3 of the list opens register 7, so the save lands in fbr[6] and
		// fbr[3] stays 0.
		JFrame editor = editor(SECTION, 3, "Free Bass Register 7");
		JComboBox<?> octaveTx = onEdt(() -> find(editor, JComboBox.class, c -> c.getItemCount() == 7));
		for (Component c : octaveTx.getParent().getComponents())
			assertFalse(c.isEnabled());
		assertFalse(send(editor, 2).isEnabled());

		onEdt(() -> { send(editor, 0).setValue(50); return null; });
		saveWindow(editor, "OK");
		assertEquals(50, mainpage.modelFR7X_Set.fbr[6].getReverb());
		assertEquals(0, mainpage.modelFR7X_Set.fbr[3].getReverb());

		waitFor(() -> button(editor, "Prev").isEnabled());
		click(editor, "Prev");
		assertTrue(editor.getTitle().startsWith("Free Bass Register 3"));
		assertEquals(2, selected(SECTION));
		// Register 3 shows its own reverb of 0, not the 50 just saved to register 7.
		assertEquals(0, send(editor, 0).getValue());
	}
}
