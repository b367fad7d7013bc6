package mainpage;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Editor window of one treble register (mainpage_2.modelFR7X_Set.tr[mReg]). It is a sibling of
 * orchestra_chord: same buttons, same 500 ms compare timer and the same Init / writeToModel /
 * setReg logic. Voice row 7 of the per-voice widget arrays holds the noise.
 */
public class treble extends JFrame {

    static final int NUMOF_VOICES = 7;

    String octaveValue[] = {"-3", "-2", "-1", "0", "1", "2", "3"};
    String noteTxValue[] = {"Off", "On"};
    String octaveTxValue[] = {"-3", "-2", "-1", "0", "+1", "+2", "+3"};
    String expressionTxValue[] = {"Off", "Bellows", "Pedal"};
    String aftertTxValue[] = {"Off", "On"};

    /** "STD", "Off", then 0..127: stored value = index - 2. */
    String[] ccValues = new String[130];
    /** "STD", "Off", then 1..128 for programs 0..127: stored value = index - 2. */
    String[] pcValues = new String[130];
    /** "Off", then 0..127: stored value = index - 1. */
    String[] optionalValues = new String[129];
    /** "On", then 1..127: stored value = index. */
    String[] velocityValues = new String[128];

    {
        ccValues[0] = "STD";
        ccValues[1] = "Off";
        pcValues[0] = "STD";
        pcValues[1] = "Off";
        optionalValues[0] = "Off";
        velocityValues[0] = "On";
        for (int i = 0; i < 128; i++) {
            ccValues[i + 2] = Integer.toString(i);
            pcValues[i + 2] = Integer.toString(i + 1);
            optionalValues[i + 1] = Integer.toString(i);
            if (i < 127) {
                velocityValues[i + 1] = Integer.toString(i + 1);
            }
        }
    }

    /** MIDI combos: the stored value is the combo index minus the offset. */
    static final TrebleRegister.trebleMIDI[] MIDI_COMBO = {
        TrebleRegister.trebleMIDI.ACC_TR_NOTE_TX_FILTER, TrebleRegister.trebleMIDI.ACC_TR_MIDI_OCTAVE,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_BELLOW, TrebleRegister.trebleMIDI.ACC_TR_MIDI_AFTERT
    };
    static final int[] MIDI_COMBO_OFFSET = {0, 3, 0, 0};

    /** MIDI spinners: the stored value is the index in the spinner's list minus the offset. */
    static final TrebleRegister.trebleMIDI[] MIDI_SPIN = {
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_CC0, TrebleRegister.trebleMIDI.ACC_TR_MIDI_CC32,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_PC, TrebleRegister.trebleMIDI.ACC_TR_NOTE_ON_VELOCITY,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_VOLUME, TrebleRegister.trebleMIDI.ACC_TR_MIDI_PANPOT,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_REVERB, TrebleRegister.trebleMIDI.ACC_TR_MIDI_CHORUS
    };
    static final int[] MIDI_SPIN_OFFSET = {2, 2, 2, 0, 1, 1, 1, 1};
    String[][] midiSpinList = {ccValues, ccValues, pcValues, velocityValues,
        optionalValues, optionalValues, optionalValues, optionalValues};

    int mReg;

    /**
     * Working copy of the register being edited. It is compared with the model register to detect
     * unsaved changes.
     */
    TrebleRegister data;

    Timer tim;

    SaveAs saveas;

    LoadFrom lf;

    LoadFromSet lfs;

    /**
     * mReg must be a valid index into modelFR7X_Set.tr. The timer must exist before Init, which
     * stops and restarts it.
     */
    public treble(int mReg) {
        this.mReg = mReg;
        initComponents();
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        tim = new Timer(500, new TimeClass(this));
        tim.start();
        Init(true, mainpage_2.modelFR7X_Set.tr[this.mReg]);
    }

    int getReg() { return mReg; }

    /**
     * Rebuilds every widget from in. When getModel is true the working copy is first replaced by a
     * clone of the model register; when false, data is kept (LoadFrom, LoadFromSet, setReg).
     */
    final void Init(boolean getModel, TrebleRegister in) {
        tim.stop();
        setResizable(false);

        if (getModel) {
            data = new TrebleRegister(mReg);
            data.clone(mainpage_2.modelFR7X_Set.tr[mReg]);
        }

        setTitle("Treble Register " + mainpage_2.TrebleModel[mReg] + " Editing");

        // Models must be installed before the read below selects indexes in them.
        octave.setModel(new DefaultComboBoxModel<>(octaveValue));
        String[][] comboLists = {noteTxValue, octaveTxValue, expressionTxValue, aftertTxValue};
        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i].setModel(new DefaultComboBoxModel<>(comboLists[i]));
        }
        for (int i = 0; i < midiSpin.length; i++) {
            midiSpin[i].setModel(new SpinnerListModel(midiSpinList[i]));
        }
        // -41 is "Off" and 0 is "STD"; the sends span 0..127.
        for (JSlider s : volume) {
            s.setMinimum(-41);
            s.setMaximum(40);
        }
        for (JSlider s : new JSlider[]{reverb, chorus, delay}) {
            s.setMinimum(0);
            s.setMaximum(127);
        }

        nameField.setText(in.getName());
        for (int i = 0; i <= NUMOF_VOICES; i++) {
            boolean noise = i == NUMOF_VOICES;
            setNum(status[i], noise ? in.getNoiseStatus() : in.getVoiceStatus(i));
            setNum(volume[i], noise ? in.getNoiseVolume() : in.getVoiceVolume(i));
            setNum(pc[i], noise ? in.getNoisePC() : in.getVoicePC(i));
            setNum(cc00[i], noise ? in.getNoiseCC00() : in.getVoiceCC00(i));
            setNum(cc32[i], noise ? in.getNoiseCC32() : in.getVoiceCC32(i));
        }
        // The combo index is the octave + 3: -3 is index 0 and +3 is index 6.
        octave.setSelectedIndex(in.getOctave() + 3);
        setNum(musette, in.getMusette());
        setNum(detune, in.getDetune());
        setNum(aftertouch, in.getAftert());
        setNum(reverb, in.getReverb());
        setNum(chorus, in.getChorus());
        setNum(delay, in.getDelay());
        setNum(orchNum, in.getOrchNum());
        setNum(orchMode, in.getOrchMode());
        setNum(linkBass, in.getLinkBass());
        setNum(linkOrchBass, in.getLinkOrchBass());
        setNum(linkOrchChordFreeBass, in.getLinkOrchChordFreeBass());

        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i].setSelectedIndex(in.getMIDIParam(MIDI_COMBO[i]) + MIDI_COMBO_OFFSET[i]);
        }
        // The stored value plus the offset picks the string; it must lie inside the list.
        for (int i = 0; i < midiSpin.length; i++) {
            midiSpin[i].setValue(midiSpinList[i][in.getMIDIParam(MIDI_SPIN[i]) + MIDI_SPIN_OFFSET[i]]);
        }

        /* FR3X or FR1X */
        UpdateFR3x();
        tim.start();
    }

    /**
     * On FR3X and FR1X the MIDI tab controls and the delay send are disabled.
     */
    void UpdateFR3x() {
        if ((mainpage_2.fr_model == StartUp.vacc.FR3X) || (mainpage_2.fr_model == StartUp.vacc.FR1X)) {
            for (JComponent c : midiCombo) {
                c.setEnabled(false);
            }
            for (JComponent c : midiSpin) {
                c.setEnabled(false);
            }
            delay.setEnabled(false);
        }
    }

    /**
     * Copies every widget into out; it is the exact inverse of the read in Init.
     */
    void writeToModel(TrebleRegister out) {
        out.setName(nameField.getText());
        for (int i = 0; i < NUMOF_VOICES; i++) {
            out.setVoiceStatus(i, num(status[i]));
            out.setVoiceVolume(i, volume[i].getValue());
            out.setVoicePC(i, num(pc[i]));
            out.setVoiceCC00(i, num(cc00[i]));
            out.setVoiceCC32(i, num(cc32[i]));
        }
        out.setNoiseStatus(num(status[NUMOF_VOICES]));
        out.setNoiseVolume(volume[NUMOF_VOICES].getValue());
        out.setNoisePC(num(pc[NUMOF_VOICES]));
        out.setNoiseCC00(num(cc00[NUMOF_VOICES]));
        out.setNoiseCC32(num(cc32[NUMOF_VOICES]));

        // Index minus 3 inverts the +3 used when reading.
        out.setOctave(octave.getSelectedIndex() - 3);
        out.setMusette(num(musette));
        out.setDetune(num(detune));
        out.setAftert(num(aftertouch));
        out.setReverb(reverb.getValue());
        out.setChorus(chorus.getValue());
        out.setDelay(delay.getValue());
        out.setOrchLinkNum(num(orchNum));
        out.setOrchLinkMode(num(orchMode));
        out.setLinkBass(num(linkBass));
        out.setLinkOrchBass(num(linkOrchBass));
        out.setLinkOrchChordFreeBass(num(linkOrchChordFreeBass));

        /* MIDI Tx */
        for (int i = 0; i < midiCombo.length; i++) {
            out.setMIDIParam(MIDI_COMBO[i], midiCombo[i].getSelectedIndex() - MIDI_COMBO_OFFSET[i]);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            int x = Arrays.asList(midiSpinList[i]).indexOf(midiSpin[i].getValue());
            if (x >= 0) {
                out.setMIDIParam(MIDI_SPIN[i], x - MIDI_SPIN_OFFSET[i]);
            }
        }
    }

    static int num(JSpinner s) {
        return ((Number) s.getValue()).intValue();
    }

    static void setNum(JSpinner s, int v) {
        s.setValue(v);
    }

    static void setNum(JSlider s, int v) {
        s.setValue(v);
    }

    /** Volume label: -41 shows "Off", 0 shows "STD", any other value its number. */
    static String volumeText(int v) {
        return v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v);
    }

    private JLabel label(JPanel p, String text, int x, int y, int w) {
        JLabel l = new JLabel(text);
        l.setBounds(x, y, w, 20);
        p.add(l);
        return l;
    }

    /** Places c at x (width w); a non-null text puts a 125 pixel label before it. */
    private <T extends JComponent> T place(JPanel p, String text, int x, int y, T c, int w) {
        if (text != null) {
            label(p, text, x, y, 125);
            x += 130;
        }
        c.setBounds(x, y, w, 20);
        p.add(c);
        return c;
    }

    private JSpinner numSpinner(int min, int max) {
        return new JSpinner(new SpinnerNumberModel(min, min, max, 1));
    }

    /** A slider followed by a label showing its value (volumeText when vol is true). */
    private JSlider slider(JPanel p, String text, int x, int y, int w, boolean vol) {
        JSlider s = place(p, text, x, y, new JSlider(), w);
        JLabel v = label(p, "", s.getX() + w + 5, y, 40);
        Runnable show = () -> v.setText(vol ? volumeText(s.getValue()) : Integer.toString(s.getValue()));
        s.addChangeListener(e -> show.run());
        show.run();
        return s;
    }

    private JButton button(String text, int x, int w, ActionListener a) {
        JButton b = new JButton(text);
        b.setMargin(new Insets(2, 2, 2, 2));
        b.setBounds(x, 335, w, 28);
        b.addActionListener(a);
        getContentPane().add(b);
        return b;
    }

    private void initComponents() {
        setMinimumSize(new Dimension(630, 410));
        getContentPane().setLayout(null);
        JTabbedPane tabs = new JTabbedPane();
        tabs.setBorder(BorderFactory.createTitledBorder(""));
        tabs.setBounds(10, 10, 600, 320);
        getContentPane().add(tabs);

        /* Voices */
        JPanel p1 = new JPanel(null);
        nameField = place(p1, "Name", 10, 10, new JTextField(), 100);
        // At most 8 characters (the length the file holds); newlines are kept, not turned into
        // spaces, so any stored name reads back unchanged.
        nameField.setDocument(new PlainDocument() {
            public void insertString(int offs, String s, AttributeSet a) throws BadLocationException {
                if (s != null && getLength() + s.length() <= 8) {
                    super.insertString(offs, s, a);
                }
            }
        });
        nameField.getDocument().putProperty("filterNewlines", Boolean.FALSE);
        String[] heads = {"Status", "Volume", "", "PC", "CC00", "CC32"};
        int[] headX = {75, 135, 0, 335, 395, 455};
        for (int i = 0; i < heads.length; i++) {
            label(p1, heads[i], headX[i], 40, 55);
        }
        for (int i = 0; i <= NUMOF_VOICES; i++) {
            int y = 62 + 26 * i;
            label(p1, i < NUMOF_VOICES ? "Voice " + (i + 1) : "Noise", 10, y, 60);
            status[i] = place(p1, null, 75, y, numSpinner(0, i < NUMOF_VOICES ? 2 : 1), 50);
            volume[i] = slider(p1, null, 135, y, 150, true);
            pc[i] = place(p1, null, 335, y, numSpinner(0, 127), 55);
            cc00[i] = place(p1, null, 395, y, numSpinner(0, 127), 55);
            cc32[i] = place(p1, null, 455, y, numSpinner(0, 127), 55);
        }
        tabs.addTab("Voices", p1);

        /* Parameters */
        JPanel p2 = new JPanel(null);
        octave = place(p2, "Octave", 10, 10, new JComboBox<String>(), 60);
        musette = place(p2, "Musette", 10, 40, numSpinner(0, 127), 60);
        detune = place(p2, "Detune", 10, 70, numSpinner(0, 127), 60);
        aftertouch = place(p2, "Aftertouch Pitch", 10, 100, numSpinner(0, 127), 60);
        reverb = slider(p2, "Reverb Send", 10, 140, 120, false);
        chorus = slider(p2, "Chorus Send", 10, 170, 120, false);
        delay = slider(p2, "Delay Send", 10, 200, 120, false);
        orchNum = place(p2, "Orchestra Link", 320, 10, numSpinner(0, 25), 60);
        orchMode = place(p2, "Orch. Link Mode", 320, 40, numSpinner(0, 127), 60);
        linkBass = place(p2, "Bass Link", 320, 80, numSpinner(0, 127), 60);
        linkOrchBass = place(p2, "Orch. Bass Link", 320, 110, numSpinner(0, 127), 60);
        linkOrchChordFreeBass = place(p2, "Chord/FB Link", 320, 140, numSpinner(0, 127), 60);
        tabs.addTab("Parameters", p2);

        /* MIDI */
        JPanel p3 = new JPanel(null);
        String[] comboText = {"Note Tx", "Octave", "Expression", "Aftertouch"};
        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i] = place(p3, comboText[i], 10, 10 + 30 * i, new JComboBox<String>(), 80);
        }
        String[] spinText = {"CC00", "CC32", "PC", "Velocity", "Volume", "Panpot", "Reverb", "Chorus"};
        for (int i = 0; i < midiSpin.length; i++) {
            midiSpin[i] = place(p3, spinText[i], i < 4 ? 10 : 320, (i < 4 ? 140 : 10) + 30 * (i % 4), new JSpinner(), 70);
        }
        tabs.addTab("MIDI", p3);

        saveButton = button("Save", 10, 70, evt -> {
            writeToModel(mainpage_2.modelFR7X_Set.tr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        button("Copy to", 80, 80, evt -> {
            // One SaveAs dialog is created on first use and reused afterwards.
            if (saveas == null) {
                saveas = new SaveAs(SaveAs.section.treble, this);
            }
            saveas.setVisible(true);
        });
        button("Load From Set", 160, 120, evt -> {
            if (lfs == null || !lfs.isVisible()) {
                lfs = new LoadFromSet(LoadFromSet.section.treble, this);
                lfs.setVisible(true);
            }
        });
        button("Load From", 280, 100, evt -> {
            if (lf == null || !lf.isVisible()) {
                lf = new LoadFrom(LoadFrom.section.treble, this);
                lf.setVisible(true);
            }
        });
        restoreButton = button("Restore", 380, 80, evt -> {
            mainpage_2.modelFR7X_Set.importTreble(mReg);
            Init(true, mainpage_2.modelFR7X_Set.tr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        prevButton = button("Prev", 460, 75, evt -> step(-1));
        nextButton = button("Next", 535, 75, evt -> step(1));
        pack();
    }

    /**
     * Moves to the register step positions away in the current model's list; nothing happens at
     * either end. The timer enables Prev/Next only when there are no unsaved edits.
     */
    private void step(int step) {
        int r = mainpage_2.stepReg(mainpage_2.TrebleModel, mainpage_2.getTrebleList(), mReg, step);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.tr[mReg]);
        }
    }

    /**
     * Stops the polling timer and hides the child dialogs opened from this window.
     */
    void closeSons() {
        if (tim != null) {
            tim.stop();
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

    /**
     * Without edits the window closes at once; otherwise the user must confirm, and Yes hides the
     * window without writing to the model.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        writeToModel(data);
        if (data.equals(mainpage_2.modelFR7X_Set.tr[mReg])) {
            closeSons();
            setVisible(false);
            return;
        }
        if (JOptionPane.showConfirmDialog(null,
                mainpage_2.getStringConfirm1(),
                mainpage_2.getStringConfirm2(),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            closeSons();
            setVisible(false);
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
            mainpage_2.main.SetSelectedTreble(mReg);
        }
    }

    /**
     * Polls twice a second: writes the widgets into the working copy and compares it with the
     * model register. Equal: plain disabled "Save", Restore disabled, Prev/Next enabled.
     * Different: bold "Save*", Restore enabled, Prev/Next disabled.
     */
    public class TimeClass implements ActionListener {

        treble wnd;

        private TimeClass(treble wnd) {
            this.wnd = wnd;
        }

        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            boolean same = wnd.data.equals(mainpage_2.modelFR7X_Set.tr[wnd.mReg]);
            Font ft = new Font("Tahoma", same ? Font.PLAIN : Font.BOLD, wnd.saveButton.getFont().getSize());
            wnd.saveButton.setFont(ft);
            wnd.saveButton.setText(same ? "Save" : "Save*");
            wnd.saveButton.setEnabled(!same);
            wnd.restoreButton.setEnabled(!same);
            wnd.prevButton.setEnabled(same);
            wnd.nextButton.setEnabled(same);
        }
    }

    private JButton saveButton, restoreButton, prevButton, nextButton;
    private JTextField nameField;
    private JSpinner[] status = new JSpinner[NUMOF_VOICES + 1];
    private JSlider[] volume = new JSlider[NUMOF_VOICES + 1];
    private JSpinner[] pc = new JSpinner[NUMOF_VOICES + 1];
    private JSpinner[] cc00 = new JSpinner[NUMOF_VOICES + 1];
    private JSpinner[] cc32 = new JSpinner[NUMOF_VOICES + 1];
    private JComboBox<String> octave;
    private JSpinner musette, detune, aftertouch;
    private JSlider reverb, chorus, delay;
    private JSpinner orchNum, orchMode, linkBass, linkOrchBass, linkOrchChordFreeBass;
    private JComboBox<String>[] midiCombo = newComboArray(4);
    private JSpinner[] midiSpin = new JSpinner[8];

    @SuppressWarnings("unchecked")
    private static JComboBox<String>[] newComboArray(int n) {
        return (JComboBox<String>[]) new JComboBox[n];
    }
}
