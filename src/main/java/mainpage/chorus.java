/*
 * Edits the chorus parameters of mainpage.modelFR7X_Set in a fixed-layout Swing window with a
 * macro combo box, eight sliders with value labels, and Save, Load From Set and Restore buttons.
 * The window works on data, which is filled from the set's choData through clone. A 500 ms Swing
 * timer copies the widgets into data and compares it with the set to mark or clear unsaved
 * changes. Picking a macro fills every slider from a preset row, and Save writes the widgets
 * straight into the set. Restore calls importChorus on the set, clones it again and rebuilds the
 * widgets through Init.
 */
package mainpage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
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
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class chorus extends JFrame {

    /**
     * Working copy of the set's chorus data. The poll and the close handler overwrite it from the
     * widgets before comparing it with the set, so it always holds the on-screen state rather than
     * a saved one.
     */
    ChorusData data;
    /**
     * The eight macro names, in the row order of macroSel in jComboBox1ActionPerformed, so a combo
     * index selects the preset row with the same index.
     */
    String[] chorusMacros = {"Chorus 1", "Chorus 2", "Chorus 3",          
        "Chorus 4", "Feedback Chorus", "Flanger", "Short Delay",       
        "Short Delay Feedback"};
    
    /**
     * Fires TimeClass every 500 ms on the event thread; Init pauses it while it resets the widgets
     * and starts it again afterwards.
     */
    private final Timer tim;
    /**
     * The Load From Set window opened from this one, or null before the first open. It is kept so
     * that only one is shown at a time and so that CloseChild can hide it.
     */
    LoadFromSet lfs;
    public chorus() {        
        setResizable(false);
        // The widgets must exist before Init sets their ranges and values.
        initComponents();
        data = new ChorusData();
        // Clones the set's chorus values into the working copy, so edits stay local until Save.
        data.clone(mainpage.modelFR7X_Set.choData);
        TimeClass tc = new TimeClass(this);
        // tim must be assigned before Init runs, because Init calls tim.stop() and would fail on a
        // null timer.
        tim = new Timer(500, tc);
        tim.start();
        Init();
       
    }
    
    /**
     * Resets every widget from data; the constructor calls it, and Restore calls it again after
     * data is recloned. Swapping in chorusMacros drops the blank ninth entry of the model built in
     * initComponents, so combo indices 0 to 7 match the rows of macroSel. Pre LPF gets the range 0
     * to 7, replacing the maximum of 1 set in initComponents, and the other seven sliders get 0 to
     * 127. The labels are refreshed explicitly because a slider whose value does not change fires
     * no change event.
     */
    final void Init(){
        tim.stop();
        jComboBox1.setModel(new DefaultComboBoxModel<>(chorusMacros));
        jSlider3.setMinimum(0); jSlider3.setMaximum(7);
        jSlider5.setMinimum(0); jSlider5.setMaximum(127);
        jSlider4.setMinimum(0); jSlider4.setMaximum(127);
        jSlider6.setMinimum(0); jSlider6.setMaximum(127);
        jSlider2.setMinimum(0); jSlider2.setMaximum(127);
        jSlider7.setMinimum(0); jSlider7.setMaximum(127);
        jSlider8.setMinimum(0); jSlider8.setMaximum(127);
        jSlider9.setMinimum(0); jSlider9.setMaximum(127);
        ReadParamsFromModel();
        DisplayParam(0);
        DisplayParam(1);
        DisplayParam(2);
        DisplayParam(3);
        DisplayParam(4);
        DisplayParam(5);
        DisplayParam(6);
        DisplayParam(7);
        tim.start();
    }
    
    void ReadParamsFromModel(){
        // Setting the combo index fires its action listener, which loads that macro's preset into
        // all the sliders. The slider lines come after it so the stored values replace the preset;
        // putting them first would leave the macro defaults on screen.
        this.jComboBox1.setSelectedIndex(data.getCho_Selected());
        this.jSlider3.setValue(data.getCho_PreFlp());
        this.jSlider5.setValue(data.getCho_Level());
        this.jSlider4.setValue(data.getCho_Feedback());
        this.jSlider6.setValue(data.getCho_Delay());
        this.jSlider2.setValue(data.getCho_Rate());
        this.jSlider7.setValue(data.getCho_Depth());
        this.jSlider8.setValue(data.getCho_SendRev());
        this.jSlider9.setValue(data.getCho_SendDelay());
    }
    
    
    
    /**
     * Copies the widgets into the object passed in rather than into this.data. That lets the same
     * code serve Save, which passes the set's choData, and the poll and close check, which pass
     * the working copy. It also copies the combo index, so choosing a different macro counts as a
     * change.
     */
    void writeToModel(ChorusData data){
       data.setCho_Selected(this.jComboBox1.getSelectedIndex());
       data.setCho_Level(this.jSlider5.getValue());
       data.setCho_SendDelay(this.jSlider9.getValue());
       data.setCho_SendRev(this.jSlider8.getValue());
       data.setCho_Depth(this.jSlider7.getValue());
       data.setCho_Rate(this.jSlider2.getValue());
       data.setCho_PreFlp(this.jSlider3.getValue());
       data.setCho_Feedback(this.jSlider4.getValue());
       data.setCho_Delay(this.jSlider6.getValue());
    }
    

    /**
     * Builds the widgets with absolute bounds in a null layout. Name labels sit at x 10, sliders
     * at x 140 and bordered value labels at x 350, with one row every 40 pixels from y 50 and the
     * buttons at y 380.
     */
    private void initComponents() {
        this.jComboBox1 = new JComboBox();
        this.jLabel4 = new JLabel();
        this.jLabel5 = new JLabel();
        this.jSlider2 = new JSlider();
        this.jLabel2 = new JLabel();
        this.jLabel3 = new JLabel();
        this.jLabel6 = new JLabel();
        this.jLabel7 = new JLabel();
        this.jSlider3 = new JSlider();
        this.jSlider4 = new JSlider();
        this.jSlider5 = new JSlider();
        this.jSlider6 = new JSlider();
        this.jLabel8 = new JLabel();
        this.jLabel10 = new JLabel();
        this.jLabel11 = new JLabel();
        this.jLabel12 = new JLabel();
        this.jLabel13 = new JLabel();
        this.jLabel1 = new JLabel();
        this.jSlider7 = new JSlider();
        this.jLabel9 = new JLabel();
        this.jLabel14 = new JLabel();
        this.jSlider8 = new JSlider();
        this.jLabel15 = new JLabel();
        this.jLabel16 = new JLabel();
        this.jSlider9 = new JSlider();
        this.jLabel17 = new JLabel();
        this.jButton1 = new JButton();
        this.jButton2 = new JButton();
        this.jButton3 = new JButton();

        // The window does not close by itself; formWindowClosing decides whether to hide it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Chorus Settings");
        setMinimumSize(new Dimension(430, 460));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(null);

        // Init replaces this nine-entry model, whose last item is blank, before the constructor
        // returns.
        this.jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"Chorus 1", "Chorus 2", "Chorus 3", "Chorus 4", "Feedback Chorus", "Flanger", "Short Delay", "Short Delay Feedback", " "}));
        this.jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        getContentPane().add(this.jComboBox1);
        this.jComboBox1.setBounds(140, 10, 200, 26);

        this.jLabel4.setText("Macro");
        getContentPane().add(this.jLabel4);
        this.jLabel4.setBounds(10, 10, 110, 20);

        this.jLabel5.setText("Rate");
        getContentPane().add(this.jLabel5);
        this.jLabel5.setBounds(10, 210, 130, 16);

        this.jSlider2.setMajorTickSpacing(10);
        this.jSlider2.setPaintTicks(true);
        this.jSlider2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider2);
        this.jSlider2.setBounds(140, 210, 200, 30);

        this.jLabel2.setText("Pre LPF");
        getContentPane().add(this.jLabel2);
        this.jLabel2.setBounds(10, 50, 80, 16);

        this.jLabel3.setText("Feedback");
        getContentPane().add(this.jLabel3);
        this.jLabel3.setBounds(10, 130, 110, 16);

        this.jLabel6.setText("Level");
        getContentPane().add(this.jLabel6);
        this.jLabel6.setBounds(10, 90, 70, 16);

        this.jLabel7.setText("Delay");
        getContentPane().add(this.jLabel7);
        this.jLabel7.setBounds(10, 170, 120, 16);

        this.jSlider3.setMajorTickSpacing(1);
        // Init later widens this range to 0 to 7.
        this.jSlider3.setMaximum(1);
        this.jSlider3.setPaintTicks(true);
        this.jSlider3.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider3StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider3);
        this.jSlider3.setBounds(140, 50, 200, 30);

        this.jSlider4.setMajorTickSpacing(10);
        this.jSlider4.setPaintTicks(true);
        this.jSlider4.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider4StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider4);
        this.jSlider4.setBounds(140, 130, 200, 30);

        this.jSlider5.setMajorTickSpacing(10);
        this.jSlider5.setPaintTicks(true);
        this.jSlider5.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider5StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider5);
        this.jSlider5.setBounds(140, 90, 200, 30);

        this.jSlider6.setMajorTickSpacing(10);
        this.jSlider6.setPaintTicks(true);
        this.jSlider6.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider6StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider6);
        this.jSlider6.setBounds(140, 170, 200, 30);

        this.jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel8.setText("0");
        this.jLabel8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel8.setHorizontalTextPosition(SwingConstants.RIGHT);
        getContentPane().add(this.jLabel8);
        this.jLabel8.setBounds(350, 210, 60, 18);

        this.jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel10.setText("0");
        this.jLabel10.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(this.jLabel10);
        this.jLabel10.setBounds(350, 50, 60, 18);

        this.jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel11.setText("0");
        this.jLabel11.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(this.jLabel11);
        this.jLabel11.setBounds(350, 130, 60, 18);

        this.jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel12.setText("0");
        this.jLabel12.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(this.jLabel12);
        this.jLabel12.setBounds(350, 90, 60, 18);

        this.jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel13.setText("0");
        this.jLabel13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(this.jLabel13);
        this.jLabel13.setBounds(350, 170, 60, 18);

        this.jLabel1.setText("Depth");
        getContentPane().add(this.jLabel1);
        this.jLabel1.setBounds(10, 250, 70, 16);

        this.jSlider7.setMajorTickSpacing(10);
        this.jSlider7.setPaintTicks(true);
        this.jSlider7.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider7StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider7);
        this.jSlider7.setBounds(140, 250, 200, 30);

        this.jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel9.setText("0");
        this.jLabel9.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
        getContentPane().add(this.jLabel9);
        this.jLabel9.setBounds(350, 250, 60, 18);

        this.jLabel14.setText("Chorus To Reverb");
        getContentPane().add(this.jLabel14);
        this.jLabel14.setBounds(10, 290, 130, 16);

        this.jSlider8.setMajorTickSpacing(10);
        this.jSlider8.setPaintTicks(true);
        this.jSlider8.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider8StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider8);
        this.jSlider8.setBounds(140, 290, 200, 30);

        this.jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel15.setText("0");
        this.jLabel15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel15.setHorizontalTextPosition(SwingConstants.RIGHT);
        getContentPane().add(this.jLabel15);
        this.jLabel15.setBounds(350, 290, 60, 18);

        this.jLabel16.setText("Chorus To Delay");
        getContentPane().add(this.jLabel16);
        this.jLabel16.setBounds(10, 330, 120, 16);

        this.jSlider9.setMajorTickSpacing(10);
        this.jSlider9.setPaintTicks(true);
        this.jSlider9.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider9StateChanged(evt);
            }
        });
        getContentPane().add(this.jSlider9);
        this.jSlider9.setBounds(140, 330, 200, 30);

        this.jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel17.setText("0");
        this.jLabel17.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel17.setHorizontalTextPosition(SwingConstants.RIGHT);
        getContentPane().add(this.jLabel17);
        this.jLabel17.setBounds(350, 330, 60, 18);

        this.jButton1.setText("Save");
        this.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(this.jButton1);
        this.jButton1.setBounds(10, 380, 90, 28);

        this.jButton2.setText("Load From Set");
        this.jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(this.jButton2);
        this.jButton2.setBounds(180, 380, 130, 28);

        this.jButton3.setText("Restore");
        this.jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(this.jButton3);
        this.jButton3.setBounds(310, 380, 100, 28);

        pack();
    }



    /**
     * Applies the chosen macro by setting all eight sliders from its preset row. For example,
     * index 5 (Flanger) gives Pre LPF 0, Level 64, Feedback 112, Delay 127, Rate 1, Depth 5 and
     * both sends 0. This also runs whenever ReadParamsFromModel sets the index. The index comes
     * straight from the combo, so it must be 0 to 7 to stay inside the eight rows.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {
        int i = this.jComboBox1.getSelectedIndex();
        // One row per macro, columns in DisplayParam order:
        // Pre LPF, Level, Feedback, Delay, Rate, Depth, To Reverb, To Delay
        int[][] macroSel = {
            {0,64,0,112,3,5,0,0},
            {0,64,5,80,9,19,0,0},
            {0,64,8,80,3,19,0,0},
            {0,64,16,64,9,16,0,0},
            {0,64,64,127,2,24,0,0},
            {0,64,112,127,1,5,0,0},
            {0,43,0,127,0,127,0,0},
            {0,64,80,127,0,127,0,0}
        };
        
        // Nothing is written to either data object here; the next timer poll picks up the new
        // slider values, and the set changes only on Save.
        this.jSlider3.setValue(macroSel[i][0]);
        this.jSlider5.setValue(macroSel[i][1]);
        this.jSlider4.setValue(macroSel[i][2]);
        this.jSlider6.setValue(macroSel[i][3]);
        this.jSlider2.setValue(macroSel[i][4]);
        this.jSlider7.setValue(macroSel[i][5]);
        this.jSlider8.setValue(macroSel[i][6]);
        this.jSlider9.setValue(macroSel[i][7]);    
        DisplayParam(0);
        DisplayParam(1);
        DisplayParam(2);
        DisplayParam(3);
        DisplayParam(4);
        DisplayParam(5);    
        DisplayParam(6);
        DisplayParam(7);    
    }


    /**
     * Each slider handler refreshes only its own value label, using that slider's DisplayParam
     * index; for example, Rate on jSlider2 is index 4.
     */
    private void jSlider2StateChanged(ChangeEvent evt) {
        DisplayParam(4);
    }

    private void jSlider3StateChanged(ChangeEvent evt) {
        DisplayParam(0);
    }

    private void jSlider4StateChanged(ChangeEvent evt) {
        DisplayParam(2);
    }

    private void jSlider5StateChanged(ChangeEvent evt) {
        DisplayParam(1);
    }

    private void jSlider6StateChanged(ChangeEvent evt) {
        DisplayParam(3);
    }

    private void jSlider7StateChanged(ChangeEvent evt) {
        DisplayParam(5);
    }

    private void jSlider8StateChanged(ChangeEvent evt) {
        DisplayParam(6);
    }

    private void jSlider9StateChanged(ChangeEvent evt) {
        DisplayParam(7);
    }


    /**
     * Writes the widgets directly into the set's choData. The next poll then finds the working
     * copy equal to it and disables Save and Restore.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        writeToModel(mainpage.modelFR7X_Set.choData);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }

    /**
     * writeToModel updates the working copy first, so the comparison sees the latest widget values
     * even between polls. If the data is equal, the window and its Load From Set child are hidden
     * at once. Otherwise they are hidden only when the user answers Yes, and the edits are not
     * written to the set. The window is hidden with setVisible(false), not disposed.
     */
    private void formWindowClosing(WindowEvent evt) {
        writeToModel(data);
        if(data.equals(mainpage.modelFR7X_Set.choData)){
            this.setVisible(false);
            CloseChild();
        }
        else{
            if(JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm1(), mainpage.getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                this.setVisible(false);
                CloseChild();
            }
        }        
    }
   
    
    /**
     * Hides the Load From Set window if one was ever opened.
     */
    void CloseChild(){
        if(lfs != null)
                lfs.setVisible(false);
    }

    /**
     * Opens a new Load From Set window for the chorus section, passing this window to it. It does
     * so only when none exists or the last one was hidden, so repeated clicks never stack windows.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if(lfs  ==  null || lfs.isVisible() ==  false){
          lfs = new LoadFromSet(LoadFromSet.section.chorus, this);
            lfs.setVisible(true);
        }   
    }

    /**
     * Discards the on-screen edits by calling importChorus on the set, cloning its choData into
     * data and rebuilding the widgets. The clone must come before Init, because Init reads data.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {      
        mainpage.modelFR7X_Set.importChorus();
        this.data.clone(mainpage.modelFR7X_Set.choData);
        this.Init();
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }


    /**
     * The constructor copies mainpage.modelFR7X_Set.choData, so that must already exist when
     * this runs.
     */
    public static void main(String args[]) {
        // Creates and shows the window on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new chorus().setVisible(true);
            }
        });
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
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JSlider jSlider2;
    private JSlider jSlider3;
    private JSlider jSlider4;
    private JSlider jSlider5;
    private JSlider jSlider6;
    private JSlider jSlider7;
    private JSlider jSlider8;
    private JSlider jSlider9;
    
    /**
     * param must be 0 to 7. Both arrays follow the macroSel column order: Pre LPF, Level, Feedback,
     * Delay, Rate, Depth, To Reverb, To Delay.
     */
    void DisplayParam(int param){
        // The two arrays pair each slider with its value label by position; for example, param 1
        // pairs Level on jSlider5 with jLabel12.
        JSlider jSld[]={jSlider3,jSlider5,jSlider4,jSlider6,jSlider2,jSlider7,jSlider8,jSlider9};
        JLabel jLbl[] = {jLabel10,jLabel12,jLabel11,jLabel13,jLabel8,jLabel9,jLabel15,jLabel17};
        jLbl[param].setText(Integer.toString(jSld[param].getValue()));

    }
    
    // Polled by the timer: marks the Save button when the edited values differ from the set
    public class TimeClass implements ActionListener{
        /**
         * The window whose widgets, data and buttons the poll reads and updates.
         */
        chorus wnd;
        private TimeClass(chorus wnd){
            this.wnd = wnd;
        }
        
        @Override
        public void actionPerformed(ActionEvent ae) {
            // Refreshes the working copy from the widgets on every tick. writeToModel belongs to
            // the enclosing window, so it reads that window's widgets.
            writeToModel(wnd.data);
            // Equal data means there is nothing to save, so Save is plain and disabled and Restore
            // is disabled too. Otherwise Save turns bold with an asterisk and both buttons are
            // enabled.
            if(wnd.data.equals(mainpage.modelFR7X_Set.choData)){
                // Keeps the button's current font size and changes only the face and style.
                Font f = new Font("Tahoma", Font.PLAIN, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(f);
                wnd.jButton1.setText("Save");
                wnd.jButton1.setEnabled(false);
                wnd.jButton3.setEnabled(false);
            }
            else{
                Font f2 = new Font("Tahoma", Font.BOLD, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(f2);
                wnd.jButton1.setText("Save*");
                wnd.jButton1.setEnabled(true);
                wnd.jButton3.setEnabled(true);
            }
        }
            
        
    }
}
