/*
 * Holds one orchestra free-bass register: eleven sound values, eleven MIDI values and a VTW_Lower
 * object, all tied to the register number mNumber. importPatchInfoFromFile, importMIDIparams and
 * importVTWFromFile each load their own group, the first two from SetImportUtility by fixed
 * parameter ids. exportToData writes both arrays back under the same ids and then has vtw export
 * itself. The display name comes from cc00, cc32 and pc through UpdateName, which reads its
 * custom-name characters from the current vtw, so those characters are the imported ones only if
 * importVTWFromFile ran first.
 */
package mainpage;

import java.util.Arrays;

public class OrchestraFreeBassRegister {

	
	/**
	 * Ordinals index values, and the array size is taken from the first and last constants, so any
	 * new constant must sit between cc00 and expression or values will be too short.
	 */
	enum prm{
		cc00,cc32,pc,mode,volume,octave,panpot,reverb,delay,chorus,expression
	}
	
	/**
	 * Ordinals index MIDIParams; the trailing numbers are those ordinals, with
	 * ACC_OFBR_MIDI_BELLOW being 2.
	 */
	public enum orchestraFreeBassMIDI{
		ACC_OFBR_NOTE_TX_FILTER,					//0
		ACC_OFBR_MIDI_OCTAVE,				//1
		ACC_OFBR_MIDI_BELLOW,
		ACC_OFBR_MIDI_CC0,					//3
		ACC_OFBR_MIDI_CC32,					//4
		ACC_OFBR_MIDI_PC,						//5
		ACC_OFBR_NOTE_ON_VELOCITY,		//6
		ACC_OFBR_MIDI_VOLUME,				//7
		ACC_OFBR_MIDI_PANPOT,				//8
		ACC_OFBR_MIDI_REVERB,				//9
		ACC_OFBR_MIDI_CHORUS,				//10
	};
	
	
	
	int mNumber;
	String mName;
	/**
	 * expression is ordinal 10 and cc00 is 0, so 10 - 0 + 1 gives 11 slots, one per prm constant.
	 */
	int values[]= new int[prm.expression.ordinal()-prm.cc00.ordinal()+1];
	int MIN_LOWEST_NOTE=0;
	/**
	 * CHORUS is ordinal 10 and NOTE_TX_FILTER is 0, giving 11 slots.
	 */
	int[] MIDIParams= new int[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CHORUS.ordinal() -orchestraFreeBassMIDI.ACC_OFBR_NOTE_TX_FILTER.ordinal()+1];
	VTW_Lower vtw;
	
	
	
	int getReg() {		return mNumber;	}
	
	
	public OrchestraFreeBassRegister(int mNumber) {
		// The vtw built here uses register number 0; importVTWFromFile replaces it with one built
		// for mNumber.
		vtw=new VTW_Lower(VTW_Lower.ORCH_SECTION.ORCH_FREE_BASS,0);
		this.mNumber = mNumber;
		
	}
	
	
	
	void importPatchInfoFromFile() {
		// Each id read here must match the id written for the same slot in exportToData, or a
		// value will not round-trip; delay and chorus use 2738 and 2737, which is not enum order.
		values[prm.cc00.ordinal()]  =SetImportUtility.GetPrm(1715, mNumber);
		values[prm.cc32.ordinal()]  =SetImportUtility.GetPrm(1716, mNumber);
		values[prm.pc.ordinal()]    =SetImportUtility.GetPrm(1717, mNumber); 
		
		values[prm.mode.ordinal()]  =SetImportUtility.GetPrm(1718, mNumber);
		values[prm.volume.ordinal()]= SetImportUtility.GetPrm(2734, mNumber);
		values[prm.octave.ordinal()]= SetImportUtility.GetPrm(2733, mNumber);
		values[prm.panpot.ordinal()]= SetImportUtility.GetPrm(2735, mNumber);
		values[prm.reverb.ordinal()]= SetImportUtility.GetPrm(2736, mNumber);
		values[prm.delay.ordinal()] = SetImportUtility.GetPrm(2738, mNumber);
		values[prm.chorus.ordinal()]= SetImportUtility.GetPrm(2737, mNumber);
		values[prm.expression.ordinal()]=SetImportUtility.GetPrm(2758, mNumber);
		
		// Runs only after cc00, cc32 and pc are all loaded, because the name is derived from those
		// three.
		UpdateName();
	}
	
	
	 /**
	  * Sets mName from the patch table. Example: CC00 = 110 with CC32 = 1 takes the custom branch
	  * whatever PC is, giving patch 0's name plus a space and eight characters cast from vtw's
	  * custom-name params. Any other triple is matched against the table.
	  */
	 void UpdateName()
	    {
	        int CC00=values[prm.cc00.ordinal()]; 
	    	int CC32=values[prm.cc32.ordinal()]; 
	    	int PC=values[prm.pc.ordinal()];
	    	
	        // custom patch: name is the first patch name followed by the VTW custom name characters
	        if(	            CC00 == 110 &&            (CC32 == 	0 ||            CC32 == 	1 ||            CC32 == 	2 ) )
	        {
	        	String name;
	        	name=" "+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME1));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME2));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME3));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME4));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME5));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME6));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME7));
	        	name=name+Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME8));
	            mName = OrchestraSoundUtilities._OrchestralFreeBass_Patches[0].mName+name;
	        }
	        else
	        {
	            // Linear search where the first entry matching all three values wins; if none
	            // matches, mName keeps its earlier value, which is null on a register that was
	            // never named.
	            for(int index = 0; index < OrchestraSoundUtilities._OrchestralFreeBass_Patches.length; index++)
	            {
	                if(   OrchestraSoundUtilities._OrchestralFreeBass_Patches[index].mCC00==CC00&&
	                OrchestraSoundUtilities._OrchestralFreeBass_Patches[index].mCC32==CC32&&
	                OrchestraSoundUtilities._OrchestralFreeBass_Patches[index].mPC==PC)
	                {
	                    mName=OrchestraSoundUtilities._OrchestralFreeBass_Patches[index].mName;
	                    return;
	                }
	            } 
	        }
	}


	
	int getParam(prm param) {		return values[param.ordinal()];	}

	/**
	 * Only the three patch-select parameters refresh the name; the others just store the value.
	 */
	void setParam(prm param,int value) {		
		values[param.ordinal()]=value;

		if(param.ordinal()==prm.cc00.ordinal() || param.ordinal()==prm.cc32.ordinal()|| param.ordinal()==prm.pc.ordinal()) {
			UpdateName();
		}
	}


	String getName() {			return mName;	}


	/**
	 * These MIDI-side cc0, cc32 and pc values are kept apart from values and never feed
	 * UpdateName.
	 */
	void importMIDIparams() {
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_NOTE_TX_FILTER.ordinal()]=SetImportUtility.GetPrm(2739, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_OCTAVE.ordinal()]=SetImportUtility.GetPrm(2741, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_BELLOW.ordinal()]=SetImportUtility.GetPrm(2756, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CC0.ordinal()]=SetImportUtility.GetPrm(2743, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CC32.ordinal()]=SetImportUtility.GetPrm(2745, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_PC.ordinal()]=SetImportUtility.GetPrm(2747, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_NOTE_ON_VELOCITY.ordinal()]=SetImportUtility.GetPrm(2740, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_VOLUME.ordinal()]=SetImportUtility.GetPrm(2749, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_PANPOT.ordinal()]=SetImportUtility.GetPrm(2751, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_REVERB.ordinal()]=SetImportUtility.GetPrm(2753, mNumber);
		MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CHORUS.ordinal()]=SetImportUtility.GetPrm(2755, mNumber);
		
	}


	/**
	 * Writes all 22 array slots, then delegates the VTW data to vtw itself.
	 */
	void exportToData() {
		SetImportUtility.setPrm(1715,  mNumber,values[prm.cc00.ordinal()]); 
		SetImportUtility.setPrm(1716,  mNumber,values[prm.cc32.ordinal()]);
		SetImportUtility.setPrm(1717,  mNumber,values[prm.pc.ordinal()]); 
		SetImportUtility.setPrm(1718,  mNumber,values[prm.mode.ordinal()]);
		SetImportUtility.setPrm(2734,  mNumber,values[prm.volume.ordinal()]);
		SetImportUtility.setPrm(2733,  mNumber,values[prm.octave.ordinal()]);
		SetImportUtility.setPrm(2735,  mNumber,values[prm.panpot.ordinal()]);
		SetImportUtility.setPrm(2736,  mNumber,values[prm.reverb.ordinal()]);
		SetImportUtility.setPrm(2738,  mNumber,values[prm.delay.ordinal()]);
		SetImportUtility.setPrm(2737,  mNumber,values[prm.chorus.ordinal()]);
		SetImportUtility.setPrm(2758,  mNumber,values[prm.expression.ordinal()]);
		SetImportUtility.setPrm(2739,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_NOTE_TX_FILTER.ordinal()]);		
		SetImportUtility.setPrm(2741,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_OCTAVE.ordinal()]);		
		SetImportUtility.setPrm(2756,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_BELLOW.ordinal()]);		
		SetImportUtility.setPrm(2743,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CC0.ordinal()]);		
		SetImportUtility.setPrm(2745,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CC32.ordinal()]);		
		SetImportUtility.setPrm(2747,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2740,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2749,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2751,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2753,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2755,  mNumber,MIDIParams[orchestraFreeBassMIDI.ACC_OFBR_MIDI_CHORUS.ordinal()]);

		vtw.exportToData();
	}

	int getMIDI_param(orchestraFreeBassMIDI param) {		return MIDIParams[param.ordinal()];	}


	/**
	 * Stores without any name refresh or range check.
	 */
	void setMIDI_param(orchestraFreeBassMIDI param,int value) {		
		MIDIParams[param.ordinal()]=value;
	}


	void importVTWFromFile() {
		// Builds a fresh object for this register, dropping any vtw edits made earlier; mName is
		// not recomputed here.
		vtw=new VTW_Lower(VTW_Lower.ORCH_SECTION.ORCH_FREE_BASS,mNumber);
		vtw.importVTWFromFile();
	}


	int getVTW_Param(VTW_Lower.vtw_param param) {  return vtw.getVTW_Param(param);  }



	void setVTW_Param(VTW_Lower.vtw_param param,int value) {  vtw.setVTW_Param(param, value);  }


	/**
	 * Copies sound values, VTW contents and MIDI values; mNumber and mName stay this register's
	 * own until UpdateName runs.
	 */
	void clone(OrchestraFreeBassRegister register) {
		cloneParams(register);
		cloneMIDI(register);
	}	

	void cloneMIDI(OrchestraFreeBassRegister register) {
		// Arrays.copyOf gives a separate array, so later edits to either register do not reach the
		// other.
		this.MIDIParams=Arrays.copyOf(register.MIDIParams, register.MIDIParams.length);
	}


	void cloneParams(OrchestraFreeBassRegister register) {
		// values is replaced by a copy, while vtw keeps its own object and copies the other's
		// contents into it.
		this.values=Arrays.copyOf(register.values, register.values.length);
		this.vtw.clone(register.vtw);		
	}	

	/**
	 * Takes a OrchestraFreeBassRegister rather than Object, so it overloads and does not override
	 * Object.equals; it compares the MIDI values, sound values and vtw, ignoring mNumber and
	 * mName.
	 */
	boolean equals(OrchestraFreeBassRegister register) {
		if(!Arrays.equals(this.MIDIParams ,register.MIDIParams))
		return false;
		
		if(!Arrays.equals(this.values ,register.values) ) 
			return false;
		
		if(!vtw.equals(register.vtw))   
		return false;

		return true;
	}	
}
