/*
 * Holds one orchestral bass register's settings, keyed by mNumber: a patch/voice array, a MIDI
 * array (each indexed by enum ordinals) and a VTW_Pedal. importPatchInfoFromFile, importMIDIparams
 * and importVTWFromFile each load one part from SetImportUtility slots, and exportToData writes
 * all three parts back to the same ids. The display name is rebuilt from the cc00/cc32/pc triple
 * whenever that triple is imported or set. Custom-bank names read characters from the pedal held
 * at that moment, so the pedal must be loaded before the patch info for the name to reflect it.
 */
package mainpage;

import java.util.Arrays;

public class OrchestraBassRegister {
	
	/**
	 * The order of constants is the storage layout of values; the array is sized from cc00 to
	 * drumlinkvolume3, so a new constant must fall inside that range.
	 */
	enum prm {cc00, cc32, pc, mode, volume, lowest_note, octave, panpot, release_time, reverb, delay, chorus, expression, 
		drumlinknote1, drumlinknote2, drumlinknote3, drumlinkvolume1, drumlinkvolume2, drumlinkvolume3};

	public enum orchestraBassMIDI {ACC_OBR_NOTE_TX_FILTER, ACC_OBR_MIDI_OCTAVE, 
		ACC_OBR_MIDI_BELLOW,
		ACC_OBR_MIDI_DRUM_TX, 
		ACC_OBR_MIDI_CC0,
		ACC_OBR_MIDI_CC32,
		ACC_OBR_MIDI_PC,
		ACC_OBR_NOTE_ON_VELOCITY,
		ACC_OBR_MIDI_VOLUME,
		ACC_OBR_MIDI_PANPOT,
		ACC_OBR_MIDI_REVERB,
		ACC_OBR_MIDI_CHORUS, 
	};
	
	int mNumber;
	String mName;
	/**
	 * Sized 18 - 0 + 1 = 19 slots, one per prm constant.
	 */
	int[] values = new int[prm.drumlinkvolume3.ordinal() - prm.cc00.ordinal() + 1];
	/**
	 * lowest_note is stored relative to this base: a file value of 40 is held as 12 and exported
	 * again as 40.
	 */
	int MIN_LOWEST_NOTE = 28;
	/**
	 * release_time uses the same offset scheme: a file value of 70 is held as 6.
	 */
	int MIN_RELEASE_TIME = 64;
	/**
	 * Sized 11 - 0 + 1 = 12 slots, one per orchestraBassMIDI constant.
	 */
	int[] MIDIParams = new int[orchestraBassMIDI.ACC_OBR_MIDI_CHORUS.ordinal() - orchestraBassMIDI.ACC_OBR_NOTE_TX_FILTER.ordinal() + 1];
	/**
	 * Starts with pedal number 0; importVTWFromFile replaces it with one keyed by mNumber.
	 */
	VTW_Pedal vtw = new VTW_Pedal(VTW_Pedal.ORCH_SECTION.ORCH_BASS, 0);
	
	/**
	 * Copies settings only; mNumber and mName keep this register's own values.
	 */
	void clone (OrchestraBassRegister obr) {
		cloneParams(obr);
		cloneMIDI(obr);
	}
	
	void cloneParams (OrchestraBassRegister obr) {
		// Arrays.copyOf gives an independent array, so later edits to either register do not
		// affect the other.
		values = Arrays.copyOf(obr.values, obr.values.length);
		vtw.clone(obr.vtw);
	}
	
	void cloneMIDI (OrchestraBassRegister obr) {
		MIDIParams = Arrays.copyOf(obr.MIDIParams, obr.MIDIParams.length);
	}
		
	/**
	 * Takes an OrchestraBassRegister rather than Object, so it overloads rather than overrides
	 * Object.equals and is chosen only when the argument's static type is this class. Name and
	 * number are not compared.
	 */
	boolean equals (OrchestraBassRegister obr) {
		// If the object is compared with itself then return true  
		if (obr == this) {
			return true;
		}

		if (!Arrays.equals(MIDIParams, obr.MIDIParams)) {
			return false;
		}

		if (!Arrays.equals(values, obr.values)) {
			return false;
		}

		if (!vtw.equals(obr.vtw)) {
			return false;
		}
		
        return true;
    }
	
	public OrchestraBassRegister (int num) {
		mNumber = num;
	}
	
	String getName () {return mName;}
	
	void exportToData() {
		// Each setPrm pairs a fixed parameter id with this register's number. These ids must match
		// those read in importPatchInfoFromFile and importMIDIparams so that a round trip is
		// lossless.
		SetImportUtility.setPrm(1659, mNumber, values[prm.cc00.ordinal()]);
		SetImportUtility.setPrm(1660, mNumber, values[prm.cc32.ordinal()]);
		SetImportUtility.setPrm(1661, mNumber, values[prm.pc.ordinal()]);
		SetImportUtility.setPrm(1662, mNumber, values[prm.mode.ordinal()]);
		SetImportUtility.setPrm(2637, mNumber, values[prm.volume.ordinal()]);
		SetImportUtility.setPrm(2636, mNumber, values[prm.lowest_note.ordinal()] + MIN_LOWEST_NOTE);
		SetImportUtility.setPrm(2676, mNumber, values[prm.octave.ordinal()]);
		SetImportUtility.setPrm(2639, mNumber, values[prm.panpot.ordinal()]);
		SetImportUtility.setPrm(2638, mNumber, values[prm.release_time.ordinal()] + MIN_RELEASE_TIME);
		SetImportUtility.setPrm(2640, mNumber, values[prm.reverb.ordinal()]);
		SetImportUtility.setPrm(2642, mNumber, values[prm.delay.ordinal()]);
		SetImportUtility.setPrm(2641, mNumber, values[prm.chorus.ordinal()]); 
		SetImportUtility.setPrm(2677, mNumber, values[prm.expression.ordinal()]);
		
		// Drum Link stuff
		SetImportUtility.setPrm(2644, mNumber, values[prm.drumlinknote1.ordinal()]);
		SetImportUtility.setPrm(2646, mNumber, values[prm.drumlinknote2.ordinal()]);
		SetImportUtility.setPrm(2648, mNumber, values[prm.drumlinknote3.ordinal()]);
		SetImportUtility.setPrm(2650, mNumber, values[prm.drumlinkvolume1.ordinal()]);
		SetImportUtility.setPrm(2652, mNumber, values[prm.drumlinkvolume2.ordinal()]);
		SetImportUtility.setPrm(2654, mNumber, values[prm.drumlinkvolume3.ordinal()]);
		
		// MIDI Params
		SetImportUtility.setPrm(2655, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_NOTE_TX_FILTER.ordinal()]);
		SetImportUtility.setPrm(2657, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2672, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_BELLOW.ordinal()]);
		// Drum transmit is held inverted: a stored 1 is written as 0 and a stored 0 as 1, the
		// mirror of the read at 183.
		SetImportUtility.setPrm(2674, mNumber, 1 - MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_DRUM_TX.ordinal()]);
		SetImportUtility.setPrm(2659, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2661, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2663, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2656, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2665, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2667, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2669, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2671, mNumber, MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CHORUS.ordinal()]);
		
		// Pedal data is exported last and by the pedal itself.
		vtw.exportToData();
	}

	/**
	 * Loads only the patch and drum-link part; MIDI and pedal data have their own import methods.
	 */
	void importPatchInfoFromFile() {
		values[prm.cc00.ordinal()] = SetImportUtility.GetPrm(1659, mNumber);
		values[prm.cc32.ordinal()] = SetImportUtility.GetPrm(1660, mNumber);
		values[prm.pc.ordinal()] = SetImportUtility.GetPrm(1661, mNumber);
		values[prm.mode.ordinal()] = SetImportUtility.GetPrm(1662, mNumber);
		values[prm.volume.ordinal()] = SetImportUtility.GetPrm(2637, mNumber);
		values[prm.lowest_note.ordinal()] = SetImportUtility.GetPrm(2636, mNumber) - MIN_LOWEST_NOTE;
		values[prm.octave.ordinal()] = SetImportUtility.GetPrm(2676, mNumber);
		values[prm.panpot.ordinal()] = SetImportUtility.GetPrm(2639, mNumber);
		values[prm.release_time.ordinal()] = SetImportUtility.GetPrm(2638, mNumber) - MIN_RELEASE_TIME;
		values[prm.reverb.ordinal()] = SetImportUtility.GetPrm(2640, mNumber);
		values[prm.delay.ordinal()] = SetImportUtility.GetPrm(2642, mNumber);
		values[prm.chorus.ordinal()] = SetImportUtility.GetPrm(2641, mNumber);
		values[prm.expression.ordinal()] = SetImportUtility.GetPrm(2677, mNumber);
		
		// Drum Link stuff
		values[prm.drumlinknote1.ordinal()] = SetImportUtility.GetPrm(2644, mNumber);
		values[prm.drumlinknote2.ordinal()] = SetImportUtility.GetPrm(2646, mNumber);
		values[prm.drumlinknote3.ordinal()] = SetImportUtility.GetPrm(2648, mNumber);
		values[prm.drumlinkvolume1.ordinal()] = SetImportUtility.GetPrm(2650, mNumber);
		values[prm.drumlinkvolume2.ordinal()] = SetImportUtility.GetPrm(2652, mNumber);
		values[prm.drumlinkvolume3.ordinal()] = SetImportUtility.GetPrm(2654, mNumber);
		
		UpdateName();
	}
	
	void UpdateName () {
		
		int cc00 = values[prm.cc00.ordinal()];
		int cc32 = values[prm.cc32.ordinal()];
		int pc = values[prm.pc.ordinal()];
		// Bank 0x6E with cc32 0, 1 or 2 is treated as a custom voice, whose name comes from the
		// pedal rather than from the patch table.
		if (cc00 == 0x6E && (cc32 == 0 || cc32 == 1 || cc32 == 2)) {
			
			// Each of the eight pedal name values is cast to a UTF-16 char. The result is the
			// first table entry's name, a space, then those eight characters.
			String temp = " " + Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME1));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME2));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME3));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME4));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME5));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME6));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME7));
			temp += Character.toString((char)vtw.getVTW_Param(VTW_Pedal.vtw_param.ACC_VTWC_CUSTOM_NAME8));
			mName = OrchestraSoundUtilities._OrchestralBass_Patches[0].mName + temp;
			
		} else {
		
			// Takes the first table entry whose cc00, cc32 and pc all match. If none matches,
			// mName keeps its previous value, which is null before any match.
			for (int i = 0; i < OrchestraSoundUtilities._OrchestralBass_Patches.length; i++) {
			
				if (OrchestraSoundUtilities._OrchestralBass_Patches[i].mCC00 == cc00 && OrchestraSoundUtilities._OrchestralBass_Patches[i].mCC32 == cc32 && OrchestraSoundUtilities._OrchestralBass_Patches[i].mPC == pc) {
					mName = OrchestraSoundUtilities._OrchestralBass_Patches[i].mName;
					break;
				}
			}
		}
	}
	
	int getParam (prm par) {return values[par.ordinal()];}

	void setParam (prm par, int val) {
		
		values[par.ordinal()] = val;

		// Only the three patch-select values affect the name, so other parameters skip the table
		// search.
		if ((par.ordinal() == prm.cc00.ordinal()) || (par.ordinal() == prm.cc32.ordinal()) || (par.ordinal() == prm.pc.ordinal()))
			UpdateName();
	}
	
	void importMIDIparams () {
		// MIDI Params
		MIDIParams[orchestraBassMIDI.ACC_OBR_NOTE_TX_FILTER.ordinal()] = SetImportUtility.GetPrm(2655, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_OCTAVE.ordinal()] = SetImportUtility.GetPrm(2657, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_BELLOW.ordinal()] = SetImportUtility.GetPrm(2672, mNumber);
		// Read inverted to match the export at 100: a file value of 0 is held as 1.
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_DRUM_TX.ordinal()]= 1 - SetImportUtility.GetPrm(2674, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CC0.ordinal()] = SetImportUtility.GetPrm(2659, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CC32.ordinal()] = SetImportUtility.GetPrm(2661, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_PC.ordinal()] = SetImportUtility.GetPrm(2663, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_NOTE_ON_VELOCITY.ordinal()] = SetImportUtility.GetPrm(2656, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_VOLUME.ordinal()] = SetImportUtility.GetPrm(2665, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_PANPOT.ordinal()] = SetImportUtility.GetPrm(2667, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_REVERB.ordinal()] = SetImportUtility.GetPrm(2669, mNumber);
		MIDIParams[orchestraBassMIDI.ACC_OBR_MIDI_CHORUS.ordinal()] = SetImportUtility.GetPrm(2671, mNumber);
	}
	
	int getMIDI_param (orchestraBassMIDI par) {return MIDIParams[par.ordinal()];}

	/**
	 * No range check; the value is exported as given, apart from the drum transmit inversion.
	 */
	void setMIDI_param (orchestraBassMIDI par, int val) {MIDIParams[par.ordinal()] = val;}

	void importVTWFromFile () {
		// A new pedal object replaces the old one, so any reference to the previous pedal no
		// longer reflects this register. The name is not rebuilt here.
		vtw = new VTW_Pedal(VTW_Pedal.ORCH_SECTION.ORCH_BASS, mNumber);
		vtw.importVTWFromFile();
	}

	int getVTW_Param (VTW_Pedal.vtw_param par) {return vtw.getVTW_Param(par);} 

	/**
	 * Changing a custom-name parameter here does not refresh mName until UpdateName runs again.
	 */
	void setVTW_Param (VTW_Pedal.vtw_param par, int val) {vtw.setVTW_Param(par, val);}
}
