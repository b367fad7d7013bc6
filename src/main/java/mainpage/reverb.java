/*
 * Edits reverb parameters through six sliders and a macro combo box, keeping a working copy apart
 * from the shared set on mainpage.modelFR7X_Set. The constructor builds the controls, copies the
 * shared reverb data into the working copy, starts the timer and calls Init, which sets slider
 * ranges and loads the controls from the working copy. Picking a macro loads a preset row into the
 * sliders, and each slider change refreshes its value label. Save, Restore and the close handler
 * each move values between the sliders, the working copy and the shared set. A child LoadFromSet
 * window is tracked so it can be hidden when this one closes.
 */
package mainpage;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;

/**
 * Window for editing the reverb settings. The sliders are written into the working copy data, and
 * Save writes them into mainpage.modelFR7X_Set.revData. A 500 ms timer compares the two to flag
 * unsaved changes.
 */
public final class reverb extends JFrame {
    /**
     * Working copy that the timer and the close handler fill from the controls and compare against
     * the shared set; Restore refills it from the shared set.
     */
    ReverbData data;
    /**
     * Eight macro names whose positions match the rows of the preset chart in the combo handler
     * and the stored selected index.
     */
    String[] reverbMacros = {"Room 1","Room 2","Room 3","Hall 1","Hall 2","Plate", "Delay", "Panning Delay"};
    /**
     * Fires TimeClass every 500 ms on the event dispatch thread to refresh the Save and Restore
     * buttons.
     */
    private final Timer tim ;
    /**
     * The one LoadFromSet child this window opens; null until Load From Set is first pressed.
     */
    LoadFromSet lfs;
    
    public reverb() {
        this.setResizable(false);
        // Must run first, since it creates every control that the lines below and Init use.
        initComponents();
        data = new ReverbData();
        data.clone(mainpage.modelFR7X_Set.revData);
        // Replaces the combo model set in initComponents with the reverbMacros entries, so the
        // stored index maps to these names.
        jComboBox1.setModel(new DefaultComboBoxModel(reverbMacros));
        TimeClass tc = new TimeClass(this);
        tim = new Timer(500,tc);
        tim.start();
        Init();
    }
    
    /**
     * Sets the real slider ranges, overriding the 1..10 ranges from initComponents, then loads
     * every control from data and refreshes the labels; Restore calls it again after reloading
     * data.
     */
    void Init()
    {
        // Paused while the controls are rewritten and restarted at the end, so the next comparison
        // comes a full 500 ms after loading.
        tim.stop();
        // Ranges must be set before the values are loaded, because JSlider clamps setValue to its
        // current range: a stored time of 64 would become 10 under the old 1..10 range.
        jSlider1.setMinimum(0); //Character (0..7)
        jSlider1.setMaximum(7);
        jSlider3.setMinimum(0); //PreLpf (0..7)
        jSlider3.setMaximum(7);
        jSlider4.setMinimum(0); // time (0-127)
        jSlider4.setMaximum(127);
        jSlider5.setMinimum(0); // level (0-127)
        jSlider5.setMaximum(127);
        jSlider6.setMinimum(0); // delay feedback (0-127)
        jSlider6.setMaximum(127);
        jSlider2.setMinimum(0); //predelay time (0-127)
        jSlider2.setMaximum(127);
        jSlider1.setName("ssss");

        // The macro must be read first: JComboBox fires its action event on setSelectedIndex, so
        // the combo handler loads that macro's preset row into the sliders, and the six reads
        // below then overwrite the preset with the stored values.
        ReadSelectedMacroFromModel();
		ReadCharacterFromModel();
		ReadPreLPFFromModel();
		ReadTimeFromModel();
		ReadLevelFromModel();
		ReadDelayFeedbackFromModel();
		ReadPreDelayFromModel();

		// Refreshes all six labels even for sliders whose value did not change, since an unchanged
		// setValue fires no change event.
		DisplayCharacter();
		DisplayPreLPF();
		DisplayTime();
		DisplayLevel();
		DisplayDelayFeedback();
		DisplaypreDelayTime();
                tim.start();
    }
    
    void ReadSelectedMacroFromModel()
    {
        jComboBox1.setSelectedIndex(data.getRev_Selected());
    }

    /**
     * Each Read method copies one field of the working copy into its slider, and the slider's
     * change listener then updates the matching label.
     */
    void ReadCharacterFromModel()
    {
        jSlider1.setValue(data.getRev_Character());
    }

    void ReadPreLPFFromModel()
    {
        jSlider3.setValue(data.getRev_PreLpf());
    }

    void ReadTimeFromModel()
    {
        jSlider4.setValue(data.getRev_Time());
    }

    void ReadLevelFromModel()
    {
        jSlider5.setValue(data.getRev_Level());
    }

    void ReadDelayFeedbackFromModel()
    {
        jSlider6.setValue(data.getRev_Delay());
    }

    void ReadPreDelayFromModel()
    {
        jSlider2.setValue(data.getRev_PreDelay());
    }
    /**
     * The parameter shadows the field, so values go into whichever object is passed: the working
     * copy from the timer and the close handler, or the shared set from Save.
     */
    void writeToModel (ReverbData data)
    {
        data.setRev_Character(jSlider1.getValue()); //Character
        data.setRev_PreLpf(jSlider3.getValue());//PreLpf
        data.setRev_Time(jSlider4.getValue());// time
        data.setRev_Delay(jSlider6.getValue());// delay feedback
        data.setRev_PreDelay(jSlider2.getValue());//predelay time
        data.setRev_Level(jSlider5.getValue());// level
        // The combo index is stored along with the sliders, so choosing a different macro counts
        // as an unsaved change on its own.
        data.setRev_Selected(jComboBox1.getSelectedIndex());
    }

    
    /**
     * Lays out every control at fixed pixel positions on a null layout and wires each listener to
     * its handler; the slider ranges set here are temporary, since Init replaces them.
     */
    private void initComponents() {

        jLabel4 = new JLabel();
        jComboBox1 = new JComboBox();
        jSlider1 = new JSlider();
        jLabel5 = new JLabel();
        jLabel1 = new JLabel();
        jSlider2 = new JSlider();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jSlider3 = new JSlider();
        jSlider4 = new JSlider();
        jSlider5 = new JSlider();
        jSlider6 = new JSlider();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        // Closing does nothing by itself; the window listener below routes it to
        // formWindowClosing, which decides whether to hide the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Reverb Settings");
        setMinimumSize(new java.awt.Dimension(420, 380));
        addWindowListener(new WindowAdapter()
        {
           @Override
            public void windowClosing(WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(null);

        jLabel4.setText("Macro");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(10, 10, 80, 20);

        // This model is replaced by the reverbMacros model in the constructor.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Room 1", "Room 2", "Room 3", "Hall 1", "Hall 2", "Plate ", "Delay", "Panning Delay" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBox1);
        jComboBox1.setBounds(130, 10, 200, 26);

        jSlider1.setMajorTickSpacing(1);
        jSlider1.setMaximum(10);
        jSlider1.setMinimum(1);
        jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        jSlider1.setName("Level");
        jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        getContentPane().add(jSlider1);
        jSlider1.setBounds(130, 50, 200, 30);

        jLabel5.setText("Pre-Delay Time");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(10, 250, 120, 16);

        jLabel1.setText("Character");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 50, 80, 16);

        jSlider2.setMajorTickSpacing(10);
        jSlider2.setMaximum(10);
        jSlider2.setMinimum(1);
        jSlider2.setPaintTicks(true);
        jSlider2.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });
        getContentPane().add(jSlider2);
        jSlider2.setBounds(130, 250, 200, 30);

        jLabel2.setText("Pre LPF");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 90, 70, 16);

        jLabel3.setText("Time");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 130, 60, 16);

        jLabel6.setText("Level");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(10, 170, 60, 16);

        jLabel7.setText("Delay Feedback");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(10, 210, 110, 16);

        jSlider3.setMajorTickSpacing(1);
        jSlider3.setMaximum(10);
        jSlider3.setMinimum(1);
        jSlider3.setPaintTicks(true);
        jSlider3.setSnapToTicks(true);
        jSlider3.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider3StateChanged(evt);
            }
        });
        getContentPane().add(jSlider3);
        jSlider3.setBounds(130, 90, 200, 30);

        jSlider4.setMajorTickSpacing(10);
        jSlider4.setMaximum(10);
        jSlider4.setMinimum(1);
        jSlider4.setPaintTicks(true);
        jSlider4.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider4StateChanged(evt);
            }
        });
        getContentPane().add(jSlider4);
        jSlider4.setBounds(130, 130, 200, 30);

        jSlider5.setMajorTickSpacing(10);
        jSlider5.setMaximum(10);
        jSlider5.setMinimum(1);
        jSlider5.setPaintTicks(true);
        jSlider5.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider5StateChanged(evt);
            }
        });
        getContentPane().add(jSlider5);
        jSlider5.setBounds(130, 170, 200, 30);

        jSlider6.setMajorTickSpacing(10);
        jSlider6.setMaximum(10);
        jSlider6.setMinimum(1);
        jSlider6.setPaintTicks(true);
        jSlider6.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider6StateChanged(evt);
            }
        });
        getContentPane().add(jSlider6);
        jSlider6.setBounds(130, 210, 200, 30);

        // Each value label sits at x 340 on its slider's row: jLabel8 pre-delay, jLabel9
        // character, jLabel10 pre LPF, jLabel11 time, jLabel12 level, jLabel13 delay feedback.
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("0");
        jLabel8.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel8.setHorizontalTextPosition(SwingConstants.RIGHT);
        getContentPane().add(jLabel8);
        jLabel8.setBounds(340, 250, 60, 18);

        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText("0");
        jLabel9.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel9);
        jLabel9.setBounds(340, 50, 60, 18);

        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("0");
        jLabel10.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel10);
        jLabel10.setBounds(340, 90, 60, 18);

        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("0");
        jLabel11.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel11);
        jLabel11.setBounds(340, 130, 60, 18);

        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("0");
        jLabel12.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel12);
        jLabel12.setBounds(340, 170, 60, 18);

        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("0");
        jLabel13.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel13);
        jLabel13.setBounds(340, 210, 60, 18);

        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(10, 300, 90, 28);

        jButton2.setText("Load From Set");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(160, 300, 140, 28);

        jButton3.setText("Restore");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(300, 300, 100, 28);

        pack();
    }

    /**
     * Loads the preset row for the chosen macro into the sliders; it also runs whenever the
     * selection is set in code, as in Init.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {
        int selected = jComboBox1.getSelectedIndex();
        // Each row is one macro in reverbMacros order, and the columns are character, pre LPF,
        // time, level, delay feedback and pre-delay; choosing index 5 sets character 5, pre LPF 1,
        // time 43, level 80 and both delays 0.
        int [][] chart = {
        {0,3,64,80,0,0},
        {1,4,64,56,0,0},
        {2,0,64,64,0,0},
        {3,4,64,72,0,0},
        {4,0,64,64,0,0},
        {5,1,43,80,0,0},
        {6,0,64,32,40,0},
        {7,0,64,64,32,0}
        };
        jSlider1.setValue(chart[selected][0]);
        jSlider3.setValue(chart[selected][1]);
        jSlider4.setValue(chart[selected][2]);
        jSlider5.setValue(chart[selected][3]);
        jSlider6.setValue(chart[selected][4]);
        jSlider2.setValue(chart[selected][5]);

        DisplayCharacter();
        DisplayPreLPF();
        DisplayTime();
        DisplayLevel();
        DisplayDelayFeedback();
        DisplaypreDelayTime();
    }

    /**
     * Each slider's change listener only refreshes its own value label; values reach the data only
     * through writeToModel.
     */
    private void jSlider1StateChanged(ChangeEvent evt) {
        DisplayCharacter();
    }

    private void jSlider3StateChanged(ChangeEvent evt) {
        DisplayPreLPF();
    }

    private void jSlider4StateChanged(ChangeEvent evt) {
        DisplayTime();
    }

    private void jSlider5StateChanged(ChangeEvent evt) {		
        DisplayLevel();
    }

    private void jSlider6StateChanged(ChangeEvent evt) {
        DisplayDelayFeedback();		
    }


    private void jSlider2StateChanged(ChangeEvent evt) {
        DisplaypreDelayTime();				
    }
    /**
     * Writes the sliders straight into the shared set and leaves the working copy alone; the next
     * timer tick refills the working copy, finds the two equal and disables Save.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        writeToModel(mainpage.modelFR7X_Set.revData);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }

    /**
     * Hides the window and any LoadFromSet child at once when nothing is unsaved; otherwise it
     * asks for confirmation, and answering no leaves the window open with its edits.
     */
    private void formWindowClosing(WindowEvent evt) {
        // Writes the controls into the working copy first, so the comparison sees slider moves
        // made since the last timer tick.
        this.writeToModel(data);
        if (data.equals(mainpage.modelFR7X_Set.revData))
        {
            this.setVisible(false);
            CloseChild();
        }
        else
        {
            if (JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm1(),  mainpage.getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
            {
                CloseChild();
                this.setVisible(false);
            }
        }
    }	
    /**
     * Hides the LoadFromSet child; the null check covers the case where Load From Set was never
     * pressed.
     */
    void CloseChild()
    {
        if (lfs!=null)
            lfs.setVisible(false);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Opens a new child only when none exists or the previous one was hidden, so at most one
        // is visible from this window.
        if (lfs==null || !lfs.isVisible())
        {
            lfs = new LoadFromSet(LoadFromSet.section.reverb,this);
            lfs.setVisible(true);
        }
    }

    /**
     * Refreshes revData on the shared set, copies it into the working copy and reloads the
     * controls; the clone must follow importReverb so the working copy takes what that call left
     * in revData.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        mainpage.modelFR7X_Set.importReverb();
        this.data.clone(mainpage.modelFR7X_Set.revData);
        this.Init();
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }

    /**
     * The constructor reads mainpage.modelFR7X_Set.revData, so that must be available before the
     * window is built. The window is created on the event dispatch thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new reverb().setVisible(true);
            }
        });
    }


    void DisplayCharacter()
    {
        jLabel9.setText(Integer.toString(jSlider1.getValue())); //Character
    }

    void DisplayPreLPF()
    {
        jLabel10.setText(Integer.toString(jSlider3.getValue())); //PreLpf
    }

    void DisplayTime()
    {
        jLabel11.setText(Integer.toString(jSlider4.getValue())); // time
    }

    void DisplayLevel()
    {
        jLabel12.setText(Integer.toString(jSlider5.getValue())); //Level
    }

    void DisplayDelayFeedback()
    {
        jLabel13.setText(Integer.toString(jSlider6.getValue())); //delay Feedback
    }

    void DisplaypreDelayTime()
    {
        jLabel8.setText(Integer.toString(jSlider2.getValue())); //pre-delay time
    }
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JSlider jSlider1;
    private JSlider jSlider2;
    private JSlider jSlider3;
    private JSlider jSlider4;
    private JSlider jSlider5;
    private JSlider jSlider6;

    /**
     * Timer callback that keeps the Save button showing whether the controls differ from the
     * shared set.
     */
    public class TimeClass implements ActionListener {
        reverb wnd;
        private TimeClass(reverb wnd){
            this.wnd=wnd;
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // Refreshes the working copy from the controls before comparing, so any slider or
            // combo change shows by the next tick.
            writeToModel(wnd.data);
            // When equal, Save shows plain "Save" and both Save and Restore are disabled; when
            // different, it shows bold "Save*" and both are enabled, keeping the current font
            // size.
            if (wnd.data.equals(mainpage.modelFR7X_Set.revData))
            {
                Font f = new Font("Tahoma", Font.PLAIN, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(f);
                wnd.jButton1.setText("Save");
                wnd.jButton1.setEnabled(false);
                wnd.jButton3.setEnabled(false);
               
            }
            else
            {
                Font f = new Font("Tahoma", Font.BOLD, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(f);
                wnd.jButton1.setText("Save*");
                wnd.jButton1.setEnabled(true);
                wnd.jButton3.setEnabled(true);
            }
        }

    }
}
