/*
 * Holds the settings of one orchestra register: main-patch values, layer values, two 12-slot MIDI
 * override arrays and a VTW_Upper sub-structure. The import methods fill the fields from
 * SetImportUtility.GetPrm, keyed by a parameter id and mNumber, and exportOrchestraToData writes
 * the same ids back through setPrm. mName is derived, never imported: UpdateName recomputes it
 * from cc00, cc32 and pc, either by looking them up in OrchestraSoundUtilities._Orchestral_Patches
 * or by reading eight custom-name characters out of vtw. equals and clone let two registers be
 * compared or copied field by field, and the index-based accessors let callers reach a field by
 * number or by enum constant.
 */
package mainpage;

import java.util.Arrays;

public class OrchestraRegister {
	/**
	 * Chosen by the caller through the constructor and used as the register key for every GetPrm
	 * and setPrm call in this class, except forceExportLayerData.
	 */
	int mNumber; //Number of the register
	/**
	 * Main-patch settings; getParam and setParam reach them by index 0 to 12, and that index order
	 * differs from the declaration order (index 3 is volume, 4 is octave).
	 */
	int cc00;
	int cc32;
	int pc;
	String mName;
	int volume;
	int octave;
	int panpot;
	int reverb;
	int delay;
	int chorus;
	int detune;
	int aftert;
	int expression;
	int mode;
	/**
	 * Layer counterparts of the main-patch fields, reached by the same 0 to 12 indexes through
	 * getParamLayer and setParamLayer.
	 */
	int cc00_layer;
	int cc32_layer;
	int pc_layer;
	int mode_layer;
	int volume_layer;
	int octave_layer;
	int panpot_layer;
	int reverb_layer;
	int delay_layer;
	int chorus_layer;
	int detune_layer;
	int aftert_layer;
	int expression_layer;
	
	//Sub-data structures
	VTW_Upper vtw = new VTW_Upper(VTW_Upper.ORCH_SECTION.ORCH, mNumber);
	/**
	 * Both arrays have 12 slots, one per constant of orchestraMIDI and orchestraLayerMIDI, indexed
	 * by ordinal(); a constant added to either enum would index past the end.
	 */
	int[] MIDIParams = new int[12];
	int[] MIDILayerParams = new int[12];

	
	//Enumerations
	public enum orchestraMIDI {
		/**
		 * Slot order in MIDIParams follows this declaration order, while the exported parameter
		 * ids are tied to each constant by name, so reordering constants moves array slots but not
		 * the ids they map to.
		 */
		ACC_ORR_NOTE_TX_FILTER,		
		ACC_ORR_MIDI_OCTAVE,		
		ACC_ORR_MIDI_BELLOW,		
		ACC_ORR_MIDI_AFTERT,		
		ACC_ORR_MIDI_CC0,
		ACC_ORR_MIDI_CC32,
		ACC_ORR_MIDI_PC,
		ACC_ORR_NOTE_ON_VELOCITY,
		ACC_ORR_MIDI_VOLUME,
		ACC_ORR_MIDI_PANPOT,
		ACC_ORR_MIDI_REVERB,
		ACC_ORR_MIDI_CHORUS
	}
	
	/**
	 * Ordinals index MIDILayerParams the same way orchestraMIDI indexes MIDIParams.
	 */
	public enum orchestraLayerMIDI {
		ACC_ORR_P1_NOTE_TX_FILTER,		
		ACC_ORR_P1_MIDI_OCTAVE,		
		ACC_ORR_P1_MIDI_BELLOW,		
		ACC_ORR_P1_MIDI_AFTERT,		
		ACC_ORR_P1_MIDI_CC0,
		ACC_ORR_P1_MIDI_CC32,
		ACC_ORR_P1_MIDI_PC,
		ACC_ORR_P1_NOTE_ON_VELOCITY,
		ACC_ORR_P1_MIDI_VOLUME,
		ACC_ORR_P1_MIDI_PANPOT,
		ACC_ORR_P1_MIDI_REVERB,
		ACC_ORR_P1_MIDI_CHORUS
	}
	
	/**
	 * Field initializers run before this body, so vtw is built while mNumber is still 0; setReg
	 * passes the real register number on to it.
	 */
	public OrchestraRegister(int number) {
		mNumber = number;
		this.vtw.setReg(mNumber);
	}
	
	//Compares with another register to check if they hold the same settings
	boolean equals(OrchestraRegister register){
		// Overloads rather than overrides equals(Object), so it is picked only when the argument's
		// static type is OrchestraRegister. It compares every scalar except mode_layer, plus vtw
		// and both arrays; mNumber and mName are ignored, so registers in different slots can be
		// equal. mode_layer is compared only when pc_layer and cc32_layer on both sides all differ
		// from 127. If this.pc_layer is 127, a mode_layer of 3 against 5 still counts as equal.
		if (this.aftert != register.aftert || this.aftert_layer != register.aftert_layer ||
				this.cc00 != register.cc00 || this.cc00_layer != register.cc00_layer ||
				this.cc32 != register.cc32 || this.cc32_layer != register.cc32_layer ||
				this.chorus != register.chorus || this.chorus_layer != register.chorus_layer ||
				this.delay != register.delay || this.delay_layer != register.delay_layer ||
				this.detune != register.detune || this.detune_layer != register.detune_layer ||
				this.expression != register.expression || this.expression_layer != register.expression_layer ||
				this.octave != register.octave || this.octave_layer != register.octave_layer ||
				this.panpot != register.panpot || this.panpot_layer != register.panpot_layer ||
				this.pc != register.pc || this.pc_layer != register.pc_layer ||
				this.mode != register.mode ||			
				this.reverb != register.reverb || this.reverb_layer != register.reverb_layer ||
				this.volume != register.volume || this.volume_layer != register.volume_layer)
			return false;		
		
		//First, check if layer 2 is here, and if it is, compare modes
		if (this.pc_layer != 127 && register.pc_layer != 127 && this.cc32_layer != 127 && register.cc32_layer != 127)
			if (this.mode_layer != register.mode_layer)
				return false;
		
		//Check if VTW and arrays are the same
		if  (!this.vtw.equals(register.vtw)) 
			return false;
		
		// Arrays.equals compares length and each element in order, so the same values held in
		// distinct arrays count as equal.
		if (!Arrays.equals(this.MIDILayerParams, register.MIDILayerParams))
			return false;
		
		if (!Arrays.equals(this.MIDIParams, register.MIDIParams))
			return false;
		
		return true;
	}
	
	/**
	 * Copies the scalars and vtw first, then replaces both MIDI arrays; mNumber and mName are left
	 * as they were.
	 */
	void clone (OrchestraRegister register) {
		this.cloneParams(register);
		this.cloneMIDI(register);
	}
	
	//Copy a register into this one
	void cloneParams (OrchestraRegister register) {
			
			// Plain field copies; mName is not copied and is not recomputed here, so it can
			// disagree with the new cc00, cc32 and pc until UpdateName runs.
			this.aftert = register.aftert;
			this.aftert_layer = register.aftert_layer;
			this.cc00 = register.cc00;  		
			this.cc00_layer = register.cc00_layer;
			this.cc32 = register.cc32;
			this.cc32_layer = register.cc32_layer;
			this.chorus = register.chorus;
			this.chorus_layer = register.chorus_layer;
			this.delay = register.delay;  	
			this.delay_layer = register.delay_layer;
			this.detune = register.detune; 		
			this.detune_layer = register.detune_layer;
			this.expression = register.expression; 	
			this.expression_layer = register.expression_layer;
			this.octave = register.octave;  		
			this.octave_layer = register.octave_layer;
			this.panpot = register.panpot;  		
			this.panpot_layer = register.panpot_layer;
			this.pc = register.pc;  		
			this.pc_layer = register.pc_layer;
			this.mode = register.mode; 				
			this.mode_layer = register.mode_layer;
			this.reverb = register.reverb;  		
			this.reverb_layer = register.reverb_layer;
			this.volume = register.volume;
			this.volume_layer = register.volume_layer;
			
			//Clone VTW data 				
			this.vtw.clone(register.vtw);
	}

	/**
	 * copyOf allocates new arrays, so later edits to either register's MIDI values do not show up
	 * in the other.
	 */
	void cloneMIDI(OrchestraRegister register) {
		this.MIDILayerParams = Arrays.copyOf(register.MIDILayerParams, register.MIDILayerParams.length);
		this.MIDIParams = Arrays.copyOf(register.MIDIParams, register.MIDIParams.length);
	}

	
	
	//Import and export functionality
	String getName() {
		// Stays null until UpdateName first assigns it.
		return mName;
	}
	
	//******************************************************************
	//Import global parameters data from file -------------------------------------------
	//*****************************************************************
	
	void importPatchInfoFromFile() {
		// The name depends on cc00, cc32 and pc, so UpdateName runs only after all of them are
		// read. Its custom-name branch reads vtw, which this method does not load;
		// importVTWFromFile does not refresh the name, so it has to run first for a custom name to
		// come out right.
		this.cc00 = SetImportUtility.GetPrm(1626,mNumber);;
		this.cc32 = SetImportUtility.GetPrm(1627,mNumber);
		this.pc = SetImportUtility.GetPrm(1628,mNumber);
		this.octave = SetImportUtility.GetPrm(2551,mNumber);
		this.volume  = SetImportUtility.GetPrm(2552,mNumber);
		this.panpot  = SetImportUtility.GetPrm(2553,mNumber);
		this.reverb  = SetImportUtility.GetPrm(2554,mNumber);
		this.chorus  = SetImportUtility.GetPrm(2555,mNumber);
		this.delay = SetImportUtility.GetPrm(2556,mNumber);
		this.detune = SetImportUtility.GetPrm(2557,mNumber);
		this.aftert = SetImportUtility.GetPrm(2558,mNumber);
		this.expression = SetImportUtility.GetPrm(2616,mNumber);
		this.mode = SetImportUtility.GetPrm(1634,mNumber);

		//Updates name at the very end 		
		UpdateName();
	}
	
	/**
	 * Two ways to build the name. When cc00 is 110 and cc32 is 0, 1 or 2, the name is built from
	 * vtw; otherwise it comes from a table lookup. When the lookup finds no entry, mName keeps its
	 * previous value, which may be null.
	 */
	void UpdateName() {		 		
		int i;
		//Search the data strutcture for the name of this registration
		if (this.cc00 == 110 && (this.cc32 == 0 || this.cc32 == 1 || this.cc32 == 2) ) {
			//The sound is within the custom name range - read custom sounds
			mName=" ";			
			// Each of the eight VTW custom-name parameters is cast from int to a single char. The
			// result is a leading space followed by eight characters, nine in all.
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME1));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME2));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME3));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME4));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME5));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME6));		
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME7));
			mName=mName + Character.toString((char)vtw.getVTW_Param(VTW_Upper.vtw_param.ACC_VTWC_CUSTOM_NAME8));

			// Prefixes the name of table entry 0. If that entry's name were "P", the result would
			// be "P" followed by the nine characters built above.
			mName = OrchestraSoundUtilities._Orchestral_Patches[0].mName + mName;
			
		}
		else {
			// Linear search: the first entry matching all three of cc00, cc32 and pc wins, and
			// break stops any later duplicate from replacing it.
			for (i=0; i < OrchestraSoundUtilities._Orchestral_Patches.length; i++) {
				if ((OrchestraSoundUtilities._Orchestral_Patches[i].mCC00 == this.cc00) &&  (OrchestraSoundUtilities._Orchestral_Patches[i].mCC32 == this.cc32) && (OrchestraSoundUtilities._Orchestral_Patches[i].mPC == this.pc)) {
					mName = OrchestraSoundUtilities._Orchestral_Patches[i].mName;
												
					break;
				}
			}
		}
		
	}	
	
	/**
	 * Index 0 to 12 selects a main-patch field in the same mapping setParam uses.
	 */
	int  getParam(int index) {
		int valueToReturn = 0;
		switch (index) {
			case 0: 
				valueToReturn = this.cc00;
				break;
			case 1: 
				valueToReturn = this.cc32;
				break;
			case 2: 
				valueToReturn = this.pc;
				break;
			case 3: 
				valueToReturn = this.volume;
				break;
			case 4: 
				valueToReturn = this.octave;
				break;
			case 5: 
				valueToReturn = this.panpot;
				break;
			case 6: 
				valueToReturn = this.reverb;
				break;
			case 7: 
				valueToReturn = this.delay;
				break;
			case 8: 
				valueToReturn = this.chorus;
				break;
			case 9: 
				valueToReturn = this.detune;
				break;
			case 10: 
				valueToReturn = this.aftert;
				break;
			case 11: 
				valueToReturn = this.expression;
				break;				
			case 12: 
				valueToReturn = this.mode;
				break;
		}
		// Any index outside 0 to 12 falls through the switch and returns 0, which looks the same
		// as a stored 0.
		return valueToReturn;
	}
	
	/**
	 * Indexes outside 0 to 12 are ignored without error. Only indexes 0 to 2 (cc00, cc32, pc)
	 * refresh mName, because the name depends only on those three fields and, in the custom case,
	 * on vtw.
	 */
	void setParam(int param, int value) {
		switch (param) {
			case 0: 
				this.cc00 = value;
				UpdateName();
				break;
			case 1: 
				this.cc32 = value;
				UpdateName();
				break;
			case 2: 
				this.pc = value;
				UpdateName();
				break;
			case 3: 
				this.volume = value;
				break;
			case 4: 
				this.octave = value;
				break;
			case 5: 
				this.panpot = value;
				break;
			case 6: 
				this.reverb = value;
				break;
			case 7: 
				this.delay = value;
				break;
			case 8: 
				this.chorus = value;
				break;
			case 9: 
				this.detune = value;
				break;
			case 10: 
				this.aftert = value;
				break;
			case 11: 
				this.expression = value;
				break;				
			case 12: 
				this.mode = value;
				break;
		}
		
	}
	
	//******************************************************************
	//Import global layer parameters data from file -------------------------------------------
	//*****************************************************************
	void importPatchLayerInfoFromFile(){
		// Fills the layer fields from their own parameter ids. These values play no part in the
		// name, so UpdateName is not called.
		this.cc00_layer = SetImportUtility.GetPrm(1629,mNumber);
		this.cc32_layer = SetImportUtility.GetPrm(1630,mNumber);
		this.pc_layer = SetImportUtility.GetPrm(1631,mNumber);
		this.mode_layer = SetImportUtility.GetPrm(2590,mNumber);
		this.volume_layer = SetImportUtility.GetPrm(1632,mNumber);
		this.octave_layer = SetImportUtility.GetPrm(1633,mNumber);
		this.panpot_layer = SetImportUtility.GetPrm(2591,mNumber);
		this.reverb_layer = SetImportUtility.GetPrm(2592,mNumber);
		this.chorus_layer = SetImportUtility.GetPrm(2593,mNumber);
		this.delay_layer = SetImportUtility.GetPrm(2594,mNumber);
		this.aftert_layer = SetImportUtility.GetPrm(2595,mNumber);
		this.expression_layer = SetImportUtility.GetPrm(2617,mNumber);
	}	
	
	

	
	/**
	 * Same index mapping as getParam, applied to the layer fields; any index outside 0 to 12
	 * returns 0.
	 */
	int getParamLayer(int param) {
		int valueToReturn = 0;
		switch (param) {
			case 0: 
				valueToReturn = this.cc00_layer;
				break;
			case 1: 
				valueToReturn = this.cc32_layer;
				break;
			case 2: 
				valueToReturn = this.pc_layer;
				break;
			case 3: 
				valueToReturn = this.volume_layer;
				break;
			case 4: 
				valueToReturn = this.octave_layer;
				break;
			case 5: 
				valueToReturn = this.panpot_layer;
				break;
			case 6: 
				valueToReturn = this.reverb_layer;
				break;
			case 7: 
				valueToReturn = this.delay_layer;
				break;
			case 8: 
				valueToReturn = this.chorus_layer;
				break;
			case 9: 
				valueToReturn = this.detune_layer;
				break;
			case 10: 
				valueToReturn = this.aftert_layer;
				break;
			case 11: 
				valueToReturn = this.expression_layer;
				break;				
			case 12: 
				valueToReturn = this.mode_layer;
				break;
		}
		return valueToReturn;		
	}
	
	/**
	 * Out-of-range indexes are ignored. No layer field affects mName, so no name refresh is
	 * needed.
	 */
	void setParamLayer(int param, int value) {
		switch (param) {
			case 0: 
				this.cc00_layer = value;
				break;
			case 1: 
				this.cc32_layer = value;
				break;
			case 2: 
				this.pc_layer = value;
				break;
			case 3: 
				this.volume_layer = value;
				break;
			case 4: 
				this.octave_layer = value;
				break;
			case 5: 
				this.panpot_layer = value;
				break;
			case 6: 
				this.reverb_layer = value;
				break;
			case 7: 
				this.delay_layer = value;
				break;
			case 8: 
				this.chorus_layer = value;
				break;
			case 9: 
				this.detune_layer = value;
				break;
			case 10: 
				this.aftert_layer = value;
				break;
			case 11: 
				this.expression_layer = value;
				break;				
			case 12: 
				this.mode_layer = value;
				break;
		}		
	}
	
	/**
	 * Writes straight to the data table for the given register number instead of mNumber, using
	 * the same four ids that importPatchLayerInfoFromFile reads. This object's fields are not
	 * changed, so they can differ from the table afterwards.
	 */
	void forceExportLayerData(int cc00_layer, int cc32_layer, int pc_layer, int mode_layer, int register) {
		//Writes the given layer values of a register directly into the data table.
		
		SetImportUtility.setPrm(1629,register, cc00_layer);
		SetImportUtility.setPrm(1630,register, cc32_layer);
		SetImportUtility.setPrm(1631,register, pc_layer);
		SetImportUtility.setPrm(2590,register, mode_layer);

		

	}
	
	 
	
	/**
	 * Writes main-patch fields, layer fields, the MIDI overrides, the layer MIDI overrides, and
	 * finally vtw through its own exportVTWToData. Each id matches one read in
	 * importPatchInfoFromFile, importPatchLayerInfoFromFile or importOrchestraMIDI and
	 * importOrchestraLayerMIDI, so export followed by import round-trips those fields.
	 */
	void exportOrchestraToData() {
		//This function should export Orchestra values to data tables

		SetImportUtility.setPrm(1626,mNumber,this.cc00);;
		SetImportUtility.setPrm(1627,mNumber,this.cc32);
		SetImportUtility.setPrm(1628,mNumber,this.pc);
		SetImportUtility.setPrm(2551,mNumber,this.octave);
		SetImportUtility.setPrm(2552,mNumber,this.volume);
		SetImportUtility.setPrm(2553,mNumber,this.panpot);
		SetImportUtility.setPrm(2554,mNumber,this.reverb);
		SetImportUtility.setPrm(2555,mNumber,this.chorus);
		SetImportUtility.setPrm(2556,mNumber,this.delay);
		SetImportUtility.setPrm(2557,mNumber,this.detune);
		SetImportUtility.setPrm(2558,mNumber,this.aftert);
		SetImportUtility.setPrm(2616,mNumber,this.expression);
		SetImportUtility.setPrm(1634,mNumber,this.mode);
		SetImportUtility.setPrm(1629,mNumber,this.cc00_layer);;
		SetImportUtility.setPrm(1630,mNumber,this.cc32_layer);
		SetImportUtility.setPrm(1631,mNumber,this.pc_layer);
		SetImportUtility.setPrm(1632,mNumber,this.volume_layer);
		SetImportUtility.setPrm(1633,mNumber,this.octave_layer);
		SetImportUtility.setPrm(2591,mNumber,this.panpot_layer);
		SetImportUtility.setPrm(2592,mNumber,this.reverb_layer);
		SetImportUtility.setPrm(2593,mNumber,this.chorus_layer);
		SetImportUtility.setPrm(2594,mNumber,this.delay_layer);
		SetImportUtility.setPrm(2595,mNumber,this.aftert_layer);
		SetImportUtility.setPrm(2617,mNumber,this.expression_layer);
		SetImportUtility.setPrm(2590,mNumber,this.mode_layer);
		
		//Export MIDI parameters
		SetImportUtility.setPrm(2561,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_NOTE_TX_FILTER.ordinal()]);
		// Each MIDIParams slot is written under the same id importOrchestraMIDI reads it from. The
		// ids are not in slot order, so a new entry must take its id from the import method, not
		// from the sequence.
		SetImportUtility.setPrm(2563,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2580,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_BELLOW.ordinal()]);
		SetImportUtility.setPrm(2571,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_AFTERT.ordinal()]);
		SetImportUtility.setPrm(2565,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2567,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2569,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2562,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2573,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2575,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2577,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2579,mNumber,this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CHORUS.ordinal()]);

	 
		//Export layer MIDI parameters
		SetImportUtility.setPrm(2596,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_NOTE_TX_FILTER.ordinal()]);
		// Layer MIDI ids mirror importOrchestraLayerMIDI one for one; keep both lists in step when
		// adding or changing an entry.
		SetImportUtility.setPrm(2598,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2615,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_BELLOW.ordinal()]);
		SetImportUtility.setPrm(2606,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_AFTERT.ordinal()]);
		SetImportUtility.setPrm(2600,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2602,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2604,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2597,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2608,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2610,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2612,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2614,mNumber,this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CHORUS.ordinal()]);
		
	
		 
		
		//Export VTW portion
		vtw.exportVTWToData();
		
	}
	
	/**
	 * Fills all 12 MIDIParams slots from the data table; each slot's id here must match the one
	 * exportOrchestraToData writes.
	 */
	void importOrchestraMIDI() { //Call this to import values for Orchestra MIDI overrides
		this.MIDIParams[orchestraMIDI.ACC_ORR_NOTE_TX_FILTER.ordinal()] = SetImportUtility.GetPrm(2561,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_OCTAVE.ordinal()] = SetImportUtility.GetPrm(2563,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_BELLOW.ordinal()] = SetImportUtility.GetPrm(2580,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_AFTERT.ordinal()] = SetImportUtility.GetPrm(2571,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CC0.ordinal()] = SetImportUtility.GetPrm(2565,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CC32.ordinal()] = SetImportUtility.GetPrm(2567,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_PC.ordinal()] = SetImportUtility.GetPrm(2569,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_NOTE_ON_VELOCITY.ordinal()] = SetImportUtility.GetPrm(2562,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_VOLUME.ordinal()] = SetImportUtility.GetPrm(2573,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_PANPOT.ordinal()] = SetImportUtility.GetPrm(2575,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_REVERB.ordinal()] = SetImportUtility.GetPrm(2577,mNumber);
		this.MIDIParams[orchestraMIDI.ACC_ORR_MIDI_CHORUS.ordinal()] = SetImportUtility.GetPrm(2579,mNumber);
	}
	
	void importOrchestraLayerMIDI() { //Call this to import values for Orchestra layer MIDI overrides
		
		// Fills all 12 MIDILayerParams slots; the ids must stay paired with those in
		// exportOrchestraToData.
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_NOTE_TX_FILTER.ordinal()] = SetImportUtility.GetPrm(2596,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_OCTAVE.ordinal()] = SetImportUtility.GetPrm(2598,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_BELLOW.ordinal()] = SetImportUtility.GetPrm(2615,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_AFTERT.ordinal()] = SetImportUtility.GetPrm(2606,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CC0.ordinal()] = SetImportUtility.GetPrm(2600,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CC32.ordinal()] = SetImportUtility.GetPrm(2602,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_PC.ordinal()] = SetImportUtility.GetPrm(2604,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_NOTE_ON_VELOCITY.ordinal()] = SetImportUtility.GetPrm(2597,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_VOLUME.ordinal()] = SetImportUtility.GetPrm(2608,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_PANPOT.ordinal()] = SetImportUtility.GetPrm(2610,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_REVERB.ordinal()] = SetImportUtility.GetPrm(2612,mNumber);
		this.MIDILayerParams[orchestraLayerMIDI.ACC_ORR_P1_MIDI_CHORUS.ordinal()] = SetImportUtility.GetPrm(2614,mNumber);
	}
	
	
	
	
	int getParamMIDI(orchestraMIDI param) {
		// Reads the slot at the constant's ordinal; a null constant throws NullPointerException.
		return this.MIDIParams[param.ordinal()];
	}
	
	void setParamMIDI(orchestraMIDI param, int value) {
		// Changes only the in-memory array; the data table sees the value only when
		// exportOrchestraToData runs.
		this.MIDIParams[param.ordinal()] = value;		
	}
	
	int getParamLayerMIDI(orchestraLayerMIDI param) {
		// Indexed by ordinal like getParamMIDI, but in the layer array.
		return this.MIDILayerParams[param.ordinal()];
	}
	
	void setParamLayerMIDI( orchestraLayerMIDI param, int value) {
		// In-memory only until exportOrchestraToData runs, like setParamMIDI.
		this.MIDILayerParams[param.ordinal()] = value;		
	}
	
	
	
	
	/**
	 * Replaces vtw with a new instance built now that mNumber is set, so any reference held
	 * elsewhere to the old instance no longer tracks this register.
	 */
	void importVTWFromFile() {
		//Import VTW data
		vtw = new VTW_Upper(VTW_Upper.ORCH_SECTION.ORCH,mNumber);
		// mName is not refreshed here; call importPatchInfoFromFile or UpdateName afterwards if
		// the register uses a custom name.
		vtw.importVTWFromFile();
	}
	
	int getVTW_Param(VTW_Upper.vtw_param param) {
		// Passes straight through to the current vtw instance.
		return vtw.getVTW_Param(param);	
	}
	
	void setVTW_Param(VTW_Upper.vtw_param param, int value) {
		vtw.setVTW_Param(param, value);	
		// The custom-name characters live in vtw, so any VTW change recomputes the name; for
		// registers outside the custom range this just repeats the table lookup.
		UpdateName();
	}
	
	
}
