/*
 * Shows a small window where the user picks a target register number for one of seven register
 * families, then commits the open editor window's data and moves that editor to the chosen
 * register. The constructor sets the labels, title and combo-box list from the section and the
 * static mainpage.fr_model. The Copy to button reads the selected index, asks for confirmation
 * with a name looked up in mainpage, and on Yes calls writeToModel and then setReg on the editor.
 * Both the list and the name lookups depend on mainpage.fr_model, so an index keeps its meaning
 * only while that value is unchanged.
 */
package mainpage;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 *
 * window to copy data
 */
public class SaveAs extends JFrame {
   
    /**
     * Register family the dialog targets. It decides which list fills the combo box, which name
     * lookup the confirmation uses, and which editor class wnd is cast to.
     */
    enum section{
    treble,bass,freebass,orch,orchbass,orchchord,orchfreebass
    };
    section mSec;
    /**
     * Editor window that created the dialog. Its runtime class must match mSec (treble, bass,
     * freebass, orchestra, orchestra_bass, orchestra_chord or orch_freeebass), or the casts in
     * jButton1ActionPerformed throw ClassCastException.
     */
    JFrame wnd;
    public SaveAs(section sec,JFrame wnd) {                
        
        this.mSec = sec;              
        this.wnd = wnd;
        
        // Must run before the switch, because the switch writes to labels and the combo box that
        // only exist once initComponents has built them.
        initComponents();
        
        // A null sec throws NullPointerException here. Any of the seven values replaces the
        // placeholder list that initComponents installs.
        switch(mSec){
            case treble:
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nTreble Register number:");
				setTitle("Copy Treble Register");
				// Treble and orchestral registers have one list for each of two model values, plus
				// a third list for any other model. The other sections choose between just two
				// lists.
				if(mainpage.fr_model ==  StartUp.vacc.FR7X)
                               jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.TrebleModel));
				else if(mainpage.fr_model ==  StartUp.vacc.FR3X)
                               jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.TrebleFR3XModel));
				else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.TrebleFR1XModel));
                break;
            case bass:
				setTitle("Copy Bass Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nBass Register number:");     
					// Only one model value gets its own bass list; every other model shares
					// BassModel.
					if(mainpage.fr_model ==  StartUp.vacc.FR1X)
						jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.BassModelFR1X));
					else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.BassModel));
                break;
            case freebass:
                 setTitle("Copy Free Bass Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nFreeBass Register number:");                
                   if(mainpage.fr_model ==  StartUp.vacc.FR1X)
						jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.FreeBassModelFR1X));
					else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.FreeBassModel));
                break;
            case orch:
				setTitle("Copy Orchestral Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nOrchestral Register number:");
				if(mainpage.fr_model ==  StartUp.vacc.FR7X)
					jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrch));
				else if(mainpage.fr_model ==  StartUp.vacc.FR3X)
					jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchFR3X));
				else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchFR1X));
                break;
            case orchbass:
				setTitle("Copy Orchestral Bass Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nOrchestral Bass Register number:");    
				if(mainpage.fr_model ==  StartUp.vacc.FR1X)
					jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchBassFR1X));
				else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchBass));
                break;
            case orchchord:
				setTitle("Copy Orchestral Chord Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nOrchestral Chord Register number:");                
				if(mainpage.fr_model ==  StartUp.vacc.FR1X)
					jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchChordFR1X));
				else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchChord));
                break;
			case orchfreebass:
				setTitle("Copy Orchestral Free Bass Register");
                jLabel1.setText("Copy Settings to");
                jLabel2.setText("\nOrchestral Free Bass Register number:");        
				if(mainpage.fr_model ==  StartUp.vacc.FR1X)
					jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchFreeBassFR1X));
				else jComboBox1.setModel(new DefaultComboBoxModel<>(mainpage.defaultOrchFreeBass));
        } 
    }
    
    private void initComponents() {
        jLabel1= new JLabel();
        jComboBox1= new JComboBox<>();
        jButton1= new JButton();
        jLabel2= new JLabel();
        
        // With the null layout, each component is placed by the setBounds call after its add, in
        // pixels inside the content pane.
        setMinimumSize(new Dimension(410, 130));
        getContentPane().setLayout(null);
        
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 0, 230, 30);
        
        // Placeholder items that the constructor's switch always overwrites.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(jComboBox1);
        jComboBox1.setBounds(10, 60, 150, 28);
        
        jButton1.setText("Copy to");
        // Only delegates, so all the copy logic lives in jButton1ActionPerformed.
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(300, 60, 90, 28);
        
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 30, 230, 16);
        
        pack();
    }                    

    /**
     * Works in two passes over mSec. The first builds the confirmation text from the selected
     * index; the second runs only on Yes and performs the write and the register switch.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        
        // Position in the list the constructor installed. Each mainpage lookup below turns it into
        // a display name or a register number for the current model.
        int i = jComboBox1.getSelectedIndex();             
        // Nothing is copied unless a case below shows the dialog and the user confirms it.
        int copy = JOptionPane.NO_OPTION;
        switch(mSec){
            case treble:
               // The message is getStringConfirm3, the register name, a period and
               // getStringConfirm5. getStringConfirm4 supplies the dialog title.
               copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + mainpage.getRegNameTreble(i) + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
            break;
            case bass:
               // For bass, free bass and the orchestral bass, chord and free bass families, the
               // name lookup also takes fr_model, because the list behind index i depends on it.
               String bass_reg = mainpage.GetActualBassModel(i, mainpage.fr_model);
               copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + bass_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
               break;
            case freebass:
               String free_reg = mainpage.GetActualFreeBassModel(i, mainpage.fr_model);
               copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + free_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
               break;
            case orch:
                String orch_reg = mainpage.getRegNameOrch(i);
                copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + orch_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
                break;
            case orchbass:
                String orchbass_reg = mainpage.GetOrchBassRegModel(i, mainpage.fr_model);
                copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + orchbass_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
                break;
            case orchchord:
                String orchchord_reg = mainpage.GetOrchChordRegModel(i, mainpage.fr_model);
                copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + orchchord_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
                break;
			case orchfreebass:
                String orchfreebass_reg = mainpage.GetOrchFreeBassRegModel(i, mainpage.fr_model);
                copy = JOptionPane.showConfirmDialog(null, mainpage.getStringConfirm3() + orchfreebass_reg + "." + mainpage.getStringConfirm5(), mainpage.getStringConfirm4(), JOptionPane.YES_NO_OPTION);
                break;                  
        }
		// No, closing the dialog, or any other result leaves the model and the editor untouched,
		// because copy keeps NO_OPTION or whatever other value the dialog returned.
		if(copy == JOptionPane.YES_OPTION){
		   /* если выбран FR3X или FR1X, то необходимо получить "соответствующий" нашему выбору регистр FR7X*/
				switch(mSec){
					case treble:
					// By default the list index is also the register number. Under the two models
					// tested next, i is translated, so the same position can point to a different
					// register in setReg.
					int mRegTreble = i;
					if(mainpage.fr_model == StartUp.vacc.FR3X || mainpage.fr_model == StartUp.vacc.FR1X) mRegTreble = mainpage.GetActualFR3TrebReg(i, mainpage.fr_model);
					((treble)wnd).writeToModel(((treble)wnd).data);
					// The name still comes from the untranslated index i, because names follow the
					// list position while setReg needs the translated number.
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.getRegNameTreble(i) + ".");
					// Only hides the dialog; the frame is not disposed. The editor switch below
					// happens after the confirmation message has closed.
					this.setVisible(false);
					((treble)wnd).setReg(mRegTreble);
					break;
					case bass:
					int mRegBass = i;
					if(mainpage.fr_model == StartUp.vacc.FR3X || mainpage.fr_model == StartUp.vacc.FR1X) mRegBass = mainpage.GetActualBassRegister(i, mainpage.fr_model);
					((bass)wnd).writeToModel(((bass)wnd).data);
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.getRegNameBass(i) + ".");
					this.setVisible(false);
					((bass)wnd).setReg(mRegBass);
					break;
					case freebass:
					int mRegFrBass = i;
					if(mainpage.fr_model == StartUp.vacc.FR3X || mainpage.fr_model == StartUp.vacc.FR1X) mRegFrBass = mainpage.GetActualFreeBassRegister(i, mainpage.fr_model);
					((freebass)wnd).writeToModel(((freebass)wnd).data);
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.getRegNameFreeBass(i) + ".");
					this.setVisible(false);
					((freebass)wnd).setReg(mRegFrBass);
					break;
					case orch:
					String loadOrchName = mainpage.getRegNameOrch(i);
					int mRegOrch = i;
					if(mainpage.fr_model == StartUp.vacc.FR3X || mainpage.fr_model == StartUp.vacc.FR1X) mRegOrch = mainpage.GetActualOrchReg(i, mainpage.fr_model); /* в данном случае переменная mRegOrch указывает на какой конкретно регистр FR7X копировать настройки */
					((orchestra)wnd).writeToModel(((orchestra)wnd).data);
					// After writeToModel, a VTW editor's data.vtw is overwritten from
					// modelFR7X_Set.orr at the editor's current mReg. That mReg is read before
					// setReg changes it.
					if(((orchestra)wnd).isVTW()){
						((orchestra)wnd).data.vtw.clone(mainpage.modelFR7X_Set.orr[((orchestra)wnd).mReg].vtw);
					}
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + loadOrchName + ".");
					this.setVisible(false);
					((orchestra)wnd).setReg(mRegOrch);
					break;
					// For the three orchestral bass, chord and free bass families, setReg receives
					// i unchanged for every model. Only the displayed name goes through a lookup
					// that depends on the model.
					case orchbass:
					((orchestra_bass)wnd).writeToModel(((orchestra_bass)wnd).data);
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.GetOrchBassRegModel(i, mainpage.fr_model) + ".");
					this.setVisible(false);
					((orchestra_bass)wnd).setReg(i);
					break;
					case orchchord:
					((orchestra_chord)wnd).writeToModel(((orchestra_chord)wnd).data);
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.GetOrchChordRegModel(i, mainpage.fr_model) +  ".");
					this.setVisible(false);
					((orchestra_chord)wnd).setReg(i);
					break;
					case orchfreebass:
					((orch_freeebass)wnd).writeToModel(((orch_freeebass)wnd).data);
					JOptionPane.showMessageDialog(this, "Operation Complete, now you are editing Register " + mainpage.GetOrchFreeBassRegModel(i, mainpage.fr_model) + ".");
					this.setVisible(false);
					((orch_freeebass)wnd).setReg(i);				
			}
		}
    }                                        

    // Variables declaration - do not modify                     
    private JButton jButton1;
    /**
     * Raw type, so items come back as Object. Only getSelectedIndex is read from it.
     */
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    // End of variables declaration                   
}
