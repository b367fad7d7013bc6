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
 * Editor window of one free bass register (mainpage.modelFR7X_Set.fbr). It works like
 * orchestra_chord: the widgets edit the working copy data, and a 500 ms timer compares it with the
 * model register to mark unsaved edits.
 */
public class freebass extends JFrame {

    /**
     * The MIDI combos (Note Tx, Octave, Expression; index minus EditorParts.midiComboOffsets is the
     * stored value), then the MIDI values shown as list spinners (EditorParts.midiLists and
     * midiOffsets). ACC_BR_MIDI_AFTERT is not in the set file, so it has no widget and keeps its
     * value.
     */
    static final FreeBassRegister.bassMIDI[] MIDI_COMBO = {
        FreeBassRegister.bassMIDI.ACC_BR_NOTE_TX_FILTER, FreeBassRegister.bassMIDI.ACC_BR_MIDI_OCTAVE,
        FreeBassRegister.bassMIDI.ACC_BR_MIDI_BELLOW
    };
    static final FreeBassRegister.bassMIDI[] MIDI_SPIN = {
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
        closeAsks(this, this::unchanged, () -> closeSons(tim, null, saveas, lf, lfs));
        // Every 500 ms the timer compares the working copy with the model.
        tim = new Timer(500, e -> showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton));
        tim.start();
        Init(true, mainpage.modelFR7X_Set.fbr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false (LoadFrom, LoadFromSet, setReg), data is kept as it is.
     */
    final void Init(boolean getModel, FreeBassRegister in) {
        tim.stop();
        if (getModel) {
            data = new FreeBassRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.fbr[mReg]);
        }
        setTitle("Free Bass Register " + mainpage.FreeBassModel[mReg] + " Editing");
        name.setText(shownName(in.getName()));
        int[] st = { in.getVoiceStatusLOW(0), in.getVoiceStatusLOW(1), in.getNoiseStatus(), in.getReedGrowlStatus() };
        int[] vol = { in.getVoiceVolumeLOW(0), in.getVoiceVolumeLOW(1), in.getNoiseVolume(), in.getReedGrowlVolume() };
        for (int i = 0; i < 4; i++) {
            statusCombo[i].setSelectedIndex(st[i]);
            volumeSlider[i].setValue(vol[i]);
        }
        int[] pc = { in.getVoicePCLOW(0), in.getVoicePCLOW(1), in.getNoisePC(), in.getReedGrowlPCLOW(), in.getReedGrowlPCHIGH() };
        int[] cc00 = { in.getVoiceCC00LOW(0), in.getVoiceCC00LOW(1), in.getNoiseCC00(), in.getReedGrowlCC00LOW(), in.getReedGrowlCC00HIGH() };
        int[] cc32 = { in.getVoiceCC32LOW(0), in.getVoiceCC32LOW(1), in.getNoiseCC32(), in.getReedGrowlCC32LOW(), in.getReedGrowlCC32HIGH() };
        for (int i = 0; i < 5; i++) {
            pcSpinner[i].setValue(pc[i]);
            cc00Spinner[i].setValue(cc00[i]);
            cc32Spinner[i].setValue(cc32[i]);
        }
        detuneSpinner.setValue(in.getDetune());
        reverbSlider.setValue(in.getReverb());
        chorusSlider.setValue(in.getChorus());
        delaySlider.setValue(in.getDelay());
        /* MIDI Tx */
        for (int i = 0; i < midiCombo.length; i++) {
            // The Octave index is the octave + 3: -3 is index 0 and +3 is index 6.
            select(midiCombo[i], midiComboLists[i], in.getMIDIBassParam(MIDI_COMBO[i]) + midiComboOffsets[i]);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            spin(midiSpin[i], midiLists[i], in.getMIDIBassParam(MIDI_SPIN[i]) + midiOffsets[i]);
        }
        /* FR3X or FR1X */
        UpdateFR3x();
        tim.start();
    }

    /**
     * On FR3X and FR1X, the MIDI tab (captions included) and the delay send with its caption and
     * value label are disabled.
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(midiPanel);
            enableWithLabels(false, delaySlider);
        }
    }

    /**
     * Copies every widget into out. Each value is the exact inverse of the reading in Init, so a
     * read followed by a write keeps the register unchanged.
     */
    void writeToModel(FreeBassRegister out) {
        out.setName(name.getText());
        out.setVoiceStatusLOW(0, statusCombo[0].getSelectedIndex());
        out.setVoiceStatusLOW(1, statusCombo[1].getSelectedIndex());
        out.setNoiseStatus(statusCombo[2].getSelectedIndex());
        out.setReedGrowlStatus(statusCombo[3].getSelectedIndex());
        out.setVoiceVolumeLOW(0, volumeSlider[0].getValue());
        out.setVoiceVolumeLOW(1, volumeSlider[1].getValue());
        out.setNoiseVolume(volumeSlider[2].getValue());
        out.setReedGrowlVolume(volumeSlider[3].getValue());
        for (int i = 0; i < 2; i++) {
            out.setVoicePCLOW(i, num(pcSpinner[i]));
            out.setVoiceCC00LOW(i, num(cc00Spinner[i]));
            out.setVoiceCC32LOW(i, num(cc32Spinner[i]));
        }
        out.setNoisePC(num(pcSpinner[2]));
        out.setNoiseCC00(num(cc00Spinner[2]));
        out.setNoiseCC32(num(cc32Spinner[2]));
        out.setReedGrowlPCLOW(num(pcSpinner[3]));
        out.setReedGrowlCC00LOW(num(cc00Spinner[3]));
        out.setReedGrowlCC32LOW(num(cc32Spinner[3]));
        out.setReedGrowlPCHIGH(num(pcSpinner[4]));
        out.setReedGrowlCC00HIGH(num(cc00Spinner[4]));
        out.setReedGrowlCC32HIGH(num(cc32Spinner[4]));
        out.setDetune(num(detuneSpinner));
        out.setReverb(reverbSlider.getValue());
        out.setChorus(chorusSlider.getValue());
        out.setDelay(delaySlider.getValue());
        /* MIDI Tx */
        for (int i = 0; i < midiCombo.length; i++) {
            out.setMIDIBassParam(MIDI_COMBO[i], midiCombo[i].getSelectedIndex() - midiComboOffsets[i]);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            out.setMIDIBassParam(MIDI_SPIN[i], listIndex(midiSpin[i]) - midiOffsets[i]);
        }
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.fbr[mReg]);
    }

    /* A slider's value label, 45 pixels wide, follows 10 pixels to its right. */
    private void initComponents() {
        setResizable(false);
        getContentPane().setLayout(null);
        setMinimumSize(new Dimension(670, 475));
        JTabbedPane tabs = place(getContentPane(), new JTabbedPane(), 10, 10, 640, 380);

        /* Parameters */
        JPanel p = tab(tabs, "Parameters");
        name = captioned(p, "Name", 20, 15, nameField(13), 110, 150, 24);
        String[] head = { "Status", "Volume", "PC", "CC 00", "CC 32" };
        int[] headX = { 110, 190, 400, 465, 530 };
        for (int i = 0; i < head.length; i++) {
            label(p, head[i], headX[i], 50, 60);
        }
        String[] rows = { "Voice 1", "Voice 2", "Noise", "Growl 16'", "Growl 8'+4'" };
        for (int i = 0; i < rows.length; i++) {
            int y = 75 + 30 * i;
            label(p, rows[i], 20, y, 90);
            if (i < 4) {
                statusCombo[i] = place(p, new JComboBox(offOnValue), 110, y, 70, 24);
                volumeSlider[i] = slider(p, null, 0, y, -41, 40, 190, 145, 45, EditorParts::volumeText);
            }
            // PC/CC selectors span 0..127; a stored value outside it is kept as it is.
            pcSpinner[i] = place(p, number(0, 127), 400, y, 60, 24);
            cc00Spinner[i] = place(p, number(0, 127), 465, y, 60, 24);
            cc32Spinner[i] = place(p, number(0, 127), 530, y, 60, 24);
        }
        detuneSpinner = captioned(p, "Detune", 20, 235, number(-128, 127), 130, 70, 24);
        reverbSlider = slider(p, "Reverb Send", 20, 265, 0, 127, 130, 205, 45, Integer::toString);
        chorusSlider = slider(p, "Chorus Send", 20, 290, 0, 127, 130, 205, 45, Integer::toString);
        delaySlider = slider(p, "Delay Send", 20, 315, 0, 127, 130, 205, 45, Integer::toString);

        /* MIDI */
        midiPanel = tab(tabs, "MIDI");
        String[] comboText = { "Note Tx", "Octave", "Expression" };
        for (int i = 0; i < midiCombo.length; i++) {
            midiCombo[i] = captioned(midiPanel, comboText[i], 20, 20 + 35 * i, new JComboBox(), 110, 90, 24);
        }
        for (int i = 0; i < midiSpin.length; i++) {
            // CC 00, CC 32, PC and Velocity go left under the combos, the sends go right.
            int x = i < 4 ? 20 : 300, y = i < 4 ? 125 + 35 * i : 20 + 35 * (i - 4);
            midiSpin[i] = captioned(midiPanel, midiTexts[i], x, y, new JSpinner(), x + 90, 70, 24);
        }

        prevButton = button(getContentPane(), "Prev", 10, 400, 65, 4, e -> step(-1));
        nextButton = button(getContentPane(), "Next", 75, 400, 65, 4, e -> step(1));
        JButton[] row = row(this, 400, 4, new int[] { 150, 225, 315, 445, 555 }, new int[] { 75, 90, 130, 110, 95 },
            () -> writeToModel(mainpage.modelFR7X_Set.fbr[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.freebass, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.freebass, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.freebass, this)),
            () -> {
                mainpage.modelFR7X_Set.importFreeBass(mReg);
                Init(true, mainpage.modelFR7X_Set.fbr[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        pack();
    }

    /**
     * Prev/Next move through the current model's free bass list. The timer enables them only when
     * there are no unsaved edits.
     */
    private void step(int dir) {
        int r = mainpage.stepReg(mainpage.FreeBassModel, mainpage.getFreeBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.fbr[mReg]);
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
            mainpage.main.SetSelectedFreeBass(mReg);
        }
    }

    private JTextField name;
    /** Rows: voice 1, voice 2, noise, growl (status and volume), growl 8'+4' (selectors only). */
    private JComboBox[] statusCombo = new JComboBox[4];
    private JSlider[] volumeSlider = new JSlider[4];
    private JSpinner[] pcSpinner = new JSpinner[5], cc00Spinner = new JSpinner[5], cc32Spinner = new JSpinner[5];
    private JSpinner detuneSpinner;
    private JSlider reverbSlider, chorusSlider, delaySlider;
    private JPanel midiPanel;
    private JComboBox[] midiCombo = new JComboBox[MIDI_COMBO.length];
    private JSpinner[] midiSpin = new JSpinner[MIDI_SPIN.length];
    private JButton saveButton, restoreButton, prevButton, nextButton;
}
