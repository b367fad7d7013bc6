/*
 * Drives the orchestral register editor through the Fixture helpers, changing widgets on the event
 * thread, confirming with OK and then reading the set model. The first test saves the file,
 * reopens it and reads register 4 back, checking that register 5 beside it stays zero. The second
 * test, on the FR-3X, shows that a list position edits a different register number, and that Prev
 * and Next move the editor title and the section's list selection together.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.junit.Test;

public class OrchestraEditorTest
{
	static final String SECTION = "Orchestral";

	@Test
	public void patchLayerAndMidiAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 4, "Orchestral Register 5");
		// Edit VTW is shown for the register's starting patch and must be hidden once patch 1 is
		// chosen below.
		assertTrue(onEdt(() -> button(editor, "Edit VTW").isVisible()));
		onEdt(() -> {
			((JComboBox<?>) field(editor, "Patch", 0)).setSelectedIndex(1);
			((JComboBox<?>) field(editor, "Layer Patch", 0)).setSelectedIndex(3);
			((JSlider) field(editor, "Volume", 1)).setValue(12);
			((JSpinner) field(editor, "Volume", 2)).setValue("100");
			return null;
		});
		assertFalse(onEdt(() -> button(editor, "Edit VTW").isVisible()));
		saveWindow(editor, "OK");
		saveAndReopen(f);

		OrchestraRegister saved = mainpage.modelFR7X_Set.orr[4];
		// Expected values come from the patch table at the indexes chosen in the combos, so the
		// test tracks the table rather than fixed numbers.
		patchInfo piano = OrchestraSoundUtilities._Orchestral_Patches[1], layer = OrchestraSoundUtilities._Orchestral_Patches[3];
		assertEquals(piano.mName, saved.getName());
		assertArrayEquals(new int[] { piano.mCC00, piano.mCC32, piano.mPC, piano.mMode },
				new int[] { saved.getParam(0), saved.getParam(1), saved.getParam(2), saved.getParam(12) });
		assertEquals(layer.mPC, saved.getParamLayer(2));
		assertEquals(12, saved.getParamLayer(3));
		assertEquals(100, saved.getParamMIDI(OrchestraRegister.orchestraMIDI.ACC_ORR_MIDI_VOLUME));
		// Register 5 is checked to prove the edits did not spill into the neighbouring register.
		OrchestraRegister other = mainpage.modelFR7X_Set.orr[5];
		assertEquals(0, other.getParam(2));
		assertEquals(0, other.getParamLayer(3));
		assertEquals(0, other.getParamMIDI(OrchestraRegister.orchestraMIDI.ACC_ORR_MIDI_VOLUME));
	}

	@Test
	public void onFR3XThePositionMapsToTheRegisterAndTheListFollowsPrevAndNext() throws Exception
	{
		startWithFile(StartUp.vacc.FR3X);
		// On the FR-3X, list position 16 opens register 25, which is stored at orr[24].
		JFrame editor = editor(SECTION, 16, "Orchestral Register 25");
		assertFalse(onEdt(() -> field(editor, "Volume", 2).isEnabled()));
		onEdt(() -> { ((JComboBox<?>) field(editor, "Octave", 0)).setSelectedIndex(5); return null; });
		saveWindow(editor, "OK");
		// Octave combo index 5 is stored as 2.
		assertEquals(2, mainpage.modelFR7X_Set.orr[24].getParam(4));
		assertEquals(0, mainpage.modelFR7X_Set.orr[16].getParam(4));

		waitFor(() -> button(editor, "Prev").isEnabled());
		click(editor, "Prev");
		// Prev from register 25 lands on register 16 at list position 15, and Next returns to
		// position 16.
		assertTrue(editor.getTitle().startsWith("Orchestral Register 16"));
		assertEquals(15, selected(SECTION));
		waitFor(() -> button(editor, "Next").isEnabled());
		click(editor, "Next");
		assertTrue(editor.getTitle().startsWith("Orchestral Register 25"));
		assertEquals(16, selected(SECTION));
	}
}
