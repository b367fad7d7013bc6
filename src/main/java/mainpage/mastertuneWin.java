/*
 * Edits the master tune through a slider whose value is stored as parameter 1459 of a MasterTune
 * and shown as a frequency in hertz. The frame works on data, a copy of mainpage.masterData. Every
 * 500 ms a TimeClass tick writes the slider into that copy and compares it with masterData,
 * enabling Save and Restore and marking Save "Save*" while they differ. Save copies the working
 * copy into masterData after a confirmation, Restore puts masterData's value back on the slider,
 * and closing with unsaved changes asks first.
 */
package mainpage;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.Timer;

public class mastertuneWin extends javax.swing.JFrame {

    /**
     * Working copy of mainpage.masterData, replaced on each Init call.
     */
    MasterTune data;
    private final Timer tim;

    /**
     * Creates new form mastertuneWin
     */
    public mastertuneWin() {

        initComponents();
        setTitle("Master Tune Edit");
        TimeClass tc = new TimeClass(this);
        tim = new Timer(500, tc);
        tim.start();

        Init();
    }

    void Update() {

    }

    void Init() {
        // The timer is stopped while data is replaced and the slider is reloaded, then restarted
        // at the end.
        tim.stop();
        data = new MasterTune();
        data.clone(mainpage.masterData);
        // Widens the 100..1000 range set in initComponents before the stored value is read.
        // JSlider clamps a value to its range, so a stored 1500 set first would come back as 1000.
        jSlider1.setMinimum(24);
        jSlider1.setMaximum(2024);

        ReadParamsFromModel(data);
        DisplayMT();
        tim.start();
    }

    /**
     * Computes frequency as 440 + 0.0244 × (slider − 1024): 1024 gives 440.0, 24 gives 415.6 and
     * 2024 gives 464.4, matching the two end labels.
     */
    void DisplayMT() {
        float mt;
        // slider value 1024 corresponds to 440 Hz
        float tuneA = 440;
        float peso = (float) 0.0244;

        mt = tuneA + (peso * (jSlider1.getValue() - 1024));
        // Keeps the first five characters of the float's text, so 440.0244 shows "440.0". Across
        // 415.6..464.4 the text always has three integer digits, a point and at least one decimal,
        // so five characters are always there.
        jLabel3.setText(Float.toString(mt).substring(0, 5) + " Hz");
    }

    void ReadParamsFromModel(MasterTune data) {
        // Only parameter 1459 is read here and written in writeToModel; the slider value is stored
        // unscaled.
        jSlider1.setValue(data.getMT_Param(1459));
    }

    void writeToModel(MasterTune data) {
        data.setMT_Param(jSlider1.getValue(), 1459);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jSlider1 = new javax.swing.JSlider();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(435, 210));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        jLabel1.setText("Master Tune");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(30, 20, 120, 16);

        jSlider1.setMajorTickSpacing(1000);
        jSlider1.setMaximum(1000);
        jSlider1.setMinimum(100);
        jSlider1.setMinorTickSpacing(1000);
        jSlider1.setPaintTicks(true);
        jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        getContentPane().add(jSlider1);
        jSlider1.setBounds(30, 70, 350, 30);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("440.0 Hz");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(180, 100, 70, 16);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("---");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel3);
        jLabel3.setBounds(170, 40, 90, 20);

        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(10, 140, 90, 28);

        jButton2.setText("Restore");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(110, 140, 90, 28);

        jLabel4.setText("464.4 Hz");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(330, 100, 80, 16);

        jLabel5.setText("415.6 Hz");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(20, 100, 80, 16);

        jLabel6.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        getContentPane().add(jLabel6);
        jLabel6.setBounds(10, 10, 400, 130);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jSlider1StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSlider1StateChanged
        DisplayMT();
    }//GEN-LAST:event_jSlider1StateChanged

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Only an explicit No cancels; closing the dialog without an answer goes on to save.
        if (JOptionPane.showConfirmDialog(this, "This Operation Cannot Be Restored.\nDo You Want To Continue?",
                "Continue?", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
            return;
        }
        writeToModel(data);
        // Copies the working copy, now holding the slider value, into the shared masterData.
        mainpage.masterData.clone(data);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Refreshes the copy from the slider before comparing. If it equals masterData the frame
        // hides at once; otherwise only Yes hides it, and masterData is left unchanged.
        writeToModel(data);
        if (data.equals(mainpage.masterData)) {
            setVisible(false);
        } else if (JOptionPane.showConfirmDialog(this, "You will lose Not Saved Data\nDo you want to continue?", "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            setVisible(false);
        }
    }//GEN-LAST:event_formWindowClosing

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Puts masterData's value back on the slider only; data catches up on the next tick when
        // writeToModel copies the slider into it. The slider change also redraws the frequency
        // through jSlider1StateChanged.
        ReadParamsFromModel(mainpage.masterData);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * @param args the command line arguments */
            public static void main(String args[]) {
/* Create and display the form */
java.awt.EventQueue.invokeLater(new Runnable() {
    public void run() {
        new mastertuneWin().setVisible(true);
    }
});
}
    
     /**
      * Timer callback with the same button logic as in the general window, but against masterData:
      * each tick writes the slider into wnd.data and compares the two. Unchanged gives plain
      * "Save" with Save and Restore disabled; changed gives bold "Save*" with both enabled.
      */
     public class TimeClass implements ActionListener {

        mastertuneWin wnd;

        private TimeClass(mastertuneWin wnd) {
            this.wnd = wnd;
        }

        @Override
        public void actionPerformed(ActionEvent e) {

            writeToModel(wnd.data);
            if (wnd.data.equals(mainpage.masterData)) {
                Font font = new Font("Tahoma",
                        Font.PLAIN, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(font);
                wnd.jButton1.setText("Save");
                wnd.jButton1.setEnabled(false);
                wnd.jButton2.setEnabled(false);
                wnd.jButton2.setText("Restore");

            } else {
                Font font = new Font("Tahoma",
                        Font.BOLD, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(font);
                wnd.jButton1.setText("Save*");
                wnd.jButton1.setEnabled(true);
                wnd.jButton2.setEnabled(true);
                wnd.jButton2.setText("Restore");

            }
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JSlider jSlider1;
    // End of variables declaration//GEN-END:variables
}
