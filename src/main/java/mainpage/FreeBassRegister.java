/*
 * Holds one free bass register's settings as plain ints and moves them to and from the
 * SetImportUtility parameter store. Each import method reads a group of fixed parameter indices
 * with GetPrm for slot mNumber into fields. The getters and setters edit those fields, and
 * exportToData writes every group back with setPrm at the same indices. MIDI settings live in
 * MIDI_BassParams, indexed by the ordinal of a bassMIDI constant. equals and clone cover all
 * settings but not mNumber, so a copy keeps its own slot.
 */
package mainpage;

import java.util.Arrays;

public class FreeBassRegister 
{
	/**
	 * Slot passed as the second argument to every GetPrm and setPrm call; it is set once in the
	 * constructor and never copied by clone.
	 */
	int mNumber;
	String mName;
	
	
	/**
	 * Length of the five per-voice arrays below. The status loops run up to it, but the volume, PC
	 * and CC methods address elements 0 and 1 directly, so it must be at least 2.
	 */
	int NUMOF_VOICES_LOW = 2;
	int mVoiceStatusLOW[] = new int[NUMOF_VOICES_LOW];
	int mVoiceVolumeLOW[] = new int[NUMOF_VOICES_LOW];
	int mVoicePCLOW[] = new int[NUMOF_VOICES_LOW];
	int mVoiceCC00LOW[] = new int[NUMOF_VOICES_LOW];
	int mVoiceCC32LOW[] = new int[NUMOF_VOICES_LOW];
	
		
	
	int mNoiseStatus;
	int mNoiseVolume;
	int mNoisePC;
	int mNoiseCC00;
	int mNoiseCC32;
	
	
	int mReedGrowlStatus;
	int mReedGrowlVolume;
	int mReedGrowlPC16;
	int mReedGrowlCC0016;
	int mReedGrowlCC3216;
	int mReedGrowlPC84;
	int mReedGrowlCC0084;
	int mReedGrowlCC3284;
	
	int mDetune;
	
	int mReverb;
	int mChorus;
	int mDelay;
	
	
	/**
	 * Holds one value per bassMIDI constant, stored at that constant's ordinal.
	 */
	int MIDI_BassParams [] = new int[13];
	
	/**
	 * Each constant's ordinal is its index in MIDI_BassParams, so reordering or inserting
	 * constants shifts which stored value each one reads; for example ACC_BR_MIDI_PC is ordinal 6.
	 */
	public enum bassMIDI
	{
		ACC_BR_NOTE_TX_FILTER,
		ACC_BR_MIDI_OCTAVE,
		ACC_BR_MIDI_BELLOW,		
		ACC_BR_MIDI_AFTERT,
		ACC_BR_MIDI_CC0,
		ACC_BR_MIDI_CC32,
		ACC_BR_MIDI_PC,
		ACC_BR_NOTE_ON_VELOCITY,
		ACC_BR_MIDI_VOLUME,
		ACC_BR_MIDI_PANPOT,
		ACC_BR_MIDI_REVERB,
		ACC_BR_MIDI_CHORUS,
	};
	
	/**
	 * Compares every setting field and array element by element, but not mNumber, so registers in
	 * different slots with the same settings are equal. mName must be non-null on this object, or
	 * the name check throws NullPointerException.
	 */
	boolean equals(FreeBassRegister register)
	{
		if(mChorus != register.mChorus) return false;
		if(mDelay != register.mDelay) return false;
		if(mDetune != register.mDetune) return false;
		if(!mName.equals(register.mName)) return false;
		if(mNoisePC != register.mNoisePC) return false;
		if(mNoiseCC00 != register.mNoiseCC00) return false;
		if(mNoiseCC32 != register.mNoiseCC32) return false;
		if(mNoiseStatus != register.mNoiseStatus) return false;
		if(mNoiseVolume != register.mNoiseVolume) return false;
		if(mReedGrowlPC16 != register.mReedGrowlPC16) return false;
		
		if(mReedGrowlCC0016 != register.mReedGrowlCC0016) return false;
		if(mReedGrowlCC3216 != register.mReedGrowlCC3216) return false;
		if(mReedGrowlPC84 != register.mReedGrowlPC84) return false;
		if(mReedGrowlCC0084 != register.mReedGrowlCC0084) return false;
		if(mReedGrowlCC3284 != register.mReedGrowlCC3284) return false;
		if(mReedGrowlVolume != register.mReedGrowlVolume) return false;
		if(mReedGrowlStatus != register.mReedGrowlStatus) return false;
		
		if(mReverb != register.mReverb) return false;
		
		
		if(!(Arrays.equals(MIDI_BassParams,register.MIDI_BassParams))) return false;
		
		if(!(Arrays.equals(mVoicePCLOW,register.mVoicePCLOW))) return false;
		if(!(Arrays.equals(mVoiceCC00LOW,register.mVoiceCC00LOW))) return false;
		if(!(Arrays.equals(mVoiceCC32LOW,register.mVoiceCC32LOW))) return false;
		if(!(Arrays.equals(mVoiceStatusLOW,register.mVoiceStatusLOW))) return false;
		if(!(Arrays.equals(mVoiceVolumeLOW,register.mVoiceVolumeLOW))) return false;
		
		return true;
	}

	
	
	/**
	 * Runs clonePARAMS and then cloneMIDI, making this register a copy of the given one while it
	 * keeps its own mNumber.
	 */
	void clone(FreeBassRegister register)
	{
		clonePARAMS(register);
		cloneMIDI(register);
	}
	
	void clonePARAMS(FreeBassRegister register)
	{
		mChorus = register.mChorus;
		mDelay = register.mDelay;
		mDetune = register.mDetune;
		// Strings are immutable, so sharing the reference cannot link the two registers.
		mName = register.mName;
		mNoisePC = register.mNoisePC;
		mNoiseCC00 = register.mNoiseCC00;
		mNoiseCC32 = register.mNoiseCC32;
		mNoiseStatus = register.mNoiseStatus;
		mNoiseVolume = register.mNoiseVolume;
		mReedGrowlPC16 = register.mReedGrowlPC16;
		
		mReedGrowlCC0016 = register.mReedGrowlCC0016;
		mReedGrowlCC3216 = register.mReedGrowlCC3216;
		mReedGrowlPC84 = register.mReedGrowlPC84;
		mReedGrowlCC0084 = register.mReedGrowlCC0084;
		mReedGrowlCC3284 = register.mReedGrowlCC3284;
		mReedGrowlVolume = register.mReedGrowlVolume;
		mReedGrowlStatus = register.mReedGrowlStatus;
		
		mReverb = register.mReverb;
		
		// Arrays are copied rather than assigned, so later setters on one register leave the other
		// unchanged; the copies take the source's lengths.
		mVoicePCLOW = Arrays.copyOf(register.mVoicePCLOW,register.mVoicePCLOW.length);
		mVoiceCC00LOW = Arrays.copyOf(register.mVoiceCC00LOW,register.mVoiceCC00LOW.length);
		mVoiceCC32LOW = Arrays.copyOf(register.mVoiceCC32LOW,register.mVoiceCC32LOW.length);
		mVoiceStatusLOW = Arrays.copyOf(register.mVoiceStatusLOW,register.mVoiceStatusLOW.length);
		mVoiceVolumeLOW = Arrays.copyOf(register.mVoiceVolumeLOW,register.mVoiceVolumeLOW.length);
	
	}
	
	void cloneMIDI(FreeBassRegister register)
	{
		MIDI_BassParams = Arrays.copyOf(register.MIDI_BassParams,register.MIDI_BassParams.length);
	}
	
	/**
	 * Leaves mName null, so setName or importNameFromFile must run before exportToData or equals.
	 * Example: register 0 maps to slot 8.
	 */
	public FreeBassRegister(int registerNumber)
	{
		mNumber = registerNumber + 8;     // This is to translate from register number to the proper location in the set Import Utility.
	}
	
	/**
	 * Writes each field to the same index its import method reads, so exporting and then importing
	 * gives back the same values, except that the name comes back as exactly 13 characters.
	 */
	void exportToData()
	{
		// Export the params section
		
		// Set the name
		for(int i = 2320; i <= 2332 ; i++)
		{
			// The name covers 13 indices, 2320 to 2332, and positions past the end of mName are
			// sent as 32, a space. Example: "Bass" puts its 4 characters at 2320 to 2323 and
			// spaces at 2324 to 2332; characters past the 13th are dropped.
			int pos = i - 2320;
			if (pos>= mName.length())
				SetImportUtility.setPrm(i, mNumber, 32);
			else
				SetImportUtility.setPrm(i, mNumber, mName.charAt(pos));
		}
		
		// Export the params
		
		for (int i = 0; i < NUMOF_VOICES_LOW ; i++)
		{
			// Voice statuses sit at consecutive indices: 2383 for voice 0 and 2384 for voice 1.
			SetImportUtility.setPrm(2383+i, mNumber, mVoiceStatusLOW[i]);
		}
		
		// Low bass
		SetImportUtility.setPrm(2373, mNumber, mVoiceVolumeLOW[0]);
		// The other per-voice values are not at consecutive indices, so each one is written with
		// its own index, mirrored in the import methods.
		SetImportUtility.setPrm(2481, mNumber, mVoiceVolumeLOW[1]);
		SetImportUtility.setPrm(2353, mNumber, mVoicePCLOW[0]);
		SetImportUtility.setPrm(2333, mNumber, mVoiceCC00LOW[0]);
		SetImportUtility.setPrm(2343, mNumber, mVoiceCC32LOW[0]);
		SetImportUtility.setPrm(2461, mNumber, mVoicePCLOW[1]);
		SetImportUtility.setPrm(2441, mNumber, mVoiceCC00LOW[1]);
		SetImportUtility.setPrm(2451, mNumber, mVoiceCC32LOW[1]);
		
	
		SetImportUtility.setPrm(2515, mNumber, mNoiseStatus);
		SetImportUtility.setPrm(2516, mNumber, mNoiseVolume);
		SetImportUtility.setPrm(2519, mNumber, mNoisePC);
		SetImportUtility.setPrm(2517, mNumber, mNoiseCC00);
		SetImportUtility.setPrm(2518, mNumber, mNoiseCC32);
		
		SetImportUtility.setPrm(2507, mNumber, mReedGrowlStatus);
		SetImportUtility.setPrm(2508, mNumber, mReedGrowlVolume);
		SetImportUtility.setPrm(2511, mNumber, mReedGrowlPC16);
		SetImportUtility.setPrm(2509, mNumber, mReedGrowlCC0016);
		SetImportUtility.setPrm(2510, mNumber, mReedGrowlCC3216);
		SetImportUtility.setPrm(2514, mNumber, mReedGrowlPC84);
		SetImportUtility.setPrm(2512, mNumber, mReedGrowlCC0084);
		SetImportUtility.setPrm(2513, mNumber, mReedGrowlCC3284);
		
		SetImportUtility.setPrm(2506, mNumber, mDetune);
		
		SetImportUtility.setPrm(2503, mNumber, mReverb);
		SetImportUtility.setPrm(2504, mNumber, mChorus);
		SetImportUtility.setPrm(2505, mNumber, mDelay);
		
		
		
		// Export the MIDI section
		SetImportUtility.setPrm(2386, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_NOTE_TX_FILTER.ordinal()]);
		SetImportUtility.setPrm(2388, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2415, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_BELLOW.ordinal()]);
		SetImportUtility.setPrm(2402, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2404, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2406, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2387, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2408, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2410, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2412, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2414, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CHORUS.ordinal()]);
		
	}
	
	/**
	 * Rebuilds mName from the 13 values at 2320 to 2332, casting each int to a char, so the result
	 * is always 13 characters long, including any padding spaces.
	 */
	void importNameFromFile()
	{	
		mName = "";
		for(int i = 2320 ; i <= 2332 ; i++)
		{
			mName += Character.toString((char) SetImportUtility.GetPrm(i, mNumber));
			
		}
	}
	
	String getName()
	{
		return mName;
	}
	
	void setName(String name)
	{
		mName = name;
		// Pads with spaces to the 13-character width that exportToData writes. A longer name is
		// kept whole here and is cut to 13 characters only on export. Example: "Tuba" becomes
		// "Tuba" followed by 9 spaces.
		while(mName.length() < 13)
		{
			mName += " ";
		}
	}
	
	
	void importVoiceStatusFromFile()
	{
		for (int i = 0 ; i < NUMOF_VOICES_LOW  ; i++)
		{
			// Reads indices 2383 and 2384, the same ones exportToData writes for the statuses.
			mVoiceStatusLOW[i] = SetImportUtility.GetPrm(2383 + i, mNumber);
		}
	}
	
	/**
	 * voice must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException, and the same
	 * holds for all the per-voice getters and setters.
	 */
	int getVoiceStatusLOW(int voice)
	{
		return mVoiceStatusLOW[voice];
	}
	
	void setVoiceStatusLOW(int voice, int value)
	{
		mVoiceStatusLOW[voice] = value;
	}
	
	
	void importVoiceVolumeFromFile()
	{
		// The two volumes come from non-adjacent indices, matching the indices exportToData
		// writes.
		mVoiceVolumeLOW[0] = SetImportUtility.GetPrm(2373, mNumber);
		mVoiceVolumeLOW[1] = SetImportUtility.GetPrm(2481, mNumber);
	}
	
	int getVoiceVolumeLOW(int voice)
	{
		return mVoiceVolumeLOW[voice];
	}
	
	void setVoiceVolumeLOW(int voice, int value)
	{
		mVoiceVolumeLOW[voice] = value;
	}
	
	
	/**
	 * Also loads both the CC00 and CC32 arrays, so one call refreshes all three per-voice value
	 * sets for both voices.
	 */
	void importVoicePCFromFile()
	{
		mVoicePCLOW[0] = SetImportUtility.GetPrm(2353, mNumber);
		mVoicePCLOW[1] = SetImportUtility.GetPrm(2461, mNumber);
		
		mVoiceCC00LOW[0] = SetImportUtility.GetPrm(2333, mNumber);
		mVoiceCC00LOW[1] = SetImportUtility.GetPrm(2441, mNumber);
		
		mVoiceCC32LOW[0] = SetImportUtility.GetPrm(2343, mNumber);
		mVoiceCC32LOW[1] = SetImportUtility.GetPrm(2451, mNumber);
	}
	
	int getVoicePCLOW(int voice)
	{
		
		return mVoicePCLOW[voice];
	}
	
	int getVoiceCC00LOW(int voice)
	{
		return mVoiceCC00LOW[voice];
	}
	
	int getVoiceCC32LOW(int voice)
	{
		return mVoiceCC32LOW[voice];
	}
	
	
	void setVoicePCLOW(int voice, int value)
	{
		mVoicePCLOW[voice] = value;
	}
	
	void setVoiceCC00LOW(int voice,int value)
	{
		mVoiceCC00LOW[voice] = value;
	}
	
	void setVoiceCC32LOW(int voice,int value)
	{
		mVoiceCC32LOW[voice] = value;
	}
	
	
	void importNoiseFromFile()
	{

		// The read order differs from the index order (PC at 2519 comes after the CC fields at
		// 2517 and 2518); only the index used for each field matters, and it matches exportToData.
		mNoiseStatus = SetImportUtility.GetPrm(2515, mNumber);
		mNoiseVolume = SetImportUtility.GetPrm(2516, mNumber);
		mNoisePC = SetImportUtility.GetPrm(2519, mNumber);
		mNoiseCC00 = SetImportUtility.GetPrm(2517, mNumber);
		mNoiseCC32 = SetImportUtility.GetPrm(2518, mNumber);
	}
	
	int getNoisePC()
	{
		return mNoisePC;
	}
	
	int getNoiseCC00()
	{
		return mNoiseCC00;
	}
	
	int getNoiseCC32()
	{
		return mNoiseCC32;
	}
	
	int getNoiseVolume()
	{
		return mNoiseVolume;
	}
	
	int getNoiseStatus()
	{
		return mNoiseStatus;
	}
	
	void setNoisePC(int value)
	{
		mNoisePC = value;
	}
	
	void setNoiseCC00(int value)
	{
		mNoiseCC00 = value;
	}
	
	void setNoiseCC32(int value)
	{
		mNoiseCC32 = value;
	}
	
	void setNoiseVolume(int value)
	{
		mNoiseVolume = value;
	}
	
	void setNoiseStatus(int value)
	{
		mNoiseStatus = value;
	}
	
	/**
	 * Loads two sets of PC, CC00 and CC32 values. Fields ending in 16 are exposed by the LOW
	 * accessors, and fields ending in 84 by the HIGH accessors.
	 */
	void importReedGrowlFromFile()
	{
		
		mReedGrowlStatus = SetImportUtility.GetPrm(2507, mNumber);
		mReedGrowlVolume = SetImportUtility.GetPrm(2508, mNumber);
		mReedGrowlPC16 = SetImportUtility.GetPrm(2511, mNumber);
		mReedGrowlCC0016 = SetImportUtility.GetPrm(2509, mNumber);
		mReedGrowlCC3216 = SetImportUtility.GetPrm(2510, mNumber);
		mReedGrowlPC84 = SetImportUtility.GetPrm(2514, mNumber);
		mReedGrowlCC0084 = SetImportUtility.GetPrm(2512, mNumber);
		mReedGrowlCC3284 = SetImportUtility.GetPrm(2513, mNumber);
	}

	int getReedGrowlPCLOW()
	{
		return mReedGrowlPC16;
	}
	
	int getReedGrowlPCHIGH()
	{
		return mReedGrowlPC84;
	}
	
	int getReedGrowlCC00LOW()
	{
		return mReedGrowlCC0016;
	}
	
	int getReedGrowlCC00HIGH()
	{
		return mReedGrowlCC0084;
	}
	
	int getReedGrowlCC32LOW()
	{
		return mReedGrowlCC3216;
	}
	
	int getReedGrowlCC32HIGH()
	{
		return mReedGrowlCC3284;
	}
	
	int getReedGrowlVolume()
	{
		return mReedGrowlVolume;
	}
	
	int getReedGrowlStatus()
	{
		return mReedGrowlStatus;
	}
	
	void setReedGrowlPCLOW(int value)
	{
		mReedGrowlPC16 = value;
	}
	
	void setReedGrowlPCHIGH(int value)
	{
		mReedGrowlPC84 = value;
	}
	
	void setReedGrowlCC00LOW(int value)
	{
		mReedGrowlCC0016 = value;
	}
	
	void setReedGrowlCC00HIGH(int value)
	{
		mReedGrowlCC0084 = value;
	}
	
	void setReedGrowlCC32LOW(int value)
	{
		mReedGrowlCC3216 = value;
	}
	
	void setReedGrowlCC32HIGH(int value)
	{
		mReedGrowlCC3284 = value;
	}
	
	void setReedGrowlVolume(int value)
	{
		mReedGrowlVolume = value;
	}
	
	void setReedGrowlStatus(int value)
	{
		mReedGrowlStatus = value;
	}
	
	void importDetuneFromFile()
	{
		mDetune = SetImportUtility.GetPrm(2506, mNumber);
	}
	
	int getDetune()
	{
		return mDetune;
	}
	
	void setDetune(int value)
	{
		mDetune = value;
	}
	
	/**
	 * Reverb, chorus and delay come from the three consecutive indices 2503 to 2505.
	 */
	void importEffectsFromFile()
	{
		mReverb = SetImportUtility.GetPrm(2503, mNumber);
		mChorus = SetImportUtility.GetPrm(2504, mNumber);
		mDelay = SetImportUtility.GetPrm(2505, mNumber);
	}
	
	int getReverb()
	{
		return mReverb;
	}
	
	int getChorus()
	{
		return mChorus;
	}
	
	int getDelay()
	{
		return mDelay;
	}
	
	void setReverb(int value)
	{
		mReverb = value;
	}
	
	
	void setChorus(int value)
	{
		mChorus = value;
	}
	
	void setDelay(int value)
	{
		mDelay = value;
	}
	
	/**
	 * Fills each constant's ordinal slot from the index that exportToData writes for that
	 * constant, so the two lists must stay paired.
	 */
	void importMIDI()
	{
		MIDI_BassParams[bassMIDI.ACC_BR_NOTE_TX_FILTER.ordinal()] = SetImportUtility.GetPrm(2386, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_OCTAVE.ordinal()] = SetImportUtility.GetPrm(2388, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_BELLOW.ordinal()] = SetImportUtility.GetPrm(2415, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC0.ordinal()] = SetImportUtility.GetPrm(2402, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC32.ordinal()] = SetImportUtility.GetPrm(2404, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PC.ordinal()] = SetImportUtility.GetPrm(2406, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_NOTE_ON_VELOCITY.ordinal()] = SetImportUtility.GetPrm(2387, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_VOLUME.ordinal()] = SetImportUtility.GetPrm(2408, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PANPOT.ordinal()] = SetImportUtility.GetPrm(2410, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_REVERB.ordinal()] = SetImportUtility.GetPrm(2412, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CHORUS.ordinal()] = SetImportUtility.GetPrm(2414, mNumber);
	}
	
	/**
	 * param must be non-null; its ordinal selects the array slot.
	 */
	int getMIDIBassParam(bassMIDI param)
	{
		return MIDI_BassParams[param.ordinal()];
	}
	
	void setMIDIBassParam(bassMIDI param, int value)
	{
		MIDI_BassParams[param.ordinal()] = value;
	}
}
