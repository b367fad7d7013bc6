/*
 * Holds one bass register's settings in memory and moves them to and from a flat parameter store
 * through SetImportUtility. Each parameter is addressed by a fixed parameter index plus mNumber,
 * which is set once in the constructor. The settings are the name, per-voice data for two LOW and
 * three HIGH voices, noise, reed growl, detune, effects, drum links and two MIDI arrays. The
 * importXFromFile methods and importMIDI read groups of values with GetPrm, and exportToData
 * writes every field back with setPrm at the same indices. clone and equals copy and compare the
 * contents of two instances without touching mNumber.
 */
package mainpage;

import java.util.Arrays;

/**
 * Each import method stands alone and can be called in any order, but exportToData reads every
 * field, so mName must be non-null before it runs.
 */
public class BassRegister {
	
	/**
	 * Passed as the second argument to every GetPrm and setPrm call here. clone does not copy it,
	 * so a cloned register keeps its own number while taking the other's values.
	 */
	int mNumber; // register number
	/**
	 * importNameFromFile always yields 13 characters, but setName only pads and never trims, so a
	 * longer name stays whole here and exportToData writes only its first 13 characters.
	 */
	String mName; // name is padded to 13 characters.
	
	/**
	 * These are instance fields used as array sizes in the initializers below, so they must stay
	 * declared before the arrays. The import and export loops also bound their indices with them.
	 */
	int NUMOF_VOICES_LOW = 2; // number of voices LOW
	int NUMOF_VOICES_HIGH = 3; // number of voices HIGH
	int NUMOF_VOICES = NUMOF_VOICES_LOW + NUMOF_VOICES_HIGH; // number of voices for a standard bass
	
	// voice related members
	// LOW
	int [] mVoiceStatusLOW = new int[NUMOF_VOICES_LOW];
	/**
	 * The LOW arrays are parallel: index i in status, volume, PC, CC00 and CC32 describes the same
	 * LOW voice, with i from 0 to 1.
	 */
	int [] mVoiceVolumeLOW = new int[NUMOF_VOICES_LOW];
	int [] mVoicePCLOW = new int[NUMOF_VOICES_LOW];
	int [] mVoiceCC00LOW = new int[NUMOF_VOICES_LOW];
	int [] mVoiceCC32LOW = new int[NUMOF_VOICES_LOW];
	// HIGH
	int [] mVoiceVolumeHIGH = new int[NUMOF_VOICES_HIGH];	
	/**
	 * The HIGH arrays are parallel in the same way, with three entries each, indexed 0 to 2.
	 */
	int [] mVoicePCHIGH = new int[NUMOF_VOICES_HIGH];
	int [] mVoiceCC00HIGH = new int[NUMOF_VOICES_HIGH];
	int [] mVoiceCC32HIGH = new int[NUMOF_VOICES_HIGH];	
	int [] mVoiceStatusHIGH = new int[NUMOF_VOICES_HIGH];
	
	/**
	 * Read from and written to parameter 2385.
	 */
	int mBassChord; // Bass or Chord selection.
	
	/**
	 * The noise values sit at parameters 2515 to 2519. The PC is at 2519, after CC00 at 2517 and
	 * CC32 at 2518, not next to the status and volume.
	 */
	int mNoiseStatus;
	int mNoiseVolume;
	int mNoisePC;
	int mNoiseCC00;
	int mNoiseCC32;
	
	/**
	 * The reed growl values use parameters 2507 to 2514. The getters and setters expose the "16"
	 * trio as LOW and the "84" trio as HIGH.
	 */
	int mReedGrowlStatus;
	int mReedGrowlVolume;
	int mReedGrowlPC16;
	int mReedGrowlCC0016;
	int mReedGrowlCC3216;
	int mReedGrowlPC84;
	int mReedGrowlCC0084;
	int mReedGrowlCC3284;
	
	/**
	 * Parameter 2506.
	 */
	int mDetune;
	
	/**
	 * Reverb, chorus and delay map to parameters 2503, 2504 and 2505 in that order.
	 */
	int mReverb;
	int mChorus;
	int mDelay;
	
	/**
	 * The three drum link slots use parameter indices two apart. Bass notes are at 2390/2392/2394
	 * and bass volumes at 2396/2398/2400. Chord notes are at 2492/2494/2496 and chord volumes at
	 * 2498/2500/2502.
	 */
	int []mBassDrumLinkNote = new int[3]; // Bass Drum Link notes
	int []mBassDrumLinkVolume = new int[3]; // Bass Drum link volumes
	int []mChordDrumLinkNote = new int[3]; // Chord Drum Link notes
	int []mChordDrumLinkVolume = new int[3]; // Chord Drum link volumes

	// bass MIDI
	int [] MIDI_BassParams = new int[13];
	// chord MIDI
	int [] MIDI_ChordParams = new int[13];
	/**
	 * The ordinal of each constant picks a slot in MIDI_BassParams. There are twelve constants, so
	 * slots 0 to 11 are reached this way, while slot 12 is only copied by cloneMIDI and compared
	 * by equals. The parameter index for each constant is fixed by name in importMIDI and
	 * exportToData, so a new constant needs an entry in both.
	 */
	public enum bassMIDI
	{
		ACC_BR_NOTE_TX_FILTER,
		ACC_BR_MIDI_OCTAVE,
		ACC_BR_MIDI_DRUM_TX,
		ACC_BR_MIDI_BELLOW,
		ACC_BR_MIDI_CC0,
		ACC_BR_MIDI_CC32,
		ACC_BR_MIDI_PC,
		ACC_BR_NOTE_ON_VELOCITY,
		ACC_BR_MIDI_VOLUME,
		ACC_BR_MIDI_PANPOT,
		ACC_BR_MIDI_REVERB,
		ACC_BR_MIDI_CHORUS
	}
	/**
	 * Same scheme as bassMIDI, but for MIDI_ChordParams and the chord parameter block from 2520 to
	 * 2539.
	 */
	public enum chordMIDI
	{
	ACC_BCR_NOTE_TX_FILTER,
	ACC_BCR_MIDI_OCTAVE,
	ACC_BCR_MIDI_DRUM_TX,
	ACC_BCR_MIDI_BELLOW,
	ACC_BCR_MIDI_CC0,
	ACC_BCR_MIDI_CC32,
	ACC_BCR_MIDI_PC,
	ACC_BCR_NOTE_ON_VELOCITY,
	ACC_BCR_MIDI_VOLUME,
	ACC_BCR_MIDI_PANPOT,
	ACC_BCR_MIDI_REVERB,
	ACC_BCR_MIDI_CHORUS
	}
	
	/**
	 * Covers every field except mNumber and the voice-count fields. The two steps touch disjoint
	 * fields, so their order does not matter.
	 */
	void clone(BassRegister toClone)
	{
		this.cloneParams(toClone);
		this.cloneMIDI(toClone);		
	}
	
	/**
	 * The arrays are copied with Arrays.copyOf, so later edits to either register do not affect
	 * the other. Each copy takes its length from the source array. mName is shared, which is
	 * harmless because String is immutable. toClone and its arrays must be non-null or this throws
	 * NullPointerException.
	 */
	void cloneParams(BassRegister toClone)
	{
		mBassChord = toClone.mBassChord;
		mDetune = toClone.mDetune;
		mName = toClone.mName;
		mNoisePC = toClone.mNoisePC;
		mNoiseCC00 = toClone.mNoiseCC00;
		mNoiseCC32 = toClone.mNoiseCC32;
		mNoiseStatus = toClone.mNoiseStatus;
		mNoiseVolume = toClone.mNoiseVolume;
		mReedGrowlPC16 = toClone.mReedGrowlPC16;
		mReedGrowlCC0016 = toClone.mReedGrowlCC0016;
		mReedGrowlCC3216 = toClone.mReedGrowlCC3216;
		mReedGrowlPC84 = toClone.mReedGrowlPC84;
		mReedGrowlCC0084 = toClone.mReedGrowlCC0084;
		mReedGrowlCC3284 = toClone.mReedGrowlCC3284;
		mReedGrowlStatus = toClone.mReedGrowlStatus;
		mReedGrowlVolume = toClone.mReedGrowlVolume;
		mReverb = toClone.mReverb;
		mDelay = toClone.mDelay;
		mChorus = toClone.mChorus;
		mBassDrumLinkNote = Arrays.copyOf(toClone.mBassDrumLinkNote, toClone.mBassDrumLinkNote.length);
		mBassDrumLinkVolume = Arrays.copyOf(toClone.mBassDrumLinkVolume, toClone.mBassDrumLinkVolume.length);
		mChordDrumLinkNote = Arrays.copyOf(toClone.mChordDrumLinkNote, toClone.mChordDrumLinkNote.length);
		mChordDrumLinkVolume = Arrays.copyOf(toClone.mChordDrumLinkVolume, toClone.mChordDrumLinkVolume.length);
		mVoicePCHIGH = Arrays.copyOf(toClone.mVoicePCHIGH, toClone.mVoicePCHIGH.length);
		mVoiceCC00HIGH = Arrays.copyOf(toClone.mVoiceCC00HIGH, toClone.mVoiceCC00HIGH.length);
		mVoiceCC32HIGH = Arrays.copyOf(toClone.mVoiceCC32HIGH, toClone.mVoiceCC32HIGH.length);
		mVoicePCLOW = Arrays.copyOf(toClone.mVoicePCLOW, toClone.mVoicePCLOW.length);
		mVoiceCC00LOW = Arrays.copyOf(toClone.mVoiceCC00LOW, toClone.mVoiceCC00LOW.length);
		mVoiceCC32LOW = Arrays.copyOf(toClone.mVoiceCC32LOW, toClone.mVoiceCC32LOW.length);
		mVoiceStatusHIGH = Arrays.copyOf(toClone.mVoiceStatusHIGH, toClone.mVoiceStatusHIGH.length);
		mVoiceStatusLOW = Arrays.copyOf(toClone.mVoiceStatusLOW, toClone.mVoiceStatusLOW.length);	
		mVoiceVolumeHIGH = Arrays.copyOf(toClone.mVoiceVolumeHIGH, toClone.mVoiceVolumeHIGH.length);
		mVoiceVolumeLOW = Arrays.copyOf(toClone.mVoiceVolumeLOW, toClone.mVoiceVolumeLOW.length);
	}
	
	/**
	 * Copies the whole arrays, so their length, including the unused thirteenth slot, follows the
	 * source.
	 */
	void cloneMIDI(BassRegister toClone)
	{
		MIDI_BassParams = Arrays.copyOf(toClone.MIDI_BassParams, toClone.MIDI_BassParams.length);
		MIDI_ChordParams = Arrays.copyOf(toClone.MIDI_ChordParams, toClone.MIDI_ChordParams.length);
	}

	
	/**
	 * This overloads equals with a BassRegister parameter instead of overriding equals(Object). It
	 * is chosen only when the argument's static type is BassRegister. mNumber is not compared, so
	 * two registers with different numbers but the same contents are equal. A null regCmp, or a
	 * null mName on this side, throws NullPointerException.
	 */
	protected boolean equals(BassRegister regCmp)
	{
		if(regCmp == this)
			return true;
		if(mBassChord != regCmp.mBassChord) return false;
		if(mChorus != regCmp.mChorus) return false;
		if(mDelay != regCmp.mDelay) return false;
		if(mDetune != regCmp.mDetune) return false;
		// Trailing spaces count, so a name set through setName only matches an imported name if
		// both carry the same 13-character padding.
		if(!mName.equals(regCmp.mName)) return false;
		if(mNoisePC != regCmp.mNoisePC) return false;
		if(mNoiseCC00 != regCmp.mNoiseCC00) return false;
		if(mNoiseCC32 != regCmp.mNoiseCC32) return false;
		if(mNoiseStatus != regCmp.mNoiseStatus) return false;
		if(mNoiseVolume != regCmp.mNoiseVolume) return false;
		if(mReedGrowlPC16 != regCmp.mReedGrowlPC16) return false;
		if(mReedGrowlCC0016 != regCmp.mReedGrowlCC0016) return false;
		if(mReedGrowlCC3216 != regCmp.mReedGrowlCC3216) return false;
		if(mReedGrowlPC84 != regCmp.mReedGrowlPC84) return false;
		if(mReedGrowlCC0084 != regCmp.mReedGrowlCC0084) return false;
		if(mReedGrowlCC3284 != regCmp.mReedGrowlCC3284) return false;
		if(mReedGrowlStatus != regCmp.mReedGrowlStatus) return false;
		if(mReedGrowlVolume != regCmp.mReedGrowlVolume) return false;
		if(mReverb != regCmp.mReverb) return false;
		if(!Arrays.equals(this.MIDI_BassParams, regCmp.MIDI_BassParams))
			return false;
		if(!Arrays.equals(this.MIDI_ChordParams, regCmp.MIDI_ChordParams))
			return false;
		if(!Arrays.equals(this.mBassDrumLinkNote, regCmp.mBassDrumLinkNote))
			return false;
		if(!Arrays.equals(this.mBassDrumLinkVolume, regCmp.mBassDrumLinkVolume))
			return false;
		if(!Arrays.equals(this.mChordDrumLinkNote, regCmp.mChordDrumLinkNote))
			return false;
		if(!Arrays.equals(this.mChordDrumLinkVolume, regCmp.mChordDrumLinkVolume))
			return false;
		if(!Arrays.equals(this.mVoicePCHIGH, regCmp.mVoicePCHIGH))
			return false;
		if(!Arrays.equals(this.mVoiceCC00HIGH, regCmp.mVoiceCC00HIGH))
			return false;
		if(!Arrays.equals(this.mVoiceCC32HIGH, regCmp.mVoiceCC32HIGH))
			return false;
		if(!Arrays.equals(this.mVoicePCLOW, regCmp.mVoicePCLOW))
			return false;
		if(!Arrays.equals(this.mVoiceCC00LOW, regCmp.mVoiceCC00LOW))
			return false;
		if(!Arrays.equals(this.mVoiceCC32LOW, regCmp.mVoiceCC32LOW))
			return false;
		if(!Arrays.equals(this.mVoiceStatusHIGH, regCmp.mVoiceStatusHIGH))
			return false;
		if(!Arrays.equals(this.mVoiceStatusLOW, regCmp.mVoiceStatusLOW))
			return false;
		if(!Arrays.equals(this.mVoiceVolumeHIGH, regCmp.mVoiceVolumeHIGH))
			return false;
		if(!Arrays.equals(this.mVoiceVolumeLOW, regCmp.mVoiceVolumeLOW))
			return false;
		return true;
	}
	
	/**
	 * Each field goes back to the same parameter index its import method reads. After importing
	 * every group, an export without edits writes back the values that were read.
	 */
	void exportToData()
	{
		// name characters, padded with spaces
		for(int prmidx = 2320; prmidx <= 2332; prmidx++)
		{
			// The index runs 0 to 12 across the 13 name parameters. For the name "Bass" (length
			// 4), slots 0 to 3 get 'B','a','s','s' and slots 4 to 12 get 32.
			int charIndex = prmidx - 2320;
			if(charIndex >= mName.length())
			{
				// 32 is the character code of a space, which keeps a shorter name padded to 13 in
				// the store.
				SetImportUtility.setPrm(prmidx, mNumber, 32); // white-space
			}
			else
			{
				// The char widens to its int code for setPrm.
				SetImportUtility.setPrm(prmidx, mNumber, mName.charAt(charIndex));
			}
		}
		
		// LOW status goes to 2363 and 2364, and HIGH status goes to 2471 to 2473.
		for(int ONidx = 0; ONidx < NUMOF_VOICES_LOW; ONidx++)
			SetImportUtility.setPrm(2363 + ONidx, mNumber, mVoiceStatusLOW[ONidx]);
		for(int ONidx = 0; ONidx < NUMOF_VOICES_HIGH; ONidx++)
			SetImportUtility.setPrm(2471 + ONidx, mNumber, mVoiceStatusHIGH[ONidx]);
		SetImportUtility.setPrm(2385, mNumber, mBassChord);
		// LOW volume goes to 2373 and 2374, and HIGH volume goes to 2481 to 2483.
		for(int ONidx = 0; ONidx < NUMOF_VOICES_LOW; ONidx++)
			SetImportUtility.setPrm(2373 + ONidx, mNumber, mVoiceVolumeLOW[ONidx]);
		for(int ONidx = 0; ONidx < NUMOF_VOICES_HIGH; ONidx++)
			SetImportUtility.setPrm(2481 + ONidx, mNumber, mVoiceVolumeHIGH[ONidx]);
		// For each voice, the PC, CC00 and CC32 bases are ten apart. LOW uses PC 2353+i, CC00
		// 2333+i and CC32 2343+i. HIGH uses PC 2461+i, CC00 2441+i and CC32 2451+i.
		for(int PCidx = 0; PCidx < NUMOF_VOICES_LOW; PCidx++)
		{
			SetImportUtility.setPrm(2353 + PCidx, mNumber, mVoicePCLOW[PCidx]);
			SetImportUtility.setPrm(2333 + PCidx, mNumber, mVoiceCC00LOW[PCidx]);
			SetImportUtility.setPrm(2343 + PCidx, mNumber, mVoiceCC32LOW[PCidx]);
		}
		for(int PCidx = 0; PCidx < NUMOF_VOICES_HIGH; PCidx++)
		{
			SetImportUtility.setPrm(2461 + PCidx, mNumber, mVoicePCHIGH[PCidx]);
			SetImportUtility.setPrm(2441 + PCidx, mNumber, mVoiceCC00HIGH[PCidx]);
			SetImportUtility.setPrm(2451 + PCidx, mNumber, mVoiceCC32HIGH[PCidx]);
		}
		// The noise, reed growl, detune and effects values occupy 2503 to 2519 as single scalar
		// writes.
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
		// Explicit indices 0 to 2, so each drum link array must have at least three entries.
		SetImportUtility.setPrm(2390, mNumber, mBassDrumLinkNote[0]);
		SetImportUtility.setPrm(2392, mNumber, mBassDrumLinkNote[1]);
		SetImportUtility.setPrm(2394, mNumber, mBassDrumLinkNote[2]);
		SetImportUtility.setPrm(2396, mNumber, mBassDrumLinkVolume[0]);
		SetImportUtility.setPrm(2398, mNumber, mBassDrumLinkVolume[1]);
		SetImportUtility.setPrm(2400, mNumber, mBassDrumLinkVolume[2]);
		SetImportUtility.setPrm(2492, mNumber, mChordDrumLinkNote[0]);
		SetImportUtility.setPrm(2494, mNumber, mChordDrumLinkNote[1]);
		SetImportUtility.setPrm(2496, mNumber, mChordDrumLinkNote[2]);
		SetImportUtility.setPrm(2498, mNumber, mChordDrumLinkVolume[0]);
		SetImportUtility.setPrm(2500, mNumber, mChordDrumLinkVolume[1]);
		SetImportUtility.setPrm(2502, mNumber, mChordDrumLinkVolume[2]);
		// MIDI Bass
		SetImportUtility.setPrm(2386, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_NOTE_TX_FILTER.ordinal()]);
		// The bass MIDI block uses indices 2386 to 2417, not in enum order. The octave (2388)
		// comes before the bellow (2415), and velocity sits at 2387.
		SetImportUtility.setPrm(2388, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2415, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_BELLOW.ordinal()]);
		// The store holds 1 minus the value, and importMIDI applies the same transform. The round
		// trip is therefore exact for any int: in-memory 1 is stored as 0 and read back as 1, and
		// 2 is stored as -1 and read back as 2.
		SetImportUtility.setPrm(2417, mNumber, (1 - MIDI_BassParams[bassMIDI.ACC_BR_MIDI_DRUM_TX.ordinal()])); // stored inverted
		SetImportUtility.setPrm(2402, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2404, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2406, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2387, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2408, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2410, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2412, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2414, mNumber, MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CHORUS.ordinal()]);
		// MIDI CHORD
		SetImportUtility.setPrm(2520, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_NOTE_TX_FILTER.ordinal()]);
		// The chord MIDI block mirrors the bass layout, shifted to 2520 to 2539.
		SetImportUtility.setPrm(2522, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_OCTAVE.ordinal()]);
		SetImportUtility.setPrm(2537, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_BELLOW.ordinal()]);
		// Inverted the same way as the bass drum TX value, with importMIDI undoing it.
		SetImportUtility.setPrm(2539, mNumber, (1 - MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_DRUM_TX.ordinal()])); // stored inverted
		SetImportUtility.setPrm(2524, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CC0.ordinal()]);
		SetImportUtility.setPrm(2526, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CC32.ordinal()]);
		SetImportUtility.setPrm(2528, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_PC.ordinal()]);
		SetImportUtility.setPrm(2521, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_NOTE_ON_VELOCITY.ordinal()]);
		SetImportUtility.setPrm(2530, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_VOLUME.ordinal()]);
		SetImportUtility.setPrm(2532, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_PANPOT.ordinal()]);
		SetImportUtility.setPrm(2534, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_REVERB.ordinal()]);
		SetImportUtility.setPrm(2536, mNumber, MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CHORUS.ordinal()]);
	}
	/**
	 * 
	 * Loads the name of the Bass Register from the current loaded Accordion patch.
	 */
	void importNameFromFile()
	{
		// Starts from an empty string so repeated imports do not append. Each of the 13 parameters
		// is cast to char, and trailing spaces are kept.
		mName = "";
		for(int prmidx = 2320; prmidx <= 2332; prmidx++)
		{
			mName += Character.toString((char) SetImportUtility.GetPrm(prmidx, mNumber));
		}
	}
	String getName()
	{
		return mName;
	}
	/**
	 * Only pads: "Bass" becomes "Bass" plus nine spaces. A null argument throws
	 * NullPointerException at length().
	 */
	void setName(String name)
	{
		mName = name;
		while(mName.length() < 13)
			mName += " ";
	}
	/**
	 * 
	 * Loads the Voice Status from the current loaded Accordion patch.
	 */
	void importVoiceStatusFromFile()
	{
		// Uses the same indices as exportToData, 2363+i for LOW and 2471+i for HIGH.
		for(int ONidx = 0; ONidx < NUMOF_VOICES_LOW; ONidx++)
			mVoiceStatusLOW[ONidx] = SetImportUtility.GetPrm(2363 + ONidx, mNumber);
		for(int ONidx = 0; ONidx < NUMOF_VOICES_HIGH; ONidx++)
			mVoiceStatusHIGH[ONidx] = SetImportUtility.GetPrm(2471 + ONidx, mNumber);
	}
	/**
	 * 
	 * Loads the Voice Bass/Chord Stutus from the current loaded Accordion patch.
	 */
	void importVoiceBassChordFromFile()
	{
		// A single value at 2385, shared by the bass and chord sides.
		mBassChord = SetImportUtility.GetPrm(2385, mNumber);
	}
	/**
	 * onidx must be 0 to 1 for LOW and 0 to 2 for HIGH, or the array access throws
	 * ArrayIndexOutOfBoundsException. The same rule applies to the other per-voice accessors.
	 */
	int getVoiceStatusLOW(int onidx) { return mVoiceStatusLOW[onidx]; }
	int getVoiceStatusHIGH(int onidx) { return mVoiceStatusHIGH[onidx]; }
	void setVoiceStatusLOW(int onidx, int state) { mVoiceStatusLOW[onidx] = state; }
	void setVoiceStatusHIGH(int onidx, int state) { mVoiceStatusHIGH[onidx] = state; }
	int getBassChord() { return mBassChord; }
	void setBassChord(int value) { mBassChord = value; }	
	
	/**
	 * Loads the Voices volume from the current loaded Accordion patch.
	 */
	void importVoiceVolumeFromFile()
	{
		// Reads 2373+i for LOW and 2481+i for HIGH.
		for(int ONidx = 0; ONidx < NUMOF_VOICES_LOW; ONidx++)
			mVoiceVolumeLOW[ONidx] = SetImportUtility.GetPrm(2373 + ONidx, mNumber);
		for(int ONidx = 0; ONidx < NUMOF_VOICES_HIGH; ONidx++)
			mVoiceVolumeHIGH[ONidx] = SetImportUtility.GetPrm(2481 + ONidx, mNumber);
	}
	int getVoiceVolumeLOW(int onidx) { return mVoiceVolumeLOW[onidx]; }
	int getVoiceVolumeHIGH(int onidx) { return mVoiceVolumeHIGH[onidx]; }
	void setVoiceVolumeLOW(int onidx, int value) { mVoiceVolumeLOW[onidx] = value; }
	void setVoiceVolumeHIGH(int onidx, int value) { mVoiceVolumeHIGH[onidx] = value; }
	
	/**
	 * Loads the Voices Program Change from the current loaded Accordion patch.
	 */
	void importVoicePCFromFile()
	{
		// Fills three parallel arrays per voice in one pass, matching the grouping in
		// exportToData.
		for(int PCidx = 0; PCidx < NUMOF_VOICES_LOW; PCidx++)
		{
			mVoicePCLOW[PCidx] = SetImportUtility.GetPrm(2353 + PCidx, mNumber);
			mVoiceCC00LOW[PCidx] = SetImportUtility.GetPrm(2333 + PCidx, mNumber);
			mVoiceCC32LOW[PCidx] = SetImportUtility.GetPrm(2343 + PCidx, mNumber);
		}
		for(int PCidx = 0; PCidx < NUMOF_VOICES_HIGH; PCidx++)
		{
			mVoicePCHIGH[PCidx] = SetImportUtility.GetPrm(2461 + PCidx, mNumber);
			mVoiceCC00HIGH[PCidx] = SetImportUtility.GetPrm(2441 + PCidx, mNumber);
			mVoiceCC32HIGH[PCidx] = SetImportUtility.GetPrm(2451 + PCidx, mNumber);
		}
	}
	/**
	 * The LOW index range is 0 to 1 and the HIGH index range is 0 to 2.
	 */
	int getVoicePCLOW(int onidx) { return mVoicePCLOW[onidx]; }
	int getVoicePCHIGH(int onidx) { return mVoicePCHIGH[onidx]; }
	void setVoicePCLOW(int onidx, int value) { mVoicePCLOW[onidx] = value; }
	void setVoicePCHIGH(int onidx, int value) { mVoicePCHIGH[onidx] = value; }
	int getVoiceCC00LOW(int onidx) { return mVoiceCC00LOW[onidx]; }
	int getVoiceCC00HIGH(int onidx) { return mVoiceCC00HIGH[onidx]; }
	void setVoiceCC00LOW(int onidx, int value) { mVoiceCC00LOW[onidx] = value; }
	void setVoiceCC00HIGH(int onidx, int value) { mVoiceCC00HIGH[onidx] = value; }
	int getVoiceCC32LOW(int onidx) { return mVoiceCC32LOW[onidx]; }
	int getVoiceCC32HIGH(int onidx) { return mVoiceCC32HIGH[onidx]; }
	void setVoiceCC32LOW(int onidx, int value) { mVoiceCC32LOW[onidx] = value; }
	void setVoiceCC32HIGH(int onidx, int value) { mVoiceCC32HIGH[onidx] = value; }
	
	/**
	 * Import the Noise parameters.
	 */
	void importNoiseFromFile()
	{
		// The order of reads does not matter. Each field simply takes the value at its fixed
		// index.
		mNoiseStatus = SetImportUtility.GetPrm(2515, mNumber);
		mNoiseVolume = SetImportUtility.GetPrm(2516, mNumber);
		mNoisePC = SetImportUtility.GetPrm(2519, mNumber);
		mNoiseCC00 = SetImportUtility.GetPrm(2517, mNumber);
		mNoiseCC32 = SetImportUtility.GetPrm(2518, mNumber);
	}
	int getNoisePC() { return mNoisePC; }
	void setNoisePC(int value) { mNoisePC = value; }
	int getNoiseCC00() { return mNoiseCC00; }
	void setNoiseCC00(int value) { mNoiseCC00 = value; }
	int getNoiseCC32() { return mNoiseCC32; }
	void setNoiseCC32(int value) { mNoiseCC32 = value; }
	int getNoiseVolume() { return mNoiseVolume; }
	void setNoiseVolume(int value) { mNoiseVolume = value; }
	int getNoiseStatus() { return mNoiseStatus; }
	void setNoiseStatus(int value) { mNoiseStatus = value; }
	
	/**
	 * Imports the Reed Growl parameters.
	 */
	void importReedGrowlFromFile()
	{
		// The 16 trio comes from 2509 to 2511 and the 84 trio from 2512 to 2514, with status and
		// volume at 2507 and 2508.
		mReedGrowlStatus = SetImportUtility.GetPrm(2507, mNumber);
		mReedGrowlVolume = SetImportUtility.GetPrm(2508, mNumber);
		mReedGrowlPC16 = SetImportUtility.GetPrm(2511, mNumber);
		mReedGrowlCC0016 = SetImportUtility.GetPrm(2509, mNumber);
		mReedGrowlCC3216 = SetImportUtility.GetPrm(2510, mNumber);
		mReedGrowlPC84 = SetImportUtility.GetPrm(2514, mNumber);
		mReedGrowlCC0084 = SetImportUtility.GetPrm(2512, mNumber);
		mReedGrowlCC3284 = SetImportUtility.GetPrm(2513, mNumber);
	}
	int getReedGrowlStatus() { return mReedGrowlStatus; }
	/**
	 * The LOW accessors below read and write the "16" fields, and the HIGH accessors read and
	 * write the "84" fields.
	 */
	int getReedGrowlPCLOW() { return mReedGrowlPC16; }
	int getReedGrowlCC00LOW() { return mReedGrowlCC0016; }
	int getReedGrowlCC32LOW() { return mReedGrowlCC3216; }
	int getReedGrowlPCHIGH() { return mReedGrowlPC84; }
	int getReedGrowlCC00HIGH() { return mReedGrowlCC0084; }
	int getReedGrowlCC32HIGH() { return mReedGrowlCC3284; }
	int getReedGrowlVolume() { return mReedGrowlVolume; }
	void setReedGrowlPCLOW(int value) { mReedGrowlPC16 = value; }
	void setReedGrowlCC00LOW(int value) { mReedGrowlCC0016 = value; }
	void setReedGrowlCC32LOW(int value) { mReedGrowlCC3216 = value; }
	void setReedGrowlStatus(int value) { mReedGrowlStatus = value; }
	void setReedGrowlPCHIGH(int value) { mReedGrowlPC84 = value; }
	void setReedGrowlCC00HIGH(int value) { mReedGrowlCC0084 = value; }
	void setReedGrowlCC32HIGH(int value) { mReedGrowlCC3284 = value; }
	void setReedGrowlVolume(int value) { mReedGrowlVolume = value; }
	
	/**
	 * Imports the detune value from the current loaded file.
	 */
	void importDetuneFromFile()
	{
		// Parameter 2506, written back at the same index by exportToData.
		mDetune = SetImportUtility.GetPrm(2506, mNumber);
	}
	int getDetune() { return mDetune; }
	void setDetune(int value) { mDetune = value; }
	
	/**
	 * Imports the effects value from the currently loaded file.
	 */
	void importEffectsFromFile()
	{
		// Reads 2503 to 2505 in the same order as the field declarations.
		mReverb = SetImportUtility.GetPrm(2503, mNumber);
		mChorus = SetImportUtility.GetPrm(2504, mNumber);
		mDelay = SetImportUtility.GetPrm(2505, mNumber);
	}
	
	int getReverb() { return mReverb; }
	int getChorus() { return mChorus; }
	int getDelay() { return mDelay; }
	void setReverb(int value) { mReverb = value; }
	void setChorus(int value) { mChorus = value; }
	void setDelay(int value) { mDelay = value; }
		
	/**
	 * Imports Bass and Chord Drums' Link notes and volume from the currently loaded file.
	 */
	void importDrumLinkFromFile()
	{
		// The bass links sit at even indices from 2390 to 2400, and the chord links at even
		// indices from 2492 to 2502.
		mBassDrumLinkNote[0] = SetImportUtility.GetPrm(2390, mNumber);
		mBassDrumLinkNote[1] = SetImportUtility.GetPrm(2392, mNumber);
		mBassDrumLinkNote[2] = SetImportUtility.GetPrm(2394, mNumber);
		mBassDrumLinkVolume[0] = SetImportUtility.GetPrm(2396, mNumber);
		mBassDrumLinkVolume[1] = SetImportUtility.GetPrm(2398, mNumber);
		mBassDrumLinkVolume[2] = SetImportUtility.GetPrm(2400, mNumber);
		// chords
		mChordDrumLinkNote[0] = SetImportUtility.GetPrm(2492, mNumber);
		mChordDrumLinkNote[1] = SetImportUtility.GetPrm(2494, mNumber);
		mChordDrumLinkNote[2] = SetImportUtility.GetPrm(2496, mNumber);
		mChordDrumLinkVolume[0] = SetImportUtility.GetPrm(2498, mNumber);
		mChordDrumLinkVolume[1] = SetImportUtility.GetPrm(2500, mNumber);
		mChordDrumLinkVolume[2] = SetImportUtility.GetPrm(2502, mNumber);
	}
	/**
	 * idx must be 0 to 2.
	 */
	int getBassDrumLinkNote(int idx) { return mBassDrumLinkNote[idx]; }
	int getBassDrumLinkVolume(int idx) { return mBassDrumLinkVolume[idx]; }
	int getChordDrumLinkNote(int idx) { return mChordDrumLinkNote[idx]; }
	int getChordDrumLinkVolume(int idx) { return mChordDrumLinkVolume[idx]; }
	void setBassDrumLinkNote(int idx, int value) { mBassDrumLinkNote[idx] = value; }
	void setBassDrumLinkVolume(int idx, int value) { mBassDrumLinkVolume[idx] = value; }
	void setChordDrumLinkNote(int idx, int value) { mChordDrumLinkNote[idx] = value; }
	void setChordDrumLinkVolume(int idx, int value) { mChordDrumLinkVolume[idx] = value; }
	
	/**
	 * Import Bass and Chord and MIDI Parameters from current loaded file.
	 */
	void importMIDI()
	{
		// bass
		MIDI_BassParams[bassMIDI.ACC_BR_NOTE_TX_FILTER.ordinal()] =
				SetImportUtility.GetPrm(2386, mNumber);
		// Each constant's ordinal picks the array slot, and the parameter index is hard-coded per
		// constant. Slot 12 is not written here, so it keeps zero or any value copied in by
		// cloneMIDI.
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_OCTAVE.ordinal()] = 
				SetImportUtility.GetPrm(2388, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_BELLOW.ordinal()] = 
				SetImportUtility.GetPrm(2415, mNumber);
		// Undoes the inversion applied in exportToData. A stored 0 becomes 1 in memory.
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_DRUM_TX.ordinal()] = (1 - 
				SetImportUtility.GetPrm(2417, mNumber)); // stored inverted
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC0.ordinal()] = 
				SetImportUtility.GetPrm(2402, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CC32.ordinal()] = 
				SetImportUtility.GetPrm(2404, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PC.ordinal()] = 
				SetImportUtility.GetPrm(2406, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_NOTE_ON_VELOCITY.ordinal()] =
				SetImportUtility.GetPrm(2387, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_VOLUME.ordinal()] =
				SetImportUtility.GetPrm(2408, mNumber);	
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_PANPOT.ordinal()] =
				SetImportUtility.GetPrm(2410, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_REVERB.ordinal()] =
				SetImportUtility.GetPrm(2412, mNumber);
		MIDI_BassParams[bassMIDI.ACC_BR_MIDI_CHORUS.ordinal()] =
				SetImportUtility.GetPrm(2414, mNumber);
		// chord
		MIDI_ChordParams[chordMIDI.ACC_BCR_NOTE_TX_FILTER.ordinal()] =
				SetImportUtility.GetPrm(2520, mNumber);
		// The chord side uses the same slot scheme, with parameters 2520 to 2539.
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_OCTAVE.ordinal()] = 
				SetImportUtility.GetPrm(2522, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_BELLOW.ordinal()] = 
				SetImportUtility.GetPrm(2537, mNumber);
		// Inverted in the same way as the bass drum TX value.
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_DRUM_TX.ordinal()] = (1 -
				SetImportUtility.GetPrm(2539, mNumber)); // stored inverted
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CC0.ordinal()] = 
				SetImportUtility.GetPrm(2524, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CC32.ordinal()] = 
				SetImportUtility.GetPrm(2526, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_PC.ordinal()] = 
				SetImportUtility.GetPrm(2528, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_NOTE_ON_VELOCITY.ordinal()] =
				SetImportUtility.GetPrm(2521, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_VOLUME.ordinal()] =
				SetImportUtility.GetPrm(2530, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_PANPOT.ordinal()] =
				SetImportUtility.GetPrm(2532, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_REVERB.ordinal()] =
				SetImportUtility.GetPrm(2534, mNumber);
		MIDI_ChordParams[chordMIDI.ACC_BCR_MIDI_CHORUS.ordinal()] =
				SetImportUtility.GetPrm(2536, mNumber);		
	}
	/**
	 * A null dp throws NullPointerException at ordinal(). Each enum constant maps to a slot in 0
	 * to 11.
	 */
	int getMIDIBassParam(bassMIDI dp)
	{
		return MIDI_BassParams[dp.ordinal()];
	}
	int getMIDIChordParam(chordMIDI dp)
	{
		return MIDI_ChordParams[dp.ordinal()];
	}
	void setMIDIBassParam(bassMIDI dp, int value)
	{
		MIDI_BassParams[dp.ordinal()] = value;
	}
	void setMIDIChordParam(chordMIDI dp, int value)
	{
		MIDI_ChordParams[dp.ordinal()] = value;
	}
	
	/**
	 * Creates new Instance of Bass Register for importing.
	 * @param _nReg register number
	 */
	public BassRegister(int _nReg)
	{
		// Only the number is set. All int fields start at zero and every array starts filled with
		// zeros. mName stays null until importNameFromFile or setName runs.
		mNumber = _nReg;
	}
}
