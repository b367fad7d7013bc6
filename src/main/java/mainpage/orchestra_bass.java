package mainpage;

import static mainpage.EditorParts.*;
import static mainpage.OrchestraBassRegister.prm.*;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

/**
 * Editor of one orchestral bass register (mainpage.modelFR7X_Set.obr). It works like
 * orchestra_chord: the widgets edit the working copy data, a 500 ms timer compares it with the
 * model, and Save writes the widgets into the model register.
 */
public class orchestra_bass extends JFrame {

    /**
     * Entry n names MIDI note n (28 is "E1"). The register keeps lowest_note relative to its
     * MIN_LOWEST_NOTE (28), so the combo index is the stored value + MIN_LOWEST_NOTE, the note
     * number of the file; every note 0..127 maps back exactly.
     */
    String lowestNote[] = noteNames();
    String patchList[];

    /** The MIDI parameters: the four combos (Note Tx, Octave, Expression, Drum Tx), then the spinners. */
    static final OrchestraBassRegister.orchestraBassMIDI[] MIDI = OrchestraBassRegister.orchestraBassMIDI.values();

    /**
     * cc00, cc32, pc and mode as read into the widgets, and the patch index shown for them. While
     * that index stays selected writeToModel gives these values back unchanged (even for a patch
     * that is not in the list, or a mode that differs from the list's); another index writes the
     * patch-table entry.
     */
    int readPatch[] = new int[4];
    int readIndex;

    int mReg;

    /**
     * Working copy of the register being edited. It is compared with the model register to detect
     * unsaved changes.
     */
    OrchestraBassRegister data;

    Timer tim;
    VTWEdit vtwedit;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    private JTabbedPane jTabbedPane1;
    private JPanel jPanel1, jPanel2, jPanel3;
    private JComboBox patchCombo, lowestCombo, octaveCombo, expressionCombo;
    private JComboBox[] midiCombo = new JComboBox[4];
    private JComboBox[] linkCombo = new JComboBox[3];
    private JSlider volumeSlider, panpotSlider, releaseSlider, reverbSlider, chorusSlider, delaySlider;
    private JSlider[] linkSlider = new JSlider[3];
    private JSpinner[] midiSpin = new JSpinner[8];
    private JButton saveButton, vtwButton, restoreButton, prevButton, nextButton;
    private JScrollPane jScrollPane1;

    /**
     * mReg must be a valid index into modelFR7X_Set.obr. The timer must exist before Init, which
     * stops and restarts it.
     */
    public orchestra_bass(int mReg) {
        this.mReg = mReg;
        initComponents();
        jScrollPane1.setVisible(false);
        closeAsks(this, this::unchanged, () -> closeSons(tim, vtwedit, saveas, lf, lfs));
        tim = new Timer(500, e -> tick());
        tim.start();
        Init(true, mainpage.modelFR7X_Set.obr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false, data is kept as it is.
     */
    final void Init(boolean getModel, OrchestraBassRegister in) {
        tim.stop();
        setResizable(false);
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralBass_Patches;
        patchList = patchNames(patches);
        if (getModel) {
            data = new OrchestraBassRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.obr[mReg]);
        }
        setTitle("Orchestral Bass Register " + mainpage.defaultOrchBass[mReg] + " Editing");

        // The first patch other than the tone-wheel entry with the same CC00/CC32/PC is selected,
        // as orchestra_chord.UpdatePatch does.
        readPatch = new int[] { in.getParam(cc00), in.getParam(cc32), in.getParam(pc), in.getParam(mode) };
        select(patchCombo, patchList, patchIndex(patches, readPatch));
        readIndex = patchCombo.getSelectedIndex();

        select(lowestCombo, lowestNote, in.getParam(lowest_note) + in.MIN_LOWEST_NOTE);
        select(octaveCombo, octaveValue, in.getParam(octave) + 3);
        volumeSlider.setValue(in.getParam(volume));
        // The panpot is stored with the opposite sign to the slider; writeToModel negates back.
        panpotSlider.setValue(0 - in.getParam(panpot));
        releaseSlider.setValue(in.getParam(release_time));
        reverbSlider.setValue(in.getParam(reverb));
        chorusSlider.setValue(in.getParam(chorus));
        delaySlider.setValue(in.getParam(delay));
        select(expressionCombo, offOnValue, in.getParam(expression));
        OrchestraBassRegister.prm[] notes = { drumlinknote1, drumlinknote2, drumlinknote3 };
        OrchestraBassRegister.prm[] volumes = { drumlinkvolume1, drumlinkvolume2, drumlinkvolume3 };
        for (int i = 0; i < 3; i++) {
            // Index 0 is "Off", so a stored note of -1 selects it and note n selects drumLink[n+1].
            select(linkCombo[i], drumLink, in.getParam(notes[i]) + 1);
            linkSlider[i].setValue(in.getParam(volumes[i]));
        }

        for (int i = 0; i < midiCombo.length; i++) {
            select(midiCombo[i], midiComboLists[i], in.getMIDI_param(MIDI[i]) + midiComboOffsets[i]);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            spin(midiSpin[i], midiLists[i], in.getMIDI_param(MIDI[midiCombo.length + i]) + midiOffsets[i]);
        }

        UpdateVTWEdit();
        // An open VTWEdit goes on with the tone-wheel part now in data.
        if (vtwedit != null) vtwedit.init(data.vtw);
        tim.start();
    }

    /**
     * Copies every widget into out, each with the inverse of the mapping Init used, then the VTW
     * settings of the working copy, which have no widget here.
     */
    void writeToModel(OrchestraBassRegister out) {
        int[] p = patchToWrite(patchCombo.getSelectedIndex(), readIndex, readPatch,
                OrchestraSoundUtilities._OrchestralBass_Patches);
        out.setParam(cc00, p[0]);
        out.setParam(cc32, p[1]);
        out.setParam(pc, p[2]);
        out.setParam(mode, p[3]);
        out.setParam(lowest_note, lowestCombo.getSelectedIndex() - out.MIN_LOWEST_NOTE);
        out.setParam(octave, octaveCombo.getSelectedIndex() - 3);
        out.setParam(volume, volumeSlider.getValue());
        out.setParam(panpot, 0 - panpotSlider.getValue());
        out.setParam(release_time, releaseSlider.getValue());
        out.setParam(reverb, reverbSlider.getValue());
        out.setParam(chorus, chorusSlider.getValue());
        out.setParam(delay, delaySlider.getValue());
        out.setParam(expression, expressionCombo.getSelectedIndex());
        out.setParam(drumlinknote1, linkCombo[0].getSelectedIndex() - 1);
        out.setParam(drumlinknote2, linkCombo[1].getSelectedIndex() - 1);
        out.setParam(drumlinknote3, linkCombo[2].getSelectedIndex() - 1);
        out.setParam(drumlinkvolume1, linkSlider[0].getValue());
        out.setParam(drumlinkvolume2, linkSlider[1].getValue());
        out.setParam(drumlinkvolume3, linkSlider[2].getValue());

        for (int k = 0; k < midiCombo.length; k++) {
            out.setMIDI_param(MIDI[k], midiCombo[k].getSelectedIndex() - midiComboOffsets[k]);
        }
        for (int k = 0; k < midiSpin.length; k++) {
            out.setMIDI_param(MIDI[midiCombo.length + k], listIndex(midiSpin[k]) - midiOffsets[k]);
        }

        out.vtw.clone(data.vtw);
    }

    /**
     * Patch index 0 is the tone-wheel entry: only then is Edit VTW shown, and the panpot and
     * effect sends are disabled. A drum link's volume is enabled only while its note is not "Off".
     * UpdateFR3x runs last because this re-enables controls that FR3X and FR1X keep disabled.
     */
    void UpdateVTWEdit() {
        boolean tw = patchCombo.getSelectedIndex() == 0;
        vtwButton.setVisible(tw);
        enableWithLabels(!tw, panpotSlider, reverbSlider, chorusSlider, delaySlider);
        for (int i = 0; i < 3; i++) {
            enableWithLabels(linkCombo[i].getSelectedIndex() > 0, linkSlider[i]);
        }
        UpdateFR3x();
    }

    /**
     * On FR3X and FR1X the MIDI tab controls are disabled, and so are the expression, delay send
     * and drum-link controls.
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(jPanel3);
            enableWithLabels(false, expressionCombo, delaySlider);
            enableWithLabels(false, linkCombo);
            enableWithLabels(false, linkSlider);
        }
    }

    /**
     * Acts only when the register actually changes. Init(false, data) redraws from the current
     * working copy, and the main window is told to select the new register.
     */
    void setReg(int newReg) {
        if (mReg != newReg) {
            mReg = newReg;
            Init(false, data);
            mainpage.main.SetSelectedOrchBass(mReg);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.obr[mReg]);
    }

    /**
     * Polls twice a second: marks unsaved edits (see EditorParts.showSaved) and shows the expansion
     * warning for patches past the end of the original table.
     */
    private void tick() {
        showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton);
        jScrollPane1.setVisible(patchCombo.getSelectedIndex() >= OrchestraSoundUtilities._OrchestralBass_Patches_Original.length);
    }

    private void initComponents() {
        setMinimumSize(new Dimension(515, 480));
        getContentPane().setLayout(null);
        jTabbedPane1 = tabs(getContentPane(), 10, 10, 480, 410);

        jPanel1 = tab(jTabbedPane1, "Timbre");
        patchCombo = captioned(jPanel1, "Patch", 20, 20, new JComboBox(), 110, 310, 24);
        patchCombo.addActionListener(e -> UpdateVTWEdit());
        vtwButton = button(jPanel1, "Edit VTW", 330, 50, 90, 2, e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_PEDAL, VTWEdit.ORCH_SECTION.ORCH_BASS, mReg, this);
            vtwedit.setVisible(true);
        });
        vtwButton.setSize(90, 20);
        lowestCombo = captioned(jPanel1, "Lowest Note", 20, 80, new JComboBox(), 120, 90, 24);
        octaveCombo = captioned(jPanel1, "Octave", 280, 80, new JComboBox(), 340, 80, 24);
        // -41 is the "Off" position and 0 is "STD".
        volumeSlider = slider(jPanel1, "Volume", 20, 120, -41, 40, 120, 210, 80, EditorParts::volumeText);
        panpotSlider = slider(jPanel1, "Panpot", 20, 160, -63, 63, 120, 210, 80, EditorParts::panpotText);
        releaseSlider = slider(jPanel1, "Release Time", 20, 200, -64, 63, 120, 210, 80, EditorParts::signedText);
        box(jPanel1, "", 0, 10, 450, 250);
        prevButton = button(jPanel1, "Prev", 0, 260, 110, 2, e -> step(-1));
        nextButton = button(jPanel1, "Next", 110, 260, 110, 2, e -> step(1));
        jScrollPane1 = warning(jPanel1, 240, 260, 210, 90);

        jPanel2 = tab(jTabbedPane1, "Effects,Drum Link");
        reverbSlider = slider(jPanel2, "Reverb Send", 20, 50, 0, 127, 150, 190, 80, Integer::toString);
        chorusSlider = slider(jPanel2, "Chorus Send", 20, 80, 0, 127, 150, 190, 80, Integer::toString);
        delaySlider = slider(jPanel2, "Delay Send", 20, 110, 0, 127, 150, 190, 80, Integer::toString);
        expressionCombo = captioned(jPanel2, "Expression Pedal", 20, 150, new JComboBox(), 150, 110, 24);
        for (int i = 0; i < 3; i++) {
            linkCombo[i] = captioned(jPanel2, "Link " + (i + 1), 20, 250 + 30 * i, new JComboBox(), 80, 110, 24);
            linkCombo[i].addActionListener(e -> UpdateVTWEdit());
            linkSlider[i] = slider(jPanel2, null, 20, 250 + 30 * i, -100, 100, 200, 150, 80, EditorParts::signedText);
        }
        box(jPanel2, "Effects", 0, 10, 450, 180);
        box(jPanel2, "Drum Link", 0, 200, 450, 150);

        jPanel3 = tab(jTabbedPane1, "MIDI");
        midiTab(jPanel3, new String[] { "Note Tx", "Octave", "Expression", "Drum Tx" }, midiCombo, midiSpin);

        JButton[] row = row(this, 420, 2, orchRowX, orchRowW,
            () -> writeToModel(mainpage.modelFR7X_Set.obr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.orchbass, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.orchbass, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.orchbass, this)),
            () -> {
                mainpage.modelFR7X_Set.importOrchestraBass(mReg);
                Init(true, mainpage.modelFR7X_Set.obr[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        pack();
    }

    /**
     * Prev/Next move through the current model's list and stop at either end. The timer enables
     * them only when there are no unsaved edits.
     */
    private void step(int dir) {
        int r = mainpage.stepReg(mainpage.defaultOrchBass, mainpage.getOrchBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.obr[mReg]);
        }
    }

    static String[] noteNames() {
        String[] names = { "C", "C#", "D", "Eb", "E", "F", "F#", "G", "Ab", "A", "Bb", "B" };
        String[] list = new String[128];
        for (int n = 0; n < 128; n++) {
            list[n] = names[n % 12] + (n / 12 - 1);
        }
        return list;
    }
}
