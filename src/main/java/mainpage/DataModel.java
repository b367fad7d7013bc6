/*
 * Aggregates the complete editable state: one general-data object, reverb, chorus and delay effect
 * objects, and seven arrays of register objects (treble, bass, free bass, and four orchestra
 * groups). Nearly every method takes a register index and forwards the call to the register in
 * that slot, passing arguments and results through unchanged. Import methods ask each part to read
 * its own data from file step by step. exportToData asks every part to export its current state.
 * equals compares two models part by part and register by register.
 */
package mainpage;

public class DataModel {
	
	/**
	 * Empty because every field has an initializer, so construction alone builds the four section
	 * objects and all 75 register objects (14 + 7 + 7 + 26 + 7 + 7 + 7). Each register is given
	 * its own slot index, so tr[3] is TrebleRegister(3).
	 */
	public DataModel() {}
	/**
	 * The four section objects are public and created here, so callers may use them directly as
	 * well as through the wrappers below. equals and exportToData dereference every one of them,
	 * so none may be set to null.
	 */
	public GeneralData gd = new GeneralData();
	public ReverbData   revData = new ReverbData();
	public ChorusData   choData = new ChorusData();
	public DelayData   delData = new DelayData();
	
	/**
	 * This overloads Object.equals rather than overriding it, so collections and any caller
	 * holding an Object never reach it. It compares the four sections first, then every register
	 * pairwise, and returns false at the first difference. A null argument throws
	 * NullPointerException at the first field access. The loop bounds come from this model's
	 * arrays, so the other model's arrays must be at least as long.
	 */
	boolean equals(DataModel dataModel) {
		if (!gd.equals(dataModel.gd)) 				return false;
		if (!revData.equals(dataModel.revData)) 	return false;
		if (!choData.equals(dataModel.choData)) 	return false;
		if (!delData.equals(dataModel.delData)) 	return false;
		// Registers are matched by slot index, so two models holding equal registers in a
		// different order compare unequal.
		for (int i = 0; i < tr.length; i++) {
			if (!tr[i].equals(dataModel.tr[i])) return false;
		}
		for (int i = 0; i < br.length; i++) {
			if (!br[i].equals(dataModel.br[i])) return false;
		}
		for (int i = 0; i < fbr.length; i++) {
			if (!fbr[i].equals(dataModel.fbr[i])) return false;
		}
		for (int i = 0; i < orr.length; i++) {
			if (!orr[i].equals(dataModel.orr[i])) return false;
		}
		for (int i = 0; i < obr.length; i++) {
			if (!obr[i].equals(dataModel.obr[i])) return false;
		}
		for (int i = 0; i < ocr.length; i++) {
			if (!ocr[i].equals(dataModel.ocr[i])) return false;
		}
		for (int i = 0; i < ofbr.length; i++) {
			if (!ofbr[i].equals(dataModel.ofbr[i])) return false;
		}
		
		return true;
	}
	
	/**
	 * Pushes every part's current state out through that part's own export method, with nothing
	 * returned. The four sections go first, then the register groups in the order treble, bass,
	 * free bass, and the four orchestra groups. What each export writes, and where, is decided by
	 * the parts themselves.
	 */
	void exportToData() {
		/* general */
		gd.exportToData();
		/* reverb		*/
		revData.exportReverbToData();
		/* chorus		*/
		choData.exportChoToData();
		/* delay		*/
		delData.exportDelayToData();
		/* treble */
		exportTrebleAll();
		/* bass */
		exportBassAll();
		/* free bass */
		exportFreeBassAll();
		/* main orchestra treble */
		exportOrchestraAll();
		/* main orchestra bass */
		exportOrchestraBassAll();
		/* main orchestra chord */
		exportOrchestraChordAll();
		/* main orchestra free bass */
		exportOrchestraFreeBassAll();
	}
	
	/* ================================================================ */
	/*		treble								                  */
	/* ================================================================ */
	int NUMOF_TR_REGISTER = 14;
	/**
	 * Slot i holds TrebleRegister(i). The 14 entries must stay in step with NUMOF_TR_REGISTER.
	 */
	public TrebleRegister tr[] = {
		new TrebleRegister(0), new TrebleRegister(1), new TrebleRegister(2), new TrebleRegister(3),
		new TrebleRegister(4), new TrebleRegister(5), new TrebleRegister(6), new TrebleRegister(7),
		new TrebleRegister(8), new TrebleRegister(9), new TrebleRegister(10), new TrebleRegister(11),
		new TrebleRegister(12), new TrebleRegister(13)
	};
	
	/**
	 * Imports treble slots 0 to NUMOF_TR_REGISTER-1 one at a time through importTreble. None of
	 * the section imports below are reached from here or from the other register loops, so a
	 * caller loading everything must call each of them too.
	 */
	void importTrebleAll() {
		for (int i = 0; i < NUMOF_TR_REGISTER; i++) {
			importTreble(i);
		}
	}
	
	/**
	 * General data is imported as three separate calls on gd, in this order, rather than through
	 * one import method on GeneralData.
	 */
	void importGeneral() {
		gd.importSetNameFromFile();
		
		gd.importRecallFromMasterbar_FromFile();

		gd.importIcon_FromFile();
	}
	
	/**
	 * Reverb is imported wholesale by revData itself. This wrapper and the chorus and delay ones
	 * below add no steps of their own.
	 */
	void importReverb() {
		revData.importReverbAll();
	}
	
	void importChorus() {
		choData.import_Cho_FromFile();
	}
	
	void importDelay() {
		delData.import_DelayFromFile();
	}
	
	/**
	 * Fills treble register reg group by group, and reg must be 0..13 or the first array access
	 * throws. The steps run in the listed order, with MIDI last, and each one calls a separate
	 * import method on the same register.
	 */
	void importTreble(int reg) {
		/* name */
		tr[reg].importNameFromFile();
		
		/* voices on/off */
		tr[reg].importVoiceStatusFromFile();
		
		/* volumes */
		tr[reg].importVoiceVolumeFromFile();
		
		/* voices program change numbers */
		tr[reg].importVoicePCFromFile();
		
		/* noise */
		tr[reg].importNoiseFromFile();
		
		/* octave */
		tr[reg].importOctaveFromFile();
		
		/* musette and detune */
		tr[reg].importMusetteAndDetuneFromFile();
		
		/* REVERB, CHORUS, DELAY, AFTERTOUCH */
		tr[reg].importEffectsFromFile();
		
		/* LINK */
		tr[reg].importLinkFromFile();
		
		/* MIDI */
		tr[reg].importMIDI();
	}
	
	/**
	 * Exports treble slots 0 to NUMOF_TR_REGISTER-1. exportToData calls this before the bass
	 * groups.
	 */
	void exportTrebleAll() {
		for (int i = 0; i < NUMOF_TR_REGISTER; i++) tr[i].exportToData();
	}
	
	/**
	 * Every treble wrapper from here to the end of the section indexes tr directly with regNum, so
	 * regNum must lie in 0..13 or ArrayIndexOutOfBoundsException is thrown. They add no checks or
	 * conversions.
	 */
	String getTrebleRegisterName(int regNum) {
		return tr[regNum].getName();
	}
	
	void setTrebleRegisterName(int regNum, String newName) {
		tr[regNum].setName(newName);
	}
	
	/**
	 * voice selects a voice within the register and is passed through unchecked, so its valid
	 * range is set by TrebleRegister.
	 */
	int getTrebleVoiceStatus(int regNum, int voice) {
		return tr[regNum].getVoiceStatus(voice);
	}
	
	void setTrebleVoiceStatus(int regNum, int voice, int val) {
		tr[regNum].setVoiceStatus(voice, val);
	}
	
	int getTrebleVoiceVolume(int regNum, int voice) {
		return tr[regNum].getVoiceVolume(voice);
	}
	
	void setTrebleVoiceVolume(int regNum, int voice, int val) {
		tr[regNum].setVoiceVolume(voice, val);
	}
	
	int getTrebleVoicePC(int regNum, int voice) {
		return tr[regNum].getVoicePC(voice);
	}
	
	void setTrebleVoicePC(int regNum, int voice, int val) {
		tr[regNum].setVoicePC(voice, val);
	}
	
	int getTrebleNoisePC(int regNum) {
		return tr[regNum].getNoisePC();
	}
	
	void setTrebleNoisePC(int regNum, int val) {
		tr[regNum].setNoisePC(val);
	}
	
	int getTrebleNoiseVolume(int regNum) {
		return tr[regNum].getNoiseVolume();
	}
	
	int getTrebleNoiseStatus(int regNum) {
		return tr[regNum].getNoiseStatus();
	}
	
	void setTrebleNoiseVolume(int regNum, int val) {
		tr[regNum].setNoiseVolume(val);
	}
	
	void setTrebleNoiseStatus(int regNum, int val) {
		tr[regNum].setNoiseStatus(val);
	}
	
	/**
	 * Despite the unprefixed names, this octave accessor and the musette, detune, effect,
	 * aftertouch and link accessors below act on treble registers only. The bass and free bass
	 * groups have their own prefixed detune and effect accessors.
	 */
	int getOctave(int regNum) {
		return tr[regNum].getOctave();
	}
	
	void setOctave(int regNum, int val) {
		tr[regNum].setOctave(val);
	}
	
	int getMusette(int regNum) {
		return tr[regNum].getMusette();
	}
	
	int getDetune(int regNum) {
		return tr[regNum].getDetune();
	}
	
	void setMusette(int regNum, int val) {
		tr[regNum].setMusette(val);
	}
	
	void setDetune(int regNum, int val) {
		tr[regNum].setDetune(val);
	}
	
	int getReverb(int regNum) {
		return tr[regNum].getReverb();
	}
	
	int getChorus(int regNum) {
		return tr[regNum].getChorus();
	}
	
	int getDelay(int regNum) {
		return tr[regNum].getDelay();
	}
	
	/**
	 * Aftertouch exists only for treble registers here; neither bass group has an aftertouch
	 * wrapper.
	 */
	int getAftert(int regNum) {
		return tr[regNum].getAftert();
	}
	
	void setReverb(int regNum, int val) {
		tr[regNum].setReverb(val);
	}
	
	void setChorus(int regNum, int val) {
		tr[regNum].setChorus(val);
	}
	
	void setDelay(int regNum, int val) {
		tr[regNum].setDelay(val);
	}
	
	void setAftert(int regNum, int val) {
		tr[regNum].setAftert(val);
	}
	
	/**
	 * Reads through getOrchNum and getOrchMode, while the setters below call setOrchLinkNum and
	 * setOrchLinkMode on the same register.
	 */
	int getOrchNum(int regNum) {
		return tr[regNum].getOrchNum();
	}
	
	int getOrchMode(int regNum) {
		return tr[regNum].getOrchMode();
	}
	
	void setOrchLinkNum(int regNum, int val) {
		tr[regNum].setOrchLinkNum(val);
	}
	
	void setOrchLinkMode(int regNum, int val) {
		tr[regNum].setOrchLinkMode(val);
	}
	
	int getLinkBass(int regNum) {
		return tr[regNum].getLinkBass();
	}
	
	void setLinkBass(int regNum, int val) {
		tr[regNum].setLinkBass(val);
	}
	
	int getLinkOrchBass(int regNum) {
		return tr[regNum].getLinkOrchBass();
	}
	
	void setLinkOrchBass(int regNum, int val) {
		tr[regNum].setLinkOrchBass(val);
	}
	
	int getLinkOrchChordFreeBass(int regNum) {
		return tr[regNum].getLinkOrchChordFreeBass();
	}
	
	void setLinkOrchChordFreeBass(int regNum, int val) {
		tr[regNum].setLinkOrchChordFreeBass(val);
	}
	
	/**
	 * The key type is TrebleRegister.trebleMIDI, so only treble MIDI fields can be addressed here.
	 * Bass and free bass use enums of their own.
	 */
	int getMIDIParam(int regNum, TrebleRegister.trebleMIDI type) {
		return tr[regNum].getMIDIParam(type);
	}
	
	void setMIDIParam(int regNum, TrebleRegister.trebleMIDI type, int val) {
		tr[regNum].setMIDIParam(type, val);
	}
	
	/* ================================================================ */
	/*		bass								                  */
	/* ================================================================ */
	int NUMOF_BR_REGISTER = 7;
	/**
	 * Holds seven bass registers, slot i built as BassRegister(i). The import and export loops are
	 * bounded by NUMOF_BR_REGISTER, not br.length, so that count must not exceed 7 or the loops
	 * throw. Setting it to 5, for example, would leave slots 5 and 6 unread and unexported.
	 */
	public BassRegister br[] = {
		new BassRegister(0), new BassRegister(1), new BassRegister(2), new BassRegister(3),
		new BassRegister(4), new BassRegister(5), new BassRegister(6),
	};
	
	void exportBassAll() {
		for (int i = 0; i < NUMOF_BR_REGISTER; i++) {
			br[i].exportToData();
		}
	}
	
	void importBassAll() {
		for (int reg = 0; reg < NUMOF_BR_REGISTER; reg++) {
			importBass(reg);
		}
	}
	
	/**
	 * Unlike importTreble, the name is read after the noise group and MIDI comes before effects.
	 * Bass registers also have separate steps for the bass/chord group, the drum link group and
	 * detune.
	 */
	void importBass(int reg) {
		/* voices volumes */
		br[reg].importVoiceVolumeFromFile();
		
		/* voices on/off */
		br[reg].importVoiceStatusFromFile();
		
		/* voices program change */
		br[reg].importVoicePCFromFile();
		
		/* bass and chord */
		br[reg].importVoiceBassChordFromFile();
		
		/* reed growl */
		br[reg].importReedGrowlFromFile();
		
		/* noise */
		br[reg].importNoiseFromFile();
		
		/* bass register name */
		br[reg].importNameFromFile();
		
		/* MIDI */
		br[reg].importMIDI();
		
		/* effects */
		br[reg].importEffectsFromFile();
		
		/* Bass and chord to drums link */
		br[reg].importDrumLinkFromFile();
		
		/* detune */
		br[reg].importDetuneFromFile();
	}
	
	/**
	 * All bass wrappers index br with regNum, valid 0..6, and return what the register returns.
	 */
	String getBassRegisterName(int regNum) {
		return br[regNum].getName();
	}
	
	void setBassRegisterName(int regNum, String val) {
		br[regNum].setName(val);
	}
	
	/**
	 * Bass registers keep separate LOW and HIGH voice settings. Each LOW/HIGH pair of wrappers
	 * forwards to the matching register method for that half.
	 */
	int getVoiceStatusLOW(int regNum, int voice) {
		return br[regNum].getVoiceStatusLOW(voice);
	}
	
	void setVoiceStatusLOW(int regNum, int voice, int val) {
		br[regNum].setVoiceStatusLOW(voice, val);
	}
	
	int getVoiceStatusHIGH(int regNum, int voice) {
		return br[regNum].getVoiceStatusHIGH(voice);
	}
	
	void setVoiceStatusHIGH(int regNum, int voice, int val) {
		br[regNum].setVoiceStatusHIGH(voice, val);
	}
	
	int getBassChord(int regNum) {
		return br[regNum].getBassChord();
	}
	
	void setBassChord(int regNum, int val) {
		br[regNum].setBassChord(val);
	}
	
	/**
	 * The VoiceType wrappers read and write the register's voice PC values (getVoicePCLOW,
	 * setVoicePCHIGH and so on) under a different name.
	 */
	int getBassVoiceTypeLOW(int regNum, int voice) {
		return br[regNum].getVoicePCLOW(voice);
	}
	
	int getBassVoiceTypeHIGH(int regNum, int voice) {
		return br[regNum].getVoicePCHIGH(voice);
	}
	
	void setBassVoiceTypeLOW(int regNum, int voice, int val) {
		br[regNum].setVoicePCLOW(voice, val);
	}
	
	void setBassVoiceTypeHIGH(int regNum, int voice, int val) {
		br[regNum].setVoicePCHIGH(voice, val);
	}
	
	int getBassVoiceVolumeLOW(int regNum, int voice) {
		return br[regNum].getVoiceVolumeLOW(voice);
	}
	
	int getBassVoiceVolumeHIGH(int regNum, int voice) {
		return br[regNum].getVoiceVolumeHIGH(voice);
	}
	
	void setBassVoiceVolumeLOW(int regNum, int voice, int val) {
		br[regNum].setVoiceVolumeLOW(voice, val);
	}
	
	void setBassVoiceVolumeHIGH(int regNum, int voice, int val) {
		br[regNum].setVoiceVolumeHIGH(voice, val);
	}
	
	int getBassNoisePC(int regNum) {
		return br[regNum].getNoisePC();
	}
	
	void setBassNoisePC(int regNum, int val) {
		br[regNum].setNoisePC(val);
	}
	
	int getBassNoiseVolume(int regNum) {
		return br[regNum].getNoiseVolume();
	}
	
	void setBassNoiseVolume(int regNum, int val) {
		br[regNum].setNoiseVolume(val);
	}
	
	int getBassNoiseStatus(int regNum) {
		return br[regNum].getNoiseStatus();
	}
	
	void setBassNoiseStatus(int regNum, int val) {
		br[regNum].setNoiseStatus(val);
	}
	
	/**
	 * Growl PC wrappers use the register's LOW reed growl PC methods only; no HIGH growl PC
	 * accessor is offered here.
	 */
	int getBassGrowlPC(int regNum) {
		return br[regNum].getReedGrowlPCLOW();
	}
	
	int getBassGrowlVolume(int regNum) {
		return br[regNum].getReedGrowlVolume();
	}
	
	void setBassGrowlPC(int regNum, int val) {
		br[regNum].setReedGrowlPCLOW(val);
	}
	
	void setBassGrowlVolume(int regNum, int val) {
		br[regNum].setReedGrowlVolume(val);
	}
	
	int getBassDetune(int regNum) {
		return br[regNum].getDetune();
	}
	
	void setBassDetune(int regNum, int val) {
		br[regNum].setDetune(val);
	}
	
	int getBassReverb(int regNum) {
		return br[regNum].getReverb();
	}
	
	int getBassChorus(int regNum) {
		return br[regNum].getChorus();
	}
	
	int getBassDelay(int regNum) {
		return br[regNum].getDelay();
	}
	
	void setBassReverb(int regNum, int val) {
		br[regNum].setReverb(val);
	}
	
	void setBassChorus(int regNum, int val) {
		br[regNum].setChorus(val);
	}
	
	void setBassDelay(int regNum, int val) {
		br[regNum].setDelay(val);
	}
	
	/**
	 * index selects which drum link entry to use, with bass and chord entries kept apart. Each
	 * entry has its own note and volume.
	 */
	int getBassDrumLinkNote(int regNum, int index) {
		return br[regNum].getBassDrumLinkNote(index);
	}
	
	int getBassDrumLinkVolume(int regNum, int index) {
		return br[regNum].getBassDrumLinkVolume(index);
	}
	
	int getChordDrumLinkNote(int regNum, int index) {
		return br[regNum].getChordDrumLinkNote(index);
	}
	
	int getChordDrumLinkVolume(int regNum, int index) {
		return br[regNum].getChordDrumLinkVolume(index);
	}
	
	void setBassDrumLinkNote(int regNum, int index, int val) {
		br[regNum].setBassDrumLinkNote(index, val);
	}
	
	void setBassDrumLinkVolume(int regNum, int index, int val) {
		br[regNum].setBassDrumLinkVolume(index, val);
	}
	
	void setChordDrumLinkNote(int regNum, int index, int val) {
		br[regNum].setChordDrumLinkNote(index, val);
	}
	
	void setChordDrumLinkVolume(int regNum, int index, int val) {
		br[regNum].setChordDrumLinkVolume(index, val);
	}
	
	/**
	 * One bass register carries two MIDI parameter sets keyed by different enums:
	 * BassRegister.bassMIDI for the bass side and BassRegister.chordMIDI for the chord side.
	 */
	int getBassMIDIParam(int regNum, BassRegister.bassMIDI param) {
		return br[regNum].getMIDIBassParam(param);
	}
	
	void setBassMIDIParam(int regNum, BassRegister.bassMIDI param, int val) {
		br[regNum].setMIDIBassParam(param, val);
	}
	
	int getChordMIDIParam(int regNum, BassRegister.chordMIDI param) {
		return br[regNum].getMIDIChordParam(param);
	}
	
	void setChordMIDIParam(int regNum, BassRegister.chordMIDI param, int val) {
		br[regNum].setMIDIChordParam(param, val);
	}
	
	/* ================================================================ */
	/*		free bass							                  */
	/* ================================================================ */
	int NUMOF_FBR_REGISTER = 7;
	/**
	 * Free bass has the same count rule as the bass group: seven slots, with NUMOF_FBR_REGISTER
	 * bounding the loops and never above 7. Unlike the other register arrays, fbr has package
	 * access, so code outside mainpage reaches it only through these wrappers.
	 */
	FreeBassRegister fbr[] = {
		new FreeBassRegister(0), new FreeBassRegister(1), new FreeBassRegister(2), new FreeBassRegister(3),
		new FreeBassRegister(4), new FreeBassRegister(5), new FreeBassRegister(6),
	};
	
	void exportFreeBassAll() {
		for (int i = 0; i < NUMOF_FBR_REGISTER; i++) {
			fbr[i].exportToData();
		}
	}
	
	void importFreeBassAll() {
		for (int reg = 0; reg < NUMOF_FBR_REGISTER; reg++) {
			importFreeBass(reg);
		}
	}
	
	/**
	 * Follows the same order as importBass, minus the bass/chord and drum link steps.
	 */
	void importFreeBass(int reg) {
	
		/* voice vol */
		fbr[reg].importVoiceVolumeFromFile();
		
		/* voice on/off */
		fbr[reg].importVoiceStatusFromFile();
		
		/* voice instrument */
		fbr[reg].importVoicePCFromFile();
		
		/* reed growl */
		fbr[reg].importReedGrowlFromFile();
		
		/* noise */
		fbr[reg].importNoiseFromFile();
		
		/* register name */
		fbr[reg].importNameFromFile();
		
		/* MIDI */
		fbr[reg].importMIDI();
		
		/* effects */
		fbr[reg].importEffectsFromFile();
		
		/* detune */
		fbr[reg].importDetuneFromFile();
	}
	
	/**
	 * Free bass wrappers index fbr with regNum, valid 0..6.
	 */
	String getFreeBassRegisterName(int regNum) {
		return fbr[regNum].getName();
	}
	
	void setFreeBassRegisterName(int regNum, String val) {
		fbr[regNum].setName(val);
	}
	
	/**
	 * Free bass exposes only LOW voice settings; there are no HIGH wrappers for this group.
	 */
	int getFreeBassVoiceStatusLOW(int regNum, int voice) {
		return fbr[regNum].getVoiceStatusLOW(voice);
	}
	
	void setFreeBassVoiceStatusLOW(int regNum, int voice, int val) {
		fbr[regNum].setVoiceStatusLOW(voice, val);
	}
	
	int getFreeBassVoiceTypeLOW(int regNum, int voice) {
		return fbr[regNum].getVoicePCLOW(voice);
	}
	
	void setFreeBassVoiceTypeLOW(int regNum, int voice, int val) {
		fbr[regNum].setVoicePCLOW(voice, val);
	}
	
	int getFreeBassVoiceVolumeLOW(int regNum, int voice) {
		return fbr[regNum].getVoiceVolumeLOW(voice);
	}
	
	void setFreeBassVoiceVolumeLOW(int regNum, int voice, int val) {
		fbr[regNum].setVoiceVolumeLOW(voice, val);
	}
	
	int getFreeBassNoisePC(int regNum) {
		return fbr[regNum].getNoisePC();
	}
	
	int getFreeBassNoiseVolume(int regNum) {
		return fbr[regNum].getNoiseVolume();
	}
	
	int getFreeBassNoiseStatus(int regNum) {
		return fbr[regNum].getNoiseStatus();
	}
	
	void setFreeBassNoisePC(int regNum, int val) {
		fbr[regNum].setNoisePC(val);
	}
	
	void setFreeBassNoiseVolume(int regNum, int val) {
		fbr[regNum].setNoiseVolume(val);
	}
	
	void setFreeBassNoiseStatus(int regNum, int val) {
		fbr[regNum].setNoiseStatus(val);
	}
	
	int getFreeBassGrowlPC(int regNum) {
		return fbr[regNum].getReedGrowlPCLOW();
	}
	
	int getFreeBassGrowlVolume(int regNum) {
		return fbr[regNum].getReedGrowlVolume();
	}
	
	void setFreeBassGrowlPC(int regNum, int val) {
		fbr[regNum].setReedGrowlPCLOW(val);
	}
	
	void setFreeBassGrowlVolume(int regNum, int val) {
		fbr[regNum].setReedGrowlVolume(val);
	}
	
	int getFreeBassDetune(int regNum) {
		return fbr[regNum].getDetune();
	}
	
	void setFreeBassDetune(int regNum, int val) {
		fbr[regNum].setDetune(val);
	}
	
	int getFreeBassReverb(int regNum) {
		return fbr[regNum].getReverb();
	}
	
	int getFreeBassChorus(int regNum) {
		return fbr[regNum].getChorus();
	}
	
	int getFreeBassDelay(int regNum) {
		return fbr[regNum].getDelay();
	}
	
	void setFreeBassReverb(int regNum, int val) {
		fbr[regNum].setReverb(val);
	}
	
	void setFreeBassChorus(int regNum, int val) {
		fbr[regNum].setChorus(val);
	}
	
	void setFreeBassDelay(int regNum, int val) {
		fbr[regNum].setDelay(val);
	}
	
	/**
	 * The key is FreeBassRegister's own bassMIDI enum, a different type from
	 * BassRegister.bassMIDI, so a value of one cannot be passed where the other is expected.
	 */
	int getFreeBassMIDIParam(int regNum, FreeBassRegister.bassMIDI param) {
		return fbr[regNum].getMIDIBassParam(param);
	}
	
	void setFreeBassMIDIParam(int regNum, FreeBassRegister.bassMIDI param, int val) {
		fbr[regNum].setMIDIBassParam(param, val);
	}
	
	
	
	
	/* ================================================================ */
	/*		orchestra										     */
	/* ================================================================ */
	/* main orchestra treble */
	int NUMOF_OR_REGISTER = 26;
	/**
	 * Holds 26 orchestra treble registers, slot i built as OrchestraRegister(i), with valid
	 * indexes 0..25. NUMOF_OR_REGISTER bounds the loops and must not exceed 26.
	 */
	public OrchestraRegister[] orr = {
		new OrchestraRegister( 0),
		new OrchestraRegister( 1),
		new OrchestraRegister( 2),
		new OrchestraRegister( 3),
		new OrchestraRegister( 4),
		new OrchestraRegister( 5),
		new OrchestraRegister( 6),
		new OrchestraRegister( 7),
		new OrchestraRegister( 8),
		new OrchestraRegister( 9),
		new OrchestraRegister(10),
		new OrchestraRegister(11),
		new OrchestraRegister(12),
		new OrchestraRegister(13),
		new OrchestraRegister(14),
		new OrchestraRegister(15),
		new OrchestraRegister(16),
		new OrchestraRegister(17),
		new OrchestraRegister(18),
		new OrchestraRegister(19),
		new OrchestraRegister(20),
		new OrchestraRegister(21),
		new OrchestraRegister(22),
		new OrchestraRegister(23),
		new OrchestraRegister(24),
		new OrchestraRegister(25)
	};
	
	/**
	 * Calls exportOrchestraToData rather than the exportToData name that the other groups use.
	 */
	void exportOrchestraAll() {
		for (int i = 0; i < NUMOF_OR_REGISTER; i++) {
			orr[i].exportOrchestraToData();
		}
	}
	
	void importOrchestraAll() {
		for (int ch = 0; ch < NUMOF_OR_REGISTER; ch++) {
			importOrchestra(ch);
		}
	}

	/**
	 * Imports VTW data and patch info before the layer info and both MIDI sets. The treble
	 * orchestra is the only orchestra group with layer steps.
	 */
	void importOrchestra(int ch) {
		orr[ch].importVTWFromFile();
		orr[ch].importPatchInfoFromFile();
		orr[ch].importPatchLayerInfoFromFile();
		orr[ch].importOrchestraLayerMIDI();
		orr[ch].importOrchestraMIDI();
	}

	/**
	 * UpdateName runs on every call before getName, so the register refreshes its name each time
	 * it is read rather than returning an earlier value.
	 */
	String getOrchestraNameReg(int reg) {
		orr[reg].UpdateName();
		return orr[reg].getName();
	}

	/**
	 * param is a plain int here, not an enum as in the other orchestra groups. Its range and
	 * meaning are set by OrchestraRegister.getParam.
	 */
	int getOrchestraPrm(int reg, int param) {
		return orr[reg].getParam(param);
	}
	
	void setOrchestraPrm(int reg, int param, int val) {
		orr[reg].setParam(param, val);
	}
	
	/**
	 * Layer parameters form a separate set from the main ones and are read and written with
	 * getParamLayer and setParamLayer.
	 */
	int getOrchestraLayerPrm(int reg, int param) {
		return orr[reg].getParamLayer(param);
	}
	
	void setOrchestraLayerPrm(int reg, int param, int val) {
		orr[reg].setParamLayer(param, val);
	}
	
	int getOrchestraMIDI(int reg, OrchestraRegister.orchestraMIDI midi) {
		return orr[reg].getParamMIDI(midi);
	}
	
	void setOrchestraMIDI(int reg, OrchestraRegister.orchestraMIDI midi, int val) {
		orr[reg].setParamMIDI(midi, val);
	}
	
	int getOrchestraLayerMIDI(int reg, OrchestraRegister.orchestraLayerMIDI midi) {
		return orr[reg].getParamLayerMIDI(midi);
	}
	
	void setOrchestraLayerMIDI(int reg, OrchestraRegister.orchestraLayerMIDI midi, int val) {
		orr[reg].setParamLayerMIDI(midi, val);
	}
	
	/**
	 * Treble orchestra VTW keys come from VTW_Upper.vtw_param. The orchestra bass group uses
	 * VTW_Pedal, and the chord and free bass groups share VTW_Lower.
	 */
	int getOrchestraVTWParam(int reg, VTW_Upper.vtw_param param) {
		return orr[reg].getVTW_Param(param);
	}
	
	void setOrchestraVTWParam(int reg, VTW_Upper.vtw_param param, int val) {
		orr[reg].setVTW_Param(param, val);
	}
	
	/* ================================================================ */
	/*		orchestra bass								           */
	/* ================================================================ */
	int NUMOF_OBR_REGISTER = 7;
	/**
	 * Holds seven orchestra bass registers. Its loops use obr.length, so they follow the array
	 * directly rather than a count field.
	 */
	public OrchestraBassRegister[] obr = {
		new OrchestraBassRegister(0), new OrchestraBassRegister(1), new OrchestraBassRegister(2), new OrchestraBassRegister(3),
		new OrchestraBassRegister(4), new OrchestraBassRegister(5), new OrchestraBassRegister(6),
	};
	
	void importOrchestraBassAll() {
		for (int ch = 0; ch < obr.length; ch++) {
			importOrchestraBass(ch);
		}
	}

	/**
	 * Three steps: VTW, patch info, then MIDI parameters. There is no layer step, unlike
	 * importOrchestra.
	 */
	void importOrchestraBass(int ch) {
		obr[ch].importVTWFromFile();
		obr[ch].importPatchInfoFromFile();
		obr[ch].importMIDIparams();
	}
	
	void exportOrchestraBassAll() {
		for (int ch = 0; ch < obr.length; ch++) {
			obr[ch].exportToData();
		}
	}
	
	/**
	 * Calls UpdateName before each read, as for the treble orchestra.
	 */
	String getOrchestraBassNameReg(int reg) {
		obr[reg].UpdateName();
		return obr[reg].getName();
	}
	
	int getOrchestraBassPrm(int reg, OrchestraBassRegister.prm param) {
		return obr[reg].getParam(param);
	}
	
	void setOrchestraBassPrm(int reg, OrchestraBassRegister.prm param, int val) {
		obr[reg].setParam(param, val);
	}
	
	int getOrchestraBassMIDIPrm(int reg, OrchestraBassRegister.orchestraBassMIDI midi) {
		return obr[reg].getMIDI_param(midi);
	}
	
	void setOrchestraBassMIDIPrm(int reg, OrchestraBassRegister.orchestraBassMIDI midi, int val) {
		obr[reg].setMIDI_param(midi, val);
	}
	
	int getOrchestraBassVTWParam(int reg, VTW_Pedal.vtw_param param) {
		return obr[reg].getVTW_Param(param);
	}
	
	void setOrchestraBassVTWParam(int reg, VTW_Pedal.vtw_param param, int val) {
		obr[reg].setVTW_Param(param, val);
	}
	
	/* ================================================================ */
	/*		orchestra chord									     */
	/* ================================================================ */
	int NUMOF_OBCR_REGISTER = 7;
	/**
	 * Holds seven orchestra chord registers, with loops bounded by ocr.length and accessors taking
	 * reg 0..6.
	 */
	public OrchestraChordRegister[] ocr = {
		new OrchestraChordRegister(0), new OrchestraChordRegister(1), new OrchestraChordRegister(2), new OrchestraChordRegister(3),
		new OrchestraChordRegister(4), new OrchestraChordRegister(5), new OrchestraChordRegister(6),
	};

	void exportOrchestraChordAll() {
		for (int ch = 0; ch < ocr.length; ch++) {
			ocr[ch].exportToData();
		}
	}
	
	void importOrchestraChordAll() {
		for (int ch = 0; ch < ocr.length; ch++) {
			importOrchestraChord(ch);
		}
	}

	/**
	 * Uses the same three-step order as importOrchestraBass.
	 */
	void importOrchestraChord(int ch) {
		ocr[ch].importVTWFromFile();
		ocr[ch].importPatchInfoFromFile();
		ocr[ch].importMIDIparams();
	}
	
	/**
	 * Calls UpdateName before each read, so the name is refreshed by the register first.
	 */
	String getOrchestraChordName(int reg) {
		ocr[reg].UpdateName();
		return ocr[reg].getName();
	}
	
	int getOrchestraChordPrm(int reg, OrchestraChordRegister.prm param) {
		return ocr[reg].getParam(param);
	}
	
	int getOrchestraChordMIDIPrm(int reg, OrchestraChordRegister.orchestraChordMIDI midi) {
		return ocr[reg].getMIDI_param(midi);
	}
	
	/**
	 * Uses VTW_Lower.vtw_param, the same key type as orchestra free bass, but reads this group's
	 * registers.
	 */
	int getOrchestraChordVTWParam(int reg, VTW_Lower.vtw_param param) {
		return ocr[reg].getVTW_Param(param);
	}
	
	void setOrchestraChordPrm(int reg, OrchestraChordRegister.prm param, int val) {
		ocr[reg].setParam(param, val);
	}
	
	void setOrchestraChordMIDIPrm(int reg, OrchestraChordRegister.orchestraChordMIDI midi, int val) {
		ocr[reg].setMIDI_param(midi, val);
	}
	
	void setOrchestraChordVTWParam(int reg, VTW_Lower.vtw_param param, int val) {
		ocr[reg].setVTW_Param(param, val);
	}
	
	/* ================================================================ */
	/*		orchestra free bass									*/
	/* ================================================================ */
	int NUMOF_OFBR_REGISTER = 7;
	/**
	 * Holds seven orchestra free bass registers, with loops bounded by ofbr.length and accessors
	 * below taking reg 0..6.
	 */
	public OrchestraFreeBassRegister[] ofbr = {
		new OrchestraFreeBassRegister(0), new OrchestraFreeBassRegister(1), new OrchestraFreeBassRegister(2), new OrchestraFreeBassRegister(3),
		new OrchestraFreeBassRegister(4), new OrchestraFreeBassRegister(5), new OrchestraFreeBassRegister(6),
	};
	
	void exportOrchestraFreeBassAll() {
		for (int ch = 0; ch < ofbr.length; ch++) {
			ofbr[ch].exportToData();
		}
	}
	
	void importOrchestraFreeBassAll() {
		for (int ch = 0; ch < ofbr.length; ch++) {
			importOrchestraFreeBass(ch);
		}
	}

	/**
	 * Uses the same three-step order as the orchestra bass and chord imports: VTW, patch info,
	 * MIDI parameters.
	 */
	void importOrchestraFreeBass(int ch) {
		ofbr[ch].importVTWFromFile();
		ofbr[ch].importPatchInfoFromFile();
		ofbr[ch].importMIDIparams();
	}
	
	/**
	 * Calls UpdateName before each read, as for the other orchestra groups.
	 */
	String getOrchestraFreeBassName(int reg) {
		ofbr[reg].UpdateName();
		return ofbr[reg].getName();
	}
	
	int getOrchestraFreeBassPrm(int reg, OrchestraFreeBassRegister.prm param) {
		return ofbr[reg].getParam(param);
	}
	
	int getOrchestraFreeBassMIDIPrm(int reg, OrchestraFreeBassRegister.orchestraFreeBassMIDI midi) {
		return ofbr[reg].getMIDI_param(midi);
	}
	
	/**
	 * Shares VTW_Lower keys with the chord group but addresses this group's registers.
	 */
	int getOrchestraFreeBassVTWParam(int reg, VTW_Lower.vtw_param param) {
		return ofbr[reg].getVTW_Param(param);
	}
	
	void setOrchestraFreeBassPrm(int reg, OrchestraFreeBassRegister.prm param, int val) {
		ofbr[reg].setParam(param, val);
	}
	
	void setOrchestraFreeBassMIDIPrm(int reg, OrchestraFreeBassRegister.orchestraFreeBassMIDI midi, int val) {
		ofbr[reg].setMIDI_param(midi, val);
	}
	
	void setOrchestraFreeBassVTWParam(int reg, VTW_Lower.vtw_param param, int val) {
		ofbr[reg].setVTW_Param(param, val);
	}
}
