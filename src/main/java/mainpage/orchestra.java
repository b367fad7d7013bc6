package mainpage;

import static mainpage.EditorParts.*;

import java.awt.Component;
import java.awt.Dimension;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;

/**
 * Editor of one orchestral register (OrchestraRegister, modelFR7X_Set.orr). It shows the main
 * sound and its layer with the same widgets, plus both MIDI transmission sets. Index 0 of the
 * widget arrays is the main sound, index 1 the layer. A 500 ms timer compares the working copy data
 * with the model register to flag unsaved changes, as orchestra_chord does.
 */
public class orchestra extends JFrame {

    /**
     * One entry per constant of orchestraMIDI / orchestraLayerMIDI (both have the same order):
     * its label, its value list and the offset between list index and stored value. The first four
     * are combos (Note Tx, Octave, Expression, Aftertouch), the others spinners.
     */
    static final String[] midiNames = Stream.concat(Stream.of("Note Tx", "Octave", "Expression", "Aftertouch"),
        Stream.of(midiTexts)).toArray(String[]::new);
    static final String[][] midiValues = Stream.concat(Stream.of(midiComboLists), Stream.of(EditorParts.midiLists))
        .toArray(String[][]::new);
    static final int[] midiOffset = IntStream.concat(IntStream.of(midiComboOffsets), IntStream.of(midiOffsets)).toArray();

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
    JComponent[][] midi = new JComponent[2][12];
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
        Init(true, mainpage_2.modelFR7X_Set.orr[this.mReg]);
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
            data.clone(mainpage_2.modelFR7X_Set.orr[mReg]);
        }
        setTitle("Orchestral Register " + mainpage_2.defaultOrch[mReg] + " Editing");

        // Combo index i is patch i; the layer list has "Off" in place of the tone-wheel patch.
        String[] mainList = patchNames(OrchestraSoundUtilities._Orchestral_Patches);
        String[] layerList = mainList.clone();
        layerList[0] = "Off";
        patch[0].setModel(new DefaultComboBoxModel(mainList));
        patch[1].setModel(new DefaultComboBoxModel(layerList));
        for (int k = 0; k < 2; k++) {
            octave[k].setModel(new DefaultComboBoxModel(octaveValue));
            expr[k].setModel(new DefaultComboBoxModel(offOnValue));
            for (int i = 0; i < 12; i++) {
                if (midi[k][i] instanceof JComboBox) {
                    ((JComboBox) midi[k][i]).setModel(new DefaultComboBoxModel(midiValues[i]));
                } else {
                    ((JSpinner) midi[k][i]).setModel(new SpinnerListModel(midiValues[i]));
                }
            }
        }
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
        if ((mainpage_2.fr_model == StartUp.vacc.FR3X) || (mainpage_2.fr_model == StartUp.vacc.FR1X)) {
            for (JPanel p : midiPanel) {
                for (Component c : p.getComponents()) {
                    c.setEnabled(false);
                }
            }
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

    void ReadParamFromModel(OrchestraRegister in) {
        for (int k = 0; k < 2; k++) {
            for (int j = 0; j < PATCH_PRM.length; j++) {
                readPatch[k][j] = prm(in, k, PATCH_PRM[j]);
            }
            vol[k].setValue(prm(in, k, 3));
            // The combo index is the octave + 3.
            octave[k].setSelectedIndex(prm(in, k, 4) + 3);
            // The panpot is stored with the opposite sign to the slider.
            pan[k].setValue(0 - prm(in, k, 5));
            rev[k].setValue(prm(in, k, 6));
            dly[k].setValue(prm(in, k, 7));
            cho[k].setValue(prm(in, k, 8));
            aft[k].setValue(prm(in, k, 10));
            expr[k].setSelectedIndex(prm(in, k, 11));
        }
        detune.setValue(in.getParam(9));
    }

    void ReadParamMIDIFromModel(OrchestraRegister in) {
        for (int i = 0; i < 12; i++) {
            setStored(midi[0][i], midiOffset[i], in.getParamMIDI(OrchestraRegister.orchestraMIDI.values()[i]));
            setStored(midi[1][i], midiOffset[i], in.getParamLayerMIDI(OrchestraRegister.orchestraLayerMIDI.values()[i]));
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

    /** Copies every widget into out; VTW settings come from the working copy data. */
    void writeToModel(OrchestraRegister out) {
        for (int k = 0; k < 2; k++) {
            int i = patch[k].getSelectedIndex();
            int[] p = readPatch[k];
            if (i != readIdx[k]) {
                p = (k == 1 && i == 0) ? LAYER_OFF : patchValues(OrchestraSoundUtilities._Orchestral_Patches[i]);
            }
            for (int j = 0; j < PATCH_PRM.length; j++) {
                setPrm(out, k, PATCH_PRM[j], p[j]);
            }
            setPrm(out, k, 3, vol[k].getValue());
            setPrm(out, k, 4, octave[k].getSelectedIndex() - 3);
            setPrm(out, k, 5, 0 - pan[k].getValue());
            setPrm(out, k, 6, rev[k].getValue());
            setPrm(out, k, 7, dly[k].getValue());
            setPrm(out, k, 8, cho[k].getValue());
            setPrm(out, k, 10, ((Number) aft[k].getValue()).intValue());
            setPrm(out, k, 11, expr[k].getSelectedIndex());
        }
        out.setParam(9, ((Number) detune.getValue()).intValue());
        // The layer detune is neither imported nor exported, so it has no widget.
        out.setParamLayer(9, data.getParamLayer(9));
        for (int i = 0; i < 12; i++) {
            out.setParamMIDI(OrchestraRegister.orchestraMIDI.values()[i], stored(midi[0][i], midiOffset[i]));
            out.setParamLayerMIDI(OrchestraRegister.orchestraLayerMIDI.values()[i], stored(midi[1][i], midiOffset[i]));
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
            mainpage_2.main.SetSelectedOrch(mReg);
        }
    }

    void step(int dir) {
        int r = mainpage_2.stepReg(mainpage_2.defaultOrch, mainpage_2.getOrchList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.orr[mReg]);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage_2.modelFR7X_Set.orr[mReg]);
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

    private void initComponents() {
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new Dimension(500, 465));
        JTabbedPane jTabbedPane1 = tabs(getContentPane(), 10, 10, 480, 315);
        for (int k = 0; k < 2; k++) {
            JPanel p = partPanel[k] = new JPanel(null);
            patch[k] = addCombo(p, k == 0 ? "Patch" : "Layer Patch", 15, 15, 230);
            patch[k].addActionListener(e -> UpdateVTWEdit());
            octave[k] = addCombo(p, "Octave", 15, 50, 80);
            expr[k] = addCombo(p, "Expression", 240, 50, 80);
            vol[k] = slider(p, "Volume", 15, 85, -41, 40, 115, 230, 90, EditorParts::volumeText);
            pan[k] = slider(p, "Panpot", 15, 115, -63, 63, 115, 230, 90, EditorParts::panpotText);
            rev[k] = slider(p, "Reverb Send", 15, 145, 0, 127, 115, 230, 90, Integer::toString);
            cho[k] = slider(p, "Chorus Send", 15, 175, 0, 127, 115, 230, 90, Integer::toString);
            dly[k] = slider(p, "Delay Send", 15, 205, 0, 127, 115, 230, 90, Integer::toString);
            aft[k] = addSpinner(p, "Aftertouch", 15, 240, new SpinnerNumberModel(0, -24, 24, 1));
            JPanel m = midiPanel[k] = new JPanel(null);
            for (int i = 0; i < 12; i++) {
                int x = (i < 2 || (i >= 4 && i < 8)) ? 15 : 240;
                int y = i < 4 ? 15 + 30 * (i % 2) : 85 + 30 * ((i - 4) % 4);
                midi[k][i] = i < 4 ? addCombo(m, midiNames[i], x, y, 110)
                        : addSpinner(m, midiNames[i], x, y, new SpinnerListModel(midiValues[i]));
            }
        }
        detune = addSpinner(partPanel[0], "Detune", 240, 240, new SpinnerNumberModel(0, 0, 127, 1));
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
        // Set after construction, the text leaves the caret at its end.
        JTextArea jTextArea1 = new JTextArea(3, 7);
        jTextArea1.setBackground(WARNING_YELLOW);
        jTextArea1.setText(EXPANSION_WARNING);
        jScrollPane1 = place(getContentPane(), new JScrollPane(jTextArea1), 280, 330, 210, 90);

        JButton[] row = row(this, 430, 4, orchRowX, orchRowW,
            () -> writeToModel(mainpage_2.modelFR7X_Set.orr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.orch, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.orch, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.orch, this)),
            () -> {
                mainpage_2.modelFR7X_Set.importOrchestra(mReg);
                Init(true, mainpage_2.modelFR7X_Set.orr[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        pack();
    }

    /** A combo at x + 90 (w wide) after its 90 pixel caption. */
    private static JComboBox addCombo(JPanel p, String text, int x, int y, int w) {
        return captioned(p, text, x, y, new JComboBox(), x + 90, w, 24);
    }

    /** A spinner at x + 90 after its 90 pixel caption. */
    private static JSpinner addSpinner(JPanel p, String text, int x, int y, SpinnerModel model) {
        return captioned(p, text, x, y, new JSpinner(model), x + 90, 110, 26);
    }
}
