package mainpage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.function.IntFunction;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Editor of one orchestral register (OrchestraRegister, modelFR7X_Set.orr). It shows the main
 * sound and its layer with the same widgets, plus both MIDI transmission sets. Index 0 of the
 * widget arrays is the main sound, index 1 the layer. A 500 ms timer compares the working copy data
 * with the model register to flag unsaved changes, as orchestra_chord does.
 */
public class orchestra extends JFrame {

    String expressionValue[] = { "Off", "On" };

    String octaveValue[] = { "-3", "-2", "-1", "0", "1", "2", "3" };

    String noteTxValue[] = { "Off", "On" };

    String octaveTxValue[] = { "-3", "-2", "-1", "0", "+1", "+2", "+3" };

    String expressionTxValue[] = { "Off", "Bellows", "Pedal" };

    String aftertTxValue[] = { "Off", "On" };

    /** "STD", "Off", then 0..127: stored value = index - 2. */
    String[] ccValues = values(new String[] { "STD", "Off" }, 0, 127);
    /** "STD", "Off", then 1..128 for programs 0..127: stored value = index - 2. */
    String[] pcValues = values(new String[] { "STD", "Off" }, 1, 128);
    /** "Off", then 0..127: stored value = index - 1. */
    String[] optionalValues = values(new String[] { "Off" }, 0, 127);
    /** "On", then 1..127: stored value = index. */
    String[] velocityValues = values(new String[] { "On" }, 1, 127);

    /**
     * One entry per constant of orchestraMIDI / orchestraLayerMIDI (both have the same order):
     * its label, its value list and the offset between list index and stored value. The first four
     * are combos, the others spinners.
     */
    final String[] midiNames = { "Note Tx", "Octave", "Expression", "Aftertouch", "CC 00", "CC 32", "PC",
        "Velocity", "Volume", "Panpot", "Reverb", "Chorus" };
    final String[][] midiLists = { noteTxValue, octaveTxValue, expressionTxValue, aftertTxValue, ccValues,
        ccValues, pcValues, velocityValues, optionalValues, optionalValues, optionalValues, optionalValues };
    final int[] midiOffset = { 0, 3, 0, 0, 2, 2, 2, 0, 1, 1, 1, 1 };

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
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        tim = new Timer(500, new TimeClass(this));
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
        patchInfo[] patches = OrchestraSoundUtilities._Orchestral_Patches;
        String[] mainList = new String[patches.length], layerList = new String[patches.length];
        for (int i = 0; i < patches.length; i++) {
            mainList[i] = patches[i].mName;
            layerList[i] = i == 0 ? "Off" : patches[i].mName;
        }
        patch[0].setModel(new DefaultComboBoxModel(mainList));
        patch[1].setModel(new DefaultComboBoxModel(layerList));
        for (int k = 0; k < 2; k++) {
            octave[k].setModel(new DefaultComboBoxModel(octaveValue));
            expr[k].setModel(new DefaultComboBoxModel(expressionValue));
            for (int i = 0; i < 12; i++) {
                if (midi[k][i] instanceof JComboBox) {
                    ((JComboBox) midi[k][i]).setModel(new DefaultComboBoxModel(midiLists[i]));
                } else {
                    ((JSpinner) midi[k][i]).setModel(new SpinnerListModel(midiLists[i]));
                }
            }
        }
        ReadParamFromModel(in);
        ReadParamMIDIFromModel(in);
        UpdatePatch();
        UpdateVTWEdit();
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
                setRowEnabled(dly[k], false);
                setRowEnabled(expr[k], false);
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
            setMIDI(0, i, in.getParamMIDI(OrchestraRegister.orchestraMIDI.values()[i]));
            setMIDI(1, i, in.getParamLayerMIDI(OrchestraRegister.orchestraLayerMIDI.values()[i]));
        }
    }

    void setMIDI(int k, int i, int value) {
        if (midi[k][i] instanceof JComboBox) {
            ((JComboBox) midi[k][i]).setSelectedIndex(value + midiOffset[i]);
        } else {
            ((JSpinner) midi[k][i]).setValue(midiLists[i][value + midiOffset[i]]);
        }
    }

    int getMIDI(int k, int i) {
        if (midi[k][i] instanceof JComboBox) {
            return ((JComboBox) midi[k][i]).getSelectedIndex() - midiOffset[i];
        }
        return Arrays.asList(midiLists[i]).indexOf(((JSpinner) midi[k][i]).getValue()) - midiOffset[i];
    }

    /**
     * Selects, for the main sound and the layer, the first patch after index 0 that matches the
     * cc00/cc32/pc read; without a match index 0 stays (the tone-wheel sound, or the layer "Off").
     */
    void UpdatePatch() {
        patchInfo[] patches = OrchestraSoundUtilities._Orchestral_Patches;
        for (int k = 0; k < 2; k++) {
            patch[k].setEnabled(true);
            int sel = 0;
            for (int i = 1; i < patches.length; i++) {
                if (patches[i].mCC00 == readPatch[k][0] && patches[i].mCC32 == readPatch[k][1]
                        && patches[i].mPC == readPatch[k][2]) {
                    sel = i;
                    break;
                }
            }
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
                patchInfo pi = OrchestraSoundUtilities._Orchestral_Patches[i];
                p = (k == 1 && i == 0) ? LAYER_OFF : new int[] { pi.mCC00, pi.mCC32, pi.mPC, pi.mMode };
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
            out.setParamMIDI(OrchestraRegister.orchestraMIDI.values()[i], getMIDI(0, i));
            out.setParamLayerMIDI(OrchestraRegister.orchestraLayerMIDI.values()[i], getMIDI(1, i));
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
        for (JComponent c : new JComponent[] { pan[0], rev[0], cho[0], dly[0] }) {
            setRowEnabled(c, !vtw);
        }
        boolean layer = patch[1].getSelectedIndex() > 0;
        for (Component c : partPanel[1].getComponents()) {
            if (c != patch[1] && !(c instanceof JLabel && ((JLabel) c).getLabelFor() == patch[1])) {
                c.setEnabled(layer);
            }
        }
        UpdateFR3x();
    }

    /** Enables c and the labels that name it or show its value. */
    void setRowEnabled(JComponent c, boolean on) {
        c.setEnabled(on);
        for (Component l : c.getParent().getComponents()) {
            if (l instanceof JLabel && ((JLabel) l).getLabelFor() == c) {
                l.setEnabled(on);
            }
        }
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

    /** Stops the timer and hides the windows opened from this one. */
    void closeSons() {
        if (tim != null) {
            tim.stop();
        }
        if (vtwedit != null && vtwedit.isVisible()) {
            vtwedit.Closing();
            vtwedit.setVisible(false);
        }
        if (saveas != null) {
            saveas.setVisible(false);
        }
        if (lf != null) {
            lf.setVisible(false);
        }
        if (lfs != null) {
            lfs.setVisible(false);
        }
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        writeToModel(data);
        if (data.equals(mainpage_2.modelFR7X_Set.orr[mReg])) {
            closeSons();
            setVisible(false);
            return;
        }
        if (JOptionPane.showConfirmDialog(null, mainpage_2.getStringConfirm1(), mainpage_2.getStringConfirm2(),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            closeSons();
            setVisible(false);
        }
    }

    private void initComponents() {
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new Dimension(500, 465));
        JTabbedPane jTabbedPane1 = new JTabbedPane();
        jTabbedPane1.setBorder(BorderFactory.createTitledBorder(""));
        for (int k = 0; k < 2; k++) {
            JPanel p = partPanel[k] = new JPanel(null);
            patch[k] = addCombo(p, k == 0 ? "Patch" : "Layer Patch", 15, 15, 230);
            patch[k].addActionListener(e -> UpdateVTWEdit());
            octave[k] = addCombo(p, "Octave", 15, 50, 80);
            expr[k] = addCombo(p, "Expression", 240, 50, 80);
            vol[k] = addSlider(p, "Volume", 85, -41, 40,
                    v -> v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v));
            pan[k] = addSlider(p, "Panpot", 115, -63, 63,
                    n -> n < 0 ? (0 - n) + " BASS" : n > 0 ? n + " TREBLE" : "0");
            rev[k] = addSlider(p, "Reverb Send", 145, 0, 127, Integer::toString);
            cho[k] = addSlider(p, "Chorus Send", 175, 0, 127, Integer::toString);
            dly[k] = addSlider(p, "Delay Send", 205, 0, 127, Integer::toString);
            aft[k] = addSpinner(p, "Aftertouch", 15, 240, new SpinnerNumberModel(0, -24, 24, 1));
            JPanel m = midiPanel[k] = new JPanel(null);
            for (int i = 0; i < 12; i++) {
                int x = (i < 2 || (i >= 4 && i < 8)) ? 15 : 240;
                int y = i < 4 ? 15 + 30 * (i % 2) : 85 + 30 * ((i - 4) % 4);
                midi[k][i] = i < 4 ? addCombo(m, midiNames[i], x, y, 110)
                        : addSpinner(m, midiNames[i], x, y, new SpinnerListModel(midiLists[i]));
            }
        }
        detune = addSpinner(partPanel[0], "Detune", 240, 240, new SpinnerNumberModel(0, 0, 127, 1));
        vtwButton = new JButton("Edit VTW");
        vtwButton.addActionListener(e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_UPPER, VTWEdit.ORCH_SECTION.ORCHESTRA, mReg, this);
            vtwedit.setVisible(true);
        });
        partPanel[0].add(vtwButton);
        vtwButton.setBounds(340, 15, 110, 24);
        jTabbedPane1.addTab("Parameters", partPanel[0]);
        jTabbedPane1.addTab("Layer", partPanel[1]);
        jTabbedPane1.addTab("MIDI", midiPanel[0]);
        jTabbedPane1.addTab("Layer MIDI", midiPanel[1]);
        getContentPane().add(jTabbedPane1);
        jTabbedPane1.setBounds(10, 10, 480, 315);

        prevButton = addButton("Prev", 10, 330, 80, e -> step(-1));
        nextButton = addButton("Next", 95, 330, 80, e -> step(1));
        JTextArea jTextArea1 = new JTextArea(3, 7);
        jTextArea1.setBackground(new Color(255, 255, 51));
        jTextArea1.setText("ATTENTION!\nYou need the right\nExpansion installed on \nyour instrument.");
        jScrollPane1 = new JScrollPane(jTextArea1);
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(280, 330, 210, 90);

        saveButton = addButton("Save", 10, 430, 80, e -> {
            writeToModel(mainpage_2.modelFR7X_Set.orr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        addButton("Copy to", 90, 430, 90, e -> {
            if (saveas == null) {
                saveas = new SaveAs(SaveAs.section.orch, this);
            }
            saveas.setVisible(true);
        });
        addButton("Load From Set", 190, 430, 120, e -> {
            if (lfs == null || !lfs.isVisible()) {
                lfs = new LoadFromSet(LoadFromSet.section.orch, this);
                lfs.setVisible(true);
            }
        });
        addButton("Load From", 310, 430, 100, e -> {
            if (lf == null || !lf.isVisible()) {
                lf = new LoadFrom(LoadFrom.section.orch, this);
                lf.setVisible(true);
            }
        });
        restoreButton = addButton("Restore", 410, 430, 80, e -> {
            mainpage_2.modelFR7X_Set.importOrchestra(mReg);
            Init(true, mainpage_2.modelFR7X_Set.orr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        pack();
    }

    private JLabel addLabel(JPanel p, String text, JComponent target, int x, int y, int w) {
        JLabel l = new JLabel(text);
        l.setLabelFor(target);
        p.add(l);
        l.setBounds(x, y, w, 20);
        return l;
    }

    private JComboBox addCombo(JPanel p, String text, int x, int y, int w) {
        JComboBox c = new JComboBox();
        addLabel(p, text, c, x, y, 90);
        p.add(c);
        c.setBounds(x + 90, y, w, 24);
        return c;
    }

    private JSpinner addSpinner(JPanel p, String text, int x, int y, SpinnerModel model) {
        JSpinner s = new JSpinner(model);
        addLabel(p, text, s, x, y, 90);
        p.add(s);
        s.setBounds(x + 90, y, 110, 26);
        return s;
    }

    /** A labelled slider with a value label that format keeps up to date. */
    private JSlider addSlider(JPanel p, String text, int y, int min, int max, IntFunction<String> format) {
        JSlider s = new JSlider(min, max, 0);
        addLabel(p, text, s, 15, y, 100);
        p.add(s);
        s.setBounds(115, y, 230, 21);
        JLabel v = addLabel(p, format.apply(0), s, 355, y, 90);
        v.setHorizontalAlignment(SwingConstants.CENTER);
        v.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        s.addChangeListener(e -> v.setText(format.apply(s.getValue())));
        return s;
    }

    private JButton addButton(String text, int x, int y, int w, ActionListener action) {
        JButton b = new JButton(text);
        b.setMargin(new Insets(2, 4, 2, 4));
        b.addActionListener(action);
        getContentPane().add(b);
        b.setBounds(x, y, w, 28);
        return b;
    }

    private static String[] values(String[] head, int from, int to) {
        String[] list = Arrays.copyOf(head, head.length + to - from + 1);
        for (int i = from; i <= to; i++) {
            list[head.length + i - from] = Integer.toString(i);
        }
        return list;
    }

    /**
     * Every 500 ms: writes the widgets into the working copy and compares it with the model
     * register. Unsaved edits show a bold "Save*", enable Restore and disable Prev/Next.
     */
    public class TimeClass implements ActionListener {

        orchestra wnd;

        private TimeClass(orchestra wnd) {
            this.wnd = wnd;
        }

        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            boolean same = wnd.data.equals(mainpage_2.modelFR7X_Set.orr[wnd.mReg]);
            wnd.saveButton.setFont(new Font("Tahoma", same ? Font.PLAIN : Font.BOLD,
                    wnd.saveButton.getFont().getSize()));
            wnd.saveButton.setText(same ? "Save" : "Save*");
            wnd.saveButton.setEnabled(!same);
            wnd.restoreButton.setEnabled(!same);
            wnd.prevButton.setEnabled(same);
            wnd.nextButton.setEnabled(same);
            // Patches past the original table need an expansion on the instrument.
            int original = OrchestraSoundUtilities._Orchestral_Patches_Original.length;
            wnd.jScrollPane1.setVisible(wnd.patch[0].getSelectedIndex() >= original
                    || wnd.patch[1].getSelectedIndex() >= original);
        }
    }
}
