/*
 * Lets the user pick a set and copy one section of it into an open editor window. The constructor
 * fills the combo with "Set 1" up to the set count from mainpage.GIU. Load asks for confirmation,
 * reads the chosen set into a new DataModel and hides this window. It then casts wnd by mSec,
 * clones the matching part into the window's data and calls its Init. The register cases copy the
 * register at the window's own mReg.
 */
package mainpage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Loads one section from another set of the open file into the window it was opened from.
 */
@SuppressWarnings("serial")
public final class LoadFromSet extends javax.swing.JFrame {

    /**
     * Chooses the class wnd is cast to on Load; they must match, e.g. general for section.general.
     */
    section mSec;
    /**
     * The editor window to load into. Its class must match mSec, or the cast in Load throws
     * ClassCastException.
     */
    JFrame wnd;

    public LoadFromSet(section mSec, JFrame wnd) {
        this.mSec = mSec;
        this.wnd = wnd;
        initComponents();
        // Combo index i stands for set i and is shown as i + 1. For example, an mSetNumber of 4
        // gives "Set 1".."Set 4", and choosing "Set 3" passes index 2 to ReadDataModelFromGlobal.
        String[] sets = new String[mainpage.GIU.mSetNumber];
        for (int i = 0; i < sets.length; i++) {
            sets[i] = "Set " + (i + 1);
        }
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(sets));
        setTitle("Load From Set");
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel("Load Settings from");
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton("Load");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        setMinimumSize(new java.awt.Dimension(300, 120));
        // With no layout manager, each widget below is placed by its setBounds call.
        getContentPane().setLayout(null);
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 10, 270, 20);
        getContentPane().add(jComboBox1);
        jComboBox1.setBounds(10, 40, 130, 28);
        getContentPane().add(jButton1);
        jButton1.setBounds(170, 40, 100, 28);
        pack();
    }

    /**
     * Reads the chosen set into a fresh DataModel, copies the section into the window's working
     * data and redraws the window from it; nothing reaches the model before the window's Save.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The question is built from the Confirm6 text followed by Confirm5. Any answer but Yes,
        // including closing the dialog, returns before anything is read.
        if (JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm6() + mainpage.getStringConfirm5(),
                mainpage.getStringConfirm7(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // A fresh model is used so that reading another set never touches the data of the set that
        // is open.
        DataModel chosenSet = new DataModel();
        // The selected combo index is passed directly as the set number to read.
        mainpage.GIU.ReadDataModelFromGlobal(chosenSet, jComboBox1.getSelectedIndex());
        setVisible(false);
        // Each section first clones into the window's existing data object and then redraws from
        // it. The register editors get that same data object back as Init's second argument.
        switch (mSec) {
            case general:
                ((general) wnd).data.clone(chosenSet.gd);
                ((general) wnd).Init();
                break;
            case reverb:
                ((reverb) wnd).data.clone(chosenSet.revData);
                ((reverb) wnd).Init();
                break;
            case chorus:
                ((chorus) wnd).data.clone(chosenSet.choData);
                ((chorus) wnd).Init();
                break;
            // The register editors take the same register of the other set.
            case treble:
                ((treble) wnd).data.clone(chosenSet.tr[((treble) wnd).mReg]);
                ((treble) wnd).Init(false, ((treble) wnd).data);
                break;
            case bass:
                ((bass) wnd).data.clone(chosenSet.br[((bass) wnd).mReg]);
                ((bass) wnd).Init(false, ((bass) wnd).data);
                break;
            case freebass:
                ((freebass) wnd).data.clone(chosenSet.fbr[((freebass) wnd).mReg]);
                ((freebass) wnd).Init(false, ((freebass) wnd).data);
                break;
            case orch:
                ((orchestra) wnd).data.clone(chosenSet.orr[((orchestra) wnd).mReg]);
                ((orchestra) wnd).Init(false, ((orchestra) wnd).data);
                break;
            case orchbass:
                ((orchestra_bass) wnd).data.clone(chosenSet.obr[((orchestra_bass) wnd).mReg]);
                ((orchestra_bass) wnd).Init(false, ((orchestra_bass) wnd).data);
                break;
            case orchchord:
                ((orchestra_chord) wnd).data.clone(chosenSet.ocr[((orchestra_chord) wnd).mReg]);
                ((orchestra_chord) wnd).Init(false, ((orchestra_chord) wnd).data);
                break;
            case orchfreebass:
                ((orch_freeebass) wnd).data.clone(chosenSet.ofbr[((orch_freeebass) wnd).mReg]);
                ((orch_freeebass) wnd).Init(false, ((orch_freeebass) wnd).data);
                break;
        }
    }

    /**
     * The constant names are matched to the editor classes only through the switch in Load.
     */
    enum section {
        general, reverb, chorus, treble, bass, freebass, orch, orchbass, orchchord, orchfreebass
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
}
