/*
 * Exercises the VTW window that orchestral editors open for the tone-wheel patch. One test edits a
 * chord register's drawbar and name and checks the reopened file, and another builds a set file
 * with a lower preset and loads it into the window. The third saves an upper preset into slot 3
 * and reads its bytes straight from the file. openVTW, setBarAndName and presetList handle the
 * window steps shared by the tests. Byte offsets are worked out from the preset table constants.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

public class VTWEditTest
{
	/* layout.xml: preset tables at 198, the lower one 2592 further; a preset is 81 bytes, ids 1731..1811. */
	static final int PRESETS = 198, LOWER = 2592, PRESET_SIZE = 81, FIRST_ID = 1731;

	/** Chooses the tone-wheel patch (index 0) in the editor's first combo and opens its VTW window. */
	static JFrame openVTW(JFrame editor) throws Exception
	{
		// Index 0 is the tone-wheel patch, which the Edit VTW button needs.
		onEdt(() -> { find(editor, JComboBox.class, c -> true).setSelectedIndex(0); return null; });
		click(editor, "Edit VTW");
		return window(JFrame.class, "VTW Edit");
	}

	static void setBarAndName(JFrame vtw, String bar, int value, String name) throws Exception
	{
		onEdt(() -> {
			// Drawbar sliders and the name field are found by component name, such as "bar4" and
			// "name".
			find(vtw, JSlider.class, s -> bar.equals(s.getName())).setValue(value);
			find(vtw, JTextField.class, t -> "name".equals(t.getName())).setText(name);
			return null;
		});
	}

	static JComboBox<?> presetList(JFrame vtw) throws Exception
	{
		// Returns the combo of the Load Preset window, which lists the presets held in the file.
		click(vtw, "Load Preset");
		JFrame load = window(JFrame.class, "Load Preset");
		return onEdt(() -> find(load, JComboBox.class, c -> true));
	}

	@Test
	public void chordToneWheelEditsAreSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		// The register holds the tone-wheel patch, so only the VTW edits below can mark it "Save*".
		mainpage.modelFR7X_Set.ocr[1].setParam(OrchestraChordRegister.prm.cc00, 110);
		mainpage.modelFR7X_Set.ocr[1].setParam(OrchestraChordRegister.prm.cc32, 1);
		orchestra_chord editor = (orchestra_chord) editor(ChordEditorTest.SECTION, 1, "Orchestral Chord Register 2");
		JFrame vtw = openVTW(editor);
		// The editor must have finished loading with Save disabled, so a later pending save can
		// only come from the VTW edits.
		waitFor(() -> button(editor, "Save") != null && !button(editor, "Save").isEnabled());
		setBarAndName(vtw, "bar4", 6, "Jazz");
		saveWindow(editor, "OK");
		saveAndReopen(f);
		VTW_Lower saved = mainpage.modelFR7X_Set.ocr[1].vtw;
		assertEquals(6, saved.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWL_BAR4));
		// The name "Jazz" is stored one character per slot, so slot 1 holds 'J' and slot 4 holds
		// 'z'.
		assertEquals('J', saved.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME1));
		assertEquals('z', saved.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME4));
		// Register 3's drawbar stays 0, so the edit reached only register 2.
		assertEquals(0, mainpage.modelFR7X_Set.ocr[2].vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWL_BAR4));
	}

	@Test
	public void aLowerPresetOfTheFileIsLoaded() throws Exception
	{
		File f = buildFile(".SET");
		byte[] b = Files.readAllBytes(f.toPath());
		// The offset is 198 + 2592 + 4 * 81 = 3114, the fifth lower preset.
		int preset = PRESETS + LOWER + 4 * PRESET_SIZE; // listed as entry 5
		System.arraycopy("Gospel  ".getBytes("US-ASCII"), 0, b, preset, 8);
		// Bar ids 1800 to 1808 lie 69 to 77 bytes into the preset, and they get the values 8 down
		// to 0.
		for (int i = 0; i < 9; i++)
			b[preset + 1800 - FIRST_ID + i] = (byte) (8 - i);
		Files.write(f.toPath(), b);
		open(start(StartUp.vacc.FR7X), f);
		orchestra_chord editor = (orchestra_chord) editor(ChordEditorTest.SECTION, 0, "Orchestral Chord Register 1");
		JFrame vtw = openVTW(editor);
		JComboBox<?> list = presetList(vtw);
		// The list holds all 32 presets, each shown as its number, " -- " and the padded name.
		assertEquals(32, list.getItemCount());
		assertEquals("5 -- Gospel  ", list.getItemAt(4));
		onEdt(() -> { list.setSelectedIndex(4); return null; });
		click((JFrame) list.getTopLevelAncestor(), "Load");
		answer("OK");
		int[] bars = { 8, 7, 6, 5, 4, 3, 2, 1, 0 };
		// The nine sliders and the first nine VTW parameters of the editor must both hold the bars
		// written into the file.
		assertArrayEquals(bars, onEdt(() -> all(vtw, JSlider.class).stream().mapToInt(JSlider::getValue).toArray()));
		assertArrayEquals(bars, Arrays.copyOf(editor.data.vtw.mParam, 9));
		// The name field shows the name with its trailing spaces removed.
		assertEquals("Gospel", onEdt(() -> find(vtw, JTextField.class, t -> "name".equals(t.getName())).getText()));
		assertEquals('G', editor.data.vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME1));
	}

	@Test
	public void anUpperPresetIsSavedToTheFile() throws Exception
	{
		File f = startWithFile(StartUp.vacc.FR7X);
		JFrame vtw = openVTW(editor("Orchestral", 0, "Orchestral Register"));
		setBarAndName(vtw, "bar2", 7, "Rock");
		click(vtw, "Save Preset");
		// The choice of 32 presets: JOptionPane shows fewer than 20 in a combo, more in a list.
		JList<?> choice = waitFor(() -> find(showing(JDialog.class, null), JList.class, l -> true));
		onEdt(() -> { choice.setSelectedValue("3", true); return null; });
		answer("OK");
		// Saving a preset brings up two dialogs, and each is confirmed with OK.
		answer("OK");
		assertTrue(String.valueOf(presetList(vtw).getItemAt(2)).startsWith("3 -- Rock"));
		saveAndReopen(f);
		byte[] b = Files.readAllBytes(f.toPath());
		// Upper presets start at 198 with no lower offset, so slot 3 lies at 198 + 2 * 81 = 360.
		int preset = PRESETS + 2 * PRESET_SIZE;
		// Id 1781 is 50 past the first id and holds bar 2.
		assertEquals(7, b[preset + 1781 - FIRST_ID]);
		assertEquals("Rock", new String(b, preset, 4, "US-ASCII"));
		// The same byte in the next preset stays 0, so the save wrote only slot 3.
		assertEquals(0, b[preset + PRESET_SIZE + 1781 - FIRST_ID]);
	}
}
