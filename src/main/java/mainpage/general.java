/*
 * Edits the general settings of the current set: its name, an icon number and which of 14
 * registers the master bar recalls. The frame works on a private copy of
 * mainpage.modelFR7X_Set.gd. Every 500 ms a TimeClass tick writes the widgets into that copy and
 * compares it with the shared object, so Save and Restore are enabled, and Save reads "Save*" in
 * bold, only while the two differ. Save writes the widgets straight into the shared object,
 * Restore reloads from the set model, and closing with unsaved changes asks for confirmation
 * first.
 */
package mainpage;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SpinnerListModel;
import javax.swing.Timer;

public class general extends javax.swing.JFrame {

    /**
     * Icon image resources on the classpath, indexed by the stored icon number. Init builds the
     * icon spinner from this array's length, so an added entry extends the selectable range and
     * UpdateIcon finds its picture at the same index.
     */
    static String[] tableIcon = {
        "/ALPINE.png",
        "/BALLROOM1.png",
        "/BALLROOM2.png",
        "/CLASSIC.png",
        "/COWBOY.png",
        "/FRENCH.png",
        "/GERMAN.png",
        "/ITALY.png",
        "/JAZZ.png",
        "/LYTURGIC1.png",
        "/LYTURGIC2.png",
        "/NORDAMERICA.png",
        "/ORCHESTRA1.png",
        "/ORCHESTRA2.png",
        "/ORIENTAL1.png",
        "/ORIENTAL2.png",
        "/PARTY1.png",
        "/PARTY2.png",
        "/SPAIN.png",
        "/TEXMEX1.png",
        "/TEXMEX2.png",
        "/WEDDINGS.png",
        "/ROMA.png",
        "/OLDPARIS.png",
        "/STUDIO.png",
        "/TRADITION.png",
        "/CELTIC.png",
        "/FUTURE.png",
        "/FUTURE2.png",
        "/GRAMMOFONO.png",
        "/LONDON.png",
        "/RADIO.png",
        "/GLOBE.png",
        "/HALFVALVE.png",
        "/XLOWREED.png",
        "/SCOTTISH.png",
        "/TRIFOGLIO.png",
        "/CONCERTINA.png",        
        "/EMPTY.png",  
        "/VSET.png",  
        "/BAJAN.png",  
        "/VARIETE_CLASSIC3.png",  
        "/VARIETE1_CLASSIC3.png",  
        "/JAZZ_FRANCE.png",  
        
    };
    
    /**
     * Holds "Register 1" to "Register 14", built by Init; writeToModel finds the spinner's current
     * label in this array and stores its index as the master bar recall value.
     */
    String[] registerNames;
    /**
     * Working copy of the shared general data. The timer and the window-closing handler write the
     * widgets into it and compare it with mainpage.modelFR7X_Set.gd to detect unsaved changes.
     */
    GeneralData data;
    /**
     * Fires TimeClass every 500 ms to keep the Save and Restore buttons in step with unsaved
     * changes.
     */
    private final Timer tim;
    /**
     * The window opened by the Load From Set button, or null before the first click; it is kept so
     * repeated clicks can reuse it and closing this frame can hide it.
     */
    LoadFromSet lfs;

    /**
     * Creates new form general
     */
    public general() {
        
        setResizable(false);
        
        initComponents();

        // The copy must exist before Init, because Init reads the name, icon and recall register
        // back from data.
        data = new GeneralData();
        data.clone(mainpage.modelFR7X_Set.gd);
        TimeClass tc = new TimeClass(this);
        // Started here, but Init stops it while it rebuilds the spinner models and reloads the
        // widgets, then starts it again.
        tim = new Timer(500, tc);
        tim.start();

        Init();

        
        
    }

    final void Init() {
        tim.stop();
        // Icon numbers are shown 1-based, so "1".."44" stand for stored icons 0..43.
        String[] iconNumbers = new String[tableIcon.length];
        for (int i = 0; i < tableIcon.length; i++) {
            iconNumbers[i] = Integer.toString(i + 1);
        }
        jSpinner2.setModel(new SpinnerListModel(iconNumbers));

        registerNames = new String[14];
        for (int i = 0; i < 14; i++) {
            registerNames[i] = "Register " + Integer.toString(i + 1);
        }

        jSpinner1.setModel(new SpinnerListModel(registerNames));
        // UpdateIcon runs while the spinner still shows the first entry; the later setValue in
        // ReadIconFromModel fires the change listener, which calls UpdateIcon again for the stored
        // icon.
        UpdateIcon();
        ReadNameFromModel();
        ReadIconFromModel();
        ReadRecallFromMasterBarFromModel();

        tim.start();
    }

    void ReadNameFromModel() {
        jTextField1.setText(data.getSetName());
    }

    void ReadIconFromModel() {
        int icon;
        icon = data.getIcon();
        // Stored icons are 0-based and shown 1-based, so 4 selects "5". A stored value outside
        // 0..43 is not in the list, and SpinnerListModel.setValue rejects it with
        // IllegalArgumentException.
        jSpinner2.setValue(Integer.toString(icon+1));
    }

    void ReadRecallFromMasterBarFromModel() {
        int recallFromMasterBar;
        recallFromMasterBar = data.getRecallFromMasterBar();
        // Uses the same mapping for the recall register: stored 0..13 becomes "Register
        // 1".."Register 14", so 2 selects "Register 3".
        jSpinner1.setValue("Register " + Integer.toString(recallFromMasterBar+1));
    }

    /**
     * Copies the three widget values into the given object. That is the working copy for the timer
     * and closing checks, and the shared mainpage.modelFR7X_Set.gd for Save; the parameter hides
     * the field of the same name.
     */
    void writeToModel(GeneralData data) {
        data.setSetName(jTextField1.getText());
        // Turns the spinner text back into a 0-based number: "5" becomes 4.
        data.setIcon(Integer.parseInt(jSpinner2.getValue().toString())-1);
        // Searches the labels in order for the selected one; if none matches, the recall value is
        // left as it was.
        for (int i=0; i<registerNames.length; i++) {
            if (registerNames[i].equals(jSpinner1.getValue())) {
                data.setRecallFromMasterBar(i);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jSpinner2 = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        jSpinner1 = new javax.swing.JSpinner();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("General");
        setMinimumSize(new java.awt.Dimension(330, 200));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(null);

        jLabel4.setText("Set Name");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(20, 30, 100, 16);

        jTextField1.setText("Italian");
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(150, 30, 100, 28);

        jLabel1.setText("Icon");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(20, 90, 60, 16);

        jSpinner2.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner2StateChanged(evt);
            }
        });
        getContentPane().add(jSpinner2);
        jSpinner2.setBounds(150, 90, 100, 28);

        jLabel3.setText("Master Bar Recall");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(20, 60, 140, 16);
        getContentPane().add(jSpinner1);
        jSpinner1.setBounds(150, 60, 100, 28);

        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(0, 130, 90, 28);

        jLabel2.setBackground(new java.awt.Color(255, 255, 255));
        jLabel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jLabel2.setMinimumSize(new java.awt.Dimension(39, 37));
        getContentPane().add(jLabel2);
        jLabel2.setBounds(260, 60, 50, 50);

        jButton2.setText("Load From Set");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(90, 130, 120, 28);

        jButton3.setText("Restore");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(210, 130, 100, 28);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Writes into the shared object, not the copy. The next timer tick writes the same widget
        // values into data, and the comparison then decides whether Save stays enabled.
        writeToModel(mainpage.modelFR7X_Set.gd);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jSpinner2StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner2StateChanged
        UpdateIcon();
    }//GEN-LAST:event_jSpinner2StateChanged

    /**
     * keyPressed fires before the pressed key's character is inserted, so the length seen here
     * excludes that character. When a key types a character that replaces no selection, text of 8
     * or more is cut to 7 before the new character lands; other keys cut nothing.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed
        String s = jTextField1.getText();
        char c = evt.getKeyChar();
        if (s.length() >= 8 && c != java.awt.event.KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c)
                && jTextField1.getSelectionStart() == jTextField1.getSelectionEnd()) {
            jTextField1.setText(s.substring(0, 7));
        }
    }//GEN-LAST:event_jTextField1KeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // The widgets may have changed since the last tick, so the copy is refreshed before the
        // comparison.
        writeToModel(data);
        // With no unsaved change the frame is hidden without asking, any open LoadFromSet window
        // is hidden too, and the main window refreshes its set title.
        if (data.equals(mainpage.modelFR7X_Set.gd)) {
            setVisible(false);
            CloseChild();
            mainpage.main.setSetTitle();
            return;
        }
        // With unsaved changes, only a Yes answer hides the frame, and the shared object is not
        // written, so the unsaved values never reach it. Any other answer keeps the frame open,
        // since DO_NOTHING_ON_CLOSE leaves closing entirely to this handler.
        if (JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm1(), mainpage.getStringConfirm2(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            mainpage.main.setSetTitle();
            setVisible(false);
            CloseChild();
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Does nothing while lfs is still null, that is, before Load From Set was ever clicked.
     */
    void CloseChild(){
        if (lfs!=null)
            lfs.setVisible(false);
    }
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // A new LoadFromSet is created only when none exists or the last one is hidden, so
        // clicking while one is showing does not open a second window.
        if ((lfs == null) || (!lfs.isVisible())) {
            lfs = new LoadFromSet(LoadFromSet.section.general, this);
            lfs.setVisible(true);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Calls importGeneral on the set model, copies the resulting gd into data, and reruns Init
        // so the widgets and spinner models show it.
        mainpage.modelFR7X_Set.importGeneral();
        data.clone(mainpage.modelFR7X_Set.gd);
        Init();
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * @param args the command line arguments */
        public static void main(String args[]) {
/* Create and display the form */
java.awt.EventQueue.invokeLater(new Runnable() {
    public void run() {
        // Starts the frame on the event dispatch thread; the constructor still copies
        // mainpage.modelFR7X_Set.gd, so that object is read even in a standalone start.
        new general().setVisible(true);
    }
});
}
        /**
         * Shows the picture for the spinner's selection: the position of the current value in the
         * list "1".."44" indexes tableIcon, so "3" sits at position 2 and selects /BALLROOM2.png.
         * A null value or a position outside tableIcon leaves the label's icon unchanged.
         */
        void UpdateIcon() {
            SpinnerListModel model = (SpinnerListModel) jSpinner2.getModel();
            Object value = jSpinner2.getValue();
            if (value == null) {
                return;
            }
            int index = model.getList().indexOf(value);
            if (index >= 0 && index < tableIcon.length) {
                // Each entry begins with "/", so getResource looks it up from the root of the
                // classpath rather than relative to this class's package.
                ImageIcon icon = new ImageIcon(this.getClass().getResource(tableIcon[index])); // PICTURE NAME
                jLabel2.setIcon(icon);
            }
    }
    
    /**
     * Timer callback that marks unsaved changes: each tick writes the widgets into wnd.data and
     * compares it with mainpage.modelFR7X_Set.gd.
     */
    public class TimeClass implements ActionListener {

        general wnd;

        private TimeClass(general wnd) {
            this.wnd = wnd;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
           
            // writeToModel belongs to the enclosing window, which is the same frame the
            // constructor passed in as wnd.
            writeToModel(wnd.data);
            // When they are equal, Save shows plain "Save" and Save and Restore are both disabled;
            // when they differ, Save shows bold "Save*" and both are enabled. The new font keeps
            // the button's current size.
            if (wnd.data.equals(mainpage.modelFR7X_Set.gd)) {
                Font font = new Font("Tahoma",
                        Font.PLAIN, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(font);
                wnd.jButton1.setText("Save");
                wnd.jButton1.setEnabled(false);
                wnd.jButton3.setEnabled(false);
            } else {
                Font font = new Font("Tahoma",
                        Font.BOLD, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(font);
                wnd.jButton1.setText("Save*");
                wnd.jButton1.setEnabled(true);
                wnd.jButton3.setEnabled(true);
            }
            

        }
    }




    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JSpinner jSpinner1;
    private javax.swing.JSpinner jSpinner2;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
