package mainpage;

import static mainpage.EditorParts.*;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Editor window of one treble register (mainpage.modelFR7X_Set.tr[mReg]). It is a sibling of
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
        Init(true, mainpage.modelFR7X_Set.tr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true the working copy is first replaced by a
     * clone of the model register; when false, data is kept (LoadFrom, LoadFromSet, setReg).
     */
    final void Init(boolean getModel, TrebleRegister in) {
        tim.stop();
        setResizable(false);

        if (getModel) {
            data = new TrebleRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.tr[mReg]);
        }

        setTitle("Treble Register " + mainpage.TrebleModel[mReg] + " Editing");

        name.setText(shownName(in.getName()));
        for (int i = 0; i <= NUMOF_VOICES; i++) {
            boolean noise = i == NUMOF_VOICES;
            status[i].setValue(noise ? in.getNoiseStatus() : in.getVoiceStatus(i));
            volume[i].setValue(noise ? in.getNoiseVolume() : in.getVoiceVolume(i));
            pc[i].setValue(noise ? in.getNoisePC() : in.getVoicePC(i));
            cc00[i].setValue(noise ? in.getNoiseCC00() : in.getVoiceCC00(i));
            cc32[i].setValue(noise ? in.getNoiseCC32() : in.getVoiceCC32(i));
        }
        // The combo index is the octave + 3: -3 is index 0 and +3 is index 6.
        select(octave, octaveValue, in.getOctave() + 3);
        musette.setValue(in.getMusette());
        detune.setValue(in.getDetune());
        aftertouch.setValue(in.getAftert());
        reverb.setValue(in.getReverb());
        chorus.setValue(in.getChorus());
        delay.setValue(in.getDelay());
        orchNum.setValue(in.getOrchNum());
        orchMode.setValue(in.getOrchMode());
        linkBass.setValue(in.getLinkBass());
        linkOrchBass.setValue(in.getLinkOrchBass());
        linkOrchChordFreeBass.setValue(in.getLinkOrchChordFreeBass());

        for (int i = 0; i < midiCombo.length; i++) {
            select(midiCombo[i], midiComboLists[i], in.getMIDIParam(MIDI_COMBO[i]) + midiComboOffsets[i]);
        }
        // The stored value plus the offset picks the string; it must lie inside the list.
        for (int i = 0; i < midiSpin.length; i++) {
            spin(midiSpin[i], midiLists[i], in.getMIDIParam(MIDI_SPIN[i]) + midiOffsets[i]);
        }

        /* FR3X or FR1X */
        UpdateFR3x();
        tim.start();
    }

    /**
     * On FR3X and FR1X the MIDI tab (captions included) and the delay send with its caption and
     * value label are disabled.
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(midiPanel);
            enableWithLabels(false, delay);
        }
    }

    /**
     * Copies every widget into out; it is the exact inverse of the read in Init.
     */
    void writeToModel(TrebleRegister out) {
        out.setName(name.getText());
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
            out.setMIDIParam(MIDI_COMBO[i], midiCombo[i].getSelectedIndex() - midiComboOffsets[i]);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            out.setMIDIParam(MIDI_SPIN[i], listIndex(midiSpin[i]) - midiOffsets[i]);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.tr[mReg]);
    }

    /*
     * Layout: a caption at x is followed by its widget at x + 130, 20 pixels high; a slider's value
     * label follows 10 pixels to its right.
     */
    private void initComponents() {
        setMinimumSize(new Dimension(630, 410));
        getContentPane().setLayout(null);
        JTabbedPane tabs = tabs(getContentPane(), 10, 10, 600, 320);

        /* Voices */
        JPanel p1 = tab(tabs, "Voices");
        name = captioned(p1, "Name", 10, 10, nameField(8), 140, 100, 20);
        String[] heads = {"Status", "Volume", "", "PC", "CC00", "CC32"};
        int[] headX = {75, 135, 0, 335, 395, 455};
        for (int i = 0; i < heads.length; i++) {
            label(p1, heads[i], headX[i], 40, 55);
        }
        for (int i = 0; i <= NUMOF_VOICES; i++) {
            int y = 62 + 26 * i;
            label(p1, i < NUMOF_VOICES ? "Voice " + (i + 1) : "Noise", 10, y, 60);
            status[i] = place(p1, number(0, i < NUMOF_VOICES ? 2 : 1), 75, y, 50, 20);
            // -41 is "Off" and 0 is "STD".
            volume[i] = slider(p1, null, 0, y, -41, 40, 135, 145, 40, EditorParts::volumeText);
            pc[i] = place(p1, number(0, 127), 335, y, 55, 20);
            cc00[i] = place(p1, number(0, 127), 395, y, 55, 20);
            cc32[i] = place(p1, number(0, 127), 455, y, 55, 20);
        }

        /* Parameters */
        JPanel p2 = tab(tabs, "Parameters");
        octave = captioned(p2, "Octave", 10, 10, new JComboBox<String>(), 140, 60, 20);
        musette = captioned(p2, "Musette", 10, 40, number(0, 127), 140, 60, 20);
        detune = captioned(p2, "Detune", 10, 70, number(0, 127), 140, 60, 20);
        aftertouch = captioned(p2, "Aftertouch Pitch", 10, 100, number(0, 127), 140, 60, 20);
        reverb = slider(p2, "Reverb Send", 10, 140, 0, 127, 140, 115, 40, Integer::toString);
        chorus = slider(p2, "Chorus Send", 10, 170, 0, 127, 140, 115, 40, Integer::toString);
        delay = slider(p2, "Delay Send", 10, 200, 0, 127, 140, 115, 40, Integer::toString);
        orchNum = captioned(p2, "Orchestra Link", 320, 10, number(0, 25), 450, 60, 20);
        orchMode = captioned(p2, "Orch. Link Mode", 320, 40, number(0, 127), 450, 60, 20);
        linkBass = captioned(p2, "Bass Link", 320, 80, number(0, 127), 450, 60, 20);
        linkOrchBass = captioned(p2, "Orch. Bass Link", 320, 110, number(0, 127), 450, 60, 20);
        linkOrchChordFreeBass = captioned(p2, "Chord/FB Link", 320, 140, number(0, 127), 450, 60, 20);

        /* MIDI */
        midiPanel = tab(tabs, "MIDI");
        String[] comboText = {"Note Tx", "Octave", "Expression", "Aftertouch"};
        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i] = captioned(midiPanel, comboText[i], 10, 10 + 30 * i, new JComboBox(), 140, 80, 20);
        }
        String[] spinText = {"CC00", "CC32", "PC", "Velocity", "Volume", "Panpot", "Reverb", "Chorus"};
        for (int i = 0; i < midiSpin.length; i++) {
            int x = i < 4 ? 10 : 320;
            midiSpin[i] = captioned(midiPanel, spinText[i], x, (i < 4 ? 140 : 10) + 30 * (i % 4), new JSpinner(),
                x + 130, 70, 20);
        }

        JButton[] row = row(this, 335, 2, new int[] {10, 80, 160, 280, 380}, new int[] {70, 80, 120, 100, 80},
            () -> writeToModel(mainpage.modelFR7X_Set.tr[mReg]),
            evt -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.treble, this)),
            evt -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.treble, this)),
            evt -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.treble, this)),
            () -> {
                mainpage.modelFR7X_Set.importTreble(mReg);
                Init(true, mainpage.modelFR7X_Set.tr[mReg]);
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
        int r = mainpage.stepReg(mainpage.TrebleModel, mainpage.getTrebleList(), mReg, step);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.tr[mReg]);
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
            mainpage.main.SetSelectedTreble(mReg);
        }
    }

    private JButton saveButton, restoreButton, prevButton, nextButton;
    private JTextField name;
    private JSpinner[] status = new JSpinner[NUMOF_VOICES + 1];
    private JSlider[] volume = new JSlider[NUMOF_VOICES + 1];
    private JSpinner[] pc = new JSpinner[NUMOF_VOICES + 1];
    private JSpinner[] cc00 = new JSpinner[NUMOF_VOICES + 1];
    private JSpinner[] cc32 = new JSpinner[NUMOF_VOICES + 1];
    private JComboBox<String> octave;
    private JSpinner musette, detune, aftertouch;
    private JSlider reverb, chorus, delay;
    private JSpinner orchNum, orchMode, linkBass, linkOrchBass, linkOrchChordFreeBass;
    private JComboBox[] midiCombo = new JComboBox[MIDI_COMBO.length];
    private JSpinner[] midiSpin = new JSpinner[MIDI_SPIN.length];
    private JPanel midiPanel;
}
