package mainpage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;
import java.util.function.Supplier;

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
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * What the register editors (treble, bass, freebass, orchestra, orchestra_bass, orch_freeebass)
 * share: their value lists and value texts, the widget builders, the reading and writing of MIDI
 * combos and list spinners, and the Save/Restore/Prev/Next handling around the 500 ms compare timer.
 */
final class EditorParts {

    private EditorParts() {
    }

    /* ---- value lists ---- */

    /** Status, expression, Note Tx, Drum Tx, Aftertouch: the index is the stored value. */
    static final String[] offOnValue = { "Off", "On" };
    /** The combo index is the octave + 3. */
    static final String[] octaveValue = { "-3", "-2", "-1", "0", "1", "2", "3" };
    /** The combo index is the MIDI octave + 3. */
    static final String[] octaveTxValue = { "-3", "-2", "-1", "0", "+1", "+2", "+3" };
    static final String[] expressionTxValue = { "Off", "Bellows", "Pedal" };

    /** "STD", "Off", then 0..127: list index - 2 is the stored value. */
    static final String[] ccValues = values(new String[] { "STD", "Off" }, 0, 127);
    /** "STD", "Off", then programs 1..128 for stored 0..127: list index - 2 is the stored value. */
    static final String[] pcValues = values(new String[] { "STD", "Off" }, 1, 128);
    /** "Off", then 0..127: list index - 1 is the stored value. */
    static final String[] optionalValues = values(new String[] { "Off" }, 0, 127);
    /** "On", then 1..127: the list index is the stored value. */
    static final String[] velocityValues = values(new String[] { "On" }, 1, 127);

    /**
     * The MIDI combos as most editors order them: Note Tx, Octave, Expression, then an Off/On one
     * (Aftertouch or Drum Tx). midiComboOffsets holds the combo index minus the stored value.
     */
    static final String[][] midiComboLists = { offOnValue, octaveTxValue, expressionTxValue, offOnValue };
    static final int[] midiComboOffsets = { 0, 3, 0, 0 };

    /**
     * The MIDI list spinners every editor has, in this order: CC 00, CC 32, PC, Velocity, Volume,
     * Panpot, Reverb and Chorus. midiLists holds their lists, midiOffsets the list index minus the
     * stored value, midiTexts their captions.
     */
    static final String[][] midiLists = { ccValues, ccValues, pcValues, velocityValues,
        optionalValues, optionalValues, optionalValues, optionalValues };
    static final int[] midiOffsets = { 2, 2, 2, 0, 1, 1, 1, 1 };
    static final String[] midiTexts = { "CC 00", "CC 32", "PC", "Velocity", "Volume", "Panpot", "Reverb", "Chorus" };

    /** Index 0 is "Off"; entry n+1 stands for drum-link note n in the register. */
    static final String[] drumLink =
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

    /** The orchestral editors' warning, shown only for patches that need an expansion, and its colour. */
    static final String EXPANSION_WARNING = "ATTENTION!\nYou need the right\nExpansion installed on \nyour instrument.";
    static final Color WARNING_YELLOW = new Color(255, 255, 51);

    /** head followed by the numbers from..to. */
    static String[] values(String[] head, int from, int to) {
        String[] list = Arrays.copyOf(head, head.length + to - from + 1);
        for (int i = from; i <= to; i++) {
            list[head.length + i - from] = Integer.toString(i);
        }
        return list;
    }

    /* ---- value texts ---- */

    /** Volume: -41 shows "Off", 0 shows "STD", every other value its number. */
    static String volumeText(int v) {
        return v == -41 ? "Off" : v == 0 ? "STD" : Integer.toString(v);
    }

    /** Panpot as the slider holds it: negative values lean to the bass, positive to the treble. */
    static String panpotText(int v) {
        return v < 0 ? (0 - v) + " BASS" : v > 0 ? v + " TREBLE" : "0";
    }

    /** A plus sign before positive values. */
    static String signedText(int v) {
        return v > 0 ? "+" + v : Integer.toString(v);
    }

    /* ---- orchestral patches ---- */

    /**
     * The patch to show for the cc00, cc32 and pc in read[0..2]: the first one after index 0 (the
     * tone-wheel sound) that has them, or 0 when none has.
     */
    static int patchIndex(patchInfo[] patches, int[] read) {
        for (int i = 1; i < patches.length; i++) {
            if (patches[i].mCC00 == read[0] && patches[i].mCC32 == read[1] && patches[i].mPC == read[2]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The cc00, cc32, pc and mode to write for patch combo index i: those read (readPatch) while
     * the index that patchIndex chose for them (readIndex) stays selected, otherwise the table
     * entry's.
     */
    static int[] patchToWrite(int i, int readIndex, int[] readPatch, patchInfo[] patches) {
        return i == readIndex ? readPatch : patchValues(patches[i]);
    }

    /** The cc00, cc32, pc and mode of a patch, in the order patchIndex reads them. */
    static int[] patchValues(patchInfo p) {
        return new int[] { p.mCC00, p.mCC32, p.mPC, p.mMode };
    }

    /** The patch names, index for index. */
    static String[] patchNames(patchInfo[] patches) {
        String[] names = new String[patches.length];
        for (int i = 0; i < patches.length; i++) {
            names[i] = patches[i].mName;
        }
        return names;
    }

    /* ---- reading and writing MIDI widgets ---- */

    /** The int value of a number spinner. */
    static int num(JSpinner s) {
        return ((Number) s.getValue()).intValue();
    }

    /*
     * A MIDI value shows as index value + offset (EditorParts.midiComboOffsets, midiOffsets):
     * select or spin installs the list and shows it, getSelectedIndex or listIndex minus the
     * offset gives it back.
     */

    /** Installs model in the combo and selects index i. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    static void select(JComboBox c, String[] model, int i) {
        c.setModel(new DefaultComboBoxModel(model));
        c.setSelectedIndex(i);
    }

    /** Installs list in the spinner and shows entry i. */
    static void spin(JSpinner s, String[] list, int i) {
        s.setModel(new SpinnerListModel(list));
        s.setValue(list[i]);
    }

    /** The index of the spinner's value in its list. */
    static int listIndex(JSpinner s) {
        return ((SpinnerListModel) s.getModel()).getList().indexOf(s.getValue());
    }

    /* ---- widget builders ---- */

    /** Adds c to p at the given bounds. */
    static <T extends Component> T place(Container p, T c, int x, int y, int w, int h) {
        p.add(c);
        c.setBounds(x, y, w, h);
        return c;
    }

    /** A 20 pixel high label. */
    static JLabel label(Container p, String text, int x, int y, int w) {
        return place(p, new JLabel(text), x, y, w, 20);
    }

    /** Places c at wx (w wide, h high) with the caption text, if any, at x naming it (setLabelFor). */
    static <T extends JComponent> T captioned(Container p, String text, int x, int y, T c, int wx, int w, int h) {
        if (text != null) {
            label(p, text, x, y, wx - x).setLabelFor(c);
        }
        return place(p, c, wx, y, w, h);
    }

    /** A min..max number spinner starting at min. */
    static JSpinner number(int min, int max) {
        return new JSpinner(new SpinnerNumberModel(min, min, max, 1));
    }

    /**
     * The register name field: typing or pasting stops at the length characters the set file
     * holds, and newlines are kept rather than turned into spaces, so any stored name reads back
     * unchanged.
     */
    static JTextField nameField(int length) {
        JTextField f = new JTextField();
        f.setToolTipText("Up to " + length + " characters");
        f.getDocument().putProperty("filterNewlines", Boolean.FALSE);
        ((AbstractDocument) f.getDocument()).setDocumentFilter(new DocumentFilter() {
            public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet a)
                    throws BadLocationException {
                int room = length - fb.getDocument().getLength() + len;
                super.replace(fb, offs, len, str != null && str.length() > room ? str.substring(0, room) : str, a);
            }

            public void insertString(FilterBypass fb, int offs, String str, AttributeSet a)
                    throws BadLocationException {
                replace(fb, offs, 0, str, a);
            }
        });
        return f;
    }

    /** A stored name as the name field shows it: without the spaces setName pads it with. */
    static String shownName(String stored) {
        return stored == null ? "" : stored.replaceAll(" +$", "");
    }

    /** A black line around l. */
    static JLabel boxed(JLabel l) {
        l.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        return l;
    }

    /** Keeps v showing text(value of s), starting now. */
    static JSlider shows(JSlider s, JLabel v, IntFunction<String> text) {
        v.setText(text.apply(s.getValue()));
        s.addChangeListener(e -> v.setText(text.apply(s.getValue())));
        return s;
    }

    /** A boxed, centred label that shows text(value of s). */
    static JLabel valueLabel(Container p, JSlider s, IntFunction<String> text, int x, int y, int w, int h) {
        JLabel v = boxed(place(p, new JLabel("", SwingConstants.CENTER), x, y, w, h));
        shows(s, v, text);
        return v;
    }

    /**
     * A min..max slider at x (w wide) with its caption (if any) at tx, and 10 pixels to its right
     * a value label vw wide that shows text(value); caption and value label both name the slider.
     */
    static JSlider slider(Container p, String text, int tx, int y, int min, int max, int x, int w, int vw,
            IntFunction<String> fmt) {
        JSlider s = captioned(p, text, tx, y, new JSlider(min, max, 0), x, w, 21);
        valueLabel(p, s, fmt, x + w + 10, y, vw, 20).setLabelFor(s);
        return s;
    }

    /** A tabbed pane with an empty titled border, added to c at the given bounds. */
    static JTabbedPane tabs(Container c, int x, int y, int w, int h) {
        JTabbedPane t = new JTabbedPane();
        t.setBorder(BorderFactory.createTitledBorder(""));
        return place(c, t, x, y, w, h);
    }

    /** A new tab of t with no layout manager. */
    static JPanel tab(JTabbedPane t, String title) {
        JPanel p = new JPanel(null);
        t.addTab(title, p);
        return p;
    }

    /** A titled frame behind the widgets added before it (orchestra_bass and orch_freeebass). */
    static JLabel box(JPanel p, String title, int x, int y, int w, int h) {
        JLabel l = place(p, new JLabel(title), x, y, w, h);
        l.setFont(new Font("Tahoma", Font.BOLD, 11));
        l.setHorizontalAlignment(SwingConstants.CENTER);
        l.setVerticalAlignment(SwingConstants.TOP);
        l.setBorder(BorderFactory.createTitledBorder(""));
        return l;
    }

    /**
     * The MIDI Transmission tab of orchestra_bass and orch_freeebass. combos[i] gets the caption
     * comboTexts[i]: the first two stand left above CC 00 .. Velocity, the others right above
     * Volume .. Chorus. The editor's Init installs the models.
     */
    @SuppressWarnings("rawtypes")
    static void midiTab(JPanel p, String[] comboTexts, JComboBox[] combos, JSpinner[] spinners) {
        for (int col = 0; col < 2; col++) {
            int x = col == 0 ? 30 : 240, wx = col == 0 ? 100 : 320;
            for (int i = 2 * col, y = 60; i < (col == 0 ? 2 : combos.length); i++, y += 30) {
                combos[i] = captioned(p, comboTexts[i], x, y, new JComboBox(), wx, 100, 24);
            }
            for (int i = 4 * col, y = 120; i < 4 * col + 4; i++, y += 30) {
                spinners[i] = captioned(p, midiTexts[i], x, y, new JSpinner(), wx, 100, 28);
            }
        }
        box(p, "MIDI Transmission", 0, 10, 450, 270);
    }

    /** The expansion warning of orchestra_bass and orch_freeebass, its caret at the start. */
    static JScrollPane warning(Container p, int x, int y, int w, int h) {
        JTextArea t = new JTextArea(EXPANSION_WARNING, 3, 7);
        t.setBackground(WARNING_YELLOW);
        return place(p, new JScrollPane(t), x, y, w, h);
    }

    /** True on the FR-3X and FR-1X, whose editors disable what those instruments lack (UpdateFR3x). */
    static boolean isFR3x() {
        return mainpage.fr_model == StartUp.vacc.FR3X || mainpage.fr_model == StartUp.vacc.FR1X;
    }

    /** Disables every component on the panels, captions included. */
    static void disableAll(Container... panels) {
        for (Container p : panels) {
            for (Component c : p.getComponents()) {
                c.setEnabled(false);
            }
        }
    }

    /** Enables or disables each component together with the labels that name it. */
    static void enableWithLabels(boolean on, JComponent... cs) {
        for (JComponent c : cs) {
            c.setEnabled(on);
            for (Component o : c.getParent().getComponents()) {
                if (o instanceof JLabel && ((JLabel) o).getLabelFor() == c) {
                    o.setEnabled(on);
                }
            }
        }
    }

    /* ---- buttons, timer and closing ---- */

    /** A 28 pixel high button with side pixels of margin left and right. */
    static JButton button(Container c, String text, int x, int y, int w, int side, ActionListener a) {
        JButton b = new JButton(text);
        b.setMargin(new Insets(2, side, 2, side));
        b.addActionListener(a);
        return place(c, b, x, y, w, 28);
    }

    /** x and widths of the row in the orchestral editors (orchestra, orchestra_bass, orch_freeebass). */
    static final int[] orchRowX = { 10, 90, 190, 310, 410 }, orchRowW = { 80, 90, 120, 100, 80 };

    /**
     * The row every editor has on line y of its content pane: Save, Copy to, Load From Set, Load
     * From and Restore, button i at x[i] and w[i] wide. Save runs save, Restore runs restore, and
     * both then tell the user it is done. Returns Save and Restore.
     */
    static JButton[] row(JFrame editor, int y, int side, int[] x, int[] w, Runnable save, ActionListener copyTo,
            ActionListener loadFromSet, ActionListener loadFrom, Runnable restore) {
        ActionListener[] actions = { e -> {
            save.run();
            done(editor);
        }, copyTo, loadFromSet, loadFrom, e -> {
            restore.run();
            done(editor);
        } };
        String[] texts = { "Save", "Copy to", "Load From Set", "Load From", "Restore" };
        JButton[] b = new JButton[texts.length];
        for (int i = 0; i < texts.length; i++) {
            b[i] = button(editor.getContentPane(), texts[i], x[i], y, w[i], side, actions[i]);
        }
        return new JButton[] { b[0], b[4] };
    }

    /** Tells the user that Save or Restore is done. */
    static void done(Component editor) {
        JOptionPane.showMessageDialog(editor, "Operation Completed");
    }

    /** Shows w, made first when there is none yet (Copy to reuses its one SaveAs). */
    static <W extends Window> W reuse(W w, Supplier<W> make) {
        if (w == null) {
            w = make.get();
        }
        w.setVisible(true);
        return w;
    }

    /** Makes and shows a new window unless w is showing already (Load From, Load From Set). */
    static <W extends Window> W showNew(W w, Supplier<W> make) {
        if (w == null || !w.isVisible()) {
            w = make.get();
            w.setVisible(true);
        }
        return w;
    }

    /**
     * The timer's mark. Unchanged: a plain, disabled "Save", Restore disabled, Prev/Next enabled.
     * Changed: a bold "Save*", Restore enabled, Prev/Next disabled, so the register cannot be
     * switched while edits are unsaved.
     */
    static void showSaved(boolean same, JButton save, JButton restore, JButton prev, JButton next) {
        save.setFont(new Font("Tahoma", same ? Font.PLAIN : Font.BOLD, save.getFont().getSize()));
        save.setText(same ? "Save" : "Save*");
        save.setEnabled(!same);
        restore.setEnabled(!same);
        prev.setEnabled(same);
        next.setEnabled(same);
    }

    /**
     * Closing the editor (DO_NOTHING_ON_CLOSE) hides it at once when unchanged reports no edits;
     * otherwise the user must confirm, and Yes hides it without writing to the model. closeSons
     * runs just before it hides.
     */
    static void closeAsks(JFrame editor, BooleanSupplier unchanged, Runnable closeSons) {
        editor.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        editor.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                if (unchanged.getAsBoolean() || JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm1(),
                        mainpage.getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    closeSons.run();
                    editor.setVisible(false);
                }
            }
        });
    }

    /**
     * Stops the editor's timer and hides the windows opened from it; a showing VTWEdit is told
     * Closing first.
     */
    static void closeSons(Timer tim, VTWEdit vtwedit, Window... sons) {
        if (tim != null) {
            tim.stop();
        }
        if (vtwedit != null && vtwedit.isVisible()) {
            vtwedit.Closing();
            vtwedit.setVisible(false);
        }
        for (Window son : sons) {
            if (son != null) {
                son.setVisible(false);
            }
        }
    }
}
