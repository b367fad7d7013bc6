package mainpage;

import static mainpage.EditorParts.*;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Editor window of one free bass register (mainpage_2.modelFR7X_Set.fbr). It works like
 * orchestra_chord: the widgets edit the working copy data, and a 500 ms timer compares it with the
 * model register to mark unsaved edits.
 */
public class freebass extends JFrame {

    /** The register name is written to the set as 13 characters. */
    static final int NAME_LENGTH = 13;

    /**
     * The MIDI combos (Note Tx, Octave, Expression; index minus EditorParts.midiComboOffsets is the
     * stored value), then the MIDI values shown as list spinners (EditorParts.midiLists and
     * midiOffsets). ACC_BR_MIDI_AFTERT is not in the set file, so it has no widget and keeps its
     * value.
     */
    static final FreeBassRegister.bassMIDI comboPrm[] = {
        FreeBassRegister.bassMIDI.ACC_BR_NOTE_TX_FILTER, FreeBassRegister.bassMIDI.ACC_BR_MIDI_OCTAVE,
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_BELLOW
    };
    static final FreeBassRegister.bassMIDI midiPrm[] = {
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_CC0, FreeBassRegister.bassMIDI.ACC_BR_MIDI_CC32,
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_PC, FreeBassRegister.bassMIDI.ACC_BR_NOTE_ON_VELOCITY,
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_VOLUME, FreeBassRegister.bassMIDI.ACC_BR_MIDI_PANPOT,
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_REVERB, FreeBassRegister.bassMIDI.ACC_BR_MIDI_CHORUS
    };

    /** Working copy of the register being edited, compared with the model register by the timer. */
    FreeBassRegister data;
    int mReg;
    Timer tim;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    /**
     * mReg must be a valid index into modelFR7X_Set.fbr. The timer is created before Init, which
     * stops and restarts it.
     */
    public freebass(int mReg) {
        this.mReg = mReg;
        initComponents();
        // Every 500 ms the timer compares the working copy with the model.
        tim = new Timer(500, e -> showSaved(unchanged(), jButtonSave, jButtonRestore, jButtonPrev, jButtonNext));
        tim.start();
        Init(true, mainpage_2.modelFR7X_Set.fbr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false (LoadFrom, LoadFromSet, setReg), data is kept as it is.
     */
    final void Init(boolean getModel, FreeBassRegister in) {
        tim.stop();
        if (getModel) {
            data = new FreeBassRegister(mReg);
            data.clone(mainpage_2.modelFR7X_Set.fbr[mReg]);
        }
        setTitle("Free Bass Register " + mainpage_2.FreeBassModel[mReg] + " Editing");
        // Imported names are padded with spaces to 13 characters; setName pads them back.
        jTextFieldName.setText(in.getName().replaceAll(" +$", ""));
        int st[] = { in.getVoiceStatusLOW(0), in.getVoiceStatusLOW(1), in.getNoiseStatus(), in.getReedGrowlStatus() };
        int vol[] = { in.getVoiceVolumeLOW(0), in.getVoiceVolumeLOW(1), in.getNoiseVolume(), in.getReedGrowlVolume() };
        for (int i = 0; i < 4; i++) {
            jComboStatus[i].setSelectedIndex(st[i]);
            jSliderVolume[i].setValue(vol[i]);
        }
        int pc[] = { in.getVoicePCLOW(0), in.getVoicePCLOW(1), in.getNoisePC(), in.getReedGrowlPCLOW(), in.getReedGrowlPCHIGH() };
        int cc00[] = { in.getVoiceCC00LOW(0), in.getVoiceCC00LOW(1), in.getNoiseCC00(), in.getReedGrowlCC00LOW(), in.getReedGrowlCC00HIGH() };
        int cc32[] = { in.getVoiceCC32LOW(0), in.getVoiceCC32LOW(1), in.getNoiseCC32(), in.getReedGrowlCC32LOW(), in.getReedGrowlCC32HIGH() };
        for (int i = 0; i < 5; i++) {
            jSpinnerPC[i].setValue(pc[i]);
            jSpinnerCC00[i].setValue(cc00[i]);
            jSpinnerCC32[i].setValue(cc32[i]);
        }
        jSpinnerDetune.setValue(in.getDetune());
        jSliderReverb.setValue(in.getReverb());
        jSliderChorus.setValue(in.getChorus());
        jSliderDelay.setValue(in.getDelay());
        /* MIDI Tx */
        for (int i = 0; i < comboPrm.length; i++) {
            // The Octave index is the octave + 3: -3 is index 0 and +3 is index 6.
            setStored(jComboMIDI[i], midiComboOffsets[i], in.getMIDIBassParam(comboPrm[i]));
        }
        for (int i = 0; i < midiPrm.length; i++) {
            setStored(jSpinnerMIDI[i], midiOffsets[i], in.getMIDIBassParam(midiPrm[i]));
        }
        /* FR3X or FR1X */
        UpdateFR3x();
        tim.start();
    }

    /**
     * On FR3X and FR1X, the MIDI tab controls and the delay send are disabled.
     */
    void UpdateFR3x() {
        if ((mainpage_2.fr_model == StartUp.vacc.FR3X) || (mainpage_2.fr_model == StartUp.vacc.FR1X)) {
            for (java.awt.Component c : jPanelMIDI.getComponents()) {
                c.setEnabled(false);
            }
            jLabelDelay.setEnabled(false);
            jSliderDelay.setEnabled(false);
            jLabelDelayValue.setEnabled(false);
        }
    }

    /**
     * Copies every widget into out. Each value is the exact inverse of the reading in Init, so a
     * read followed by a write keeps the register unchanged.
     */
    void writeToModel(FreeBassRegister out) {
        out.setName(jTextFieldName.getText());
        out.setVoiceStatusLOW(0, jComboStatus[0].getSelectedIndex());
        out.setVoiceStatusLOW(1, jComboStatus[1].getSelectedIndex());
        out.setNoiseStatus(jComboStatus[2].getSelectedIndex());
        out.setReedGrowlStatus(jComboStatus[3].getSelectedIndex());
        out.setVoiceVolumeLOW(0, jSliderVolume[0].getValue());
        out.setVoiceVolumeLOW(1, jSliderVolume[1].getValue());
        out.setNoiseVolume(jSliderVolume[2].getValue());
        out.setReedGrowlVolume(jSliderVolume[3].getValue());
        for (int i = 0; i < 2; i++) {
            out.setVoicePCLOW(i, num(jSpinnerPC[i]));
            out.setVoiceCC00LOW(i, num(jSpinnerCC00[i]));
            out.setVoiceCC32LOW(i, num(jSpinnerCC32[i]));
        }
        out.setNoisePC(num(jSpinnerPC[2]));
        out.setNoiseCC00(num(jSpinnerCC00[2]));
        out.setNoiseCC32(num(jSpinnerCC32[2]));
        out.setReedGrowlPCLOW(num(jSpinnerPC[3]));
        out.setReedGrowlCC00LOW(num(jSpinnerCC00[3]));
        out.setReedGrowlCC32LOW(num(jSpinnerCC32[3]));
        out.setReedGrowlPCHIGH(num(jSpinnerPC[4]));
        out.setReedGrowlCC00HIGH(num(jSpinnerCC00[4]));
        out.setReedGrowlCC32HIGH(num(jSpinnerCC32[4]));
        out.setDetune(num(jSpinnerDetune));
        out.setReverb(jSliderReverb.getValue());
        out.setChorus(jSliderChorus.getValue());
        out.setDelay(jSliderDelay.getValue());
        /* MIDI Tx */
        for (int i = 0; i < comboPrm.length; i++) {
            out.setMIDIBassParam(comboPrm[i], stored(jComboMIDI[i], midiComboOffsets[i]));
        }
        for (int i = 0; i < midiPrm.length; i++) {
            out.setMIDIBassParam(midiPrm[i], stored(jSpinnerMIDI[i], midiOffsets[i]));
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage_2.modelFR7X_Set.fbr[mReg]);
    }

    private void initComponents() {
        closeAsks(this, this::unchanged, () -> closeSons(tim, null, saveas, lf, lfs));
        setResizable(false);
        getContentPane().setLayout(null);
        setMinimumSize(new java.awt.Dimension(670, 475));

        /* Parameters */
        JPanel p = new JPanel(null);
        label(p, "Name", 20, 15, 80);
        jTextFieldName = new JTextField();
        // Typing stops at the 13 characters the set file holds.
        ((AbstractDocument) jTextFieldName.getDocument()).setDocumentFilter(new DocumentFilter() {
            public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet a) throws BadLocationException {
                int room = NAME_LENGTH - fb.getDocument().getLength() + len;
                if (str != null && str.length() > room) str = str.substring(0, Math.max(0, room));
                super.replace(fb, offs, len, str, a);
            }
            public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
                replace(fb, offs, 0, str, a);
            }
        });
        place(p, jTextFieldName, 110, 15, 150);
        String head[] = { "Status", "Volume", "PC", "CC 00", "CC 32" };
        int headX[] = { 110, 190, 400, 465, 530 };
        for (int i = 0; i < head.length; i++) {
            label(p, head[i], headX[i], 50, 60);
        }
        String rows[] = { "Voice 1", "Voice 2", "Noise", "Growl 16'", "Growl 8'+4'" };
        for (int i = 0; i < rows.length; i++) {
            int y = 75 + 30 * i;
            label(p, rows[i], 20, y, 90);
            if (i < 4) {
                jComboStatus[i] = new JComboBox(offOnValue);
                place(p, jComboStatus[i], 110, y, 70);
                jSliderVolume[i] = slider(p, -41, 40, 190, y, 150, label(p, "", 345, y, 45), true);
            }
            jSpinnerPC[i] = spinner(p, 400, y);
            jSpinnerCC00[i] = spinner(p, 465, y);
            jSpinnerCC32[i] = spinner(p, 530, y);
        }
        label(p, "Detune", 20, 235, 100);
        jSpinnerDetune = new JSpinner(new SpinnerNumberModel(0, -128, 127, 1));
        place(p, jSpinnerDetune, 130, 235, 70);
        label(p, "Reverb Send", 20, 265, 100);
        jSliderReverb = slider(p, 0, 127, 130, 265, 210, label(p, "", 345, 265, 45), false);
        label(p, "Chorus Send", 20, 290, 100);
        jSliderChorus = slider(p, 0, 127, 130, 290, 210, label(p, "", 345, 290, 45), false);
        jLabelDelay = label(p, "Delay Send", 20, 315, 100);
        jLabelDelayValue = label(p, "", 345, 315, 45);
        jSliderDelay = slider(p, 0, 127, 130, 315, 210, jLabelDelayValue, false);

        /* MIDI */
        jPanelMIDI = new JPanel(null);
        String comboText[] = { "Note Tx", "Octave", "Expression" };
        for (int i = 0; i < comboPrm.length; i++) {
            label(jPanelMIDI, comboText[i], 20, 20 + 35 * i, 90);
            jComboMIDI[i] = new JComboBox(midiComboLists[i]);
            place(jPanelMIDI, jComboMIDI[i], 110, 20 + 35 * i, 90);
        }
        for (int i = 0; i < midiPrm.length; i++) {
            // CC 00, CC 32, PC and Velocity go left under the combos, the sends go right.
            int x = i < 4 ? 20 : 300, y = i < 4 ? 125 + 35 * i : 20 + 35 * (i - 4);
            label(jPanelMIDI, midiTexts[i], x, y, 90);
            jSpinnerMIDI[i] = new JSpinner(new SpinnerListModel(midiLists[i]));
            place(jPanelMIDI, jSpinnerMIDI[i], x + 90, y, 70);
        }

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Parameters", p);
        tabs.addTab("MIDI", jPanelMIDI);
        getContentPane().add(tabs);
        tabs.setBounds(10, 10, 640, 380);

        jButtonPrev = button(getContentPane(), "Prev", 10, 400, 65, 4, e -> step(-1));
        jButtonNext = button(getContentPane(), "Next", 75, 400, 65, 4, e -> step(1));
        JButton[] row = row(this, 400, 4, new int[] { 150, 225, 315, 445, 555 }, new int[] { 75, 90, 130, 110, 95 },
            () -> writeToModel(mainpage_2.modelFR7X_Set.fbr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.freebass, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.freebass, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.freebass, this)),
            () -> {
                mainpage_2.modelFR7X_Set.importFreeBass(mReg);
                Init(true, mainpage_2.modelFR7X_Set.fbr[mReg]);
            });
        jButtonSave = row[0];
        jButtonRestore = row[1];
        pack();
    }

    /** Places c 24 pixels high. */
    private static void place(JPanel p, JComponent c, int x, int y, int w) {
        EditorParts.place(p, c, x, y, w, 24);
    }

    private static JLabel label(JPanel p, String text, int x, int y, int w) {
        return EditorParts.place(p, new JLabel(text), x, y, w, 24);
    }

    /** A slider whose value is shown in the boxed label value, as a volume ("Off"/"STD") or as a number. */
    private static JSlider slider(JPanel p, int min, int max, int x, int y, int w, JLabel value, boolean volume) {
        JSlider s = shows(new JSlider(min, max, 0), boxed(value), volume ? EditorParts::volumeText : Integer::toString);
        place(p, s, x, y, w);
        return s;
    }

    /** A 0..127 number spinner for a PC/CC selector; a stored value outside it is kept as it is. */
    private static JSpinner spinner(JPanel p, int x, int y) {
        JSpinner s = new JSpinner(new SpinnerNumberModel(0, 0, 127, 1));
        place(p, s, x, y, 60);
        return s;
    }

    /**
     * Prev/Next move through the current model's free bass list. The timer enables them only when
     * there are no unsaved edits.
     */
    private void step(int dir) {
        int r = mainpage_2.stepReg(mainpage_2.FreeBassModel, mainpage_2.getFreeBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.fbr[mReg]);
        }
    }

    /**
     * Acts only when the register actually changes. Init(false, data) redraws from the current
     * working copy; the main window is then told to select the new register.
     */
    void setReg(int newReg) {
        if (mReg != newReg) {
            mReg = newReg;
            Init(false, data);
            mainpage_2.main.SetSelectedFreeBass(mReg);
        }
    }

    private JTextField jTextFieldName;
    /** Rows: voice 1, voice 2, noise, growl (status and volume), growl 8'+4' (selectors only). */
    private JComboBox jComboStatus[] = new JComboBox[4];
    private JSlider jSliderVolume[] = new JSlider[4];
    private JSpinner jSpinnerPC[] = new JSpinner[5];
    private JSpinner jSpinnerCC00[] = new JSpinner[5];
    private JSpinner jSpinnerCC32[] = new JSpinner[5];
    private JSpinner jSpinnerDetune;
    private JSlider jSliderReverb;
    private JSlider jSliderChorus;
    private JSlider jSliderDelay;
    private JLabel jLabelDelay;
    private JLabel jLabelDelayValue;
    private JPanel jPanelMIDI;
    private JComboBox jComboMIDI[] = new JComboBox[3];
    private JSpinner jSpinnerMIDI[] = new JSpinner[8];
    private JButton jButtonSave;
    private JButton jButtonRestore;
    private JButton jButtonPrev;
    private JButton jButtonNext;
}
