/*
 * Drives the orchestral bass register editor, finding most widgets through the labels that name
 * them. The first test changes controls on every tab of register 2 on FR-7X, saves the window and
 * the file, and reopens. It then checks each stored value and an untouched neighbour. The second
 * test checks that on FR-1X the list is shorter, that Next stops at its end, and that controls the
 * instrument lacks stay disabled.
 */
package mainpage;

import static mainpage.Fixture.*;
import static mainpage.OrchestraBassRegister.orchestraBassMIDI.*;
import static mainpage.OrchestraBassRegister.prm.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.junit.Test;

public class OrchestraBassEditorTest
{
	static final String SECTION = "Orchestral Bass";

	/** The three drum-link volume sliders, which have no caption. */
	static List<JSlider> linkVolumes(JFrame editor)
	{
		// Only the drum-link volume sliders have minimum -100, so filtering on it leaves just
		// those sliders.
		List<JSlider> all = all(editor, JSlider.class);
		all.removeIf(s -> s.getMinimum() != -100);
		return all;
	}

	/** Clicks Prev or Next once the timer allows it; the editor and the main window's list show the register. */
	static void step(JFrame editor, String button, int label) throws Exception
	{
		// Prev and Next are enabled by a timer after each step, so the click waits for it.
		waitFor(() -> button(editor, button).isEnabled());
		click(editor, button);
		assertTrue(editor.getTitle(), editor.getTitle().startsWith("Orchestral Bass Register " + label));
		assertEquals(label - 1, selected(SECTION));
	}

	@Test
	public void editsOnEveryTabAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 1, "Orchestral Bass Register 2");
		assertTrue(field(editor, "CC 00").isEnabled());
		// Lowest Note index 40 is stored as 12, which is 28 below the index. Link 1 index 0 and CC
		// 00 "Off" are both stored as -1.
		onEdt(() -> {
			((JComboBox<?>) field(editor, "Patch")).setSelectedIndex(3);
			((JComboBox<?>) field(editor, "Lowest Note")).setSelectedIndex(40); // E2
			((JSlider) field(editor, "Volume")).setValue(-41); // Off
			((JSlider) field(editor, "Release Time")).setValue(-10);
			((JSlider) field(editor, "Reverb Send")).setValue(90);
			((JComboBox<?>) field(editor, "Link 1")).setSelectedIndex(0); // Off
			// This is the second of the three sliders, stored as drumlinkvolume2.
			linkVolumes(editor).get(1).setValue(-50);
			((JSpinner) field(editor, "CC 00")).setValue("Off");
			((JComboBox<?>) field(editor, "Drum Tx")).setSelectedIndex(0);
			((JSpinner) field(editor, "Velocity")).setValue("64");
			return null;
		});
		saveWindow(editor, "OK");
		saveAndReopen(f);

		OrchestraBassRegister saved = mainpage.modelFR7X_Set.obr[1], other = mainpage.modelFR7X_Set.obr[2];
		patchInfo patch = OrchestraSoundUtilities._OrchestralBass_Patches[3];
		// Choosing patch 3 sets the four values that the patch's table entry holds.
		assertArrayEquals(new int[] { patch.mCC00, patch.mCC32, patch.mPC, patch.mMode },
				new int[] { saved.getParam(cc00), saved.getParam(cc32), saved.getParam(pc), saved.getParam(mode) });
		assertArrayEquals(new int[] { 40 - 28, -41, -10, 90, -1, -50 }, new int[] { saved.getParam(lowest_note), saved.getParam(volume),
				saved.getParam(release_time), saved.getParam(reverb), saved.getParam(drumlinknote1), saved.getParam(drumlinkvolume2) });
		assertEquals(-1, saved.getMIDI_param(ACC_OBR_MIDI_CC0));
		assertEquals(0, saved.getMIDI_param(ACC_OBR_MIDI_DRUM_TX));
		assertEquals(64, saved.getMIDI_param(ACC_OBR_NOTE_ON_VELOCITY));
		// Register 3's values stay as they were loaded from the file.
		assertEquals(0, other.getParam(volume));
		assertEquals(0, other.getParam(drumlinknote1));
		assertEquals(1, other.getMIDI_param(ACC_OBR_MIDI_DRUM_TX));
	}

	@Test
	public void onFR1XNextStopsAtTheShortListsEndAndTheMidiTabStaysDisabled() throws Exception
	{
		startWithFile(StartUp.vacc.FR1X);
		// On FR-1X the section's list holds 4 registers.
		assertEquals(4, (int) onEdt(() -> find(mainpage.main, JComboBox.class, c -> SECTION.equals(c.getName())).getItemCount()));
		JFrame editor = editor(SECTION, 2, "Orchestral Bass Register 3");
		step(editor, "Next", 4);
		step(editor, "Next", 4); // the end of the FR-1X list: there is no register 5 to go to
		step(editor, "Prev", 3);

		// after the steps the register's own controls stay usable, the instrument's missing ones do not
		assertTrue(field(editor, "Volume").isEnabled());
		// The MIDI tab's controls, found through CC 00's parent, all stay disabled.
		for (Component c : field(editor, "CC 00").getParent().getComponents())
			assertFalse(String.valueOf(c), c.isEnabled());
		for (String caption : new String[] { "Link 1", "Delay Send", "Expression Pedal" })
			assertFalse(caption, field(editor, caption).isEnabled());
		for (JSlider s : linkVolumes(editor))
			assertFalse(s.isEnabled());
	}
}
