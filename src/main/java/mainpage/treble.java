package mainpage;

import static mainpage.EditorParts.*;

import java.awt.Dimension;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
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

    /**
     * MIDI combos (Note Tx, Octave, Expression, Aftertouch): the stored value is the combo index
     * minus EditorParts.midiComboOffsets.
     */
    static final TrebleRegister.trebleMIDI[] MIDI_COMBO = {
        TrebleRegister.trebleMIDI.ACC_TR_NOTE_TX_FILTER, TrebleRegister.trebleMIDI.ACC_TR_MIDI_OCTAVE,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_BELLOW, TrebleRegister.trebleMIDI.ACC_TR_MIDI_AFTERT
    };

    /**
     * MIDI spinners (EditorParts.midiLists): the stored value is the index in the spinner's list
     * minus EditorParts.midiOffsets.
     */
    static final TrebleRegister.trebleMIDI[] MIDI_SPIN = {
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_CC0, TrebleRegister.trebleMIDI.ACC_TR_MIDI_CC32,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_PC, TrebleRegister.trebleMIDI.ACC_TR_NOTE_ON_VELOCITY,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_VOLUME, TrebleRegister.trebleMIDI.ACC_TR_MIDI_PANPOT,
        TrebleRegister.trebleMIDI.ACC_TR_MIDI_REVERB, TrebleRegister.trebleMIDI.ACC_TR_MIDI_CHORUS
    };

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
        closeAsks(this, this::unchanged, () -> closeSons(tim, null, saveas, lf, lfs));
        tim = new Timer(500, e -> showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton));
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
        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i].setModel(new DefaultComboBoxModel<>(midiComboLists[i]));
        }
        for (int i = 0; i < midiSpin.length; i++) {
            midiSpin[i].setModel(new SpinnerListModel(midiLists[i]));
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
            setStored(midiCombo[i], midiComboOffsets[i], in.getMIDIParam(MIDI_COMBO[i]));
        }
        // The stored value plus the offset picks the string; it must lie inside the list.
        for (int i = 0; i < midiSpin.length; i++) {
            setStored(midiSpin[i], midiOffsets[i], in.getMIDIParam(MIDI_SPIN[i]));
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
            out.setMIDIParam(MIDI_COMBO[i], stored(midiCombo[i], midiComboOffsets[i]));
        }
        for (int i = 0; i < midiSpin.length; i++) {
            out.setMIDIParam(MIDI_SPIN[i], stored(midiSpin[i], midiOffsets[i]));
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage_2.modelFR7X_Set.tr[mReg]);
    }

    static void setNum(JSpinner s, int v) {
        s.setValue(v);
    }

    static void setNum(JSlider s, int v) {
        s.setValue(v);
    }

    /** Places c at x (width w); a non-null text puts a 125 pixel label before it. */
    private static <T extends JComponent> T place(JPanel p, String text, int x, int y, T c, int w) {
        if (text != null) {
            label(p, text, x, y, 125);
            x += 130;
        }
        return EditorParts.place(p, c, x, y, w, 20);
    }

    private JSpinner numSpinner(int min, int max) {
        return new JSpinner(new SpinnerNumberModel(min, min, max, 1));
    }

    /** A slider followed by a label showing its value (volumeText when vol is true). */
    private static JSlider slider(JPanel p, String text, int x, int y, int w, boolean vol) {
        JSlider s = place(p, text, x, y, new JSlider(), w);
        return shows(s, label(p, "", s.getX() + w + 5, y, 40), vol ? EditorParts::volumeText : Integer::toString);
    }

    private void initComponents() {
        setMinimumSize(new Dimension(630, 410));
        getContentPane().setLayout(null);
        JTabbedPane tabs = tabs(getContentPane(), 10, 10, 600, 320);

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

        JButton[] row = row(this, 335, 2, new int[] {10, 80, 160, 280, 380}, new int[] {70, 80, 120, 100, 80},
            () -> writeToModel(mainpage_2.modelFR7X_Set.tr[mReg]),
            evt -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.treble, this)),
            evt -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.treble, this)),
            evt -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.treble, this)),
            () -> {
                mainpage_2.modelFR7X_Set.importTreble(mReg);
                Init(true, mainpage_2.modelFR7X_Set.tr[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        prevButton = button(getContentPane(), "Prev", 460, 335, 75, 2, evt -> step(-1));
        nextButton = button(getContentPane(), "Next", 535, 335, 75, 2, evt -> step(1));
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
