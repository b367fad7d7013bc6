package mainpage;

import static mainpage.EditorParts.*;
import static mainpage.OrchestraFreeBassRegister.prm.*;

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
 * Editor of one orchestral free bass register (mainpage.modelFR7X_Set.ofbr). It works like
 * orchestra_chord: the widgets edit the working copy data, a 500 ms timer compares it with the
 * model, and Save writes the widgets into the model register.
 */
public class orch_freeebass extends JFrame {

    String patchList[];

    /** The MIDI parameters: the three combos (Note Tx, Octave, Expression), then the spinners. */
    static final OrchestraFreeBassRegister.orchestraFreeBassMIDI[] MIDI =
        OrchestraFreeBassRegister.orchestraFreeBassMIDI.values();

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
    OrchestraFreeBassRegister data;

    Timer tim;
    VTWEdit vtwedit;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    private JTabbedPane jTabbedPane1;
    private JPanel jPanel1, jPanel3;
    private JComboBox patchCombo, octaveCombo, expressionCombo;
    private JComboBox[] midiCombo = new JComboBox[3];
    private JSlider volumeSlider, panpotSlider, reverbSlider, chorusSlider, delaySlider;
    private JSpinner[] midiSpin = new JSpinner[8];
    private JButton saveButton, vtwButton, restoreButton, prevButton, nextButton;
    private JScrollPane jScrollPane1;

    /**
     * mReg must be a valid index into modelFR7X_Set.ofbr. The timer must exist before Init, which
     * stops and restarts it.
     */
    public orch_freeebass(int mReg) {
        this.mReg = mReg;
        initComponents();
        jScrollPane1.setVisible(false);
        closeAsks(this, this::unchanged, () -> closeSons(tim, vtwedit, saveas, lf, lfs));
        tim = new Timer(500, e -> tick());
        tim.start();
        Init(true, mainpage.modelFR7X_Set.ofbr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false, data is kept as it is.
     */
    final void Init(boolean getModel, OrchestraFreeBassRegister in) {
        tim.stop();
        setResizable(false);
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralFreeBass_Patches;
        patchList = patchNames(patches);
        if (getModel) {
            data = new OrchestraFreeBassRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.ofbr[mReg]);
        }
        setTitle("Orchestral Free Bass Register " + mainpage.defaultOrchFreeBass[mReg] + " Editing");

        // The first patch other than the tone-wheel entry with the same CC00/CC32/PC is selected,
        // as orchestra_chord.UpdatePatch does.
        readPatch = new int[] { in.getParam(cc00), in.getParam(cc32), in.getParam(pc), in.getParam(mode) };
        select(patchCombo, patchList, patchIndex(patches, readPatch));
        readIndex = patchCombo.getSelectedIndex();

        select(octaveCombo, octaveValue, in.getParam(octave) + 3);
        volumeSlider.setValue(in.getParam(volume));
        // The panpot is stored with the opposite sign to the slider; writeToModel negates back.
        panpotSlider.setValue(0 - in.getParam(panpot));
        reverbSlider.setValue(in.getParam(reverb));
        chorusSlider.setValue(in.getParam(chorus));
        delaySlider.setValue(in.getParam(delay));
        select(expressionCombo, offOnValue, in.getParam(expression));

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
    void writeToModel(OrchestraFreeBassRegister out) {
        int[] p = patchToWrite(patchCombo.getSelectedIndex(), readIndex, readPatch,
                OrchestraSoundUtilities._OrchestralFreeBass_Patches);
        out.setParam(cc00, p[0]);
        out.setParam(cc32, p[1]);
        out.setParam(pc, p[2]);
        out.setParam(mode, p[3]);
        out.setParam(octave, octaveCombo.getSelectedIndex() - 3);
        out.setParam(volume, volumeSlider.getValue());
        out.setParam(panpot, 0 - panpotSlider.getValue());
        out.setParam(reverb, reverbSlider.getValue());
        out.setParam(chorus, chorusSlider.getValue());
        out.setParam(delay, delaySlider.getValue());
        out.setParam(expression, expressionCombo.getSelectedIndex());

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
     * effect sends are disabled. UpdateFR3x runs last because this re-enables controls that FR3X and FR1X keep disabled.
     */
    void UpdateVTWEdit() {
        boolean tw = patchCombo.getSelectedIndex() == 0;
        vtwButton.setVisible(tw);
        enableWithLabels(!tw, panpotSlider, reverbSlider, chorusSlider, delaySlider);
        UpdateFR3x();
    }

    /**
     * On FR3X and FR1X the MIDI tab controls are disabled, and so are the expression and delay
     * send controls.
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(jPanel3);
            enableWithLabels(false, expressionCombo, delaySlider);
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
            mainpage.main.SetSelectedOrchFreeBass(mReg);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.ofbr[mReg]);
    }

    /**
     * Polls twice a second: marks unsaved edits (see EditorParts.showSaved) and shows the expansion
     * warning for patches past the end of the original table.
     */
    private void tick() {
        showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton);
        jScrollPane1.setVisible(patchCombo.getSelectedIndex() >= OrchestraSoundUtilities._OrchestralFreeBass_Patches_Original.length);
    }

    private void initComponents() {
        setMinimumSize(new Dimension(515, 480));
        getContentPane().setLayout(null);
        jTabbedPane1 = tabs(getContentPane(), 10, 10, 480, 410);

        jPanel1 = tab(jTabbedPane1, "Parameters");
        patchCombo = captioned(jPanel1, "Patch", 20, 20, new JComboBox(), 150, 270, 24);
        patchCombo.addActionListener(e -> UpdateVTWEdit());
        vtwButton = button(jPanel1, "Edit VTW", 330, 50, 90, 2, e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_LOWER, VTWEdit.ORCH_SECTION.ORCH_FREE_BASS, mReg, this);
            vtwedit.setVisible(true);
        });
        vtwButton.setSize(90, 20);
        octaveCombo = captioned(jPanel1, "Octave", 20, 60, new JComboBox(), 150, 90, 24);
        // -41 is the "Off" position and 0 is "STD".
        volumeSlider = slider(jPanel1, "Volume", 20, 100, -41, 40, 150, 180, 80, EditorParts::volumeText);
        panpotSlider = slider(jPanel1, "Panpot", 20, 130, -63, 63, 150, 180, 80, EditorParts::panpotText);
        reverbSlider = slider(jPanel1, "Reverb Send", 20, 170, 0, 127, 150, 180, 80, Integer::toString);
        chorusSlider = slider(jPanel1, "Chorus Send", 20, 200, 0, 127, 150, 180, 80, Integer::toString);
        delaySlider = slider(jPanel1, "Delay Send", 20, 230, 0, 127, 150, 180, 80, Integer::toString);
        expressionCombo = captioned(jPanel1, "Expression Pedal", 20, 260, new JComboBox(), 150, 90, 24);
        box(jPanel1, "", 0, 10, 450, 285);
        prevButton = button(jPanel1, "Prev", 0, 300, 110, 2, e -> step(-1));
        nextButton = button(jPanel1, "Next", 110, 300, 110, 2, e -> step(1));
        jScrollPane1 = warning(jPanel1, 240, 300, 210, 70);

        jPanel3 = tab(jTabbedPane1, "MIDI");
        midiTab(jPanel3, new String[] { "Note Tx", "Octave", "Expression" }, midiCombo, midiSpin);

        JButton[] row = row(this, 420, 2, orchRowX, orchRowW,
            () -> writeToModel(mainpage.modelFR7X_Set.ofbr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.orchfreebass, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.orchfreebass, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.orchfreebass, this)),
            () -> {
                mainpage.modelFR7X_Set.importOrchestraFreeBass(mReg);
                Init(true, mainpage.modelFR7X_Set.ofbr[mReg]);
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
        int r = mainpage.stepReg(mainpage.defaultOrchFreeBass, mainpage.getOrchFreeBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.ofbr[mReg]);
        }
    }
}
