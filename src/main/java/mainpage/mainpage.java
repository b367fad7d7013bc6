/*
 * The main window of a V-Accordion set editor: it opens a set file, checks its size against the
 * layout, decodes it into the static GlobalImportUtility image and loads the chosen set into
 * modelFR7X_Set, which the section editors then edit. Choosing another set first exports the
 * current model back into the image, and saving exports the model and master tune before writing
 * GIU.goodData to disk. The register combos show the labels of the current model, and each list
 * position is mapped by label to an FR-7X register index before an editor opens. The static fields
 * are shared with the editor windows, which call back through main to keep the lists in step with
 * their Prev and Next.
 */
package mainpage;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.w3c.dom.Element;

/**
 * The main window: opens and saves a set file, switches between its sets, lists the registers of
 * each section for the chosen model and opens the editors.
 */
@SuppressWarnings("serial")
public class mainpage extends JFrame
{
	/**
	 * Editors reach this window through this field, for example to move the register list along
	 * with their Prev and Next.
	 */
	static mainpage main;
	/**
	 * Set in the constructor before initComponents, because the register lists built there depend
	 * on it; byModel treats any value other than FR3X or FR1X as FR-7X.
	 */
	static StartUp.vacc fr_model;
	static boolean showExpMessage;

	/** The whole open file. */
	static GlobalImportUtility GIU = new GlobalImportUtility();
	/** The open set, always in FR-7X shape. */
	static DataModel modelFR7X_Set = new DataModel();
	/**
	 * Exported into the image on save and compared, in isChanged, with a fresh MasterTune read
	 * from the file.
	 */
	static MasterTune masterData = new MasterTune();
	/**
	 * Read in the constructor and handed to GIU.ImportGlobal; a read failure stops construction
	 * with an IllegalStateException.
	 */
	static Element layout;

	/*
	 * One label per register of the DataModel arrays. The FR-3X and FR-1X lists reuse the FR-7X
	 * labels, so a list position maps to the FR-7X register that has the same label.
	 */
	static String[] TrebleModel = numbers(1, 14);
	/**
	 * Example: position 8 holds "11", so actual(TrebleModel, TrebleFR3XModel, 8) finds "11" at
	 * index 10 of the full list.
	 */
	static String[] TrebleFR3XModel = { "1", "2", "3", "4", "5", "6", "7", "8", "11", "14" };
	static String[] TrebleFR1XModel = { "1", "2", "3", "4", "5", "14" };
	static String[] BassModel = numbers(1, 7);
	static String[] BassModelFR1X = { "1", "2", "3", "4", "7" };
	static String[] FreeBassModel = numbers(1, 7);
	static String[] FreeBassModelFR1X = { "1", "2", "3", "7" };
	static String[] defaultOrch = numbers(1, 26);
	/**
	 * Eighteen labels: 1 to 16, then 25 and 26, so FR-3X position 16 maps to FR-7X register 24.
	 */
	static String[] defaultOrchFR3X = concat(numbers(1, 16), new String[] { "25", "26" });
	static String[] defaultOrchFR1X = concat(numbers(1, 8), new String[] { "25", "26" });
	/* Positions of these three are used unmapped, so the FR-1X lists are prefixes. */
	static String[] defaultOrchBass = numbers(1, 7);
	static String[] defaultOrchBassFR1X = numbers(1, 4);
	static String[] defaultOrchChord = numbers(1, 7);
	static String[] defaultOrchChordFR1X = numbers(1, 4);
	static String[] defaultOrchFreeBass = numbers(1, 7);
	static String[] defaultOrchFreeBassFR1X = numbers(1, 4);

	/**
	 * This order fixes the index used by registerLists, editButtons, editors, the lists array in
	 * initComponents and the switch in openEditor.
	 */
	static final String[] sections = { "Treble", "Bass", "Free Bass", "Orchestral", "Orchestral Bass",
			"Orchestral Chord", "Orchestral Free Bass" };

	/**
	 * Null until a file is opened or saved; while null, isChanged returns false and the title
	 * shows only the model.
	 */
	File file;
	File directory;
	JComboBox<String> setList = new JComboBox<>();
	JComboBox<?>[] registerLists = new JComboBox<?>[sections.length];
	JMenuItem save = new JMenuItem("Save"), saveAs = new JMenuItem("Save As...");
	JButton[] needFile;
	JButton[] editButtons = new JButton[sections.length];
	/**
	 * One editor per section, replaced when the Edit button of that section opens another
	 * register.
	 */
	JFrame[] editors = new JFrame[sections.length];
	general generalWnd;
	reverb reverbWnd;
	chorus chorusWnd;
	mastertuneWin masterTuneWnd;

	/**
	 * The window cannot be built without the layout, since ImportGlobal needs it.
	 */
	public mainpage(StartUp.vacc model)
	{
		fr_model = model;
		OrchestraSoundUtilities.UpdateOrchestraLists();
		try
		{
			layout = SetImportUtility.loadLayout();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("layout.xml cannot be read", e);
		}
		GIU.ImportGlobal(layout);
		initComponents();
		setSetTitle();
	}

	public static void main(String[] args)
	{
		// Start-up goes through StartUp.Init on the event dispatch thread.
		java.awt.EventQueue.invokeLater(StartUp::Init);
	}

	private void initComponents()
	{
		// Closing is left to the listener below, so declining the dialog leaves the window open.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				// With no open file, isChanged is false and the program exits without asking.
				if (!isChanged() || JOptionPane.showConfirmDialog(null, "The file has changes that are not saved.\nExit anyway?",
						getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
					System.exit(0);
			}
		});
		// Null layout: every component gets absolute bounds from the add helper.
		getContentPane().setLayout(null);

		JMenuBar bar = new JMenuBar();
		JMenu menu = new JMenu("File");
		JMenuItem open = new JMenuItem("Open...");
		open.addActionListener(this::openActionPerformed);
		save.addActionListener(evt -> saveFile(file));
		saveAs.addActionListener(this::saveAsActionPerformed);
		menu.add(open);
		menu.add(save);
		menu.add(saveAs);
		bar.add(menu);
		setJMenuBar(bar);

		add(new JLabel("Set:"), 10, 10, 40, 28);
		setList.setName("Set");
		// selectSet ignores -1 and the index of the set already loaded, so a selection event for
		// that set reloads nothing.
		setList.addActionListener(evt -> selectSet(setList.getSelectedIndex()));
		add(setList, 50, 10, 160, 28);
		// Buttons sit on row y=50, 132 pixels apart with a width of 130.
		needFile = new JButton[] { button("General", 10, evt -> openGeneral()), button("Reverb", 142, evt -> openReverb()),
				button("Chorus", 274, evt -> openChorus()), button("Master Tune", 406, evt -> openMasterTune()) };

		String[][] lists = { getTrebleList(), getBassList(), getFreeBassList(), getOrchList(), getOrchBassList(),
				getOrchChordList(), getOrchFreeBassList() };
		// Rows are 34 pixels apart, so the last section (i=6) sits at y=294, which the 390-pixel
		// height set below still fits.
		for (int i = 0; i < sections.length; i++)
		{
			add(new JLabel(sections[i]), 10, 90 + 34 * i, 160, 28);
			registerLists[i] = new JComboBox<>(lists[i]);
			registerLists[i].setName(sections[i]);
			add(registerLists[i], 170, 90 + 34 * i, 120, 28);
			// A per-iteration copy, so each Edit button's lambda keeps its own section index.
			int section = i;
			editButtons[i] = new JButton("Edit");
			editButtons[i].setName(sections[i]);
			editButtons[i].addActionListener(evt -> openEditor(section));
			add(editButtons[i], 300, 90 + 34 * i, 80, 28);
		}
		setResizable(false);
		setSize(550, 390);
		// Everything except File > Open stays disabled until openFile succeeds.
		enableFileControls(false);
	}

	private void add(java.awt.Component c, int x, int y, int w, int h)
	{
		getContentPane().add(c);
		c.setBounds(x, y, w, h);
	}

	private JButton button(String text, int x, java.awt.event.ActionListener action)
	{
		JButton b = new JButton(text);
		b.addActionListener(action);
		add(b, x, 50, 130, 28);
		return b;
	}

	void enableFileControls(boolean enabled)
	{
		save.setEnabled(enabled);
		saveAs.setEnabled(enabled);
		setList.setEnabled(enabled);
		for (JButton b : needFile)
			b.setEnabled(enabled);
		for (JComboBox<?> c : registerLists)
			c.setEnabled(enabled);
		for (JButton b : editButtons)
			b.setEnabled(enabled);
	}

	private JFileChooser chooser()
	{
		// A null directory, before any dialog is approved, makes the chooser start in its default
		// directory.
		JFileChooser fc = new JFileChooser(directory);
		fc.addChoosableFileFilter(new MyFilterBoth());
		fc.setFileFilter(new MyFilter());
		return fc;
	}

	private void openActionPerformed(ActionEvent evt)
	{
		JFileChooser fc = chooser();
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			directory = fc.getCurrentDirectory();
			openFile(fc.getSelectedFile());
		}
	}

	private void saveAsActionPerformed(ActionEvent evt)
	{
		JFileChooser fc = chooser();
		if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			directory = fc.getCurrentDirectory();
			File f = fc.getSelectedFile();
			// A name the filter rejects gets the filter's description appended as an extension.
			if (!new MyFilter().accept(f))
				f = new File(f.getPath() + "." + new MyFilter().getDescription());
			saveFile(f);
		}
	}

	/** Reads a whole set file; one whose size does not fit the layout is refused. */
	void openFile(File f)
	{
		byte[] bytes;
		try
		{
			bytes = Files.readAllBytes(f.toPath());
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(this, "The file cannot be read:\n" + e.getMessage());
			return;
		}
		// The expected size is mSetOffset + mSetNumber * mSetSize, and it is checked before any
		// state changes, so a refused file leaves the previous one loaded.
		if (bytes.length != GIU.mSetOffset + GIU.mSetNumber * GIU.mSetSize)
		{
			JOptionPane.showMessageDialog(this, f.getName() + " is not a set file of this instrument:\nits size is "
					+ bytes.length + " bytes, " + (GIU.mSetOffset + GIU.mSetNumber * GIU.mSetSize) + " were expected.");
			return;
		}
		// Windows that edit the old set are hidden before its data is replaced.
		hideWindows();
		GIU.setData(bytes, 0, bytes.length);
		GIU.createGlobalEG();
		GIU.createGlobalMIDI();
		GIU.createGlobalSTN();
		GIU.createGlobalSTK();
		GIU.createGlobalMT();
		GIU.readVTW_Preset_upper();
		GIU.LoadSetFromGlobal(0, false);
		GIU.ReadDataModelFromGlobal(modelFR7X_Set, 0);
		// Reads the master tune after the image has been rebuilt from the new bytes.
		masterData.import_MTFromFile();
		// Assigned only after the load has succeeded.
		file = f;
		// Labels "Set 1" to "Set N", where N is GIU.mSetNumber, so the combo index equals the set
		// number.
		String[] names = new String[GIU.mSetNumber];
		for (int i = 0; i < names.length; i++)
			names[i] = "Set " + (i + 1);
		setList.setModel(new DefaultComboBoxModel<>(names));
		enableFileControls(true);
		setSetTitle();
	}

	/** Keeps the edits of the set left in the file image, then loads set n. */
	void selectSet(int n)
	{
		if (n < 0 || n == GIU.mSet)
			return;
		hideWindows();
		// The export must come before LoadSetFromGlobal, or the edits of the set being left would
		// be lost.
		modelFR7X_Set.exportToData();
		GIU.LoadSetFromGlobal(n, true);
		GIU.ReadDataModelFromGlobal(modelFR7X_Set, n);
		setSetTitle();
	}

	void saveFile(File f)
	{
		// The model and the master tune go into the image before goodData is written.
		modelFR7X_Set.exportToData();
		GIU.ForceBackup(GIU.mSet);
		masterData.exportMTToData();
		GIU.cloneMT();
		try
		{
			Files.write(f.toPath(), GIU.goodData);
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(this, "The file cannot be written:\n" + e.getMessage());
			// On a write failure, file, the title and the backup state keep their old values.
			return;
		}
		GIU.ResetBackup();
		// After Save As, later Saves go to the new file.
		file = f;
		setSetTitle();
	}

	/** True while the model or the master tune holds edits that the file does not. */
	boolean isChanged()
	{
		if (file == null)
			return false;
		// The export writes the model's edits into the data so that the comparisons can see them;
		// backupData and restoreData bracket it so that the check alone does not move the stored
		// state.
		SetImportUtility.backupData();
		modelFR7X_Set.exportToData();
		boolean changed = GIU.isChanged() || !GIU.compareSetDataWithGlobal(GIU.mSet);
		SetImportUtility.restoreData();
		MasterTune stored = new MasterTune();
		stored.import_MTFromFile();
		return changed || !stored.equals(masterData);
	}

	/** The windows edit the set that is open, so they close when another set or file comes in. */
	void hideWindows()
	{
		// Hides every window of the application except this one, including dialogs. The open
		// methods build a new window when the old one is hidden.
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w != this)
				w.setVisible(false);
	}

	public void setSetTitle()
	{
		// For example FR7X becomes "FR-7X"; with a file open, the file name, the 1-based set
		// number and the trimmed set name follow.
		String title = "V-Accordion Set Editor - " + fr_model.toString().replace("FR", "FR-");
		if (file != null)
			title += " - " + file.getName() + " - Set " + (GIU.mSet + 1) + ": " + modelFR7X_Set.gd.getSetName().trim();
		setTitle(title);
	}

	private void openGeneral()
	{
		// A visible window is reused; a hidden or missing one is rebuilt so that it shows the
		// current set.
		if (generalWnd == null || !generalWnd.isVisible())
			generalWnd = new general();
		generalWnd.setVisible(true);
	}

	private void openReverb()
	{
		if (reverbWnd == null || !reverbWnd.isVisible())
			reverbWnd = new reverb();
		reverbWnd.setVisible(true);
	}

	private void openChorus()
	{
		if (chorusWnd == null || !chorusWnd.isVisible())
			chorusWnd = new chorus();
		chorusWnd.setVisible(true);
	}

	/** Opens the section's editor on the chosen register, mapped to FR-7X where a mapping exists. */
	private void openEditor(int section)
	{
		if (editors[section] != null && editors[section].isVisible())
		{
			// The open editor closes as its own close asks, then the chosen register opens.
			editors[section].dispatchEvent(new java.awt.event.WindowEvent(editors[section], java.awt.event.WindowEvent.WINDOW_CLOSING));
			if (editors[section].isVisible())
			{
				editors[section].toFront();
				return;
			}
		}
		int pos = registerLists[section].getSelectedIndex();
		switch (section)
		{
		// Example: on FR-1X, treble position 5 holds "14", which maps to FR-7X register 13.
		case 0: editors[0] = new treble(GetActualFR3TrebReg(pos, fr_model)); break;
		case 1: editors[1] = new bass(GetActualBassRegister(pos, fr_model)); break;
		case 2: editors[2] = new freebass(GetActualFreeBassRegister(pos, fr_model)); break;
		case 3: editors[3] = new orchestra(GetActualOrchReg(pos, fr_model)); break;
		// The last three sections use the position directly, because their FR-1X lists are
		// prefixes of the full ones.
		case 4: editors[4] = new orchestra_bass(pos); break;
		case 5: editors[5] = new orchestra_chord(pos); break;
		default: editors[6] = new orch_freeebass(pos);
		}
		editors[section].setVisible(true);
	}

	private void openMasterTune()
	{
		if (masterTuneWnd == null || !masterTuneWnd.isVisible())
			masterTuneWnd = new mastertuneWin();
		masterTuneWnd.setVisible(true);
	}

	/* The editors call these so that the list follows their Prev and Next; reg is the FR-7X register. */
	void SetSelectedTreble(int reg) { registerLists[0].setSelectedItem(TrebleModel[reg]); }
	/**
	 * Each of these selects by label. A label missing from the current model's list, such as bass
	 * register 4 ("5") on FR-1X, leaves the selection unchanged, because the combos are not
	 * editable.
	 */
	void SetSelectedBass(int reg) { registerLists[1].setSelectedItem(BassModel[reg]); }
	void SetSelectedFreeBass(int reg) { registerLists[2].setSelectedItem(FreeBassModel[reg]); }
	void SetSelectedOrch(int reg) { registerLists[3].setSelectedItem(defaultOrch[reg]); }
	void SetSelectedOrchBass(int reg) { registerLists[4].setSelectedItem(defaultOrchBass[reg]); }
	void SetSelectedOrchChord(int reg) { registerLists[5].setSelectedItem(defaultOrchChord[reg]); }
	void SetSelectedOrchFreeBass(int reg) { registerLists[6].setSelectedItem(defaultOrchFreeBass[reg]); }

	/* ---- register lists of the current model, mappings and names ---- */

	static String[] numbers(int from, int to)
	{
		// numbers(1, 14) gives "1" to "14"; to = from - 1 gives an empty array.
		String[] list = new String[to - from + 1];
		for (int i = 0; i < list.length; i++)
			list[i] = Integer.toString(from + i);
		return list;
	}

	static String[] concat(String[] a, String[] b)
	{
		// copyOf pads the tail with nulls, which arraycopy then overwrites with b.
		String[] list = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, list, a.length, b.length);
		return list;
	}

	static String[] byModel(StartUp.vacc model, String[] fr7x, String[] fr3x, String[] fr1x)
	{
		return model == StartUp.vacc.FR3X ? fr3x : model == StartUp.vacc.FR1X ? fr1x : fr7x;
	}

	/** The FR-7X register whose label stands at position pos of the list shown. */
	static int actual(String[] full, String[] shown, int pos)
	{
		// Gives -1 if the label is not in the full list; a position outside shown throws.
		return Arrays.asList(full).indexOf(shown[pos]);
	}

	/** The FR-7X register step positions away from register reg in the list shown, or reg at either end. */
	static int stepReg(String[] full, String[] shown, int reg, int step)
	{
		// Example: FR-3X treble register 7 ("8") with step +1 goes to position 8, "11", which is
		// register 10; register 13 ("14") with +1 reaches position 10, past the end, so 13 is
		// returned.
		int pos = Arrays.asList(shown).indexOf(full[reg]) + step;
		return pos < 0 || pos >= shown.length ? reg : actual(full, shown, pos);
	}

	static String[] getTrebleList() { return byModel(fr_model, TrebleModel, TrebleFR3XModel, TrebleFR1XModel); }
	/**
	 * FR-3X has every bass register, so only FR-1X gets a shorter list.
	 */
	static String[] getBassList() { return byModel(fr_model, BassModel, BassModel, BassModelFR1X); }
	static String[] getFreeBassList() { return byModel(fr_model, FreeBassModel, FreeBassModel, FreeBassModelFR1X); }
	static String[] getOrchList() { return byModel(fr_model, defaultOrch, defaultOrchFR3X, defaultOrchFR1X); }
	static String[] getOrchBassList() { return byModel(fr_model, defaultOrchBass, defaultOrchBass, defaultOrchBassFR1X); }
	static String[] getOrchChordList() { return byModel(fr_model, defaultOrchChord, defaultOrchChord, defaultOrchChordFR1X); }
	static String[] getOrchFreeBassList() { return byModel(fr_model, defaultOrchFreeBass, defaultOrchFreeBass, defaultOrchFreeBassFR1X); }

	static int GetActualFR3TrebReg(int pos, StartUp.vacc model)
	{
		return actual(TrebleModel, byModel(model, TrebleModel, TrebleFR3XModel, TrebleFR1XModel), pos);
	}

	static int GetActualBassRegister(int pos, StartUp.vacc model)
	{
		return actual(BassModel, byModel(model, BassModel, BassModel, BassModelFR1X), pos);
	}

	static int GetActualFreeBassRegister(int pos, StartUp.vacc model)
	{
		return actual(FreeBassModel, byModel(model, FreeBassModel, FreeBassModel, FreeBassModelFR1X), pos);
	}

	static int GetActualOrchReg(int pos, StartUp.vacc model)
	{
		return actual(defaultOrch, byModel(model, defaultOrch, defaultOrchFR3X, defaultOrchFR1X), pos);
	}

	/**
	 * Positions here index the list of the current model, not the FR-7X list.
	 */
	static String getRegNameTreble(int pos) { return getTrebleList()[pos]; }
	static String getRegNameBass(int pos) { return getBassList()[pos]; }
	static String getRegNameFreeBass(int pos) { return getFreeBassList()[pos]; }
	static String getRegNameOrch(int pos) { return getOrchList()[pos]; }

	static String GetActualBassModel(int pos, StartUp.vacc model) { return byModel(model, BassModel, BassModel, BassModelFR1X)[pos]; }
	static String GetActualFreeBassModel(int pos, StartUp.vacc model) { return byModel(model, FreeBassModel, FreeBassModel, FreeBassModelFR1X)[pos]; }

	/* The FR-1X lists of these three are prefixes of the FR-7X ones, so the full list names every position. */
	static String GetOrchBassRegModel(int pos, StartUp.vacc model) { return defaultOrchBass[pos]; }
	static String GetOrchChordRegModel(int pos, StartUp.vacc model) { return defaultOrchChord[pos]; }
	static String GetOrchFreeBassRegModel(int pos, StartUp.vacc model) { return defaultOrchFreeBass[pos]; }

	/* ---- the texts of the confirm dialogs ---- */

	static String getStringConfirm1() { return "You will lose Not Saved Data\nDo you want to continue?"; }
	/**
	 * Also the title of the dialog shown when the window is closed with unsaved changes.
	 */
	static String getStringConfirm2() { return "Close without saving?"; }
	static String getStringConfirm3() { return "The settings will be copied to Register "; }
	static String getStringConfirm4() { return "Copy to"; }
	static String getStringConfirm5() { return "\nDo you want to continue?"; }
	static String getStringConfirm6() { return "The settings of this window will be replaced by the loaded ones."; }
	static String getStringConfirm7() { return "Load"; }
}
