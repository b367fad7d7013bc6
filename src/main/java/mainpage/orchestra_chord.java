/*
 * Swing editor window for one orchestral chord register, edited across three tabs: timbre, effects
 * with drum links, and MIDI transmission. Init fills the widget models, reads a register's
 * parameters into the widgets, and refreshes the dependent labels and enabled states. writeToModel
 * works the other way, turning widget indices back into stored parameter values. The field data
 * holds a working copy of the register, while mainpage.modelFR7X_Set.ocr holds the saved
 * registers. A 500 ms Swing timer writes the widgets into data on each tick and compares it with
 * the saved register to flag unsaved changes. Save, Restore, register stepping and window closing
 * all move values between the widgets, data and the saved register.
 */
package mainpage;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.event.ChangeEvent;

/**
 * Editor frame bound to one register index at a time; mReg can change later through setReg, and
 * every lookup into the saved registers uses its current value.
 */
public class orchestra_chord extends JFrame {
    
    /**
     * Names for the three drum link combo boxes; index 0 "Off" stands for a stored value of -1,
     * and each other index i stands for stored value i - 1.
     */
    String drumLink[] =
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
    
    /**
     * Entries for the expression combo; the stored value is the selected index, 0 for "Off" and 1
     * for "On".
     */
    String expressionValue[] = 
    {
        "Off","On"	
    };
    
    /**
     * Octave entries; the stored octave is index - 3, so index 0 "-3" stores -3 and index 3 "0"
     * stores 0.
     */
    String octaveValue[] = 
    {
        "-3","-2","-1","0","1","2","3"
    };

    /**
     * Lowest note choices, stored as the combo index itself: "C" is 0, "B" is 11, and the three
     * table entries are 12 to 14.
     */
    String lowestNote[] = 
    {
        "C","C#","D","Eb","E","F",
        "F#","G","Ab","A","Bb","B",
        "Gtr Table1","Gtr Table2","Gtr Table3"
    };

    /**
     * Patch display names, rebuilt by Init from the orchestral chord patch table in the same
     * order, so a combo index is also an index into that table.
     */
    String patchList[];

    
    /**
     * MIDI drum transmission entries, stored as the selected index.
     */
    String drumTxValue[] = 
    {
        "Off","On"
    };

    /**
     * Note Tx entries, stored as the selected index: 0 for "Off" and 1 for "On".
     */
    String noteTxValue[] = 
    {
        "Off","On"
    };

    /**
     * MIDI octave entries; as with octaveValue, the stored value is index - 3.
     */
    String octaveTxValue[] = 
    {
        "-3","-2","-1","0","+1","+2","+3"
    };

    /**
     * MIDI expression source entries, stored as the index 0 to 2.
     */
    String expressionTxValue[] =
    {
        "Off","Bellows","Pedal"
    };

    /**
     * Bank select spinner entries, filled by Init as "STD", "Off", then "0" to "127". The stored
     * value is index - 2, so the 130 slots cover -2 to 127.
     */
    String[] ccValues = new String[130];
    /**
     * Program change entries: "STD", "Off", then "1" to "128" at indices 2 to 129. Each is stored
     * as index - 2.
     */
    String[] pcValues = new String[130];
    /**
     * Entries for the MIDI volume, panpot, reverb and chorus spinners: "Off" then "0" to "127".
     * Each is stored as index - 1, so "Off" is -1 and "64" is 64.
     */
    String[] optionalValues = new String[129];
    /**
     * Velocity entries: "On" then "1" to "127". The stored value is the index itself, so 0 means
     * "On" and 100 shows "100".
     */
    String[] velocityValues = new String[128];


    /**
     * Bank select and program values from the last read or write of the timbre; UpdatePatch
     * matches them against the patch table. mReg is the index of the register being edited.
     */
    int cc00, cc32, pc, mReg;

    /**
     * Working copy of the register. The timer and the closing handler write the widgets into it
     * and compare it with the saved register.
     */
    OrchestraChordRegister data;
 
    /**
     * Fires every 500 ms to refresh the unsaved-changes state; Init and closeSons stop it.
     */
    Timer tim;
    
    /**
     * Tone-wheel editor opened by the Edit VTW button; when it exists, Init hands it the current
     * data.vtw.
     */
    VTWEdit vtwedit;

    /**
     * Copy-to dialog, created on first use and reused on later clicks.
     */
    SaveAs saveas;
    
    /**
     * Load-from dialog; a new one is created only when none exists or the last one is hidden.
     */
    LoadFrom lf;

    /**
     * Load-from-set dialog, replaced under the same rule as lf.
     */
    LoadFromSet lfs;

    /**
     * The components must exist before the timer starts, since each tick reads them. Init stops
     * the timer and restarts it once the widgets hold the register's values.
     */
    public orchestra_chord(int mReg) {
        this.mReg = mReg;
        initComponents();
	// The expansion warning starts hidden; the timer shows it when the selected patch lies past
	// the original patch list.
	jScrollPane1.setVisible(false);
        TimeClass tc = new TimeClass(this);
        tim = new Timer(500, tc);
        tim.start();
        // Loads the saved register into a fresh data copy and into the widgets.
        Init(true, mainpage.modelFR7X_Set.ocr[this.mReg]);
    }

    int getReg() { return mReg; }

    /**
     * Loads inputorch into every widget. With getModel true, data becomes a new copy of saved
     * register mReg; with false, data is kept as it is, which setReg relies on. The timer stays
     * stopped for the whole reload, because setting combo and slider values fires listeners, and a
     * tick would otherwise write partly loaded widgets into data.
     */
    final void Init(boolean getModel, OrchestraChordRegister inputorch) {
        tim.stop();
        setResizable(false);

        // Rebuilt on each call, so the patch combo follows the current patch table.
        patchList = new String[OrchestraSoundUtilities._OrchestralChord_Patches.length];
        for(int i=0; i< OrchestraSoundUtilities._OrchestralChord_Patches.length;i++) {
            patchList[i] = OrchestraSoundUtilities._OrchestralChord_Patches[i].mName;
        }

        if (getModel) {
            data = new OrchestraChordRegister(mReg);
            data.clone(mainpage.modelFR7X_Set.ocr[mReg]);
        }

        // The title names the register as the current instrument model calls it.
        setTitle("Orchestral Chord Register " + mainpage.GetOrchChordRegModel(mReg, mainpage.fr_model) + " Editing");
        // Each call installs fresh models, replacing the placeholder "Item" lists set by
        // initComponents.
        jComboBox22.setModel(new DefaultComboBoxModel(drumLink));
        jComboBox23.setModel(new DefaultComboBoxModel(drumLink));
        jComboBox24.setModel(new DefaultComboBoxModel(drumLink));

        jComboBox4.setModel(new DefaultComboBoxModel(expressionValue));

        jComboBox3.setModel(new DefaultComboBoxModel(octaveValue));

        jComboBox2.setModel(new DefaultComboBoxModel(lowestNote));

        jComboBox1.setModel(new DefaultComboBoxModel(patchList));

        jComboBox9.setModel(new DefaultComboBoxModel(noteTxValue));
        
        jComboBox10.setModel(new DefaultComboBoxModel(octaveTxValue));
        
        jComboBox11.setModel(new DefaultComboBoxModel(expressionTxValue));

        jComboBox5.setModel(new DefaultComboBoxModel(drumTxValue));

        // Reverb, chorus and delay sends span 0 to 127 and are stored as the raw slider value.
        jSlider8.setMinimum(0);
        jSlider8.setMaximum(127);

        jSlider9.setMinimum(0);
        jSlider9.setMaximum(127);

        jSlider10.setMinimum(0);
        jSlider10.setMaximum(127);

        // Volume range of 82 positions: -41 shows "Off", 0 shows "STD", and the rest show -40 to
        // 40, as worked out in UpdateVolume.
        jSlider2.setMinimum(-41);
        jSlider2.setMaximum(40);

        // The panpot slider holds the stored panpot negated, from -63 to 63.
        jSlider3.setMinimum(-63);
        jSlider3.setMaximum(63);

        //Generate list of values
        ccValues[0] = "STD";
	// "Off" at index 1 stores -1; the number "0" sits at index 2.
	ccValues[1] = "Off";
        for (int i = 0; i < 128; i++) {
            ccValues[i+2] = Integer.toString(i);
        }

	// Index 0 "Off" stores -1; "0" to "127" fill indices 1 to 128.
	optionalValues[0] = "Off";
        for (int i = 0; i < 128; i++) {
            optionalValues[1+i] = Integer.toString(i);
        }
	
	pcValues[0] = "STD";
	pcValues[1] = "Off";
        for (int i = 0; i < 128; i++) {
            // The display runs one above the stored number: i = 0 writes "1" at index 2, which
            // stores 0.
            pcValues[i+2] =  Integer.toString(i+1);
        }
	
	velocityValues[0] = "On";
        // Fills "1" to "127" at indices 1 to 127; index 0 stays "On".
        for (int i = 0; i < 127; i++) {
            velocityValues[i+1] = Integer.toString(i+1);
        }

        // The spinners share these arrays, which writeToModel later searches to turn a displayed
        // string back into an index.
        jSpinner1.setModel(new SpinnerListModel(ccValues));

        jSpinner2.setModel(new SpinnerListModel(ccValues));

        jSpinner3.setModel(new SpinnerListModel(pcValues));

        jSpinner4.setModel(new SpinnerListModel(optionalValues));

        jSpinner5.setModel(new SpinnerListModel(optionalValues));

        jSpinner6.setModel(new SpinnerListModel(optionalValues));

        jSpinner7.setModel(new SpinnerListModel(optionalValues));
        
	jSpinner8.setModel(new SpinnerListModel(velocityValues));

        // Drum link volumes span -100 to 100; UpdateVolumeDrums shows positive values with a "+".
        jSlider11.setMinimum(-100);
        jSlider11.setMaximum(100);

        jSlider12.setMinimum(-100);
        jSlider12.setMaximum(100);

        jSlider13.setMinimum(-100);
        jSlider13.setMaximum(100);

        // Reading must come before UpdatePatch, which matches the cc00, cc32 and pc fields this
        // call sets.
        ReadParamFromModel(inputorch);
        ReadParamMIDIFromModel(inputorch);
        // These calls bring labels and enabled states in line with the loaded values, since a
        // slider only fires its change listener when its value actually changes.
        UpdateEnableLink();
        UpdatePatch();
        UpdateReverb();
        UpdateChorus();
        UpdateDelay();
        UpdateVolume();
        UpdatePanpot();
        // UpdateVTWEdit runs after UpdatePatch, so it sees the patch just selected.
        UpdateVTWEdit();
        /* FR3X or FR1X */
        UpdateFR3x();
        // An open VTWEdit goes on with the tone-wheel part now in data.
        if (vtwedit != null) vtwedit.init(data.vtw);
        // Restarted only after data and all widgets agree, so the first tick compares a fully
        // loaded state.
        tim.start();
    }
	
    /**
     * On the FR3X and FR1X models, the MIDI tab and several effect and drum link widgets are
     * disabled; other models leave enabled states untouched here.
     */
    void UpdateFR3x() {
        if ((mainpage.fr_model == StartUp.vacc.FR3X) || (mainpage.fr_model == StartUp.vacc.FR1X)) {
            setMIDIDisabled();
            setOthersDisabled();
        }
    }
    
    /**
     * Disables every label, combo and spinner on the MIDI tab; no code in this class enables them
     * again.
     */
    void setMIDIDisabled() {
        jLabel37.setEnabled(false);
        jLabel38.setEnabled(false);
        jLabel39.setEnabled(false);
        jLabel40.setEnabled(false);
        jLabel16.setEnabled(false);
        jLabel42.setEnabled(false);
        jLabel43.setEnabled(false);
        jLabel44.setEnabled(false);
        jLabel45.setEnabled(false);
        jLabel46.setEnabled(false);
        jLabel47.setEnabled(false);
        jLabel48.setEnabled(false);
        jComboBox9.setEnabled(false);
        jComboBox10.setEnabled(false);
        jComboBox11.setEnabled(false);
        jComboBox5.setEnabled(false);
        jSpinner1.setEnabled(false);
        jSpinner2.setEnabled(false);
        jSpinner3.setEnabled(false);
        jSpinner4.setEnabled(false);
        jSpinner5.setEnabled(false);
        jSpinner6.setEnabled(false);
        jSpinner7.setEnabled(false);
        jSpinner8.setEnabled(false);
    }
    
    /**
     * Disables the expression pedal, delay send and drum link labels and combos. UpdateVTWEdit can
     * enable the delay slider and label again, which is why it calls UpdateFR3x last.
     */
    void setOthersDisabled() {
        jLabel13.setEnabled(false);
        jLabel14.setEnabled(false);
        jLabel15.setEnabled(false);
        jLabel36.setEnabled(false);
        jLabel60.setEnabled(false);
        jLabel61.setEnabled(false);
        jLabel12.setEnabled(false);
        jComboBox4.setEnabled(false);
        jComboBox22.setEnabled(false);
        jComboBox23.setEnabled(false);
        jComboBox24.setEnabled(false);
        jSlider10.setEnabled(false);
        jLabel26.setEnabled(false);
        jLabel29.setEnabled(false);
    }
    
    /**
     * Copies the timbre, effect and drum link parameters of inputorch into the widgets, turning
     * stored values into combo indices or slider positions. Each stored value must map into its
     * widget's range, because JComboBox.setSelectedIndex throws for an index past its list.
     */
    void ReadParamFromModel(OrchestraChordRegister inputorch) {
        cc00 = inputorch.getParam(OrchestraChordRegister.prm.cc00);
        cc32 = inputorch.getParam(OrchestraChordRegister.prm.cc32);
        pc = inputorch.getParam(OrchestraChordRegister.prm.pc);
	
        // The lowest note value is used directly as the combo index.
        jComboBox2.setSelectedIndex(inputorch.getParam(OrchestraChordRegister.prm.lowest_note));

        // Stored octave -3 to 3 maps to index 0 to 6; for example, -1 selects index 2, "-1".
        jComboBox3.setSelectedIndex(inputorch.getParam(OrchestraChordRegister.prm.octave) + 3);

        jSlider2.setValue(inputorch.getParam(OrchestraChordRegister.prm.volume));

        // The slider holds the negated panpot, so a stored 20 puts the slider at -20, which
        // UpdatePanpot shows as "20 BASS"; writeToModel negates it back.
        jSlider3.setValue(0 - inputorch.getParam(OrchestraChordRegister.prm.panpot));

        jSlider8.setValue(inputorch.getParam(OrchestraChordRegister.prm.reverb));

        jSlider9.setValue(inputorch.getParam(OrchestraChordRegister.prm.chorus));

        jSlider10.setValue(inputorch.getParam(OrchestraChordRegister.prm.delay));

        jComboBox4.setSelectedIndex(inputorch.getParam(OrchestraChordRegister.prm.expression));

        // Stored -1 selects index 0 "Off"; stored 0 selects the first instrument name.
        jComboBox22.setSelectedIndex(1 + inputorch.getParam(OrchestraChordRegister.prm.drumlinknote1));
 
        jComboBox23.setSelectedIndex(1 + inputorch.getParam(OrchestraChordRegister.prm.drumlinknote2));

        jComboBox24.setSelectedIndex(1 + inputorch.getParam(OrchestraChordRegister.prm.drumlinknote3));

        // Drum link volumes go to the sliders unchanged.
        jSlider11.setValue(inputorch.getParam(OrchestraChordRegister.prm.drumlinkvolume1));

        jSlider12.setValue(inputorch.getParam(OrchestraChordRegister.prm.drumlinkvolume2));

        jSlider13.setValue(inputorch.getParam(OrchestraChordRegister.prm.drumlinkvolume3));

    }

    /**
     * Writes every widget into outputorch, the inverse of ReadParamFromModel and
     * ReadParamMIDIFromModel, and also refreshes the cc00, cc32 and pc fields. The timer and the
     * closing handler pass data and Save passes the saved register, so one mapping serves both.
     */
    void writeToModel(OrchestraChordRegister outputorch) {
        // The patch index picks bank select, program and mode from the patch table, whose order
        // matches patchList.
        int patch = jComboBox1.getSelectedIndex();
        if (patch < OrchestraSoundUtilities._OrchestralChord_Patches.length) {
            cc00 = OrchestraSoundUtilities._OrchestralChord_Patches[patch].mCC00;
            outputorch.setParam(OrchestraChordRegister.prm.cc00, cc00);
            cc32 = OrchestraSoundUtilities._OrchestralChord_Patches[patch].mCC32;
            outputorch.setParam(OrchestraChordRegister.prm.cc32, cc32);
            pc = OrchestraSoundUtilities._OrchestralChord_Patches[patch].mPC;
            outputorch.setParam(OrchestraChordRegister.prm.pc, pc);
            outputorch.setParam(OrchestraChordRegister.prm.mode,
                    OrchestraSoundUtilities._OrchestralChord_Patches[patch].mMode);
        }
        else {
            cc00 = cc32 = pc = 0; 
            outputorch.setParam(OrchestraChordRegister.prm.cc00, cc00);
            outputorch.setParam(OrchestraChordRegister.prm.cc32, cc32);
            outputorch.setParam(OrchestraChordRegister.prm.pc, pc);
            outputorch.setParam(OrchestraChordRegister.prm.mode, 
                    OrchestraSoundUtilities._OrchestralChord_Patches[patch].mMode);
	    outputorch.setParam(OrchestraChordRegister.prm.mode,0);
	     }
        
	// Lowest note is stored as the combo index itself.
	outputorch.setParam(OrchestraChordRegister.prm.lowest_note, jComboBox2.getSelectedIndex());

        // Index 0 to 6 becomes octave -3 to 3.
        outputorch.setParam(OrchestraChordRegister.prm.octave, jComboBox3.getSelectedIndex() - 3);

        outputorch.setParam(OrchestraChordRegister.prm.volume, jSlider2.getValue());

        // Negating again undoes the negation applied when the slider was loaded.
        outputorch.setParam(OrchestraChordRegister.prm.panpot, 0 - jSlider3.getValue());

        outputorch.setParam(OrchestraChordRegister.prm.reverb, jSlider8.getValue());

        outputorch.setParam(OrchestraChordRegister.prm.chorus, jSlider9.getValue());
    
	    outputorch.setParam(OrchestraChordRegister.prm.delay, jSlider10.getValue());

        outputorch.setParam(OrchestraChordRegister.prm.expression, jComboBox4.getSelectedIndex());

        // Index 0 "Off" stores -1, matching the +1 used when reading.
        outputorch.setParam(OrchestraChordRegister.prm.drumlinknote1, jComboBox22.getSelectedIndex() - 1);

        outputorch.setParam(OrchestraChordRegister.prm.drumlinknote2, jComboBox23.getSelectedIndex() - 1);

        outputorch.setParam(OrchestraChordRegister.prm.drumlinknote3, jComboBox24.getSelectedIndex() - 1);

        outputorch.setParam(OrchestraChordRegister.prm.drumlinkvolume1, jSlider11.getValue());

        outputorch.setParam(OrchestraChordRegister.prm.drumlinkvolume2, jSlider12.getValue());

        outputorch.setParam(OrchestraChordRegister.prm.drumlinkvolume3, jSlider13.getValue());

        /* MIDI Tx */
        outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_NOTE_TX_FILTER, jComboBox9.getSelectedIndex());
        // The MIDI octave uses the same index - 3 mapping as the timbre octave.
        outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_OCTAVE, jComboBox10.getSelectedIndex()-3);
        outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_BELLOW, jComboBox11.getSelectedIndex());
        outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_DRUM_TX, jComboBox5.getSelectedIndex());
	
	// Finds the spinner's current string in ccValues and stores its index minus 2: "STD" stores
	// -2, "Off" -1 and "64" stores 64. The entries are distinct, so only one matches; if none
	// does, the parameter keeps its old value.
	for (int x=0; x<ccValues.length; x++) {
            if (jSpinner1.getValue().equals(ccValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CC0,x-2);
            }
        }
	
	// CC32 uses the same array and offset as CC0.
	for (int x=0; x<ccValues.length; x++) {
            if (jSpinner2.getValue().equals(ccValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CC32,x-2);
            }
        }
	
	// The display is one higher than the stored number: "1" sits at index 2 and stores 0, and
	// "128" stores 127. "STD" and "Off" store -2 and -1.
	for (int x=0; x<pcValues.length; x++) {
            if (jSpinner3.getValue().equals(pcValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_PC,x-2);
            }
        }
        
	// Velocity stores the index unchanged: "On" is 0 and "100" is 100.
	for (int x=0; x<velocityValues.length; x++) {
            if (jSpinner8.getValue().equals(velocityValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_NOTE_ON_VELOCITY,x);
            }
        }

	// Optional entries store index - 1: "Off" gives -1, "0" gives 0. Panpot, reverb and chorus
	// below follow the same rule.
	for (int x=0; x<optionalValues.length; x++) {
            if (jSpinner4.getValue().equals(optionalValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME,x-1);
            }
        }
	
	for (int x=0; x<optionalValues.length; x++) {
            if (jSpinner5.getValue().equals(optionalValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_PANPOT,x-1);
            }
        }
	
	for (int x=0; x<optionalValues.length; x++) {
            if (jSpinner6.getValue().equals(optionalValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_REVERB,x-1);
            }
        }
	
	
	for (int x=0; x<optionalValues.length; x++) {
            if (jSpinner7.getValue().equals(optionalValues[x])) { 
                outputorch.setMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CHORUS,x-1);
            }
        }

        // No widget holds the tone-wheel part, so it is copied from data. When outputorch is data
        // itself, this copies data.vtw onto itself.
        outputorch.vtw.clone(data.vtw);
    }

    /**
     * Fills the MIDI tab from input, adding back the offsets writeToModel removes. Each stored
     * value must fall in its array's range, since it is used directly as an array index.
     */
    void ReadParamMIDIFromModel(OrchestraChordRegister input) {
        jComboBox9.setSelectedIndex(input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_NOTE_TX_FILTER));
        jComboBox10.setSelectedIndex(input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_OCTAVE)+3);
        jComboBox11.setSelectedIndex(input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_BELLOW));
        jComboBox5.setSelectedIndex(input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_DRUM_TX));
	
	// CC00
	int x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CC0);
        // Stored -2 reads ccValues[0] "STD"; stored 127 reads ccValues[129], the last slot.
        jSpinner1.setValue(ccValues[x+2]);
	
	// CC32
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CC32);
        jSpinner2.setValue(ccValues[x+2]);
	
	// PC
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_PC);
        // Stored 0 reads pcValues[2], shown as "1".
        jSpinner3.setValue(pcValues[x+2]);
	
	// Velocity
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_NOTE_ON_VELOCITY);
        // No offset here: stored 0 shows "On".
        jSpinner8.setValue(velocityValues[x]);
	
	// Volume
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME);
        // Stored -1 reads optionalValues[0] "Off"; stored 127 reads the last slot, 128.
        jSpinner4.setValue(optionalValues[x+1]);
	
	// Panpot
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_PANPOT);
        jSpinner5.setValue(optionalValues[x+1]);
	
	// Reverb
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_REVERB);
        jSpinner6.setValue(optionalValues[x+1]);
	
	// Chorus
	x = input.getMIDI_param(OrchestraChordRegister.orchestraChordMIDI.ACC_OBCR_MIDI_CHORUS);
        jSpinner7.setValue(optionalValues[x+1]);
        
	
    }

    /**
     * The search starts at index 1 and returns on the first hit, so with two matches the lower
     * index wins. If nothing matches, the combo keeps whatever selection it already had.
     */
    void UpdatePatch() {
        // select the first patch (after index 0) matching the current CC00/CC32/PC
	jComboBox1.setEnabled(true);
        for (int i = 1; i < OrchestraSoundUtilities._OrchestralChord_Patches.length; i++) {
            if (OrchestraSoundUtilities._OrchestralChord_Patches[i].mCC00== cc00
                    && OrchestraSoundUtilities._OrchestralChord_Patches[i].mCC32== cc32
                    && OrchestraSoundUtilities._OrchestralChord_Patches[i].mPC== pc) {
                jComboBox1.setSelectedIndex(i);
                return;
            }
        }
    }

   /**
    * Builds the three tabs and the bottom buttons with absolute bounds on null layouts, so moving
    * a widget means changing its setBounds. Listeners route slider, combo and button events to the
    * handlers below.
    */
   private void initComponents() {//GEN-BEGIN:initComponents
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jComboBox1 = new JComboBox();
        jLabel2 = new JLabel();
        jComboBox2 = new JComboBox();
        jLabel3 = new JLabel();
        jComboBox3 = new JComboBox();
        jLabel6 = new JLabel();
        jSlider2 = new JSlider();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jSlider3 = new JSlider();
        jLabel9 = new JLabel();
        jButton3 = new JButton();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jButton8 = new JButton();
	jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel2 = new JPanel();
        jLabel11 = new JLabel();
        jSlider8 = new JSlider();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jSlider9 = new JSlider();
        jSlider10 = new JSlider();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jLabel12 = new JLabel();
        jComboBox4 = new JComboBox();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jSlider11 = new JSlider();
        jLabel36 = new JLabel();
        jSlider12 = new JSlider();
        jSlider13 = new JSlider();
        jLabel60 = new JLabel();
        jLabel61 = new JLabel();
        jComboBox22 = new JComboBox();
        jComboBox23 = new JComboBox();
        jComboBox24 = new JComboBox();
        jLabel52 = new JLabel();
        jLabel10 = new JLabel();
        jPanel3 = new JPanel();
        jLabel37 = new JLabel();
        jComboBox9 = new JComboBox();
        jLabel38 = new JLabel();
        jComboBox10 = new JComboBox();
        jLabel40 = new JLabel();
        jComboBox11 = new JComboBox();
        jLabel39 = new JLabel();
        jSpinner1 = new JSpinner();
        jLabel42 = new JLabel();
        jSpinner2 = new JSpinner();
        jLabel43 = new JLabel();
        jSpinner3 = new JSpinner();
        jLabel48 = new JLabel();
        jSpinner8 = new JSpinner();
        jLabel44 = new JLabel();
        jLabel45 = new JLabel();
        jLabel46 = new JLabel();
        jLabel47 = new JLabel();
        jSpinner4 = new JSpinner();
        jSpinner5 = new JSpinner();
        jSpinner6 = new JSpinner();
        jSpinner7 = new JSpinner();
        jLabel16 = new JLabel();
        jComboBox5 = new JComboBox();
        jLabel53 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();

        // Closing does nothing by itself; formWindowClosing decides whether the window is hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(515, 480));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // With no layout manager, every component below is placed by setBounds.
        getContentPane().setLayout(null);

        jTabbedPane1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.setLayout(null);

        // Placeholder entries; Init replaces this model with patchList.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(110, 20, 310, 24);

        jLabel2.setText("Lowest Note");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 80, 90, 16);

        jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(110, 80, 100, 24);

        jLabel3.setText("Octave");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(280, 80, 50, 16);

        jComboBox3.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel1.add(jComboBox3);
        jComboBox3.setBounds(340, 80, 80, 24);

        jLabel6.setText("Volume");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(20, 160, 70, 16);

        // Init replaces this maximum and sets the range to -41 to 40.
        jSlider2.setMaximum(0);
        jSlider2.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });

        jPanel1.add(jSlider2);
        jSlider2.setBounds(120, 160, 210, 21);

        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("jLabel7");
        jLabel7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.add(jLabel7);
        jLabel7.setBounds(340, 160, 80, 18);

        jLabel8.setText("Panpot");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(20, 200, 70, 16);

        jSlider3.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider3StateChanged(evt);
            }
        });

        jPanel1.add(jSlider3);
        jSlider3.setBounds(120, 200, 210, 21);

        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText("jLabel9");
        jLabel9.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.add(jLabel9);
        jLabel9.setBounds(340, 200, 80, 18);

        jButton3.setText("Edit VTW");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton3);
        jButton3.setBounds(330, 50, 90, 20);

        jLabel1.setFont(new Font("sansserif", 1, 12));
        jLabel1.setText("  Timbre");
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        jLabel1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.add(jLabel1);
        // The framing label is added after the timbre widgets, so Swing paints it beneath them.
        jLabel1.setBounds(0, 10, 450, 250);

        jButton7.setText("Prev Reg.");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton7);
        jButton7.setBounds(0, 260, 110, 28);

        jButton8.setText("Next Reg.");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton8);
        jButton8.setBounds(110, 260, 110, 28);

        jTextArea1.setBackground(EditorParts.WARNING_YELLOW);
        jTextArea1.setColumns(7);
        jTextArea1.setRows(3);
        // The warning text is fixed; the timer only toggles whether its scroll pane is visible.
        jTextArea1.setText("ATTENTION!\nYou need the right\nExpansion installed on \nyour instrument.");
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1);
	jScrollPane1.setBounds(240, 260, 210, 90);

        // Tab order is Timbre, Effects and Drum Link, then MIDI.
        jTabbedPane1.addTab("Timbre", jPanel1);

        jPanel2.setLayout(null);

        jLabel11.setText("Reverb Send");
        jPanel2.add(jLabel11);
        jLabel11.setBounds(20, 50, 140, 20);

        // Only the change and drag events on this slider update its label; the other listeners
        // reach empty handlers.
        jSlider8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jSlider8MouseReleased(evt);
            }
        });
        jSlider8.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider8StateChanged(evt);
            }
        });
        jSlider8.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider8MouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                jSlider8MouseMoved(evt);
            }
        });
        jSlider8.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
                jSlider8CaretPositionChanged(evt);
            }
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
            }
        });

        jPanel2.add(jSlider8);
        jSlider8.setBounds(150, 50, 190, 21);

        jLabel25.setText("Chorus Send");
        jPanel2.add(jLabel25);
        jLabel25.setBounds(20, 80, 140, 20);

        jLabel26.setText("Delay Send");
        jPanel2.add(jLabel26);
        jLabel26.setBounds(20, 110, 140, 20);

        jSlider9.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider9StateChanged(evt);
            }
        });
        jSlider9.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider9MouseDragged(evt);
            }
        });

        jPanel2.add(jSlider9);
        jSlider9.setBounds(150, 80, 190, 21);

        jSlider10.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider10StateChanged(evt);
            }
        });
        jSlider10.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider10MouseDragged(evt);
            }
        });

        jPanel2.add(jSlider10);
        jSlider10.setBounds(150, 110, 190, 21);

        jLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel27.setText("0");
        jLabel27.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel27);
        jLabel27.setBounds(350, 50, 40, 18);

        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("0");
        jLabel28.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel28);
        jLabel28.setBounds(350, 80, 40, 18);

        jLabel29.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel29.setText("0");
        jLabel29.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel29);
        jLabel29.setBounds(350, 110, 40, 18);

        jLabel12.setText("Expression Pedal");
        jPanel2.add(jLabel12);
        jLabel12.setBounds(20, 150, 140, 16);

        jComboBox4.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel2.add(jComboBox4);
        jComboBox4.setBounds(150, 150, 110, 24);

        jLabel13.setText("Link 1");
        jPanel2.add(jLabel13);
        jLabel13.setBounds(20, 250, 70, 16);

        jLabel14.setText("Link 2");
        jPanel2.add(jLabel14);
        jLabel14.setBounds(20, 280, 80, 16);

        jLabel15.setText("Link 3");
        jPanel2.add(jLabel15);
        jLabel15.setBounds(20, 310, 70, 16);

        jSlider11.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider11StateChanged(evt);
            }
        });
        jSlider11.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider11MouseDragged(evt);
            }
        });

        jPanel2.add(jSlider11);
        jSlider11.setBounds(200, 250, 150, 21);

        jLabel36.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel36.setText("0");
        jLabel36.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel36);
        jLabel36.setBounds(360, 250, 40, 18);

        jSlider12.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider12StateChanged(evt);
            }
        });
        jSlider12.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider12MouseDragged(evt);
            }
        });

        jPanel2.add(jSlider12);
        jSlider12.setBounds(200, 280, 150, 21);

        jSlider13.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider13StateChanged(evt);
            }
        });
        jSlider13.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jSlider13MouseDragged(evt);
            }
        });

        jPanel2.add(jSlider13);
        jSlider13.setBounds(200, 310, 150, 21);

        jLabel60.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel60.setText("0");
        jLabel60.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel60);
        jLabel60.setBounds(360, 280, 40, 18);

        jLabel61.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel61.setText("0");
        jLabel61.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.add(jLabel61);
        jLabel61.setBounds(360, 310, 40, 18);

        jComboBox22.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox22ActionPerformed(evt);
            }
        });

        jPanel2.add(jComboBox22);
        jComboBox22.setBounds(80, 250, 110, 24);

        jComboBox23.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox23ActionPerformed(evt);
            }
        });

        jPanel2.add(jComboBox23);
        jComboBox23.setBounds(80, 280, 110, 24);

        jComboBox24.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox24ActionPerformed(evt);
            }
        });

        jPanel2.add(jComboBox24);
        jComboBox24.setBounds(80, 310, 110, 24);

        jLabel52.setFont(new Font("Tahoma", 1, 11));
        jLabel52.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel52.setText("Effects");
        jLabel52.setVerticalAlignment(SwingConstants.TOP);
        jLabel52.setBorder(BorderFactory.createTitledBorder(""));
        jPanel2.add(jLabel52);
        jLabel52.setBounds(0, 10, 450, 180);

        jLabel10.setFont(new Font("Tahoma", 1, 11));
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("Drum Link");
        jLabel10.setVerticalAlignment(SwingConstants.TOP);
        jLabel10.setBorder(BorderFactory.createTitledBorder(""));
        jPanel2.add(jLabel10);
        jLabel10.setBounds(0, 200, 450, 150);

        jTabbedPane1.addTab("Effects,Drum Link", jPanel2);

        jPanel3.setLayout(null);

        jLabel37.setText("Note Tx");
        jPanel3.add(jLabel37);
        jLabel37.setBounds(30, 60, 100, 20);

        jComboBox9.setModel(new DefaultComboBoxModel(new String[] { "On", "Off" }));
        jPanel3.add(jComboBox9);
        jComboBox9.setBounds(100, 60, 100, 24);

        jLabel38.setText("Octave");
        jPanel3.add(jLabel38);
        jLabel38.setBounds(30, 90, 80, 20);

        jComboBox10.setModel(new DefaultComboBoxModel(new String[] { "-3", "-2", "-1", "0", "+1", "+2", "+3" }));
        jPanel3.add(jComboBox10);
        jComboBox10.setBounds(100, 90, 100, 24);

        jLabel40.setText("Expression");
        jPanel3.add(jLabel40);
        jLabel40.setBounds(240, 60, 130, 20);

        jComboBox11.setModel(new DefaultComboBoxModel(new String[] { "Off", "Bellows", "Pedal" }));
        jPanel3.add(jComboBox11);
        jComboBox11.setBounds(320, 60, 100, 24);

        // The "CC 32" label at y 150 sits beside jSpinner2, and "CC 00" at y 120 sits beside
        // jSpinner1, matching the CC0 and CC32 fields writeToModel reads from them.
        jLabel39.setText("CC 32");
        jPanel3.add(jLabel39);
        jLabel39.setBounds(30, 150, 80, 20);

        jPanel3.add(jSpinner1);
        jSpinner1.setBounds(100, 120, 100, 28);

        jLabel42.setText("CC 00");
        jPanel3.add(jLabel42);
        jLabel42.setBounds(30, 120, 80, 20);

        jPanel3.add(jSpinner2);
        jSpinner2.setBounds(100, 150, 100, 28);

        jLabel43.setText("PC");
        jPanel3.add(jLabel43);
        jLabel43.setBounds(30, 180, 90, 20);

        jPanel3.add(jSpinner3);
        jSpinner3.setBounds(100, 180, 100, 28);

        jLabel48.setText("Velocity");
        jPanel3.add(jLabel48);
        jLabel48.setBounds(30, 210, 90, 20);

        jPanel3.add(jSpinner8);
        jSpinner8.setBounds(100,210,100,28);

        jLabel44.setText("Volume");
        jPanel3.add(jLabel44);
        jLabel44.setBounds(240, 120, 100, 20);

        jLabel45.setText("Panpot");
        jPanel3.add(jLabel45);
        jLabel45.setBounds(240, 150, 100, 20);

        jLabel46.setText("Reverb");
        jPanel3.add(jLabel46);
        jLabel46.setBounds(240, 180, 100, 20);

        jLabel47.setText("Chorus");
        jPanel3.add(jLabel47);
        jLabel47.setBounds(240, 210, 100, 20);

        jPanel3.add(jSpinner4);
        jSpinner4.setBounds(320, 120, 100, 28);

        jPanel3.add(jSpinner5);
        jSpinner5.setBounds(320, 150, 100, 28);

        jPanel3.add(jSpinner6);
        jSpinner6.setBounds(320, 180, 100, 28);

        jPanel3.add(jSpinner7);
        jSpinner7.setBounds(320, 210, 100, 28);

        jLabel16.setText("Drum Tx");
        jPanel3.add(jLabel16);
        jLabel16.setBounds(240, 90, 100, 20);

        jComboBox5.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel3.add(jComboBox5);
        jComboBox5.setBounds(320, 90, 100, 24);

        jLabel53.setFont(new Font("Tahoma", 1, 11));
        jLabel53.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel53.setText("MIDI Transmission");
        jLabel53.setVerticalAlignment(SwingConstants.TOP);
        jLabel53.setBorder(BorderFactory.createTitledBorder(""));
        jPanel3.add(jLabel53);
        jLabel53.setBounds(0, 10, 450, 270);

        jTabbedPane1.addTab("MIDI", jPanel3);

        getContentPane().add(jTabbedPane1);
        jTabbedPane1.setBounds(10, 10, 480, 410);

        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(10, 420, 80, 28);

        jButton2.setText("Copy to ");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton2);
        jButton2.setBounds(90, 420, 90, 28);

        jButton4.setText("Restore");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton4);
        jButton4.setBounds(410, 420, 80, 28);

        jButton5.setText("Load From");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton5);
        jButton5.setBounds(310, 420, 100, 28);

        jButton6.setText("Load From Set");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton6);
        jButton6.setBounds(190, 420, 120, 28);

        // pack sizes the frame; Init then makes it non-resizable.
        pack();
    }//GEN-END:initComponents

    /**
     * Any change to the volume slider relabels it, including changes made by Init.
     */
    private void jSlider2StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider2StateChanged
        UpdateVolume();
    }//GEN-LAST:event_jSlider2StateChanged

    private void jSlider3StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider3StateChanged
        UpdatePanpot();
    }//GEN-LAST:event_jSlider3StateChanged

    private void jSlider8MouseReleased(MouseEvent evt) {//GEN-FIRST:event_jSlider8MouseReleased
        // TODO add your handling code here:
    }//GEN-LAST:event_jSlider8MouseReleased

    /**
     * Reverb label follows the slider on both change and drag.
     */
    private void jSlider8StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider8StateChanged
        UpdateReverb();
    }//GEN-LAST:event_jSlider8StateChanged

    private void jSlider8MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider8MouseDragged
        UpdateReverb();
    }//GEN-LAST:event_jSlider8MouseDragged

    private void jSlider8MouseMoved(MouseEvent evt) {//GEN-FIRST:event_jSlider8MouseMoved
        // TODO add your handling code here:
    }//GEN-LAST:event_jSlider8MouseMoved

    private void jSlider8CaretPositionChanged(java.awt.event.InputMethodEvent evt) {//GEN-FIRST:event_jSlider8CaretPositionChanged
        // TODO add your handling code here:
    }//GEN-LAST:event_jSlider8CaretPositionChanged

    private void jSlider9StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider9StateChanged
        UpdateChorus();
    }//GEN-LAST:event_jSlider9StateChanged

    private void jSlider9MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider9MouseDragged
        UpdateChorus();
    }//GEN-LAST:event_jSlider9MouseDragged

    private void jSlider10StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider10StateChanged
        UpdateDelay();
    }//GEN-LAST:event_jSlider10StateChanged

    private void jSlider10MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider10MouseDragged
        UpdateDelay();
    }//GEN-LAST:event_jSlider10MouseDragged

    private void jSlider11StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider11StateChanged
        // Index 0 selects jSlider11 and jLabel36 inside UpdateVolumeDrums.
        UpdateVolumeDrums(0);
    }//GEN-LAST:event_jSlider11StateChanged

    private void jSlider11MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider11MouseDragged
        UpdateVolumeDrums(0);
    }//GEN-LAST:event_jSlider11MouseDragged

    private void jSlider12StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider12StateChanged
        UpdateVolumeDrums(1);
    }//GEN-LAST:event_jSlider12StateChanged

    private void jSlider12MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider12MouseDragged
        UpdateVolumeDrums(1);
    }//GEN-LAST:event_jSlider12MouseDragged

    private void jSlider13StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider13StateChanged
        UpdateVolumeDrums(2);
    }//GEN-LAST:event_jSlider13StateChanged

    private void jSlider13MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jSlider13MouseDragged
        UpdateVolumeDrums(2);
    }//GEN-LAST:event_jSlider13MouseDragged

    /**
     * Choosing a drum link note re-checks which volume sliders are enabled.
     */
    private void jComboBox22ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox22ActionPerformed
        UpdateEnableLink();
    }//GEN-LAST:event_jComboBox22ActionPerformed

    private void jComboBox23ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox23ActionPerformed
        UpdateEnableLink();
    }//GEN-LAST:event_jComboBox23ActionPerformed

    private void jComboBox24ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox24ActionPerformed
        UpdateEnableLink();
    }//GEN-LAST:event_jComboBox24ActionPerformed

    /**
     * Each click creates a new VTWEdit; the field keeps only the latest, which is the one Init and
     * closeSons reach.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        vtwedit = new VTWEdit(VTWEdit.VTW_TYPE.VTW_LOWER, VTWEdit.ORCH_SECTION.ORCH_CHORD, mReg, this);
        vtwedit.setVisible(true);
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Moving to or from patch index 0 shows or hides Edit VTW and changes which effect controls
     * are enabled.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        UpdateVTWEdit();
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Writes straight into the saved register, not into data; the next timer tick finds the two
     * equal and clears the "Save*" mark.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        writeToModel(mainpage.modelFR7X_Set.ocr[mReg]);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Stops the timer and hides the child windows; an open VTWEdit also gets its Closing call
     * before it is hidden.
     */
    void closeSons() {
        if (tim != null) {
            tim.stop();
        }
        if (vtwedit != null && vtwedit.isVisible()) {
            vtwedit.Closing();
            vtwedit.setVisible(false);
        }
        if (saveas != null) {
            saveas.setVisible(false);
        }
        if (lf != null) {
            lf.setVisible(false);
        }
        if (lfs != null) {
            lfs.setVisible(false);
        }
    }

    /**
     * Writes the widgets into data first, so the comparison covers edits made since the last tick.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        writeToModel(data);
        // The same equality test the timer uses decides whether there are unsaved edits; with
        // none, the window closes without asking.
        if (data.equals(mainpage.modelFR7X_Set.ocr[mReg])) {
            closeSons();
            setVisible(false);
            return;
        }
        // Only a Yes answer closes; any other answer leaves the window open, because the default
        // close operation does nothing.
        if (JOptionPane.showConfirmDialog(null,
                mainpage.getStringConfirm1(),
                mainpage.getStringConfirm2(),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {          
            closeSons();
            setVisible(false);
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * The same SaveAs instance is shown again on later clicks.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (saveas == null) {
            saveas = new SaveAs(SaveAs.section.orchchord, this);
        }
        saveas.setVisible(true);

    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Reloads the register through the model's import, then rebuilds data and the widgets from the
     * saved register.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        mainpage.modelFR7X_Set.importOrchestraChord(mReg);
        Init(true, mainpage.modelFR7X_Set.ocr[mReg]);
        JOptionPane.showMessageDialog(this, "Operation Completed");
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * A new dialog is opened only if none is showing, so repeated clicks do not stack dialogs.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if (lf == null || !lf.isVisible()) {
            lf = new LoadFrom( LoadFrom.section.orchchord, this);
            lf.setVisible(true);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Same single-dialog rule as Load From.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        if (lfs == null || !lfs.isVisible()) {
            lfs = new LoadFromSet(  LoadFromSet.section.orchchord, this);
            lfs.setVisible(true);
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Steps to the previous register. The timer disables this button while data differs from the
     * saved register, so stepping happens only with no unsaved edits. setReg reloads the widgets
     * from data, then Init loads the new register.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        if (mReg > 0) {
            setReg(mReg-1);
            Init(true, mainpage.modelFR7X_Set.ocr[mReg]);
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * The upper bound comes from the length of mainpage.defaultOrchChord.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (mReg < mainpage.defaultOrchChord.length - 1) {
            setReg(mReg + 1);
            Init(true, mainpage.modelFR7X_Set.ocr[mReg]);
        }
    }//GEN-LAST:event_jButton8ActionPerformed
    
    /**
     * Timer listener. Each tick writes the widgets into data and compares data with the saved
     * register. If they are equal, Save shows plain "Save", Save and Restore are disabled, and
     * Prev and Next are enabled. Otherwise Save shows a bold "Save*", Save and Restore are
     * enabled, and stepping is disabled.
     */
    public class TimeClass implements ActionListener {

        orchestra_chord wnd;

        /**
         * Holds the editor whose data and buttons each tick updates.
         */
        private TimeClass(orchestra_chord wnd) {
            this.wnd = wnd;
        }

        /**
         * Each tick overwrites data with the widget state, so data always reflects the widgets
         * within 500 ms.
         */
        public void actionPerformed(ActionEvent evt) {
            writeToModel(wnd.data);
            if (wnd.data.equals(mainpage.modelFR7X_Set.ocr[wnd.mReg])) {
                Font ft = new Font("Tahoma", Font.PLAIN, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(ft);
                wnd.jButton1.setText("Save");
                wnd.jButton1.setEnabled(false);
                wnd.jButton4.setEnabled(false);
                wnd.jButton7.setEnabled(true);
                wnd.jButton8.setEnabled(true);
            } else {
                Font ft = new Font("Tahoma", Font.BOLD, wnd.jButton1.getFont().getSize());
                wnd.jButton1.setFont(ft);
                wnd.jButton1.setText("Save*");
                wnd.jButton1.setEnabled(true);
                wnd.jButton4.setEnabled(true);
                wnd.jButton7.setEnabled(false);
                wnd.jButton8.setEnabled(false);
            }
	    // Patch indices at or past the length of the original patch list show the expansion
	    // warning; with an original list of n entries, index n and above show it.
	    if (jComboBox1.getSelectedIndex() >= OrchestraSoundUtilities._OrchestralChord_Patches_Original.length) {
                wnd.jScrollPane1.setVisible(true);
            }
            else {
                wnd.jScrollPane1.setVisible(false);
            }
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the editor on register 0; the model in mainpage must already be initialised.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new orchestra_chord(0).setVisible(true);
            }
        });
    }

    /**
     * Shows the raw send value, 0 to 127.
     */
    void UpdateReverb() {
        jLabel27.setText(Integer.toString(jSlider8.getValue()));
    }

    void UpdateChorus() {
        jLabel28.setText(Integer.toString(jSlider9.getValue()));
    }

    void UpdateDelay() {
        jLabel29.setText(Integer.toString(jSlider10.getValue()));
    }

    /**
     * A link set to "Off" (index 0) disables its volume slider and label; any other note enables
     * them.
     */
    void UpdateEnableLink() {
        if (jComboBox22.getSelectedIndex() == 0) {
            jSlider11.setEnabled(false);
            jLabel36.setEnabled(false);
        } else {
            jSlider11.setEnabled(true);
            jLabel36.setEnabled(true);
        }
        if (jComboBox23.getSelectedIndex() == 0) {
            jSlider12.setEnabled(false);
            jLabel60.setEnabled(false);
        } else {
            jSlider12.setEnabled(true);
            jLabel60.setEnabled(true);
        }
        if (jComboBox24.getSelectedIndex() == 0) {
            jSlider13.setEnabled(false);
            jLabel61.setEnabled(false);
        } else {
            jSlider13.setEnabled(true);
            jLabel61.setEnabled(true);
        }
    }
    
    /**
     * link is 0, 1 or 2 for drum links 1 to 3. Positive values get a leading "+": 25 shows "+25",
     * while 0 and negatives show as plain numbers.
     */
    void UpdateVolumeDrums(int link) {
        // The two arrays pair each link's slider with its label by position.
        JSlider sliders[] = new JSlider[]{jSlider11, jSlider12, jSlider13};
        JLabel labels[] = new JLabel[]{jLabel36, jLabel60, jLabel61};
        int volume = sliders[link].getValue();
        if (volume > 0) {
            labels[link].setText("+" + Integer.toString(volume));
        } else {
            labels[link].setText(Integer.toString(volume));
        }
    }    
 
    /**
     * Builds 82 labels for the 82 slider positions from -41 to 40 and shows the one at value minus
     * minimum. Value -41 gives n 0, "Off"; -40 gives n 1, "-40"; 40 gives n 81, "40".
     */
    void UpdateVolume() {
        String values[] = new String[82];
        values[0] = "Off";
        for (int i = 0; i < 81; i++) {
            values[1+i] = Integer.toString(i-40);
        }
	// Value 0 gives n 41, which the loop filled as "0"; this replaces it with "STD".
	values[41] = "STD";
        int n = jSlider2.getValue() - jSlider2.getMinimum();
        jLabel7.setText(values[n]);
    }

    /**
     * Positions below zero show as BASS with the sign dropped, positions above zero as TREBLE, and
     * zero alone as "0"; -20 shows "20 BASS", 15 shows "15 TREBLE".
     */
    void UpdatePanpot() { 
        int n = jSlider3.getValue();
        if (n < 0) {
            jLabel9.setText(Integer.toString(0 - n) + " BASS");
        }
        if (n == 0) {
            jLabel9.setText(Integer.toString(n));
        }
        if (n > 0) {
            jLabel9.setText(Integer.toString(n) + " TREBLE");
        }
    }

    
    
    /**
     * Patch index 0 shows Edit VTW and disables the panpot, reverb, chorus and delay controls; any
     * other patch hides the button and enables them.
     */
    void UpdateVTWEdit() {
       
        if (jComboBox1.getSelectedIndex() == 0) {
            jButton3.setVisible(true);
            jSlider3.setEnabled(false);
            jSlider8.setEnabled(false);
            jSlider9.setEnabled(false);
            jSlider10.setEnabled(false);
            jLabel9.setEnabled(false);
            jLabel27.setEnabled(false);
            jLabel28.setEnabled(false);
            jLabel29.setEnabled(false);
        } else {
            jButton3.setVisible(false);
            jSlider3.setEnabled(true);
            jSlider8.setEnabled(true);
            jSlider9.setEnabled(true);
            jSlider10.setEnabled(true);
            jLabel9.setEnabled(true);
            jLabel27.setEnabled(true);
            jLabel28.setEnabled(true);
            jLabel29.setEnabled(true);
        }
        // Runs last so the FR3X and FR1X disabling wins over the enable branch above, which turns
        // the delay slider and label back on.
        UpdateFR3x();
    }

    /**
     * Changing to the same index does nothing. Otherwise Init(false, data) reloads the widgets
     * from the current data without replacing it, and the main window is given the new index. The
     * callers then run Init(true, ...) to load the new register.
     */
    void setReg(int newReg) {
        if (mReg != newReg) {
            mReg = newReg;
            Init(false, data);
            mainpage.main.SetSelectedOrchChord(mReg);
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JComboBox jComboBox1;
    private JComboBox jComboBox10;
    private JComboBox jComboBox11;
    private JComboBox jComboBox2;
    private JComboBox jComboBox22;
    private JComboBox jComboBox23;
    private JComboBox jComboBox24;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel52;
    private JLabel jLabel53;
    private JLabel jLabel6;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSlider jSlider10;
    private JSlider jSlider11;
    private JSlider jSlider12;
    private JSlider jSlider13;
    private JSlider jSlider2;
    private JSlider jSlider3;
    private JSlider jSlider8;
    private JSlider jSlider9;
    private JSpinner jSpinner1;
    private JSpinner jSpinner2;
    private JSpinner jSpinner3;
    private JSpinner jSpinner4;
    private JSpinner jSpinner5;
    private JSpinner jSpinner6;
    private JSpinner jSpinner7;
    private JSpinner jSpinner8;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables
   
}
