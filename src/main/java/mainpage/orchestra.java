package mainpage;

import static mainpage.EditorParts.*;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

/**
 * Editor of one orchestral register (OrchestraRegister, modelFR7X_Set.orr). It shows the main
 * sound and its layer with the same widgets, plus both MIDI transmission sets. Index 0 of the
 * widget arrays is the main sound, index 1 the layer. A 500 ms timer compares the working copy data
 * with the model register to flag unsaved changes, as orchestra_chord does.
 */
public class orchestra extends JFrame {

    /**
     * orchestraMIDI and orchestraLayerMIDI list their constants in the same order: first the four
     * combos (Note Tx, Octave, Expression, Aftertouch: EditorParts.midiComboLists), then the eight
     * spinners (EditorParts.midiLists).
     */
    static final OrchestraRegister.orchestraMIDI[] MIDI = OrchestraRegister.orchestraMIDI.values();
    static final OrchestraRegister.orchestraLayerMIDI[] LAYER_MIDI = OrchestraRegister.orchestraLayerMIDI.values();
    static final String[] MIDI_COMBO_TEXT = { "Note Tx", "Octave", "Expression", "Aftertouch" };

    /** getParam / getParamLayer indexes of cc00, cc32, pc and mode. */
    static final int[] PATCH_PRM = { 0, 1, 2, 12 };
    /** cc00, cc32, pc and mode written when the layer is switched Off (pc 127 means no layer). */
    static final int[] LAYER_OFF = { 127, 127, 127, 0 };

    /**
     * The patch selectors and mode as read by Init, and the combo index they matched. While a
     * combo still shows that index, writeToModel gives back the values read, so a read followed
     * by a write changes nothing even for a custom tone-wheel sound or a mode that differs from
     * the patch table.
     */
    int[][] readPatch = new int[2][4];
    int[] readIdx = new int[2];

    /** Working copy of the register being edited. */
    OrchestraRegister data;
    int mReg;

    Timer tim;
    VTWEdit vtwedit;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    JComboBox[] patch = new JComboBox[2], octave = new JComboBox[2], expr = new JComboBox[2];
    JSlider[] vol = new JSlider[2], pan = new JSlider[2], rev = new JSlider[2], cho = new JSlider[2],
        dly = new JSlider[2];
    JSpinner[] aft = new JSpinner[2];
    JSpinner detune;
    JComboBox[][] midiCombo = new JComboBox[2][4];
    JSpinner[][] midiSpin = new JSpinner[2][8];
    JPanel[] partPanel = new JPanel[2], midiPanel = new JPanel[2];
    JButton saveButton, restoreButton, prevButton, nextButton, vtwButton;
    JScrollPane jScrollPane1;

    public orchestra(int mReg) {
        this.mReg = mReg;
        initComponents();
        jScrollPane1.setVisible(false);
        closeAsks(this, this::unchanged, () -> closeSons(tim, vtwedit, saveas, lf, lfs));
        tim = new Timer(500, e -> tick());
        tim.start();
        Init(true, mainpage.modelFR7X_Set.orr[this.mReg]);
    }

    /** True while the tone-wheel patch (index 0) is chosen for the main sound. */
    boolean isVTW() {
        return patch[0].getSelectedIndex() == 0;
    }

    /**
     * Rebuilds every widget from in. With getModel the working copy is first replaced by a clone
     * of the model register, otherwise data is kept.
     */
    final void Init(boolean getModel, OrchestraRegister in) {
        tim.stop();
        setResizable(false);
        if (getModel) {
            data = new OrchestraRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.orr[mReg]);
        }
        setTitle("Orchestral Register " + mainpage.defaultOrch[mReg] + " Editing");

        // Combo index i is patch i; the layer list has "Off" in place of the tone-wheel patch.
        String[] mainList = patchNames(OrchestraSoundUtilities._Orchestral_Patches);
        String[] layerList = mainList.clone();
        layerList[0] = "Off";
        patch[0].setModel(new DefaultComboBoxModel(mainList));
        patch[1].setModel(new DefaultComboBoxModel(layerList));
        ReadParamFromModel(in);
        ReadParamMIDIFromModel(in);
        UpdatePatch();
        UpdateVTWEdit();
        // An open VTWEdit goes on with the tone-wheel part now in data.
        if (vtwedit != null) vtwedit.init(data.vtw);
        tim.start();
    }

    /** On FR3X and FR1X the MIDI tabs, the delay sends and the expression controls are disabled. */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(midiPanel);
            for (int k = 0; k < 2; k++) {
                enableWithLabels(false, dly[k]);
                enableWithLabels(false, expr[k]);
            }
        }
    }

    /** Part k: 0 reads the main sound, 1 the layer; idx is the getParam index. */
    int prm(OrchestraRegister r, int k, int idx) {
        return k == 0 ? r.getParam(idx) : r.getParamLayer(idx);
    }

    void setPrm(OrchestraRegister r, int k, int idx, int value) {
        if (k == 0) {
            r.setParam(idx, value);
        } else {
            r.setParamLayer(idx, value);
        }
    }

    /** Part k's MIDI value i: MIDI[i] for the main sound, LAYER_MIDI[i] for the layer. */
    int midiPrm(OrchestraRegister r, int k, int i) {
        return k == 0 ? r.getParamMIDI(MIDI[i]) : r.getParamLayerMIDI(LAYER_MIDI[i]);
    }

    void setMidiPrm(OrchestraRegister r, int k, int i, int value) {
        if (k == 0) {
            r.setParamMIDI(MIDI[i], value);
        } else {
            r.setParamLayerMIDI(LAYER_MIDI[i], value);
        }
    }

    void ReadParamFromModel(OrchestraRegister in) {
        for (int k = 0; k < 2; k++) {
            for (int j = 0; j < PATCH_PRM.length; j++) {
                readPatch[k][j] = prm(in, k, PATCH_PRM[j]);
            }
            vol[k].setValue(prm(in, k, 3));
            // The combo index is the octave + 3.
            select(octave[k], octaveValue, prm(in, k, 4) + 3);
            // The panpot is stored with the opposite sign to the slider.
            pan[k].setValue(0 - prm(in, k, 5));
            rev[k].setValue(prm(in, k, 6));
            dly[k].setValue(prm(in, k, 7));
            cho[k].setValue(prm(in, k, 8));
            aft[k].setValue(prm(in, k, 10));
            select(expr[k], offOnValue, prm(in, k, 11));
        }
        detune.setValue(in.getParam(9));
    }

    void ReadParamMIDIFromModel(OrchestraRegister in) {
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < midiCombo[k].length; i++) {
                select(midiCombo[k][i], midiComboLists[i], midiPrm(in, k, i) + midiComboOffsets[i]);
            }
            for (int i = 0; i < midiSpin[k].length; i++) {
                spin(midiSpin[k][i], midiLists[i], midiPrm(in, k, midiCombo[k].length + i) + midiOffsets[i]);
            }
        }
    }

    /**
     * Selects, for the main sound and the layer, the first patch after index 0 that matches the
     * cc00/cc32/pc read; without a match index 0 stays (the tone-wheel sound, or the layer "Off").
     */
    void UpdatePatch() {
        for (int k = 0; k < 2; k++) {
            patch[k].setEnabled(true);
            int sel = patchIndex(OrchestraSoundUtilities._Orchestral_Patches, readPatch[k]);
            patch[k].setSelectedIndex(sel);
            readIdx[k] = sel;
        }
    }

    /**
     * Copies every widget into out; VTW settings come from the working copy data. A layer newly
     * switched Off writes LAYER_OFF.
     */
    void writeToModel(OrchestraRegister out) {
        for (int k = 0; k < 2; k++) {
            int i = patch[k].getSelectedIndex();
            int[] p = k == 1 && i == 0 && readIdx[k] != 0 ? LAYER_OFF
                    : patchToWrite(i, readIdx[k], readPatch[k], OrchestraSoundUtilities._Orchestral_Patches);
            for (int j = 0; j < PATCH_PRM.length; j++) {
                setPrm(out, k, PATCH_PRM[j], p[j]);
            }
            setPrm(out, k, 3, vol[k].getValue());
            setPrm(out, k, 4, octave[k].getSelectedIndex() - 3);
            setPrm(out, k, 5, 0 - pan[k].getValue());
            setPrm(out, k, 6, rev[k].getValue());
            setPrm(out, k, 7, dly[k].getValue());
            setPrm(out, k, 8, cho[k].getValue());
            setPrm(out, k, 10, num(aft[k]));
            setPrm(out, k, 11, expr[k].getSelectedIndex());
        }
        out.setParam(9, num(detune));
        // The layer detune is neither imported nor exported, so it has no widget.
        out.setParamLayer(9, data.getParamLayer(9));
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < midiCombo[k].length; i++) {
                setMidiPrm(out, k, i, midiCombo[k][i].getSelectedIndex() - midiComboOffsets[i]);
            }
            for (int i = 0; i < midiSpin[k].length; i++) {
                setMidiPrm(out, k, midiCombo[k].length + i, listIndex(midiSpin[k][i]) - midiOffsets[i]);
            }
        }
        out.vtw.clone(data.vtw);
    }

    /**
     * The Edit VTW button shows only with the tone-wheel patch, which also disables the main
     * panpot and sends; the layer values are disabled while the layer is Off. UpdateFR3x runs last
     * because this re-enables the delay and expression controls.
     */
    void UpdateVTWEdit() {
        boolean vtw = isVTW();
        vtwButton.setVisible(vtw);
        enableWithLabels(!vtw, pan[0], rev[0], cho[0], dly[0]);
        boolean layer = patch[1].getSelectedIndex() > 0;
        for (Component c : partPanel[1].getComponents()) {
            if (c != patch[1] && !(c instanceof JLabel && ((JLabel) c).getLabelFor() == patch[1])) {
                c.setEnabled(layer);
            }
        }
        UpdateFR3x();
    }

    void setReg(int newReg) {
        if (mReg != newReg) {
            mReg = newReg;
            Init(false, data);
            mainpage.main.SetSelectedOrch(mReg);
        }
    }

    void step(int dir) {
        int r = mainpage.stepReg(mainpage.defaultOrch, mainpage.getOrchList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.orr[mReg]);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.orr[mReg]);
    }

    /**
     * Every 500 ms: marks unsaved edits (see EditorParts.showSaved). Patches past the original
     * table need an expansion on the instrument, so they show the warning.
     */
    private void tick() {
        showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton);
        int original = OrchestraSoundUtilities._Orchestral_Patches_Original.length;
        jScrollPane1.setVisible(patch[0].getSelectedIndex() >= original || patch[1].getSelectedIndex() >= original);
    }

    /* A caption at x is followed by its widget at x + 90. */
    private void initComponents() {
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new Dimension(500, 465));
        JTabbedPane jTabbedPane1 = tabs(getContentPane(), 10, 10, 480, 315);
        for (int k = 0; k < 2; k++) {
            JPanel p = partPanel[k] = new JPanel(null);
            patch[k] = captioned(p, k == 0 ? "Patch" : "Layer Patch", 15, 15, new JComboBox(), 105, 230, 24);
            patch[k].addActionListener(e -> UpdateVTWEdit());
            octave[k] = captioned(p, "Octave", 15, 50, new JComboBox(), 105, 80, 24);
            expr[k] = captioned(p, "Expression", 240, 50, new JComboBox(), 330, 80, 24);
            vol[k] = slider(p, "Volume", 15, 85, -41, 40, 115, 230, 90, EditorParts::volumeText);
            pan[k] = slider(p, "Panpot", 15, 115, -63, 63, 115, 230, 90, EditorParts::panpotText);
            rev[k] = slider(p, "Reverb Send", 15, 145, 0, 127, 115, 230, 90, Integer::toString);
            cho[k] = slider(p, "Chorus Send", 15, 175, 0, 127, 115, 230, 90, Integer::toString);
            dly[k] = slider(p, "Delay Send", 15, 205, 0, 127, 115, 230, 90, Integer::toString);
            aft[k] = captioned(p, "Aftertouch", 15, 240, number(-24, 24), 105, 110, 26);
            // Combos and spinners fill the left column, then the right one.
            JPanel m = midiPanel[k] = new JPanel(null);
            for (int i = 0; i < midiCombo[k].length; i++) {
                int x = i < 2 ? 15 : 240;
                midiCombo[k][i] = captioned(m, MIDI_COMBO_TEXT[i], x, 15 + 30 * (i % 2), new JComboBox(), x + 90, 110, 24);
            }
            for (int i = 0; i < midiSpin[k].length; i++) {
                int x = i < 4 ? 15 : 240;
                midiSpin[k][i] = captioned(m, midiTexts[i], x, 85 + 30 * (i % 4), new JSpinner(), x + 90, 110, 26);
            }
        }
        detune = captioned(partPanel[0], "Detune", 240, 240, number(0, 127), 330, 110, 26);
        vtwButton = place(partPanel[0], new JButton("Edit VTW"), 340, 15, 110, 24);
        vtwButton.addActionListener(e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_UPPER, VTWEdit.ORCH_SECTION.ORCHESTRA, mReg, this);
            vtwedit.setVisible(true);
        });
        jTabbedPane1.addTab("Parameters", partPanel[0]);
        jTabbedPane1.addTab("Layer", partPanel[1]);
        jTabbedPane1.addTab("MIDI", midiPanel[0]);
        jTabbedPane1.addTab("Layer MIDI", midiPanel[1]);

        prevButton = button(getContentPane(), "Prev", 10, 330, 80, 4, e -> step(-1));
        nextButton = button(getContentPane(), "Next", 95, 330, 80, 4, e -> step(1));
        jScrollPane1 = warning(getContentPane(), 280, 330, 210, 90);

        JButton[] row = row(this, 430, 4, orchRowX, orchRowW,
            () -> writeToModel(mainpage.modelFR7X_Set.orr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.orch, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.orch, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.orch, this)),
            () -> {
                mainpage.modelFR7X_Set.importOrchestra(mReg);
                Init(true, mainpage.modelFR7X_Set.orr[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        pack();
    }
}
