package mainpage;

import static mainpage.BassRegister.bassMIDI.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.function.IntFunction;
import javax.swing.BorderFactory;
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
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Window for editing one bass register, mainpage_2.modelFR7X_Set.br[mReg]. The widgets are written
 * into the working copy data; Save writes them into the model register. A 500 ms timer compares
 * the two to flag unsaved changes, as in orchestra_chord.
 */
@SuppressWarnings("serial")
public class bass extends JFrame {
    /**
     * Index 0 is "Off"; entry n+1 stands for drum-link note n in the register.
     */
    static final String drumLink[] =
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
    /** The index is the stored value: voice/noise/growl status, Note Tx and Drum Tx. */
    static final String offOn[] = { "Off", "On" };
    /** Index = MIDI octave + 3. */
    static final String octaveTxValue[] = { "-3", "-2", "-1", "0", "+1", "+2", "+3" };
    static final String expressionTxValue[] = { "Off", "Bellows", "Pedal" };
    /** "STD" (-2), "Off" (-1), then 0..127: list index = stored value + 2. */
    static final String[] ccValues = values(0, 127, "STD", "Off");
    /** "STD" (-2), "Off" (-1), then programs 0..127 shown as 1..128: index = stored value + 2. */
    static final String[] pcValues = values(1, 128, "STD", "Off");
    /** "Off" (-1), then 0..127: index = stored value + 1. */
    static final String[] optionalValues = values(0, 127, "Off");
    /** "On" (0), then 1..127: index = stored value. */
    static final String[] velocityValues = values(1, 127, "On");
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
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing();
            }
        });
        tim = new Timer(500, new TimeClass(this));
        tim.start();
        Init(true, mainpage_2.modelFR7X_Set.br[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; LoadFrom and LoadFromSet pass false with data itself.
     */
    final void Init(boolean getModel, BassRegister in) {
        tim.stop();
        if (getModel) {
            data = new BassRegister(mReg);
            data.clone(mainpage_2.modelFR7X_Set.br[mReg]);
        }
        setTitle("Bass Register " + mainpage_2.BassModel[mReg] + " Editing");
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
            pick(status[row], st);
            volume[row].setValue(vol);
        }
        sound[row][0].setValue(pc);
        sound[row][1].setValue(cc00);
        sound[row][2].setValue(cc32);
    }

    private int sound(int row, int col) {
        return (Integer) sound[row][col].getValue();
    }

    void writeToModel(BassRegister out) {
        String n = name.getText();
        out.setName(n.length() > 13 ? n.substring(0, 13) : n);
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
        out.setBassChord((Integer) bassChord.getValue());
        out.setDetune((Integer) detune.getValue());
        out.setReverb(reverb.getValue());
        out.setChorus(chorus.getValue());
        out.setDelay(delay.getValue());
        bassLinks.write(out.mBassDrumLinkNote, out.mBassDrumLinkVolume);
        chordLinks.write(out.mChordDrumLinkNote, out.mChordDrumLinkVolume);
        bassMidi.write(out.MIDI_BassParams);
        chordMidi.write(out.MIDI_ChordParams);
    }

    static boolean isFR3x() {
        return mainpage_2.fr_model == StartUp.vacc.FR3X || mainpage_2.fr_model == StartUp.vacc.FR1X;
    }

    /**
     * On FR3X and FR1X the MIDI tab, the drum links and the delay send are disabled. The value
     * label of each slider follows its slider (see slider()).
     */
    void UpdateFR3x() {
        if (isFR3x()) {
            for (JPanel p : new JPanel[] { bassMidi.panel, chordMidi.panel, bassLinks.panel, chordLinks.panel }) {
                for (Component c : p.getComponents()) {
                    c.setEnabled(false);
                }
            }
            delay.setEnabled(false);
            delayLabel.setEnabled(false);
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
            mainpage_2.main.SetSelectedBass(mReg);
        }
    }

    private void step(int dir) {
        int r = mainpage_2.stepReg(mainpage_2.BassModel, mainpage_2.getBassList(), mReg, dir);
        if (r != mReg) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.br[mReg]);
        }
    }

    void closeSons() {
        if (tim != null) {
            tim.stop();
        }
        for (JFrame f : new JFrame[] { saveas, lf, lfs }) {
            if (f != null) {
                f.setVisible(false);
            }
        }
    }

    /** Closes at once without edits; otherwise Yes drops the edits. */
    private void formWindowClosing() {
        writeToModel(data);
        if (data.equals(mainpage_2.modelFR7X_Set.br[mReg])
                || JOptionPane.showConfirmDialog(null, mainpage_2.getStringConfirm1(),
                        mainpage_2.getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            closeSons();
            setVisible(false);
        }
    }

    private void save() {
        writeToModel(mainpage_2.modelFR7X_Set.br[mReg]);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }

    private void copyTo() {
        if (saveas == null) {
            saveas = new SaveAs(SaveAs.section.bass, this);
        }
        saveas.setVisible(true);
    }

    private void restore() {
        mainpage_2.modelFR7X_Set.importBass(mReg);
        Init(true, mainpage_2.modelFR7X_Set.br[mReg]);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }

    private void loadFrom() {
        if (lf == null || !lf.isVisible()) {
            lf = new LoadFrom(LoadFrom.section.bass, this);
            lf.setVisible(true);
        }
    }

    private void loadFromSet() {
        if (lfs == null || !lfs.isVisible()) {
            lfs = new LoadFromSet(LoadFromSet.section.bass, this);
            lfs.setVisible(true);
        }
    }

    /**
     * Every 500 ms: writes the widgets into the working copy and compares it with the model.
     * Equal: plain disabled "Save", Restore disabled, Prev/Next enabled. Different: bold "Save*",
     * Restore enabled, Prev/Next disabled.
     */
    public class TimeClass implements ActionListener {
        bass wnd;

        private TimeClass(bass wnd) {
            this.wnd = wnd;
        }

        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            boolean same = wnd.data.equals(mainpage_2.modelFR7X_Set.br[wnd.mReg]);
            wnd.saveButton.setFont(new Font("Tahoma", same ? Font.PLAIN : Font.BOLD, wnd.saveButton.getFont().getSize()));
            wnd.saveButton.setText(same ? "Save" : "Save*");
            wnd.saveButton.setEnabled(!same);
            wnd.restoreButton.setEnabled(!same);
            wnd.prevButton.setEnabled(same);
            wnd.nextButton.setEnabled(same);
        }
    }

    /** Three drum links on a titled panel: note combo (index = note + 1) and volume -100..100. */
    final class DrumLinks {
        final JPanel panel;
        final JComboBox<?>[] note = new JComboBox<?>[3];
        final JSlider[] linkVolume = new JSlider[3];

        DrumLinks(JPanel parent, String title, int x, int y) {
            panel = box(parent, title, x, y, 295, 130);
            for (int i = 0; i < 3; i++) {
                label(panel, "Link " + (i + 1), 10, 25 + 32 * i, 45);
                note[i] = combo(panel, drumLink, 55, 25 + 32 * i, 110);
                note[i].addActionListener(e -> UpdateEnableLink());
                linkVolume[i] = slider(panel, -100, 100, 170, 25 + 32 * i, 70, v -> v > 0 ? "+" + v : "" + v);
            }
        }

        void read(int[] notes, int[] volumes) {
            for (int i = 0; i < 3; i++) {
                pick(note[i], notes[i] + 1);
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
                linkVolume[i].setEnabled(allowed && note[i].getSelectedIndex() != 0);
            }
        }
    }

    /**
     * One column of the MIDI tab. chordMIDI lists its constants in the same order as bassMIDI, so
     * the bassMIDI ordinals index both MIDI_BassParams and MIDI_ChordParams.
     */
    final class MidiColumn {
        final JPanel panel;
        final JComboBox<String> noteTx, octave, drumTx, bellow;
        final JSpinner cc0, cc32, pc, velocity, midiVolume, panpot, midiReverb, midiChorus;

        MidiColumn(JPanel parent, String title, int x) {
            panel = box(parent, title, x, 5, 295, 365);
            noteTx = row("Note Tx", 0, new JComboBox<>(offOn));
            octave = row("Octave", 1, new JComboBox<>(octaveTxValue));
            drumTx = row("Drum Tx", 2, new JComboBox<>(offOn));
            bellow = row("Expression", 3, new JComboBox<>(expressionTxValue));
            cc0 = row("CC 00", 4, new JSpinner(new SpinnerListModel(ccValues)));
            cc32 = row("CC 32", 5, new JSpinner(new SpinnerListModel(ccValues)));
            pc = row("PC", 6, new JSpinner(new SpinnerListModel(pcValues)));
            velocity = row("Velocity", 7, new JSpinner(new SpinnerListModel(velocityValues)));
            midiVolume = row("Volume", 8, new JSpinner(new SpinnerListModel(optionalValues)));
            panpot = row("Panpot", 9, new JSpinner(new SpinnerListModel(optionalValues)));
            midiReverb = row("Reverb", 10, new JSpinner(new SpinnerListModel(optionalValues)));
            midiChorus = row("Chorus", 11, new JSpinner(new SpinnerListModel(optionalValues)));
        }

        private <T extends JComponent> T row(String text, int row, T c) {
            label(panel, text, 15, 20 + 28 * row, 100);
            return place(panel, c, 120, 20 + 28 * row, 150, 24);
        }

        void read(int[] p) {
            pick(noteTx, p[ACC_BR_NOTE_TX_FILTER.ordinal()]);
            pick(octave, p[ACC_BR_MIDI_OCTAVE.ordinal()] + 3);
            pick(drumTx, p[ACC_BR_MIDI_DRUM_TX.ordinal()]);
            pick(bellow, p[ACC_BR_MIDI_BELLOW.ordinal()]);
            setList(cc0, 2, p[ACC_BR_MIDI_CC0.ordinal()]);
            setList(cc32, 2, p[ACC_BR_MIDI_CC32.ordinal()]);
            setList(pc, 2, p[ACC_BR_MIDI_PC.ordinal()]);
            setList(velocity, 0, p[ACC_BR_NOTE_ON_VELOCITY.ordinal()]);
            setList(midiVolume, 1, p[ACC_BR_MIDI_VOLUME.ordinal()]);
            setList(panpot, 1, p[ACC_BR_MIDI_PANPOT.ordinal()]);
            setList(midiReverb, 1, p[ACC_BR_MIDI_REVERB.ordinal()]);
            setList(midiChorus, 1, p[ACC_BR_MIDI_CHORUS.ordinal()]);
        }

        void write(int[] p) {
            p[ACC_BR_NOTE_TX_FILTER.ordinal()] = noteTx.getSelectedIndex();
            p[ACC_BR_MIDI_OCTAVE.ordinal()] = octave.getSelectedIndex() - 3;
            p[ACC_BR_MIDI_DRUM_TX.ordinal()] = drumTx.getSelectedIndex();
            p[ACC_BR_MIDI_BELLOW.ordinal()] = bellow.getSelectedIndex();
            p[ACC_BR_MIDI_CC0.ordinal()] = getList(cc0, 2);
            p[ACC_BR_MIDI_CC32.ordinal()] = getList(cc32, 2);
            p[ACC_BR_MIDI_PC.ordinal()] = getList(pc, 2);
            p[ACC_BR_NOTE_ON_VELOCITY.ordinal()] = getList(velocity, 0);
            p[ACC_BR_MIDI_VOLUME.ordinal()] = getList(midiVolume, 1);
            p[ACC_BR_MIDI_PANPOT.ordinal()] = getList(panpot, 1);
            p[ACC_BR_MIDI_REVERB.ordinal()] = getList(midiReverb, 1);
            p[ACC_BR_MIDI_CHORUS.ordinal()] = getList(midiChorus, 1);
        }
    }

    // ---- value helpers ----

    /** head, then the numbers first..last as text. */
    static String[] values(int first, int last, String... head) {
        String[] v = new String[head.length + last - first + 1];
        System.arraycopy(head, 0, v, 0, head.length);
        for (int i = first; i <= last; i++) {
            v[head.length + i - first] = Integer.toString(i);
        }
        return v;
    }

    /** Shows stored value v in a list spinner whose list index is v + off. */
    static void setList(JSpinner s, int off, int v) {
        List<?> l = ((SpinnerListModel) s.getModel()).getList();
        s.setValue(l.get(v + off));
    }

    static int getList(JSpinner s, int off) {
        return ((SpinnerListModel) s.getModel()).getList().indexOf(s.getValue()) - off;
    }

    static void pick(JComboBox<?> c, int i) {
        c.setSelectedIndex(i);
    }

    /** The name is stored padded with spaces to 13 characters; setName pads it again. */
    static String shownName(String n) {
        if (n == null) {
            return "";
        }
        int end = n.length();
        while (end > 0 && n.charAt(end - 1) == ' ') {
            end--;
        }
        return n.substring(0, end);
    }

    /** -41 is "Off" and 0 is "STD". */
    static String volumeText(int v) {
        return v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v);
    }

    // ---- layout helpers ----

    private static <T extends JComponent> T place(JPanel p, T c, int x, int y, int w, int h) {
        p.add(c);
        c.setBounds(x, y, w, h);
        return c;
    }

    private static JLabel label(JPanel p, String text, int x, int y, int w) {
        return place(p, new JLabel(text), x, y, w, 20);
    }

    private static JComboBox<String> combo(JPanel p, String[] items, int x, int y, int w) {
        return place(p, new JComboBox<>(items), x, y, w, 24);
    }

    private static JSpinner number(JPanel p, int min, int max, int x, int y, int w) {
        return place(p, new JSpinner(new SpinnerNumberModel(0, min, max, 1)), x, y, w, 24);
    }

    /** A slider with a value label on its right that shows text(value) and follows its enabled state. */
    private static JSlider slider(JPanel p, int min, int max, int x, int y, int w, IntFunction<String> text) {
        JSlider s = place(p, new JSlider(min, max, 0), x, y, w, 21);
        JLabel v = place(p, new JLabel(text.apply(0), SwingConstants.CENTER), x + w + 5, y, 45, 18);
        v.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        s.addChangeListener(e -> v.setText(text.apply(s.getValue())));
        s.addPropertyChangeListener("enabled", e -> v.setEnabled(s.isEnabled()));
        return s;
    }

    private static JPanel box(JPanel parent, String title, int x, int y, int w, int h) {
        JPanel p = place(parent, new JPanel(null), x, y, w, h);
        p.setBorder(BorderFactory.createTitledBorder(title));
        return p;
    }

    private JButton button(String text, int x, int w, ActionListener a) {
        JButton b = new JButton(text);
        b.setMargin(new Insets(2, 4, 2, 4));
        b.addActionListener(a);
        getContentPane().add(b);
        b.setBounds(x, 425, w, 28);
        return b;
    }

    private void initComponents() {
        setResizable(false);
        getContentPane().setLayout(null);
        JTabbedPane tabs = new JTabbedPane();
        getContentPane().add(tabs);
        tabs.setBounds(10, 10, 640, 410);

        JPanel params = new JPanel(null);
        label(params, "Name", 10, 10, 100);
        name = place(params, new JTextField(), 135, 8, 150, 24);
        name.setToolTipText("Up to 13 characters");
        String[] heads = { "Status", "Volume", "PC", "CC 00", "CC 32" };
        int[] headX = { 135, 250, 420, 490, 560 };
        for (int i = 0; i < heads.length; i++) {
            label(params, heads[i], headX[i], 45, 65);
        }
        for (int r = 0; r < rowNames.length; r++) {
            int y = 70 + 32 * r;
            label(params, rowNames[r], 10, y, 125);
            if (r != GROWL_HIGH) {
                status[r] = combo(params, offOn, 135, y, 65);
                volume[r] = slider(params, -41, 40, 205, y, 155, bass::volumeText);
            }
            for (int c = 0; c < 3; c++) {
                sound[r][c] = number(params, 0, 127, 420 + 70 * c, y, 65);
            }
        }
        label(params, "Bass/Chord", 10, 335, 100);
        bassChord = number(params, 0, 127, 135, 335, 65);
        label(params, "Detune", 250, 335, 60);
        detune = number(params, -128, 127, 315, 335, 65);
        tabs.addTab("Parameters", params);

        JPanel effects = new JPanel(null);
        label(effects, "Reverb Send", 15, 15, 110);
        reverb = slider(effects, 0, 127, 130, 15, 200, Integer::toString);
        label(effects, "Chorus Send", 15, 45, 110);
        chorus = slider(effects, 0, 127, 130, 45, 200, Integer::toString);
        delayLabel = label(effects, "Delay Send", 15, 75, 110);
        delay = slider(effects, 0, 127, 130, 75, 200, Integer::toString);
        bassLinks = new DrumLinks(effects, "Bass Drum Link", 10, 120);
        chordLinks = new DrumLinks(effects, "Chord Drum Link", 320, 120);
        tabs.addTab("Effects, Drum Link", effects);

        JPanel midi = new JPanel(null);
        bassMidi = new MidiColumn(midi, "Bass MIDI Transmission", 10);
        chordMidi = new MidiColumn(midi, "Chord MIDI Transmission", 320);
        tabs.addTab("MIDI", midi);

        prevButton = button("Prev", 10, 65, e -> step(-1));
        nextButton = button("Next", 75, 65, e -> step(+1));
        saveButton = button("Save", 150, 80, e -> save());
        button("Copy to", 230, 90, e -> copyTo());
        button("Load From Set", 320, 135, e -> loadFromSet());
        button("Load From", 455, 110, e -> loadFrom());
        restoreButton = button("Restore", 565, 85, e -> restore());
        getContentPane().setPreferredSize(new Dimension(660, 465));
        pack();
    }

    private JTextField name;
    private final JComboBox<?>[] status = new JComboBox<?>[rowNames.length];
    private final JSlider[] volume = new JSlider[rowNames.length];
    private final JSpinner[][] sound = new JSpinner[rowNames.length][3];
    private JSpinner bassChord, detune;
    private JSlider reverb, chorus, delay;
    private JLabel delayLabel;
    private DrumLinks bassLinks, chordLinks;
    private MidiColumn bassMidi, chordMidi;
    private JButton saveButton, restoreButton, prevButton, nextButton;
}
