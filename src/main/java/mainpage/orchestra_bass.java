package mainpage;

import static mainpage.OrchestraBassRegister.orchestraBassMIDI.*;
import static mainpage.OrchestraBassRegister.prm.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Editor of one orchestral bass register (mainpage_2.modelFR7X_Set.obr). It works like
 * orchestra_chord: the widgets edit the working copy data, a 500 ms timer compares it with the
 * model, and Save writes the widgets into the model register.
 */
public class orchestra_bass extends JFrame {

    /**
     * Index 0 is "Off"; entry n+1 stands for drum-link note n in the register.
     */
    String drumLink[] =
    {
        "Off","Pop BD1","Pop BD2","Folk  BD","Jazz BD1","Jazz BD2","Jazz BD3","Jazz BD4",
        "Mex BD","TR-909 BD","HipHop BD1","HipHop BD2","Techno BD1","Techno BD2","Jungle BD","Concert BD",
        "Folk SD","Pop SD1","Pop SD2","Jazz SD","Concert SD","TR-909 SD1","TR-909 SD2","Dance SD",
        "Power SD","Ghost SD1","Ghost SD2","Brush SD","Snare Roll","Pop Stick1","Pop Stick2","Pop Hi Hat1",
        "Pop Hi Hat2","Pop Hi Hat3","Jazz Hi Hat","808 Hi Hat","909 OH","TR-707 HH1","TR-707 HH2","CR-78 HH1",
        "CR-78 HH2","Pop Ride1","Pop Ride2","Jazz Cym1","Ride Bell","Dance Cym","606 Cym","Concrt Cy1",
        "Concrt Cy2","Big Gong","Small Gong","Bend Gong","RAMA Cym","Tambourin1","Tambourn2","Shake Tamb",
        "Jingle Bell","Cowbell","Claves","Castanets","Woodblock1","Woodblock2","Shaker",
        "Shekere","Triangle 1","Triangle 2","Hand Clap","Finger Snap","ShrWhistle","LongWhistle","Quide",
        "Guiro","Caxixi","Hoo Lo","Hoo Mid","Tom Lo","Tom Mid","HiBongo","LoBongo","CongaSlap","CongaOp",
        "909 TomL","909 TomM","909 TomH","Synth Dr 1","Synth Dr 2","Tamorra 1","Tamorra 2","Tamorra 3",
        "Pandeiro 3","Pandeiro 4","Pandeiro 5","Timpni E","Timpni F","Timpni F#","Timpni G","Timpni Ab",
        "Timpni A","Timpni Bb","Timpni B","Timpni C","Timpni C#","Timpni D","Timpni Eb","Timpni E1",
        "Wadaiko","Wadko Rim","Shimedaik","Atarigane","Hyoushigi","Ohkawa","Kotsuzumi","Udo Long","Req Dum",
        "Tabla Te","Tabla Na","Talking Dr","DjembeRim","Timbl Paila","CongaSlide","Mut Pandr","Rain",
        "Thunder","Wind","Seashore","Bird1","Bird2","Gun Shot"
    };

    /** Expression, Note Tx and Drum Tx: the index is the stored value. */
    String offOnValue[] = { "Off", "On" };
    /** The combo index is the octave + 3. */
    String octaveValue[] = { "-3", "-2", "-1", "0", "1", "2", "3" };
    String octaveTxValue[] = { "-3", "-2", "-1", "0", "+1", "+2", "+3" };
    String expressionTxValue[] = { "Off", "Bellows", "Pedal" };
    /**
     * Entry n names MIDI note n (28 is "E1"). The register keeps lowest_note relative to its
     * MIN_LOWEST_NOTE (28), so the combo index is the stored value + MIN_LOWEST_NOTE, the note
     * number of the file; every note 0..127 maps back exactly.
     */
    String lowestNote[] = noteNames();
    String patchList[];

    /** "STD", "Off", then 0..127: list index - 2 is the stored value. */
    String[] ccValues = values(new String[] { "STD", "Off" }, 0, 127);
    /** "STD", "Off", then programs 1..128 for stored 0..127: list index - 2 is the stored value. */
    String[] pcValues = values(new String[] { "STD", "Off" }, 1, 128);
    /** "Off", then 0..127: list index - 1 is the stored value. */
    String[] optionalValues = values(new String[] { "Off" }, 0, 127);
    /** "On", then 1..127: the list index is the stored value. */
    String[] velocityValues = values(new String[] { "On" }, 1, 127);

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
    private JComboBox noteTxCombo, octaveTxCombo, expressionTxCombo, drumTxCombo;
    private JComboBox[] linkCombo = new JComboBox[3];
    private JSlider volumeSlider, panpotSlider, releaseSlider, reverbSlider, chorusSlider, delaySlider;
    private JSlider[] linkSlider = new JSlider[3];
    private JSpinner cc00Spinner, cc32Spinner, pcSpinner, velocitySpinner;
    private JSpinner volumeSpinner, panpotSpinner, reverbSpinner, chorusSpinner;
    private JButton saveButton, copyButton, vtwButton, restoreButton, loadButton, loadSetButton, prevButton, nextButton;
    private JScrollPane jScrollPane1;

    /**
     * mReg must be a valid index into modelFR7X_Set.obr. The timer must exist before Init, which
     * stops and restarts it.
     */
    public orchestra_bass(int mReg) {
        this.mReg = mReg;
        initComponents();
        jScrollPane1.setVisible(false);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing();
            }
        });
        tim = new Timer(500, new TimeClass(this));
        tim.start();
        Init(true, mainpage_2.modelFR7X_Set.obr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false, data is kept as it is.
     */
    final void Init(boolean getModel, OrchestraBassRegister in) {
        tim.stop();
        setResizable(false);
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralBass_Patches;
        patchList = new String[patches.length];
        for (int i = 0; i < patches.length; i++) {
            patchList[i] = patches[i].mName;
        }
        if (getModel) {
            data = new OrchestraBassRegister(mReg);
            data.clone(mainpage_2.modelFR7X_Set.obr[mReg]);
        }
        setTitle("Orchestral Bass Register " + mainpage_2.defaultOrchBass[mReg] + " Editing");

        // The model is installed first (selecting index 0, the tone-wheel entry), then the first
        // other patch with the same CC00/CC32/PC is selected, as orchestra_chord.UpdatePatch does.
        readPatch = new int[] { in.getParam(cc00), in.getParam(cc32), in.getParam(pc), in.getParam(mode) };
        patchCombo.setModel(new DefaultComboBoxModel(patchList));
        for (int i = 1; i < patches.length; i++) {
            if (patches[i].mCC00 == readPatch[0] && patches[i].mCC32 == readPatch[1] && patches[i].mPC == readPatch[2]) {
                patchCombo.setSelectedIndex(i);
                break;
            }
        }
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

        select(noteTxCombo, offOnValue, in.getMIDI_param(ACC_OBR_NOTE_TX_FILTER));
        select(octaveTxCombo, octaveTxValue, in.getMIDI_param(ACC_OBR_MIDI_OCTAVE) + 3);
        select(expressionTxCombo, expressionTxValue, in.getMIDI_param(ACC_OBR_MIDI_BELLOW));
        select(drumTxCombo, offOnValue, in.getMIDI_param(ACC_OBR_MIDI_DRUM_TX));
        spin(cc00Spinner, ccValues, in.getMIDI_param(ACC_OBR_MIDI_CC0) + 2);
        spin(cc32Spinner, ccValues, in.getMIDI_param(ACC_OBR_MIDI_CC32) + 2);
        spin(pcSpinner, pcValues, in.getMIDI_param(ACC_OBR_MIDI_PC) + 2);
        spin(velocitySpinner, velocityValues, in.getMIDI_param(ACC_OBR_NOTE_ON_VELOCITY));
        spin(volumeSpinner, optionalValues, in.getMIDI_param(ACC_OBR_MIDI_VOLUME) + 1);
        spin(panpotSpinner, optionalValues, in.getMIDI_param(ACC_OBR_MIDI_PANPOT) + 1);
        spin(reverbSpinner, optionalValues, in.getMIDI_param(ACC_OBR_MIDI_REVERB) + 1);
        spin(chorusSpinner, optionalValues, in.getMIDI_param(ACC_OBR_MIDI_CHORUS) + 1);

        UpdateVTWEdit();
        tim.start();
    }

    /**
     * Copies every widget into out, each with the inverse of the mapping Init used, then the VTW
     * settings of the working copy, which have no widget here.
     */
    void writeToModel(OrchestraBassRegister out) {
        int i = patchCombo.getSelectedIndex();
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralBass_Patches;
        int[] p = (i == readIndex || i < 0 || i >= patches.length) ? readPatch
                : new int[] { patches[i].mCC00, patches[i].mCC32, patches[i].mPC, patches[i].mMode };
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

        out.setMIDI_param(ACC_OBR_NOTE_TX_FILTER, noteTxCombo.getSelectedIndex());
        out.setMIDI_param(ACC_OBR_MIDI_OCTAVE, octaveTxCombo.getSelectedIndex() - 3);
        out.setMIDI_param(ACC_OBR_MIDI_BELLOW, expressionTxCombo.getSelectedIndex());
        out.setMIDI_param(ACC_OBR_MIDI_DRUM_TX, drumTxCombo.getSelectedIndex());
        out.setMIDI_param(ACC_OBR_MIDI_CC0, spun(cc00Spinner) - 2);
        out.setMIDI_param(ACC_OBR_MIDI_CC32, spun(cc32Spinner) - 2);
        out.setMIDI_param(ACC_OBR_MIDI_PC, spun(pcSpinner) - 2);
        out.setMIDI_param(ACC_OBR_NOTE_ON_VELOCITY, spun(velocitySpinner));
        out.setMIDI_param(ACC_OBR_MIDI_VOLUME, spun(volumeSpinner) - 1);
        out.setMIDI_param(ACC_OBR_MIDI_PANPOT, spun(panpotSpinner) - 1);
        out.setMIDI_param(ACC_OBR_MIDI_REVERB, spun(reverbSpinner) - 1);
        out.setMIDI_param(ACC_OBR_MIDI_CHORUS, spun(chorusSpinner) - 1);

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
        enable(!tw, panpotSlider, reverbSlider, chorusSlider, delaySlider);
        for (int i = 0; i < 3; i++) {
            enable(linkCombo[i].getSelectedIndex() > 0, linkSlider[i]);
        }
        UpdateFR3x();
    }

    /**
     * On FR3X and FR1X the MIDI tab controls are disabled, and so are the expression, delay send
     * and drum-link controls.
     */
    void UpdateFR3x() {
        if ((mainpage_2.fr_model == StartUp.vacc.FR3X) || (mainpage_2.fr_model == StartUp.vacc.FR1X)) {
            for (Component c : jPanel3.getComponents()) {
                c.setEnabled(false);
            }
            enable(false, expressionCombo, delaySlider);
            enable(false, linkCombo);
            enable(false, linkSlider);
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
            mainpage_2.main.SetSelectedOrchBass(mReg);
        }
    }

    /**
     * Stops the polling timer and hides the child windows opened from this one.
     */
    void closeSons() {
        if (tim != null) {
            tim.stop();
        }
        if (vtwedit != null && vtwedit.isVisible()) {
            vtwedit.Closing();
            vtwedit.setVisible(false);
        }
        for (JFrame son : new JFrame[] { saveas, lf, lfs }) {
            if (son != null) {
                son.setVisible(false);
            }
        }
    }

    /**
     * Without edits the window closes at once; otherwise the user must confirm, and Yes hides it
     * without writing to the model.
     */
    private void formWindowClosing() {
        writeToModel(data);
        if (data.equals(mainpage_2.modelFR7X_Set.obr[mReg])) {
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
        setMinimumSize(new Dimension(515, 480));
        getContentPane().setLayout(null);
        jTabbedPane1 = new JTabbedPane();
        jTabbedPane1.setBorder(BorderFactory.createTitledBorder(""));
        getContentPane().add(jTabbedPane1);
        jTabbedPane1.setBounds(10, 10, 480, 410);

        jPanel1 = panel("Timbre");
        patchCombo = add(jPanel1, "Patch", 20, 20, new JComboBox(), 110, 310);
        patchCombo.addActionListener(e -> UpdateVTWEdit());
        vtwButton = button(jPanel1, "Edit VTW", 330, 50, 90, e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_PEDAL, VTWEdit.ORCH_SECTION.ORCH_BASS, mReg, this);
            vtwedit.setVisible(true);
        });
        vtwButton.setSize(90, 20);
        lowestCombo = add(jPanel1, "Lowest Note", 20, 80, new JComboBox(), 120, 90);
        octaveCombo = add(jPanel1, "Octave", 280, 80, new JComboBox(), 340, 80);
        // -41 is the "Off" position and 0 is "STD".
        volumeSlider = slider(jPanel1, "Volume", 120, 120, 210, -41, 40,
                v -> v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v));
        panpotSlider = slider(jPanel1, "Panpot", 160, 120, 210, -63, 63,
                v -> v < 0 ? (0 - v) + " BASS" : v > 0 ? v + " TREBLE" : "0");
        releaseSlider = slider(jPanel1, "Release Time", 200, 120, 210, -64, 63, orchestra_bass::signed);
        box(jPanel1, "", 0, 10, 450, 250);
        prevButton = button(jPanel1, "Prev", 0, 260, 110, e -> step(-1));
        nextButton = button(jPanel1, "Next", 110, 260, 110, e -> step(1));
        jScrollPane1 = warning(jPanel1);

        jPanel2 = panel("Effects,Drum Link");
        reverbSlider = slider(jPanel2, "Reverb Send", 50, 150, 190, 0, 127, Integer::toString);
        chorusSlider = slider(jPanel2, "Chorus Send", 80, 150, 190, 0, 127, Integer::toString);
        delaySlider = slider(jPanel2, "Delay Send", 110, 150, 190, 0, 127, Integer::toString);
        expressionCombo = add(jPanel2, "Expression Pedal", 20, 150, new JComboBox(), 150, 110);
        for (int i = 0; i < 3; i++) {
            linkCombo[i] = add(jPanel2, "Link " + (i + 1), 20, 250 + 30 * i, new JComboBox(), 80, 110);
            linkCombo[i].addActionListener(e -> UpdateVTWEdit());
            linkSlider[i] = slider(jPanel2, null, 250 + 30 * i, 200, 150, -100, 100, orchestra_bass::signed);
        }
        box(jPanel2, "Effects", 0, 10, 450, 180);
        box(jPanel2, "Drum Link", 0, 200, 450, 150);

        jPanel3 = panel("MIDI");
        noteTxCombo = add(jPanel3, "Note Tx", 30, 60, new JComboBox(), 100, 100);
        octaveTxCombo = add(jPanel3, "Octave", 30, 90, new JComboBox(), 100, 100);
        cc00Spinner = add(jPanel3, "CC 00", 30, 120, new JSpinner(), 100, 100);
        cc32Spinner = add(jPanel3, "CC 32", 30, 150, new JSpinner(), 100, 100);
        pcSpinner = add(jPanel3, "PC", 30, 180, new JSpinner(), 100, 100);
        velocitySpinner = add(jPanel3, "Velocity", 30, 210, new JSpinner(), 100, 100);
        expressionTxCombo = add(jPanel3, "Expression", 240, 60, new JComboBox(), 320, 100);
        drumTxCombo = add(jPanel3, "Drum Tx", 240, 90, new JComboBox(), 320, 100);
        volumeSpinner = add(jPanel3, "Volume", 240, 120, new JSpinner(), 320, 100);
        panpotSpinner = add(jPanel3, "Panpot", 240, 150, new JSpinner(), 320, 100);
        reverbSpinner = add(jPanel3, "Reverb", 240, 180, new JSpinner(), 320, 100);
        chorusSpinner = add(jPanel3, "Chorus", 240, 210, new JSpinner(), 320, 100);
        box(jPanel3, "MIDI Transmission", 0, 10, 450, 270);

        saveButton = button(getContentPane(), "Save", 10, 420, 80, e -> {
            writeToModel(mainpage_2.modelFR7X_Set.obr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        copyButton = button(getContentPane(), "Copy to", 90, 420, 90, e -> {
            if (saveas == null) {
                saveas = new SaveAs(SaveAs.section.orchbass, this);
            }
            saveas.setVisible(true);
        });
        loadSetButton = button(getContentPane(), "Load From Set", 190, 420, 120, e -> {
            if (lfs == null || !lfs.isVisible()) {
                lfs = new LoadFromSet(LoadFromSet.section.orchbass, this);
                lfs.setVisible(true);
            }
        });
        loadButton = button(getContentPane(), "Load From", 310, 420, 100, e -> {
            if (lf == null || !lf.isVisible()) {
                lf = new LoadFrom(LoadFrom.section.orchbass, this);
                lf.setVisible(true);
            }
        });
        restoreButton = button(getContentPane(), "Restore", 410, 420, 80, e -> {
            mainpage_2.modelFR7X_Set.importOrchestraBass(mReg);
            Init(true, mainpage_2.modelFR7X_Set.obr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        pack();
    }

    /**
     * Prev stops at register 0 and Next at the last register of the current model's list. The
     * timer enables both only when there are no unsaved edits.
     */
    private void step(int dir) {
        int r = mReg + dir;
        if (r >= 0 && r < mainpage_2.getOrchBassList().length) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.obr[mReg]);
        }
    }

    /**
     * Polls twice a second: it writes the widgets into the working copy and compares it with the
     * model register. Equal: a plain, disabled "Save", Restore disabled, Prev/Next enabled.
     * Different: a bold "Save*", Restore enabled, Prev/Next disabled. It also shows the expansion
     * warning for patches past the end of the original table.
     */
    public class TimeClass implements ActionListener {

        orchestra_bass wnd;

        private TimeClass(orchestra_bass wnd) {
            this.wnd = wnd;
        }

        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            boolean same = wnd.data.equals(mainpage_2.modelFR7X_Set.obr[wnd.mReg]);
            wnd.saveButton.setFont(new Font("Tahoma", same ? Font.PLAIN : Font.BOLD, wnd.saveButton.getFont().getSize()));
            wnd.saveButton.setText(same ? "Save" : "Save*");
            wnd.saveButton.setEnabled(!same);
            wnd.restoreButton.setEnabled(!same);
            wnd.prevButton.setEnabled(same);
            wnd.nextButton.setEnabled(same);
            wnd.jScrollPane1.setVisible(wnd.patchCombo.getSelectedIndex() >= OrchestraSoundUtilities._OrchestralBass_Patches_Original.length);
        }
    }

    /* ---- small helpers that build and read the widgets ---- */

    /** Installs model in the combo and selects index i. */
    static void select(JComboBox c, String[] model, int i) {
        c.setModel(new DefaultComboBoxModel(model));
        c.setSelectedIndex(i);
    }

    /** Installs list in the spinner and shows entry i. */
    static void spin(JSpinner s, String[] list, int i) {
        s.setModel(new SpinnerListModel(list));
        s.setValue(list[i]);
    }

    /** The list index of the spinner's value. */
    static int spun(JSpinner s) {
        return ((SpinnerListModel) s.getModel()).getList().indexOf(s.getValue());
    }

    /** Enables or disables each component together with the labels that label it. */
    static void enable(boolean on, JComponent... cs) {
        for (JComponent c : cs) {
            c.setEnabled(on);
            for (Component o : c.getParent().getComponents()) {
                if (o instanceof JLabel && ((JLabel) o).getLabelFor() == c) {
                    o.setEnabled(on);
                }
            }
        }
    }

    static String signed(int v) {
        return v > 0 ? "+" + v : Integer.toString(v);
    }

    /** head followed by the numbers from..to. */
    static String[] values(String[] head, int from, int to) {
        String[] list = Arrays.copyOf(head, head.length + to - from + 1);
        for (int i = from; i <= to; i++) {
            list[head.length + i - from] = Integer.toString(i);
        }
        return list;
    }

    static String[] noteNames() {
        String[] names = { "C", "C#", "D", "Eb", "E", "F", "F#", "G", "Ab", "A", "Bb", "B" };
        String[] list = new String[128];
        for (int n = 0; n < 128; n++) {
            list[n] = names[n % 12] + (n / 12 - 1);
        }
        return list;
    }

    private JPanel panel(String title) {
        JPanel p = new JPanel();
        p.setLayout(null);
        jTabbedPane1.addTab(title, p);
        return p;
    }

    private static JLabel label(JPanel p, String text, int x, int y, int w) {
        JLabel l = new JLabel(text);
        p.add(l);
        l.setBounds(x, y, w, 20);
        return l;
    }

    /** Places widget w at wx with the caption text (if any) at x, labelling it. */
    private static <T extends JComponent> T add(JPanel p, String text, int x, int y, T w, int wx, int ww) {
        if (text != null) {
            label(p, text, x, y, wx - x).setLabelFor(w);
        }
        p.add(w);
        w.setBounds(wx, y, ww, w instanceof JSpinner ? 28 : 24);
        return w;
    }

    /** A slider from min to max at x with its caption, and a boxed value label that fmt fills. */
    private static JSlider slider(JPanel p, String text, int y, int x, int w, int min, int max, IntFunction<String> fmt) {
        JSlider s = add(p, text, 20, y, new JSlider(min, max, 0), x, w);
        s.setSize(w, 21);
        JLabel v = label(p, fmt.apply(0), x + w + 10, y, 80);
        v.setHorizontalAlignment(SwingConstants.CENTER);
        v.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        v.setLabelFor(s);
        s.addChangeListener(e -> v.setText(fmt.apply(s.getValue())));
        return s;
    }

    /** A titled frame behind the widgets added before it. */
    private static JLabel box(JPanel p, String title, int x, int y, int w, int h) {
        JLabel l = label(p, title, x, y, w);
        l.setSize(w, h);
        l.setFont(new Font("Tahoma", Font.BOLD, 11));
        l.setHorizontalAlignment(SwingConstants.CENTER);
        l.setVerticalAlignment(SwingConstants.TOP);
        l.setBorder(BorderFactory.createTitledBorder(""));
        return l;
    }

    private static JButton button(Container c, String text, int x, int y, int w, ActionListener a) {
        JButton b = new JButton(text);
        b.setMargin(new Insets(2, 2, 2, 2));
        b.addActionListener(a);
        c.add(b);
        b.setBounds(x, y, w, 28);
        return b;
    }

    /** The hidden expansion warning; the timer shows it for expansion patches. */
    private static JScrollPane warning(JPanel p) {
        JTextArea t = new JTextArea("ATTENTION!\nYou need the right\nExpansion installed on \nyour instrument.", 3, 7);
        t.setBackground(new Color(255, 255, 51));
        JScrollPane s = new JScrollPane(t);
        p.add(s);
        s.setBounds(240, 260, 210, 90);
        return s;
    }
}
