package mainpage;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Edits the tone-wheel settings (VTW_Upper, VTW_Lower or VTW_Pedal) of the register open in the
 * parent editor. data is the parent's working data.vtw itself, so every change lands there at once
 * and the parent's timer shows "Save*"; the parent's Save stores it in the model. The parent calls
 * init with its new data.vtw whenever it reloads its data.
 */
public class VTWEdit extends JFrame {

    public enum VTW_TYPE {VTW_UPPER, VTW_LOWER, VTW_PEDAL}

    /**
     * UPPER, LOWER and PEDAL select the preset table in LoadPreset. The ORCH_* values name the
     * parent editor whose data.vtw is edited.
     */
    public enum ORCH_SECTION {UPPER, LOWER, PEDAL, ORCHESTRA, ORCH_BASS, ORCH_CHORD, ORCH_FREE_BASS}

    // Parameter names shared by the vtw_param enums of the three VTW classes.
    static final String NAME = "ACC_VTWC_CUSTOM_NAME", LEAKAGE = "ACC_VTWC_LEAKAGE_LEVEL",
            VC_SWITCH = "ACC_VTWR_VIBRATO_CHORUS_SWITCH", VC_TYPE = "ACC_VTWR_VIBRATO_CHORUS_TYPE",
            VC_VINTAGE = "ACC_VTWR_VIBRATO_CHORUS_VINTAGE", VC_LEVEL = "ACC_VTWR_VIBRATO_CHORUS_LEVEL",
            OD_SWITCH = "ACC_VTWR_OVERDRIVE_SWITCH", OD_DRIVE = "ACC_VTWR_OVERDRIVE_DRIVE",
            OD_LEVEL = "ACC_VTWR_OVERDRIVE_LEVEL", ROT_LEVEL = "ACC_VTWR_ROTARY_LEVEL",
            ROT_CHORUS = "ACC_VTWR_ROTARY_SEND_CHORUS", ROT_DELAY = "ACC_VTWR_ROTARY_SEND_DELAY",
            ROT_REVERB = "ACC_VTWR_ROTARY_SEND_REVERB";

    static final String[] FEET9 = {"16'", "5 1/3'", "8'", "4'", "2 2/3'", "2'", "1 3/5'", "1 1/3'", "1'"};
    static final String[] FEET2 = {"16'", "8'"};

    VTW_TYPE type;
    int reg;
    /** The VTW object being edited: VTW_Upper, VTW_Lower or VTW_Pedal as given by type. */
    Object data;
    /** True while init fills the widgets, so their listeners write nothing back. */
    boolean loading;

    LoadPreset lp;
    JTextField nameField;
    final List<Runnable> readers = new ArrayList<>();

    public VTWEdit(VTW_TYPE type, ORCH_SECTION section, int reg, JFrame parent) {
        this.type = type;
        this.reg = reg;
        initComponents();
        init(switch (section) {
            case ORCHESTRA -> ((orchestra) parent).data.vtw;
            case ORCH_BASS -> ((orchestra_bass) parent).data.vtw;
            case ORCH_CHORD -> ((orchestra_chord) parent).data.vtw;
            default -> ((orch_freeebass) parent).data.vtw;
        });
        setLocationRelativeTo(parent);
    }

    /** Takes in as the edited object and redraws every widget from it. Nothing is written back. */
    void init(Object in) {
        data = in;
        loading = true;
        try {
            for (Runnable r : readers) r.run();
        } finally {
            loading = false;
        }
    }

    /** Closes the LoadPreset window opened from here. */
    void Closing() {
        if (lp != null) {
            lp.setVisible(false);
            lp.dispose();
            lp = null;
        }
    }

    int get(String p) {
        switch (type) {
            case VTW_UPPER: return ((VTW_Upper) data).getVTW_Param(VTW_Upper.vtw_param.valueOf(p));
            case VTW_LOWER: return ((VTW_Lower) data).getVTW_Param(VTW_Lower.vtw_param.valueOf(p));
            default: return ((VTW_Pedal) data).getVTW_Param(VTW_Pedal.vtw_param.valueOf(p));
        }
    }

    void set(String p, int v) {
        switch (type) {
            case VTW_UPPER: ((VTW_Upper) data).setVTW_Param(VTW_Upper.vtw_param.valueOf(p), v); break;
            case VTW_LOWER: ((VTW_Lower) data).setVTW_Param(VTW_Lower.vtw_param.valueOf(p), v); break;
            default: ((VTW_Pedal) data).setVTW_Param(VTW_Pedal.vtw_param.valueOf(p), v); break;
        }
    }

    String barParam(int i) {
        String t = type == VTW_TYPE.VTW_UPPER ? "U" : type == VTW_TYPE.VTW_LOWER ? "L" : "P";
        return "ACC_VTW" + t + "_BAR" + (i + 1);
    }

    /** Shows the 8 name codes as characters, trailing blanks dropped so typing appends. */
    void readName() {
        char[] c = new char[8];
        for (int i = 0; i < 8; i++) c[i] = (char) get(NAME + (i + 1));
        nameField.setText(new String(c).replaceAll(" +$", ""));
    }

    /** One char code per param; positions past the text get ' '. */
    void writeName() {
        if (loading) return;
        String t = nameField.getText();
        for (int i = 0; i < 8; i++) set(NAME + (i + 1), i < t.length() ? t.charAt(i) : ' ');
    }

    private void initComponents() {
        setTitle("VTW Edit");
        setResizable(false);
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // Hiding, by the close box or by the parent, closes the LoadPreset window too.
        addComponentListener(new ComponentAdapter() {
            public void componentHidden(ComponentEvent e) {
                Closing();
            }
        });
        getContentPane().setLayout(null);

        label("Name", 10, 12, 50);
        nameField = new JTextField();
        nameField.setName("name");
        // At most 8 characters, the length of the name; longer input is cut.
        nameField.setDocument(new PlainDocument() {
            public void insertString(int off, String s, AttributeSet a) throws BadLocationException {
                if (s != null) super.insertString(off, s.substring(0, Math.min(s.length(), 8 - getLength())), a);
            }
        });
        nameField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { writeName(); }
            public void removeUpdate(DocumentEvent e) { writeName(); }
            public void changedUpdate(DocumentEvent e) { writeName(); }
        });
        add(nameField, 60, 10, 110, 24);
        readers.add(this::readName);

        String[] feet = type == VTW_TYPE.VTW_PEDAL ? FEET2 : FEET9;
        for (int i = 0; i < feet.length; i++) bar(i, feet[i], 10 + i * 48);

        if (type == VTW_TYPE.VTW_UPPER) {
            check("Percussion", "percSwitch", "ACC_VTWU_PERCUSSION_SWITCH", 460, 45);
            check("Perc. 3rd", "percHarmonic", "ACC_VTWU_PERCUSSION_HARMONIC", 460, 73);
            check("Perc. Soft", "percSoft", "ACC_VTWU_PERCUSSION_SOFT", 460, 101);
            check("Perc. Slow", "percSlow", "ACC_VTWU_PERCUSSION_SLOW", 460, 129);
        }

        int y = 250;
        spin("Leakage", "leakage", LEAKAGE, 10, y);
        check("Vibrato/Chorus", "vcSwitch", VC_SWITCH, 10, y + 28);
        spin("V/C Type", "vcType", VC_TYPE, 10, y + 56);
        spin("V/C Vintage", "vcVintage", VC_VINTAGE, 10, y + 84);
        spin("V/C Level", "vcLevel", VC_LEVEL, 10, y + 112);

        check("Overdrive", "odSwitch", OD_SWITCH, 200, y);
        spin("Drive", "odDrive", OD_DRIVE, 200, y + 28);
        spin("Overdrive Level", "odLevel", OD_LEVEL, 200, y + 56);
        spin("Rotary Level", "rotLevel", ROT_LEVEL, 200, y + 84);

        spin("Chorus Send", "rotChorus", ROT_CHORUS, 390, y);
        spin("Delay Send", "rotDelay", ROT_DELAY, 390, y + 28);
        spin("Reverb Send", "rotReverb", ROT_REVERB, 390, y + 56);
        if (type == VTW_TYPE.VTW_UPPER) {
            spin("Crescendo", "crescValue", "ACC_VTWU_CRESCENDO_VALUE", 390, y + 84);
            spin("Cresc. Min", "crescMin", "ACC_VTWU_CRESCENDO_THRES_MIN", 390, y + 112);
            spin("Cresc. Max", "crescMax", "ACC_VTWU_CRESCENDO_THRES_MAX", 390, y + 140);
        }

        JButton loadButton = new JButton("Load Preset");
        loadButton.addActionListener(e -> loadPreset());
        add(loadButton, 10, 430, 130, 28);
        if (type == VTW_TYPE.VTW_UPPER) {
            JButton saveButton = new JButton("Save Preset");
            saveButton.addActionListener(e -> savePreset());
            add(saveButton, 150, 430, 130, 28);
        }
        getContentPane().setPreferredSize(new java.awt.Dimension(590, 470));
        pack();
    }

    private void add(java.awt.Component c, int x, int y, int w, int h) {
        EditorParts.place(getContentPane(), c, x, y, w, h);
    }

    private JLabel label(String text, int x, int y, int w) {
        return EditorParts.label(getContentPane(), text, x, y, w);
    }

    /** Vertical drawbar 0..8 (8 at the bottom, as pulled out) with its value shown below. */
    private void bar(int i, String foot, int x) {
        label(foot, x, 45, 46).setHorizontalAlignment(SwingConstants.CENTER);
        JSlider s = new JSlider(JSlider.VERTICAL, 0, 8, 0);
        s.setName("bar" + (i + 1));
        s.setInverted(true);
        s.setMajorTickSpacing(1);
        s.setPaintTicks(true);
        s.setSnapToTicks(true);
        JLabel val = label("0", x, 218, 46);
        val.setHorizontalAlignment(SwingConstants.CENTER);
        String p = barParam(i);
        s.addChangeListener(e -> {
            val.setText(Integer.toString(s.getValue()));
            if (!loading) set(p, s.getValue());
        });
        add(s, x, 65, 46, 150);
        readers.add(() -> s.setValue(get(p)));
    }

    /** Labelled 0..127 spinner. */
    private void spin(String text, String name, String p, int x, int y) {
        label(text, x, y, 110);
        JSpinner s = new JSpinner(new SpinnerNumberModel(0, 0, 127, 1));
        s.setName(name);
        s.addChangeListener(e -> {
            if (!loading) set(p, ((Number) s.getValue()).intValue());
        });
        add(s, x + 110, y, 65, 22);
        readers.add(() -> s.setValue(get(p)));
    }

    /** On/off switch stored as 1/0; a stored value other than 0 shows ticked and stays as is. */
    private void check(String text, String name, String p, int x, int y) {
        JCheckBox c = new JCheckBox(text);
        c.setName(name);
        c.addActionListener(e -> {
            if (!loading) set(p, c.isSelected() ? 1 : 0);
        });
        add(c, x, y, Math.min(175, 585 - x), 22);
        readers.add(() -> c.setSelected(get(p) != 0));
    }

    /** LoadPreset imports into data and calls init(data) itself. */
    void loadPreset() {
        if (lp == null || !lp.isVisible()) {
            ORCH_SECTION s = type == VTW_TYPE.VTW_UPPER ? ORCH_SECTION.UPPER
                    : type == VTW_TYPE.VTW_LOWER ? ORCH_SECTION.LOWER : ORCH_SECTION.PEDAL;
            lp = new LoadPreset(s, this, reg);
            lp.setLocationRelativeTo(this);
        }
        lp.setVisible(true);
    }

    /** Stores data in one of the 32 upper presets of the open file (written on File Save). */
    void savePreset() {
        String[] list = new String[32];
        for (int i = 0; i < list.length; i++) list[i] = Integer.toString(i + 1);
        Object sel = JOptionPane.showInputDialog(this, "Save to Upper Preset", "Save Preset",
                JOptionPane.QUESTION_MESSAGE, null, list, list[0]);
        if (sel == null) return;
        int preset = Integer.parseInt((String) sel) - 1;
        VTW_Upper copy = new VTW_Upper(VTW_Upper.ORCH_SECTION.ORCH, preset);
        copy.clone((VTW_Upper) data);
        copy.setReg(preset);
        copy.exportVTW_preset_ToGlobalData(mainpage.GIU.getVTW_Preset_upper());
        mainpage.GIU.cloneVTW_UPPER();
        EditorParts.done(this);
    }
}
