/*
 * Drives the orchestral chord register editor from the main window's "Orchestral Chord" section.
 * It checks that a saved panpot reaches the file while Next Reg. moves the editor and the main
 * list together. It also checks that Copy to saves into the target and leaves the editor on it,
 * and that Load From copies a chosen part of another register.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;

import org.junit.Test;

public class ChordEditorTest
{
	static final String SECTION = "Orchestral Chord";

	static void setPanpot(JFrame editor, int value) throws Exception
	{
		onEdt(() -> { find(editor, JSlider.class, s -> s.getMinimum() == -63).setValue(value); return null; });
	}

	@Test
	public void editsAreSavedToTheFileAndNextMovesTheList() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 2, "Orchestral Chord Register 3");
		setPanpot(editor, 20);
		saveWindow(editor, "OK");
		waitFor(() -> button(editor, "Next Reg.").isEnabled());
		click(editor, "Next Reg.");
		assertTrue(editor.getTitle().startsWith("Orchestral Chord Register 4"));
		assertEquals(3, selected(SECTION));
		saveAndReopen(f);
		// The slider and the stored value have opposite signs: 20 is saved as -20 here, and -30 as
		// 30 in the copy test. Register 4 keeps 0 because nothing was saved there.
		assertEquals(-20, mainpage.modelFR7X_Set.ocr[2].getParam(OrchestraChordRegister.prm.panpot));
		assertEquals(0, mainpage.modelFR7X_Set.ocr[3].getParam(OrchestraChordRegister.prm.panpot));
	}

	@Test
	public void copyToGoesOnWithTheTargetRegister() throws Exception
	{
		startWithFile(StartUp.vacc.FR7X);
		JFrame editor = editor(SECTION, 0, "Orchestral Chord Register 1");
		setPanpot(editor, -30);
		click(editor, "Copy to ");
		JFrame copy = window(JFrame.class, "Copy Orchestral Chord Register");
		// Index 4 targets register 5; Yes confirms the copy and OK acknowledges it.
		onEdt(() -> { find(copy, JComboBox.class, c -> true).setSelectedIndex(4); return null; });
		click(copy, "Copy to");
		answer("Yes");
		answer("OK");
		assertTrue(editor.getTitle().startsWith("Orchestral Chord Register 5"));
		assertEquals(4, selected(SECTION));
		saveWindow(editor, "OK");
		assertEquals(30, mainpage.modelFR7X_Set.ocr[4].getParam(OrchestraChordRegister.prm.panpot));
		// Register 1 keeps the file's 0, because the edit was never saved to it.
		assertEquals(0, mainpage.modelFR7X_Set.ocr[0].getParam(OrchestraChordRegister.prm.panpot));
	}

	@Test
	public void loadFromCopiesParametersOrMidiAndTheToneWheel() throws Exception
	{
		startWithFile(StartUp.vacc.FR7X);
		// The source values are set directly on the model and left unsaved, so only Load From can
		// bring them into register 1's editor.
		OrchestraChordRegister source = mainpage.modelFR7X_Set.ocr[3];
		source.setParam(OrchestraChordRegister.prm.reverb, 77);
		source.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME, 99);
		source.vtw.setVTW_Param(VTW_Lower.vtw_param.ACC_VTWL_BAR3, 6);
		orchestra_chord editor = (orchestra_chord) editor(SECTION, 0, "Orchestral Chord Register 1");

		click(editor, "Load From");
		JFrame load = window(JFrame.class, "Load Orchestral Chord Register");
		onEdt(() -> {
			find(load, JComboBox.class, c -> true).setSelectedIndex(3);
			button(load, "Parameters").doClick();
			button(load, "MIDI").doClick();
			// With Parameters and then MIDI clicked, Load is disabled. Clicking Parameters again
			// enables it, so reverb and the tone wheel arrive but the MIDI volume does not.
			assertFalse(button(load, "Load").isEnabled());
			button(load, "Parameters").doClick();
			return null;
		});
		click(load, "Load");
		answer("Yes");
		assertEquals(77, editor.data.getParam(OrchestraChordRegister.prm.reverb));
		assertEquals(6, editor.data.vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWL_BAR3));
		assertNotEquals(99, editor.data.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME));
		waitFor(() -> button(editor, "Save*"));
	}
}
