package mainpage;

import static mainpage.OrchestraFreeBassRegister.orchestraFreeBassMIDI.*;
import static mainpage.OrchestraFreeBassRegister.prm.*;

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
 * Editor of one orchestral free bass register (mainpage_2.modelFR7X_Set.ofbr). It works like
 * orchestra_chord: the widgets edit the working copy data, a 500 ms timer compares it with the
 * model, and Save writes the widgets into the model register.
 */
public class orch_freeebass extends JFrame {

    /** Expression and Note Tx: the index is the stored value. */
    String offOnValue[] = { "Off", "On" };
    /** The combo index is the octave + 3. */
    String octaveValue[] = { "-3", "-2", "-1", "0", "1", "2", "3" };
    String octaveTxValue[] = { "-3", "-2", "-1", "0", "+1", "+2", "+3" };
    String expressionTxValue[] = { "Off", "Bellows", "Pedal" };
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
    OrchestraFreeBassRegister data;

    Timer tim;
    VTWEdit vtwedit;
    SaveAs saveas;
    LoadFrom lf;
    LoadFromSet lfs;

    private JTabbedPane jTabbedPane1;
    private JPanel jPanel1, jPanel3;
    private JComboBox patchCombo, octaveCombo, expressionCombo;
    private JComboBox noteTxCombo, octaveTxCombo, expressionTxCombo;
    private JSlider volumeSlider, panpotSlider, reverbSlider, chorusSlider, delaySlider;
    private JSpinner cc00Spinner, cc32Spinner, pcSpinner, velocitySpinner;
    private JSpinner volumeSpinner, panpotSpinner, reverbSpinner, chorusSpinner;
    private JButton saveButton, copyButton, vtwButton, restoreButton, loadButton, loadSetButton, prevButton, nextButton;
    private JScrollPane jScrollPane1;

    /**
     * mReg must be a valid index into modelFR7X_Set.ofbr. The timer must exist before Init, which
     * stops and restarts it.
     */
    public orch_freeebass(int mReg) {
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
        Init(true, mainpage_2.modelFR7X_Set.ofbr[this.mReg]);
    }

    /**
     * Rebuilds every widget from in. When getModel is true, data is first replaced by a clone of
     * the model register; when false, data is kept as it is.
     */
    final void Init(boolean getModel, OrchestraFreeBassRegister in) {
        tim.stop();
        setResizable(false);
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralFreeBass_Patches;
        patchList = new String[patches.length];
        for (int i = 0; i < patches.length; i++) {
            patchList[i] = patches[i].mName;
        }
        if (getModel) {
            data = new OrchestraFreeBassRegister(mReg);
            data.clone(mainpage_2.modelFR7X_Set.ofbr[mReg]);
        }
        setTitle("Orchestral Free Bass Register " + mainpage_2.defaultOrchFreeBass[mReg] + " Editing");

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

        select(octaveCombo, octaveValue, in.getParam(octave) + 3);
        volumeSlider.setValue(in.getParam(volume));
        // The panpot is stored with the opposite sign to the slider; writeToModel negates back.
        panpotSlider.setValue(0 - in.getParam(panpot));
        reverbSlider.setValue(in.getParam(reverb));
        chorusSlider.setValue(in.getParam(chorus));
        delaySlider.setValue(in.getParam(delay));
        select(expressionCombo, offOnValue, in.getParam(expression));

        select(noteTxCombo, offOnValue, in.getMIDI_param(ACC_OFBR_NOTE_TX_FILTER));
        select(octaveTxCombo, octaveTxValue, in.getMIDI_param(ACC_OFBR_MIDI_OCTAVE) + 3);
        select(expressionTxCombo, expressionTxValue, in.getMIDI_param(ACC_OFBR_MIDI_BELLOW));
        spin(cc00Spinner, ccValues, in.getMIDI_param(ACC_OFBR_MIDI_CC0) + 2);
        spin(cc32Spinner, ccValues, in.getMIDI_param(ACC_OFBR_MIDI_CC32) + 2);
        spin(pcSpinner, pcValues, in.getMIDI_param(ACC_OFBR_MIDI_PC) + 2);
        spin(velocitySpinner, velocityValues, in.getMIDI_param(ACC_OFBR_NOTE_ON_VELOCITY));
        spin(volumeSpinner, optionalValues, in.getMIDI_param(ACC_OFBR_MIDI_VOLUME) + 1);
        spin(panpotSpinner, optionalValues, in.getMIDI_param(ACC_OFBR_MIDI_PANPOT) + 1);
        spin(reverbSpinner, optionalValues, in.getMIDI_param(ACC_OFBR_MIDI_REVERB) + 1);
        spin(chorusSpinner, optionalValues, in.getMIDI_param(ACC_OFBR_MIDI_CHORUS) + 1);

        UpdateVTWEdit();
        tim.start();
    }

    /**
     * Copies every widget into out, each with the inverse of the mapping Init used, then the VTW
     * settings of the working copy, which have no widget here.
     */
    void writeToModel(OrchestraFreeBassRegister out) {
        int i = patchCombo.getSelectedIndex();
        patchInfo[] patches = OrchestraSoundUtilities._OrchestralFreeBass_Patches;
        int[] p = (i == readIndex || i < 0 || i >= patches.length) ? readPatch
                : new int[] { patches[i].mCC00, patches[i].mCC32, patches[i].mPC, patches[i].mMode };
        out.setParam(cc00, p[0]);
        out.setParam(cc32, p[1]);
        out.setParam(pc, p[2]);
        out.setParam(mode, p[3]);
        out.setParam(octave, octaveCombo.getSelectedIndex() - 3);
        out.setParam(volume, volumeSlider.getValue());
        out.setParam(panpot, 0 - panpotSlider.getValue());
        out.setParam(reverb, reverbSlider.getValue());
        out.setParam(chorus, chorusSlider.getValue());
        out.setParam(delay, delaySlider.getValue());
        out.setParam(expression, expressionCombo.getSelectedIndex());

        out.setMIDI_param(ACC_OFBR_NOTE_TX_FILTER, noteTxCombo.getSelectedIndex());
        out.setMIDI_param(ACC_OFBR_MIDI_OCTAVE, octaveTxCombo.getSelectedIndex() - 3);
        out.setMIDI_param(ACC_OFBR_MIDI_BELLOW, expressionTxCombo.getSelectedIndex());
        out.setMIDI_param(ACC_OFBR_MIDI_CC0, spun(cc00Spinner) - 2);
        out.setMIDI_param(ACC_OFBR_MIDI_CC32, spun(cc32Spinner) - 2);
        out.setMIDI_param(ACC_OFBR_MIDI_PC, spun(pcSpinner) - 2);
        out.setMIDI_param(ACC_OFBR_NOTE_ON_VELOCITY, spun(velocitySpinner));
        out.setMIDI_param(ACC_OFBR_MIDI_VOLUME, spun(volumeSpinner) - 1);
        out.setMIDI_param(ACC_OFBR_MIDI_PANPOT, spun(panpotSpinner) - 1);
        out.setMIDI_param(ACC_OFBR_MIDI_REVERB, spun(reverbSpinner) - 1);
        out.setMIDI_param(ACC_OFBR_MIDI_CHORUS, spun(chorusSpinner) - 1);

        out.vtw.clone(data.vtw);
    }

    /**
     * Patch index 0 is the tone-wheel entry: only then is Edit VTW shown, and the panpot and
     * effect sends are disabled. UpdateFR3x runs last because this re-enables controls that FR3X and FR1X keep disabled.
     */
    void UpdateVTWEdit() {
        boolean tw = patchCombo.getSelectedIndex() == 0;
        vtwButton.setVisible(tw);
        enable(!tw, panpotSlider, reverbSlider, chorusSlider, delaySlider);
        UpdateFR3x();
    }

    /**
     * On FR3X and FR1X the MIDI tab controls are disabled, and so are the expression and delay
     * send controls.
     */
    void UpdateFR3x() {
        if ((mainpage_2.fr_model == StartUp.vacc.FR3X) || (mainpage_2.fr_model == StartUp.vacc.FR1X)) {
            for (Component c : jPanel3.getComponents()) {
                c.setEnabled(false);
            }
            enable(false, expressionCombo, delaySlider);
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
            mainpage_2.main.SetSelectedOrchFreeBass(mReg);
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
        if (data.equals(mainpage_2.modelFR7X_Set.ofbr[mReg])) {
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

        jPanel1 = panel("Parameters");
        patchCombo = add(jPanel1, "Patch", 20, 20, new JComboBox(), 150, 270);
        patchCombo.addActionListener(e -> UpdateVTWEdit());
        vtwButton = button(jPanel1, "Edit VTW", 330, 50, 90, e -> {
            vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_LOWER, VTWEdit.ORCH_SECTION.ORCH_FREE_BASS, mReg, this);
            vtwedit.setVisible(true);
        });
        vtwButton.setSize(90, 20);
        octaveCombo = add(jPanel1, "Octave", 20, 60, new JComboBox(), 150, 90);
        // -41 is the "Off" position and 0 is "STD".
        volumeSlider = slider(jPanel1, "Volume", 100, 150, 180, -41, 40,
                v -> v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v));
        panpotSlider = slider(jPanel1, "Panpot", 130, 150, 180, -63, 63,
                v -> v < 0 ? (0 - v) + " BASS" : v > 0 ? v + " TREBLE" : "0");
        reverbSlider = slider(jPanel1, "Reverb Send", 170, 150, 180, 0, 127, Integer::toString);
        chorusSlider = slider(jPanel1, "Chorus Send", 200, 150, 180, 0, 127, Integer::toString);
        delaySlider = slider(jPanel1, "Delay Send", 230, 150, 180, 0, 127, Integer::toString);
        expressionCombo = add(jPanel1, "Expression Pedal", 20, 260, new JComboBox(), 150, 90);
        box(jPanel1, "", 0, 10, 450, 285);
        prevButton = button(jPanel1, "Prev", 0, 300, 110, e -> step(-1));
        nextButton = button(jPanel1, "Next", 110, 300, 110, e -> step(1));
        jScrollPane1 = warning(jPanel1);

        jPanel3 = panel("MIDI");
        noteTxCombo = add(jPanel3, "Note Tx", 30, 60, new JComboBox(), 100, 100);
        octaveTxCombo = add(jPanel3, "Octave", 30, 90, new JComboBox(), 100, 100);
        cc00Spinner = add(jPanel3, "CC 00", 30, 120, new JSpinner(), 100, 100);
        cc32Spinner = add(jPanel3, "CC 32", 30, 150, new JSpinner(), 100, 100);
        pcSpinner = add(jPanel3, "PC", 30, 180, new JSpinner(), 100, 100);
        velocitySpinner = add(jPanel3, "Velocity", 30, 210, new JSpinner(), 100, 100);
        expressionTxCombo = add(jPanel3, "Expression", 240, 60, new JComboBox(), 320, 100);
        volumeSpinner = add(jPanel3, "Volume", 240, 120, new JSpinner(), 320, 100);
        panpotSpinner = add(jPanel3, "Panpot", 240, 150, new JSpinner(), 320, 100);
        reverbSpinner = add(jPanel3, "Reverb", 240, 180, new JSpinner(), 320, 100);
        chorusSpinner = add(jPanel3, "Chorus", 240, 210, new JSpinner(), 320, 100);
        box(jPanel3, "MIDI Transmission", 0, 10, 450, 270);

        saveButton = button(getContentPane(), "Save", 10, 420, 80, e -> {
            writeToModel(mainpage_2.modelFR7X_Set.ofbr[mReg]);
            JOptionPane.showMessageDialog(this, "Operation Completed");
        });
        copyButton = button(getContentPane(), "Copy to", 90, 420, 90, e -> {
            if (saveas == null) {
                saveas = new SaveAs(SaveAs.section.orchfreebass, this);
            }
            saveas.setVisible(true);
        });
        loadSetButton = button(getContentPane(), "Load From Set", 190, 420, 120, e -> {
            if (lfs == null || !lfs.isVisible()) {
                lfs = new LoadFromSet(LoadFromSet.section.orchfreebass, this);
                lfs.setVisible(true);
            }
        });
        loadButton = button(getContentPane(), "Load From", 310, 420, 100, e -> {
            if (lf == null || !lf.isVisible()) {
                lf = new LoadFrom(LoadFrom.section.orchfreebass, this);
                lf.setVisible(true);
            }
        });
        restoreButton = button(getContentPane(), "Restore", 410, 420, 80, e -> {
            mainpage_2.modelFR7X_Set.importOrchestraFreeBass(mReg);
            Init(true, mainpage_2.modelFR7X_Set.ofbr[mReg]);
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
        if (r >= 0 && r < mainpage_2.getOrchFreeBassList().length) {
            setReg(r);
            Init(true, mainpage_2.modelFR7X_Set.ofbr[mReg]);
        }
    }

    /**
     * Polls twice a second: it writes the widgets into the working copy and compares it with the
     * model register. Equal: a plain, disabled "Save", Restore disabled, Prev/Next enabled.
     * Different: a bold "Save*", Restore enabled, Prev/Next disabled. It also shows the expansion
     * warning for patches past the end of the original table.
     */
    public class TimeClass implements ActionListener {

        orch_freeebass wnd;

        private TimeClass(orch_freeebass wnd) {
            this.wnd = wnd;
        }

        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            boolean same = wnd.data.equals(mainpage_2.modelFR7X_Set.ofbr[wnd.mReg]);
            wnd.saveButton.setFont(new Font("Tahoma", same ? Font.PLAIN : Font.BOLD, wnd.saveButton.getFont().getSize()));
            wnd.saveButton.setText(same ? "Save" : "Save*");
            wnd.saveButton.setEnabled(!same);
            wnd.restoreButton.setEnabled(!same);
            wnd.prevButton.setEnabled(same);
            wnd.nextButton.setEnabled(same);
            wnd.jScrollPane1.setVisible(wnd.patchCombo.getSelectedIndex() >= OrchestraSoundUtilities._OrchestralFreeBass_Patches_Original.length);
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

    /** head followed by the numbers from..to. */
    static String[] values(String[] head, int from, int to) {
        String[] list = Arrays.copyOf(head, head.length + to - from + 1);
        for (int i = from; i <= to; i++) {
            list[head.length + i - from] = Integer.toString(i);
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
        s.setBounds(240, 300, 210, 70);
        return s;
    }
}
