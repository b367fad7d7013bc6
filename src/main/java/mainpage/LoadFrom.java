/*
 * Dialog that copies the parameters, the MIDI settings or both from one register of
 * mainpage.modelFR7X_Set into the data object of the register window passed in, then redraws that
 * window. The constructor uses the section to set the title, the label and the register list,
 * picking the list by mainpage.fr_model. Two check boxes choose what is copied and keep the Load
 * button disabled while neither is ticked. On Load, after a Yes in a confirmation dialog, the list
 * position becomes an array index (mapped for FR3X and FR1X in the treble, bass, free bass and
 * orchestral sections), the data is cloned, the dialog is hidden and the window's Init is called.
 */
package mainpage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Loads the parameters and/or MIDI settings of a register from the FR7X set
 * into the register window it was opened from.
 */
public final  class LoadFrom  extends javax.swing.JFrame {


    /**
     * Chooses the branch in both the constructor and the Load handler; it must match the real
     * class of wnd, because the handler casts wnd by it (treble to treble, orch to orchestra,
     * orchfreebass to orch_freeebass and so on) and a mismatch throws ClassCastException.
     */
    section mSec;
    /**
     * Register window whose data object receives the copied values and whose Init is called after
     * the copy.
     */
    JFrame  wnd;

    /** Creates new form LoadFrom */
    public LoadFrom( section mSec, JFrame wnd ) {
        // Must run first, because every widget used below is created there and is null before it.
        initComponents();
        this.mSec=mSec; this.wnd=wnd;

        // Both copy options start ticked, so by default a load copies parameters and MIDI
        // together.
        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);
        jLabel1.setText( "Load Settings from" );
        // Every section has a case, so the generated placeholder label texts and list items are
        // always replaced.
        switch(mSec) {
            case treble:
                setTitle( "Load Treble Register" );
                jLabel2.setText( "Treble Register number:" );
                // Which list is shown depends on mainpage.fr_model. For FR3X and FR1X the chosen
                // position is later passed to GetActualFR3TrebReg, so these lists must stay in
                // step with that mapping.
                if ( mainpage.fr_model==StartUp.vacc.FR7X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.TrebleModel) );
                else if ( mainpage.fr_model==StartUp.vacc.FR3X )
                        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.TrebleFR3XModel) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.TrebleFR1XModel) );
                break;
            case bass:
                jLabel2.setText("Bass Register number:" );
                setTitle( "Load Bass Register" );
                // FR7X and FR3X share the same bass list here; only FR1X gets its own.
                if ( mainpage.fr_model==StartUp.vacc.FR7X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.BassModel) );
                else if ( mainpage.fr_model==StartUp.vacc.FR3X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.BassModel) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.BassModelFR1X) );
                break;
            case freebass:
                jLabel2.setText("FreeBass Register number:" );
                setTitle( "Load FreeBass Register" );
                // As for bass, FR7X and FR3X share one free bass list and FR1X has its own.
                if ( mainpage.fr_model==StartUp.vacc.FR7X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.FreeBassModel) );
                else if ( mainpage.fr_model==StartUp.vacc.FR3X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.FreeBassModel) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.FreeBassModelFR1X) );
                break;
            case orch:
                jLabel2.setText("Orchestral Register number:" );
                setTitle( "Load Orchestral Register" );
                if ( mainpage.fr_model==StartUp.vacc.FR7X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrch) );
                else if ( mainpage.fr_model==StartUp.vacc.FR3X ) jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchFR3X) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchFR1X) );
                break;
            case orchbass:
                jLabel2.setText  ( "Orchestral Bass Register number:" );
                setTitle( "Load Orchestral Bass Register" );
                // The three orchestral bass, chord and free bass sections have just two lists
                // each, one for FR1X and one for every other model; the Load handler uses their
                // positions directly as array indexes.
                if ( mainpage.fr_model==StartUp.vacc.FR1X ) jComboBox1.setModel  (new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchBassFR1X) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchBass) );
                break;
            case orchchord:
                jLabel2.setText  ( "Orchestral Chord Register number:" );
                setTitle( "Load Orchestral Chord Register" );
                if ( mainpage.fr_model==StartUp.vacc.FR1X ) jComboBox1.setModel  (new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchChordFR1X) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchChord) );
                break;
            case orchfreebass:
                jLabel2.setText ( "Orchestral Free Bass Register number:" );
                setTitle( "Load Orchestral Free Bass Register" );
                if ( mainpage.fr_model==StartUp.vacc.FR1X ) jComboBox1.setModel  (new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchFreeBassFR1X) );
                else jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<> (mainpage.defaultOrchFreeBass) );
                break;
        }
        // Sets the Load button from the two boxes ticked above, so it starts enabled.
        CheckButtons();
    }

    // The Load button is only enabled while at least one copy option is selected
    void CheckButtons() {
        // Enabled first, then switched off only when neither box is ticked; for example Parameters
        // off and MIDI on keeps Load enabled.
        jButton1.setEnabled(true);
        if ( jCheckBox1.isSelected() == false &&
             jCheckBox2.isSelected()==false )
            jButton1.setEnabled(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();

        // With the null layout each widget is placed by the absolute setBounds values below, so
        // moving or resizing one means editing its bounds.
        setMinimumSize(new java.awt.Dimension(530, 150));
        getContentPane().setLayout(null);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 10, 270, 20);

        // Placeholder items; the constructor always swaps in a register list.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(jComboBox1);
        jComboBox1.setBounds(10, 70, 130, 28);

        jButton1.setText("Load");
        // Load runs jButton1ActionPerformed; each check box below runs CheckButtons through its
        // own handler.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(390, 70, 110, 28);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 40, 270, 16);

        jCheckBox1.setText("Parameters");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        getContentPane().add(jCheckBox1);
        jCheckBox1.setBounds(260, 30, 130, 18);

        jCheckBox2.setText("MIDI");
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        getContentPane().add(jCheckBox2);
        jCheckBox2.setBounds(390, 30, 100, 18);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("Copy Options");
        jLabel3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel3);
        jLabel3.setBounds(250, 10, 250, 50);

        // The minimum size set above keeps the packed frame at least 530 by 150.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Position in the shown list, not yet the index into the set arrays; for FR3X and FR1X the
        // first four sections map it below.
        int reg=jComboBox1.getSelectedIndex();

  // Nothing is copied unless the user answers Yes; answering No or closing the dialog leaves both
  // windows as they were.
  if (JOptionPane.showConfirmDialog( null, mainpage.getStringConfirm6()+mainpage.getStringConfirm5() , mainpage.getStringConfirm7(),  JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION) {
        switch (mSec) {
          case treble:
              // For FR3X and FR1X the list position goes through GetActualFR3TrebReg, whose result
              // indexes tr; for FR7X the position is used as is.
              if ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X ) {
                  reg=mainpage.GetActualFR3TrebReg(reg,mainpage.fr_model ); //index into list; returns actual register selected
              }
              // Parameters and MIDI are copied by separate calls, so either or both come from the
              // same source register; at least one box is ticked here because Load is disabled
              // otherwise.
              if (jCheckBox1.isSelected()) ((treble)wnd).data.cloneParams(mainpage.modelFR7X_Set.tr[reg]);
              if (jCheckBox2.isSelected()) ((treble)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.tr[reg]);
              // The dialog is hidden, not disposed, before the window is redrawn from its updated
              // data.
              this.setVisible(false);
              ((treble)wnd).Init( false, ((treble)wnd).data );
            break;
          case bass:
              // Same mapping step as treble, through the bass lookup, giving the index into br.
              if ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X ) {
                  reg=mainpage.GetActualBassRegister(reg,mainpage.fr_model ); //index into list; returns actual register selected
              }
              if (jCheckBox1.isSelected()) ((bass)wnd).data.cloneParams(mainpage.modelFR7X_Set.br[reg]);
              if (jCheckBox2.isSelected()) ((bass)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.br[reg]);
              this.setVisible(false);
              ((bass)wnd).Init( false, ((bass)wnd).data );
            break;
          case freebass:
              // Same mapping step through the free bass lookup, giving the index into fbr.
              if ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X ) {
                  reg=mainpage.GetActualFreeBassRegister(reg,mainpage.fr_model ); //index into list; returns actual register selected
              }
              if (jCheckBox1.isSelected()) ((freebass)wnd).data.clonePARAMS(mainpage.modelFR7X_Set.fbr[reg]);
              if (jCheckBox2.isSelected()) ((freebass)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.fbr[reg]);
              this.setVisible(false);
              ((freebass)wnd).Init( false, ((freebass)wnd).data );
            break;
          case orch:
              // Same mapping step through the orchestral lookup, giving the index into orr.
              if ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X ) {
                  reg=mainpage.GetActualOrchReg(reg,mainpage.fr_model ); //index into list; returns actual register selected
              }
              if (jCheckBox1.isSelected()) ((orchestra)wnd).data.cloneParams(mainpage.modelFR7X_Set.orr[reg]);
              if (jCheckBox2.isSelected()) ((orchestra)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.orr[reg]);
              this.setVisible(false);
              ((orchestra)wnd).Init( false, ((orchestra)wnd).data );
            break;
          // The remaining orchestral sections have no mapping step: the list position, from the
          // FR1X list or the shared one, goes straight into obr, ocr or ofbr.
          case orchbass:
              if (jCheckBox1.isSelected()) ((orchestra_bass)wnd).data.cloneParams(mainpage.modelFR7X_Set.obr[reg]);
              if (jCheckBox2.isSelected()) ((orchestra_bass)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.obr[reg]);
              this.setVisible(false);
              ((orchestra_bass)wnd).Init( false, ((orchestra_bass)wnd).data );
            break;
          case orchchord:
              if (jCheckBox1.isSelected()) ((orchestra_chord)wnd).data.cloneParams(mainpage.modelFR7X_Set.ocr[reg]);
              if (jCheckBox2.isSelected()) ((orchestra_chord)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.ocr[reg]);
              this.setVisible(false);
              ((orchestra_chord)wnd).Init( false, ((orchestra_chord)wnd).data );
            break;
          case orchfreebass:
              // Here wnd is cast to orch_freeebass and the source array is ofbr.
              if (jCheckBox1.isSelected()) ((orch_freeebass)wnd).data.cloneParams(mainpage.modelFR7X_Set.ofbr[reg]);
              if (jCheckBox2.isSelected()) ((orch_freeebass)wnd).data.cloneMIDI(mainpage.modelFR7X_Set.ofbr[reg]);
              this.setVisible(false);
              ((orch_freeebass)wnd).Init( false, ((orch_freeebass)wnd).data );
            break;
          }
    }
    }//GEN-LAST:event_jButton1ActionPerformed
    
    /**
     * Any change to either box re-evaluates whether Load is enabled.
     */
    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        CheckButtons();
    }//GEN-LAST:event_jCheckBox2ActionPerformed
    
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        CheckButtons();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    /**
     * One constant per register window type; each fixes the list shown, the cast applied to wnd
     * and the source array read by the Load handler.
     */
    enum section
        { treble, bass, freebass, orch,orchbass,orchchord,orchfreebass };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    // End of variables declaration//GEN-END:variables
    
}
