package mainpage;

import static mainpage.BassRegister.bassMIDI.*;
import static mainpage.EditorParts.*;

import java.awt.Container;
import java.awt.Dimension;
import javax.swing.BorderFactory;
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
 * Window for editing one bass register, mainpage.modelFR7X_Set.br[mReg]. The widgets are written
 * into the working copy data; Save writes them into the model register. A 500 ms timer compares
 * the two to flag unsaved changes, as in orchestra_chord.
 */
@SuppressWarnings("serial")
public class bass extends JFrame {
    /**
     * The MIDI combos in the order of EditorParts.midiComboLists (Note Tx, Octave, Expression,
     * Drum Tx; the stored value is the combo index minus midiComboOffsets), and the rows they
     * stand on: Drum Tx comes before Expression in a MIDI column.
     */
    static final BassRegister.bassMIDI[] MIDI_COMBO = { ACC_BR_NOTE_TX_FILTER, ACC_BR_MIDI_OCTAVE, ACC_BR_MIDI_BELLOW,
        ACC_BR_MIDI_DRUM_TX };
    static final String[] MIDI_COMBO_TEXT = { "Note Tx", "Octave", "Expression", "Drum Tx" };
    static final int[] MIDI_COMBO_ROW = { 0, 1, 3, 2 };
    /**
     * The MIDI spinners below the combos (EditorParts.midiLists): the stored value is the list
     * index minus midiOffsets.
     */
    static final BassRegister.bassMIDI[] MIDI_SPIN = { ACC_BR_MIDI_CC0, ACC_BR_MIDI_CC32, ACC_BR_MIDI_PC,
        ACC_BR_NOTE_ON_VELOCITY, ACC_BR_MIDI_VOLUME, ACC_BR_MIDI_PANPOT, ACC_BR_MIDI_REVERB, ACC_BR_MIDI_CHORUS };
    /**
     * Rows of the Parameters tab. The first 2 are the LOW voices, the next 3 the HIGH voices; the
     * last row holds only the reed growl's high PC/CC00/CC32 (status and volume sit on the row above).
     */
    static final String rowNames[] = { "Low 1", "Low 2", "High 1", "High 2", "High 3", "Noise",
        "Reed Growl 16'", "Reed Growl High" };
    static final int LOW = 2, NOISE = 5, GROWL = 6, GROWL_HIGH = 7;

    /** Working copy of the register being edited; the timer compares it with the model register. */
    BassRegister data;
    int mReg;
    Timer tim;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    public bass(int mReg) {
        this.mReg = mReg;
        initComponents();
        closeAsks(this, this::unchanged, () -> closeSons(tim, null, saveas, lf, lfs));
        tim = new Timer(500, e -> showSaved(unchanged(), saveButton, restoreButton, prevButton, nextButton));
        tim.start();
        Init(true, mainpage.modelFR7X_Set.br[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; LoadFrom and LoadFromSet pass false with data itself.
     */
    final void Init(boolean getModel, BassRegister in) {
        tim.stop();
        if (getModel) {
            data = new BassRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.br[mReg]);
        }
        setTitle("Bass Register " + mainpage.BassModel[mReg] + " Editing");
        name.setText(shownName(in.getName()));
        for (int i = 0; i < LOW; i++) {
            showRow(i, in.getVoiceStatusLOW(i), in.getVoiceVolumeLOW(i),
                    in.getVoicePCLOW(i), in.getVoiceCC00LOW(i), in.getVoiceCC32LOW(i));
        }
        for (int i = 0; i < NOISE - LOW; i++) {
            showRow(LOW + i, in.getVoiceStatusHIGH(i), in.getVoiceVolumeHIGH(i),
                    in.getVoicePCHIGH(i), in.getVoiceCC00HIGH(i), in.getVoiceCC32HIGH(i));
        }
        showRow(NOISE, in.getNoiseStatus(), in.getNoiseVolume(),
                in.getNoisePC(), in.getNoiseCC00(), in.getNoiseCC32());
        showRow(GROWL, in.getReedGrowlStatus(), in.getReedGrowlVolume(),
                in.getReedGrowlPCLOW(), in.getReedGrowlCC00LOW(), in.getReedGrowlCC32LOW());
        showRow(GROWL_HIGH, 0, 0, in.getReedGrowlPCHIGH(), in.getReedGrowlCC00HIGH(), in.getReedGrowlCC32HIGH());
        bassChord.setValue(in.getBassChord());
        detune.setValue(in.getDetune());
        reverb.setValue(in.getReverb());
        chorus.setValue(in.getChorus());
        delay.setValue(in.getDelay());
        bassLinks.read(in.mBassDrumLinkNote, in.mBassDrumLinkVolume);
        chordLinks.read(in.mChordDrumLinkNote, in.mChordDrumLinkVolume);
        bassMidi.read(in.MIDI_BassParams);
        chordMidi.read(in.MIDI_ChordParams);
        UpdateEnableLink();
        UpdateFR3x();
        tim.start();
    }

    /** Status and volume are skipped on the row that has no such widgets. */
    private void showRow(int row, int st, int vol, int pc, int cc00, int cc32) {
        if (status[row] != null) {
            status[row].setSelectedIndex(st);
            volume[row].setValue(vol);
        }
        sound[row][0].setValue(pc);
        sound[row][1].setValue(cc00);
        sound[row][2].setValue(cc32);
    }

    private int sound(int row, int col) {
        return num(sound[row][col]);
    }

    void writeToModel(BassRegister out) {
        out.setName(name.getText());
        for (int i = 0; i < LOW; i++) {
            out.setVoiceStatusLOW(i, status[i].getSelectedIndex());
            out.setVoiceVolumeLOW(i, volume[i].getValue());
            out.setVoicePCLOW(i, sound(i, 0));
            out.setVoiceCC00LOW(i, sound(i, 1));
            out.setVoiceCC32LOW(i, sound(i, 2));
        }
        for (int i = 0; i < NOISE - LOW; i++) {
            out.setVoiceStatusHIGH(i, status[LOW + i].getSelectedIndex());
            out.setVoiceVolumeHIGH(i, volume[LOW + i].getValue());
            out.setVoicePCHIGH(i, sound(LOW + i, 0));
            out.setVoiceCC00HIGH(i, sound(LOW + i, 1));
            out.setVoiceCC32HIGH(i, sound(LOW + i, 2));
        }
        out.setNoiseStatus(status[NOISE].getSelectedIndex());
        out.setNoiseVolume(volume[NOISE].getValue());
        out.setNoisePC(sound(NOISE, 0));
        out.setNoiseCC00(sound(NOISE, 1));
        out.setNoiseCC32(sound(NOISE, 2));
        out.setReedGrowlStatus(status[GROWL].getSelectedIndex());
        out.setReedGrowlVolume(volume[GROWL].getValue());
        out.setReedGrowlPCLOW(sound(GROWL, 0));
        out.setReedGrowlCC00LOW(sound(GROWL, 1));
        out.setReedGrowlCC32LOW(sound(GROWL, 2));
        out.setReedGrowlPCHIGH(sound(GROWL_HIGH, 0));
        out.setReedGrowlCC00HIGH(sound(GROWL_HIGH, 1));
        out.setReedGrowlCC32HIGH(sound(GROWL_HIGH, 2));
        out.setBassChord(num(bassChord));
        out.setDetune(num(detune));
        out.setReverb(reverb.getValue());
        out.setChorus(chorus.getValue());
        out.setDelay(delay.getValue());
        bassLinks.write(out.mBassDrumLinkNote, out.mBassDrumLinkVolume);
        chordLinks.write(out.mChordDrumLinkNote, out.mChordDrumLinkVolume);
        bassMidi.write(out.MIDI_BassParams);
        chordMidi.write(out.MIDI_ChordParams);
    }

    /** Writes the widgets into the working copy; true when it equals the model register. */
    private boolean unchanged() {
        writeToModel(data);
        return data.equals(mainpage.modelFR7X_Set.br[mReg]);
    }

    /**
     * On FR3X and FR1X the MIDI tab, the drum links and the delay send (with its caption and value
     * label) are disabled.
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            disableAll(bassMidi.panel, chordMidi.panel, bassLinks.panel, chordLinks.panel);
            enableWithLabels(false, delay);
        }
    }

    /** A drum link's volume is enabled only while its note is not "Off" (and never on FR3X/FR1X). */
    void UpdateEnableLink() {
        bassLinks.updateEnable(!isFR3x());
        chordLinks.updateEnable(!isFR3x());
    }

    /**
     * Acts only when the register actually changes: redraws from the working copy and tells the
     * main window to select the new register. Prev/Next follow it with Init(true, ...).
     */
    void setReg(int newReg) {
        if (mReg != newReg) {
            mReg = newReg;
            Init(false, data);
            mainpage.main.SetSelectedBass(mReg);
        }
    }

    private void step(int dir) {
        int r = mainpage.stepReg(mainpage.BassModel, mainpage.getBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage.modelFR7X_Set.br[mReg]);
        }
    }

    /** Three drum links on a titled panel: note combo (index = note + 1) and volume -100..100. */
    final class DrumLinks {
        final JPanel panel;
        final JComboBox<?>[] note = new JComboBox<?>[3];
        final JSlider[] linkVolume = new JSlider[3];

        DrumLinks(JPanel parent, String title, int x, int y) {
            panel = titledPanel(parent, title, x, y, 295, 130);
            for (int i = 0; i < 3; i++) {
                int ly = 25 + 32 * i;
                note[i] = captioned(panel, "Link " + (i + 1), 10, ly, new JComboBox<>(drumLink), 55, 110, 24);
                note[i].addActionListener(e -> UpdateEnableLink());
                linkVolume[i] = slider(panel, null, 0, ly, -100, 100, 170, 65, 45, EditorParts::signedText);
            }
        }

        void read(int[] notes, int[] volumes) {
            for (int i = 0; i < 3; i++) {
                note[i].setSelectedIndex(notes[i] + 1);
                linkVolume[i].setValue(volumes[i]);
            }
        }

        void write(int[] notes, int[] volumes) {
            for (int i = 0; i < 3; i++) {
                notes[i] = note[i].getSelectedIndex() - 1;
                volumes[i] = linkVolume[i].getValue();
            }
        }

        void updateEnable(boolean allowed) {
            for (int i = 0; i < 3; i++) {
                enableWithLabels(allowed && note[i].getSelectedIndex() != 0, linkVolume[i]);
            }
        }
    }

    /**
     * One column of the MIDI tab: the combos of MIDI_COMBO, then the spinners of MIDI_SPIN.
     * chordMIDI lists its constants in the same order as bassMIDI, so the bassMIDI ordinals index
     * both MIDI_BassParams and MIDI_ChordParams.
     */
    final class MidiColumn {
        final JPanel panel;
        final JComboBox[] midiCombo = new JComboBox[MIDI_COMBO.length];
        final JSpinner[] midiSpin = new JSpinner[MIDI_SPIN.length];

        MidiColumn(JPanel parent, String title, int x) {
            panel = titledPanel(parent, title, x, 5, 295, 365);
            for (int i = 0; i < midiCombo.length; i++) {
                midiCombo[i] = captioned(panel, MIDI_COMBO_TEXT[i], 15, 20 + 28 * MIDI_COMBO_ROW[i], new JComboBox(), 120, 150, 24);
            }
            for (int i = 0; i < midiSpin.length; i++) {
                midiSpin[i] = captioned(panel, midiTexts[i], 15, 20 + 28 * (midiCombo.length + i), new JSpinner(), 120, 150, 24);
            }
        }

        void read(int[] p) {
            for (int i = 0; i < midiCombo.length; i++) {
                select(midiCombo[i], midiComboLists[i], p[MIDI_COMBO[i].ordinal()] + midiComboOffsets[i]);
            }
            for (int i = 0; i < midiSpin.length; i++) {
                spin(midiSpin[i], midiLists[i], p[MIDI_SPIN[i].ordinal()] + midiOffsets[i]);
            }
        }

        void write(int[] p) {
            for (int i = 0; i < midiCombo.length; i++) {
                p[MIDI_COMBO[i].ordinal()] = midiCombo[i].getSelectedIndex() - midiComboOffsets[i];
            }
            for (int i = 0; i < midiSpin.length; i++) {
                p[MIDI_SPIN[i].ordinal()] = listIndex(midiSpin[i]) - midiOffsets[i];
            }
        }
    }

    /** A panel with its title in its border; the drum links and MIDI columns sit on one. */
    private static JPanel titledPanel(Container parent, String title, int x, int y, int w, int h) {
        JPanel p = place(parent, new JPanel(null), x, y, w, h);
        p.setBorder(BorderFactory.createTitledBorder(title));
        return p;
    }

    /* A slider's value label, 45 pixels wide, follows 10 pixels to its right. */
    private void initComponents() {
        setResizable(false);
        getContentPane().setLayout(null);
        JTabbedPane tabs = place(getContentPane(), new JTabbedPane(), 10, 10, 640, 410);

        JPanel params = tab(tabs, "Parameters");
        label(params, "Name", 10, 10, 100);
        name = place(params, nameField(13), 135, 8, 150, 24);
        String[] heads = { "Status", "Volume", "PC", "CC 00", "CC 32" };
        int[] headX = { 135, 250, 420, 490, 560 };
        for (int i = 0; i < heads.length; i++) {
            label(params, heads[i], headX[i], 45, 65);
        }
        for (int r = 0; r < rowNames.length; r++) {
            int y = 70 + 32 * r;
            label(params, rowNames[r], 10, y, 125);
            if (r != GROWL_HIGH) {
                status[r] = place(params, new JComboBox<>(offOnValue), 135, y, 65, 24);
                volume[r] = slider(params, null, 0, y, -41, 40, 205, 150, 45, EditorParts::volumeText);
            }
            for (int c = 0; c < 3; c++) {
                sound[r][c] = place(params, number(0, 127), 420 + 70 * c, y, 65, 24);
            }
        }
        bassChord = captioned(params, "Bass/Chord", 10, 335, number(0, 127), 135, 65, 24);
        detune = captioned(params, "Detune", 250, 335, number(-128, 127), 315, 65, 24);

        JPanel effects = tab(tabs, "Effects, Drum Link");
        reverb = slider(effects, "Reverb Send", 15, 15, 0, 127, 130, 195, 45, Integer::toString);
        chorus = slider(effects, "Chorus Send", 15, 45, 0, 127, 130, 195, 45, Integer::toString);
        delay = slider(effects, "Delay Send", 15, 75, 0, 127, 130, 195, 45, Integer::toString);
        bassLinks = new DrumLinks(effects, "Bass Drum Link", 10, 120);
        chordLinks = new DrumLinks(effects, "Chord Drum Link", 320, 120);

        JPanel midi = tab(tabs, "MIDI");
        bassMidi = new MidiColumn(midi, "Bass MIDI Transmission", 10);
        chordMidi = new MidiColumn(midi, "Chord MIDI Transmission", 320);

        prevButton = button(getContentPane(), "Prev", 10, 425, 65, 4, e -> step(-1));
        nextButton = button(getContentPane(), "Next", 75, 425, 65, 4, e -> step(+1));
        JButton[] row = row(this, 425, 4, new int[] { 150, 230, 320, 455, 565 }, new int[] { 80, 90, 135, 110, 85 },
            () -> writeToModel(mainpage.modelFR7X_Set.br[mReg]),
            e -> saveas = reuse(saveas, () -> new SaveAs(SaveAs.section.bass, this)),
            e -> lfs = showNew(lfs, () -> new LoadFromSet(LoadFromSet.section.bass, this)),
            e -> lf = showNew(lf, () -> new LoadFrom(LoadFrom.section.bass, this)),
            () -> {
                mainpage.modelFR7X_Set.importBass(mReg);
                Init(true, mainpage.modelFR7X_Set.br[mReg]);
            });
        saveButton = row[0];
        restoreButton = row[1];
        getContentPane().setPreferredSize(new Dimension(660, 465));
        pack();
    }

    private JTextField name;
    private final JComboBox<?>[] status = new JComboBox<?>[rowNames.length];
    private final JSlider[] volume = new JSlider[rowNames.length];
    private final JSpinner[][] sound = new JSpinner[rowNames.length][3];
    private JSpinner bassChord, detune;
    private JSlider reverb, chorus, delay;
    private DrumLinks bassLinks, chordLinks;
    private MidiColumn bassMidi, chordMidi;
    private JButton saveButton, restoreButton, prevButton, nextButton;
}
