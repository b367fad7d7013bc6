/*
 * Checks that edits made on both tabs of the orchestral free bass editor reach the file. The test
 * opens register 4 on an FR-7X set and changes patch, octave, levels and pedal on the first tab
 * and four MIDI values on the second, all on the event thread. It then saves the window with OK
 * and reopens the file, reading register 3's stored values. It also reads register 4 to show that
 * it stayed zero.
 */
package mainpage;

import static mainpage.Fixture.*;
import static mainpage.OrchestraFreeBassRegister.orchestraFreeBassMIDI.*;
import static mainpage.OrchestraFreeBassRegister.prm.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.junit.Test;

public class OrchestraFreeBassEditorTest
{
	static final String SECTION = "Orchestral Free Bass";

	@Test
	public void editsOnBothTabsAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 3, "Orchestral Free Bass Register 4");
		// The MIDI tab is reached through the parent of its PC field, so that its "Octave" and
		// "Expression" resolve there and not to the first tab's fields of the same name.
		Container midi = field(editor, "PC").getParent();
		onEdt(() -> {
			((JComboBox<?>) field(editor, "Patch")).setSelectedIndex(2);
			((JComboBox<?>) field(editor, "Octave")).setSelectedIndex(5);
			((JSlider) field(editor, "Volume")).setValue(25);
			((JSlider) field(editor, "Panpot")).setValue(20);
			((JSlider) field(editor, "Delay Send")).setValue(70);
			((JComboBox<?>) field(editor, "Expression Pedal")).setSelectedIndex(1);
			((JComboBox<?>) field(midi, "Octave")).setSelectedIndex(6);
			((JComboBox<?>) field(midi, "Expression")).setSelectedIndex(2);
			((JSpinner) field(midi, "PC")).setValue("STD");
			((JSpinner) field(midi, "Chorus")).setValue("100");
			return null;
		});
		saveWindow(editor, "OK");
		saveAndReopen(f);

		OrchestraFreeBassRegister saved = mainpage.modelFR7X_Set.ofbr[3], other = mainpage.modelFR7X_Set.ofbr[4];
		patchInfo patch = OrchestraSoundUtilities._OrchestralFreeBass_Patches[2];
		assertArrayEquals(new int[] { patch.mCC00, patch.mCC32, patch.mPC, patch.mMode },
				new int[] { saved.getParam(cc00), saved.getParam(cc32), saved.getParam(pc), saved.getParam(mode) });
		// Octave index 5 is stored as 2, the panpot slider's 20 is stored as -20, and expression
		// index 1 is stored as 1.
		assertArrayEquals(new int[] { 2, 25, -20, 70, 1 }, new int[] { saved.getParam(octave), saved.getParam(volume),
				saved.getParam(panpot), saved.getParam(delay), saved.getParam(expression) });
		// MIDI octave index 6 is stored as 3, expression index 2 as 2, the PC value "STD" as -2
		// and chorus "100" as 100.
		assertArrayEquals(new int[] { 3, 2, -2, 100 }, new int[] { saved.getMIDI_param(ACC_OFBR_MIDI_OCTAVE),
				saved.getMIDI_param(ACC_OFBR_MIDI_BELLOW), saved.getMIDI_param(ACC_OFBR_MIDI_PC), saved.getMIDI_param(ACC_OFBR_MIDI_CHORUS) });
		assertEquals(0, other.getParam(volume));
		assertEquals(0, other.getParam(pc));
		assertEquals(0, other.getMIDI_param(ACC_OFBR_MIDI_PC));
	}
}
