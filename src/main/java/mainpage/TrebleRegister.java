/*
 * Keeps the settings of one numbered treble register in plain int fields and arrays, and moves
 * them to and from SetImportUtility, whose setPrm and GetPrm calls take a fixed parameter index
 * plus this register's mNumber. importFromFile reads every field through GetPrm, and exportToData
 * writes the same fields back through setPrm at the same indices. The name is eight characters,
 * one per index, and the voice status is converted between a single value of 0, 1 or 2 and two
 * flags. Between import and export, getters and setters edit single values, clone, cloneParams and
 * cloneMIDI copy another register's state into this one, and equals compares every setting except
 * mNumber.
 */
package mainpage;

public class TrebleRegister {
    /**
     * Register index passed with every parameter index to SetImportUtility. It is set once by the
     * constructor and left out of clone and equals, so a copy keeps its own slot.
     */
    int mNumber = 0;
    String mName;

    /**
     * Length of all five per-voice arrays. The arrays are sized from it when the object is
     * created, so changing it afterwards does not resize them.
     */
    int NUMOF_VOICES = 7;
    int mVoiceStatus[] = new int[NUMOF_VOICES];         // 0, 1 or 2; stored in the file as two flags per voice
    /**
     * Per-voice values indexed 0..6. Each is read and written at its own base index plus the voice
     * number; for example, the volume of voice 3 uses 2263+3 = 2266.
     */
    int mVoiceVolume[] = new int[NUMOF_VOICES];
    int mVoicePC[] = new int[NUMOF_VOICES];
    int mVoiceCC00[] = new int[NUMOF_VOICES];
    int mVoiceCC32[] = new int[NUMOF_VOICES];

    /**
     * A single noise channel, stored as five separate parameters 2281 to 2285 rather than per
     * voice.
     */
    int mNoiseStatus;
    int mNoiseVolume;
    int mNoisePC;
    int mNoiseCC00;
    int mNoiseCC32;

    int mOctave = 0;

    int mMusette;

    int mDetune;

    int mReverb;
    int mChorus;
    int mDelay;

    int mAfterTouchPitch;

    int mOrchNum;
    int mOrchMode;

    int mLinkBass;
    int mLinkOrchBass;
    int mLinkOrchChordFreeBass;

    //MIDI
    public enum trebleMIDI {
        /**
         * Constant order matters: each constant's ordinal is its slot in MIDIparams, so inserting
         * or reordering constants moves stored values to other slots.
         */
        ACC_TR_NOTE_TX_FILTER,
        ACC_TR_MIDI_OCTAVE,
        ACC_TR_MIDI_BELLOW,
        ACC_TR_MIDI_AFTERT,
        ACC_TR_MIDI_CC0,
        ACC_TR_MIDI_CC32,
        ACC_TR_MIDI_PC,
        ACC_TR_NOTE_ON_VELOCITY,
        ACC_TR_MIDI_VOLUME,
        ACC_TR_MIDI_PANPOT,
        ACC_TR_MIDI_REVERB,
        ACC_TR_MIDI_CHORUS
    }
    /**
     * One slot per trebleMIDI constant (12 of them), indexed by ordinal. If a constant is added
     * and this length is not raised, access by the new ordinal throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] MIDIparams = new int[12];

    /**
     * Fields other than mNumber keep Java defaults (zero, and a null mName) until an import, a
     * setter or a clone fills them.
     */
    public TrebleRegister(int in_Number) {
        mNumber = in_Number;
    }

    /**
     * Copies both the settings and the MIDI values. mNumber stays unchanged, so the copy still
     * reads and writes its own register.
     */
    void clone(TrebleRegister in_Source) {
        cloneParams(in_Source);
        cloneMIDI(in_Source);
    }
    /**
     * Scalars are assigned directly, and sharing the mName reference is enough because String is
     * immutable. The arrays are copied element by element; assigning them would make both
     * registers share the same storage.
     */
    void cloneParams(TrebleRegister in_Source) {
        mAfterTouchPitch = in_Source.mAfterTouchPitch;
        mChorus = in_Source.mChorus;
        mDelay = in_Source.mDelay;
        mDetune = in_Source.mDetune;
        mLinkBass = in_Source.mLinkBass;
        mLinkOrchBass = in_Source.mLinkOrchBass;
        mLinkOrchChordFreeBass = in_Source.mLinkOrchChordFreeBass;
        mMusette = in_Source.mMusette;
        mName = in_Source.mName;
        mNoisePC = in_Source.mNoisePC;
        mNoiseCC00 = in_Source.mNoiseCC00;
        mNoiseCC32 = in_Source.mNoiseCC32;
        mNoiseStatus = in_Source.mNoiseStatus;
        mNoiseVolume = in_Source.mNoiseVolume;
        mOctave = in_Source.mOctave;
        mOrchMode = in_Source.mOrchMode;
        mOrchNum = in_Source.mOrchNum;
        mReverb = in_Source.mReverb;
        System.arraycopy(in_Source.mVoicePC, 0, mVoicePC, 0, mVoicePC.length);
        System.arraycopy(in_Source.mVoiceCC00, 0, mVoiceCC00, 0, mVoiceCC00.length);
        System.arraycopy(in_Source.mVoiceCC32, 0, mVoiceCC32, 0, mVoiceCC32.length);
        System.arraycopy(in_Source.mVoiceStatus, 0, mVoiceStatus, 0, mVoiceStatus.length);
        System.arraycopy(in_Source.mVoiceVolume, 0, mVoiceVolume, 0, mVoiceVolume.length);
    }
    /**
     * Copies only the twelve MIDI values, so they can be taken from another register without
     * touching any other field.
     */
    void cloneMIDI(TrebleRegister in_Source){
        System.arraycopy(in_Source.MIDIparams, 0, MIDIparams, 0, MIDIparams.length);
    }

    /**
     * Compares every setting except mNumber, scalars first and then each array slot, and returns
     * false at the first difference. mName must be non-null on this object. Because the parameter
     * is TrebleRegister rather than Object, this overloads Object.equals, so calls made through an
     * Object reference do not reach it.
     */
    boolean equals(TrebleRegister in_Source) {
        if ((mAfterTouchPitch == in_Source.mAfterTouchPitch) &&
                (mChorus == in_Source.mChorus) &&
                (mDelay == in_Source.mDelay) &&
                (mDetune == in_Source.mDetune) &&
                (mLinkBass == in_Source.mLinkBass) &&
                (mLinkOrchBass == in_Source.mLinkOrchBass) &&
                (mLinkOrchChordFreeBass == in_Source.mLinkOrchChordFreeBass) &&
                (mMusette == in_Source.mMusette) &&
                (mName.equals(in_Source.mName)) &&
                (mNoisePC == in_Source.mNoisePC) &&
                (mNoiseCC00 == in_Source.mNoiseCC00) &&
                (mNoiseCC32 == in_Source.mNoiseCC32) &&
                (mNoiseStatus == in_Source.mNoiseStatus) &&
                (mNoiseVolume == in_Source.mNoiseVolume) &&
                (mOctave == in_Source.mOctave) &&
                (mOrchMode == in_Source.mOrchMode) &&
                (mOrchNum == in_Source.mOrchNum) &&
                (mReverb == in_Source.mReverb)
        ) {
            // The scalars all matched, so now the arrays decide: any differing slot in MIDIparams
            // or in a voice array makes the registers unequal.
            for (int i = 0; i < this.MIDIparams.length;i++ ) {
                if (this.MIDIparams[i] != in_Source.MIDIparams[i]) return false;
            }
            for (int i = 0; i < mVoicePC.length;i++ ) {
                if (mVoicePC[i] != in_Source.mVoicePC[i]) return false;
            }
            for (int i = 0; i < mVoiceCC00.length;i++ ) {
                if (mVoiceCC00[i] != in_Source.mVoiceCC00[i]) return false;
            }
            for (int i = 0; i < mVoiceCC32.length;i++ ) {
                if (mVoiceCC32[i] != in_Source.mVoiceCC32[i]) return false;
            }
            for (int i = 0; i < mVoiceStatus.length;i++ ) {
                if (mVoiceStatus[i] != in_Source.mVoiceStatus[i]) return false;
            }
            for (int i = 0; i < mVoiceVolume.length;i++ ) {
                if (mVoiceVolume[i] != in_Source.mVoiceVolume[i]) return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes every field to SetImportUtility under this register's mNumber, using the same indices
     * that the import methods read.
     */
    void exportToData(){
        int i;
        // name is written as 8 characters, padded with spaces
        for (i = 2205; i<=2212; i++){
            // Indices 2205..2212 hold one character each, and past the end of mName the value 32
            // (a space) is written. For example, "Flute" gives F, l, u, t, e and then 32 at 2210,
            // 2211 and 2212. A name longer than eight characters is cut to its first eight.
            if (i-2205 >= mName.length()){
                SetImportUtility.setPrm(i, mNumber, 32);
            } else {
                SetImportUtility.setPrm(i, mNumber, mName.charAt(i-2205));
            }
        }

        for (i=0; i< NUMOF_VOICES; i++){
            // Status becomes two flags, the first at 2243+i and the second at 2253+i: 0 becomes
            // (1,0), 1 becomes (0,0) and 2 becomes (1,1). importVoiceStatusFromFile reverses this
            // mapping. A value outside 0..2 matches no case, so neither flag is written for that
            // voice.
            switch (mVoiceStatus[i]){
                case 0:
                    SetImportUtility.setPrm(2243+i,mNumber, 1);
                    SetImportUtility.setPrm(2253+i,mNumber, 0);
                    break;
                case 1:
                    SetImportUtility.setPrm(2243+i,mNumber, 0);
                    SetImportUtility.setPrm(2253+i,mNumber, 0);
                    break;
                case 2:
                    SetImportUtility.setPrm(2243+i,mNumber, 1);
                    SetImportUtility.setPrm(2253+i,mNumber, 1);
                    break;
            }
        }

        for (i=0; i< NUMOF_VOICES; i++){
            SetImportUtility.setPrm(2263+i,mNumber, mVoiceVolume[i]);
        }

        for (i=0; i< NUMOF_VOICES; i++){
            SetImportUtility.setPrm(2233+i,mNumber, mVoicePC[i]);
        }

        for (i=0; i< NUMOF_VOICES; i++){
            SetImportUtility.setPrm(2213+i,mNumber, mVoiceCC00[i]);
        }

        for (i=0; i< NUMOF_VOICES; i++){
            SetImportUtility.setPrm(2223+i,mNumber, mVoiceCC32[i]);
        }

        // Each scalar below goes to one fixed index, and the calls are not in index order. When
        // adding a field, check its index against the matching import method.
        SetImportUtility.setPrm(2281,mNumber, mNoiseStatus);
        SetImportUtility.setPrm(2282,mNumber, mNoiseVolume);
        SetImportUtility.setPrm(2285,mNumber, mNoisePC);
        SetImportUtility.setPrm(2283,mNumber, mNoiseCC00);
        SetImportUtility.setPrm(2284,mNumber, mNoiseCC32);

        SetImportUtility.setPrm(2280,mNumber, mOctave);

        SetImportUtility.setPrm(2275,mNumber, mMusette);

        SetImportUtility.setPrm(2279,mNumber, mDetune);

        SetImportUtility.setPrm(2276,mNumber, mReverb);
        SetImportUtility.setPrm(2277,mNumber, mChorus);
        SetImportUtility.setPrm(2278,mNumber, mDelay);

        SetImportUtility.setPrm(2289,mNumber, mAfterTouchPitch);

        SetImportUtility.setPrm(2274,mNumber, mOrchNum);
        SetImportUtility.setPrm(2273,mNumber, mOrchMode);

        SetImportUtility.setPrm(2286,mNumber, mLinkBass);
        SetImportUtility.setPrm(2287,mNumber, mLinkOrchBass);
        SetImportUtility.setPrm(2288,mNumber, mLinkOrchChordFreeBass);

        //MIDI
        SetImportUtility.setPrm(2290,mNumber, MIDIparams[trebleMIDI.ACC_TR_NOTE_TX_FILTER.ordinal()]);
        SetImportUtility.setPrm(2292,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_OCTAVE.ordinal()]);
        SetImportUtility.setPrm(2309,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_BELLOW.ordinal()]);
        SetImportUtility.setPrm(2300,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_AFTERT.ordinal()]);
        SetImportUtility.setPrm(2294,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_CC0.ordinal()]);
        SetImportUtility.setPrm(2296,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_CC32.ordinal()]);
        SetImportUtility.setPrm(2298,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_PC.ordinal()]);
        SetImportUtility.setPrm(2291,mNumber, MIDIparams[trebleMIDI.ACC_TR_NOTE_ON_VELOCITY.ordinal()]);
        SetImportUtility.setPrm(2302,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_VOLUME.ordinal()]);
        SetImportUtility.setPrm(2304,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_PANPOT.ordinal()]);
        SetImportUtility.setPrm(2306,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_REVERB.ordinal()]);
        SetImportUtility.setPrm(2308,mNumber, MIDIparams[trebleMIDI.ACC_TR_MIDI_CHORUS.ordinal()]);
    }

    /**
     * Fills every field from SetImportUtility.GetPrm for this mNumber. Each helper can also be
     * called alone to refresh just its own group.
     */
    void importFromFile(){
        importNameFromFile();
        importVoiceStatusFromFile();
        importVoiceVolumeFromFile();
        importVoicePCFromFile();
        importNoiseFromFile();
        importOctaveFromFile();
        importMusetteAndDetuneFromFile();
        importEffectsFromFile();
        importLinkFromFile();
        importMIDI();
    }

    void importNameFromFile(){
        mName = "";
        int i;
        for (i = 2205; i <= 2212; i++){
            // Each stored value is cast to char, so the result is always exactly eight characters,
            // including any trailing spaces written by exportToData.
            mName = mName+Character.toString((char) SetImportUtility.GetPrm(i,mNumber));
        }
    }
    String getName(){
        return mName;
    }
    /**
     * Pads with spaces to at least eight characters, so that equals and exportToData see the same
     * form as an imported name. A longer name is kept whole here and is only cut at export.
     * in_Name must not be null, because length() is called on it.
     */
    void setName(String in_Name){
        mName = in_Name;
        while (mName.length() < 8) mName = mName + " ";
    }

    void importVoiceStatusFromFile(){
        int i;
        for (i=0; i< NUMOF_VOICES; i++){
            // Reverses the export mapping: a zero first flag means status 1 whatever the second
            // flag is. Otherwise, a second flag of 1 gives 2 and any other value gives 0. For
            // example, flags (1,0) read back as 0 and (0,1) as 1.
            if (SetImportUtility.GetPrm(2243+i,mNumber) == 0){
                mVoiceStatus[i] = 1;
            } else {
                if (SetImportUtility.GetPrm(2253+i,mNumber) == 1){
                    mVoiceStatus[i] = 2;
                } else {
                    mVoiceStatus[i] = 0;
                }
            }
        }
    }
    /**
     * num is a voice index from 0 to NUMOF_VOICES-1. Any other value throws
     * ArrayIndexOutOfBoundsException, here and in every per-voice getter and setter below.
     */
    int getVoiceStatus(int num){
        return mVoiceStatus[num];
    }
    void setVoiceStatus(int num, int value){
        mVoiceStatus[num] = value;
    }

    void importVoiceVolumeFromFile(){
        int i;
        for (i=0; i< NUMOF_VOICES; i++){
            mVoiceVolume[i] = SetImportUtility.GetPrm(2263+i,mNumber);
        }
    }
    int getVoiceVolume(int num){
        return mVoiceVolume[num];
    }
    void setVoiceVolume(int num, int value){ mVoiceVolume[num] = value; }

    /**
     * Reads PC, CC00 and CC32 together for each voice from three blocks ten indices apart: voice i
     * uses 2233+i, 2213+i and 2223+i.
     */
    void importVoicePCFromFile(){
        int i;
        for (i=0; i< NUMOF_VOICES; i++){
            mVoicePC[i] = SetImportUtility.GetPrm(2233+i,mNumber);
            mVoiceCC00[i] = SetImportUtility.GetPrm(2213+i,mNumber);
            mVoiceCC32[i] = SetImportUtility.GetPrm(2223+i,mNumber);
        }
    }
    int getVoicePC(int num){
        return mVoicePC[num];
    }
    int getVoiceCC00(int num){
        return mVoiceCC00[num];
    }
    int getVoiceCC32(int num){
        return mVoiceCC32[num];
    }

    void setVoicePC(int num, int value) { mVoicePC[num] = value; }
    void setVoiceCC00(int num, int value) { mVoiceCC00[num] = value; }
    void setVoiceCC32(int num, int value) { mVoiceCC32[num] = value; }

    /**
     * The noise indices are not in field order: PC is at 2285, while CC00 and CC32 are at 2283 and
     * 2284. exportToData uses the same indices.
     */
    void importNoiseFromFile(){
        mNoiseStatus = SetImportUtility.GetPrm(2281,mNumber);
        mNoiseVolume = SetImportUtility.GetPrm(2282,mNumber);
        mNoisePC = SetImportUtility.GetPrm(2285,mNumber);
        mNoiseCC00 = SetImportUtility.GetPrm(2283,mNumber);
        mNoiseCC32 = SetImportUtility.GetPrm(2284,mNumber);
    }
    int getNoisePC() { return mNoisePC; }
    int getNoiseCC00() { return mNoiseCC00; }
    int getNoiseCC32() { return mNoiseCC32; }

    void setNoisePC(int in_Value) { mNoisePC = in_Value; }
    void setNoiseCC00(int in_Value) { mNoiseCC00 = in_Value; }
    void setNoiseCC32(int in_Value) { mNoiseCC32 = in_Value; }

    int getNoiseVolume() { return mNoiseVolume; }
    int getNoiseStatus() { return mNoiseStatus; }

    void setNoiseVolume(int in_Value) { mNoiseVolume = in_Value; }
    void setNoiseStatus(int in_Value) { mNoiseStatus = in_Value; }

    void importOctaveFromFile(){
        mOctave = SetImportUtility.GetPrm(2280, mNumber);
    }
    int getOctave(){
        return mOctave;
    }
    void setOctave(int in_Value){
        mOctave = in_Value;
    }

    void importMusetteAndDetuneFromFile(){
        mMusette = SetImportUtility.GetPrm(2275,mNumber);
        mDetune = SetImportUtility.GetPrm(2279,mNumber);
    }
    int getMusette(){
        return mMusette;
    }
    void setMusette(int in_Value){
        mMusette = in_Value;
    }
    int getDetune(){
        return mDetune;
    }
    void setDetune(int in_Value){
        mDetune = in_Value;
    }

    /**
     * Also reads the aftertouch pitch value, so it is refreshed together with reverb, chorus and
     * delay.
     */
    void importEffectsFromFile(){
        mReverb = SetImportUtility.GetPrm(2276,mNumber);
        mChorus = SetImportUtility.GetPrm(2277,mNumber);
        mDelay = SetImportUtility.GetPrm(2278,mNumber);
        mAfterTouchPitch = SetImportUtility.GetPrm(2289,mNumber);
    }
    int getReverb(){
        return mReverb;
    }
    int getChorus(){
        return mChorus;
    }
    int getDelay(){
        return mDelay;
    }
    int getAftert(){
        return mAfterTouchPitch;
    }

    void setReverb(int in_Value){
        mReverb = in_Value;
    }
    void setChorus(int in_Value){
        mChorus = in_Value;
    }
    void setDelay(int in_Value){
        mDelay = in_Value;
    }
    void setAftert(int in_Value){
        mAfterTouchPitch = in_Value;
    }

    void setOrchLinkNum(int in_Value){
        mOrchNum = in_Value;
    }
    void setOrchLinkMode(int in_Value){
        mOrchMode = in_Value;
    }

    /**
     * Orchestra number and mode come from 2274 and 2273, the reverse of their field order,
     * followed by the three link values at 2286..2288.
     */
    void importLinkFromFile(){
        mOrchNum = SetImportUtility.GetPrm(2274,mNumber);
        mOrchMode = SetImportUtility.GetPrm(2273,mNumber);

        mLinkBass = SetImportUtility.GetPrm(2286,mNumber);
        mLinkOrchBass = SetImportUtility.GetPrm(2287,mNumber);
        mLinkOrchChordFreeBass = SetImportUtility.GetPrm(2288,mNumber);
    }
    int getOrchNum(){
        return mOrchNum;
    }
    int getOrchMode(){
        return mOrchMode;
    }

    int getLinkBass(){
        return mLinkBass;
    }
    void setLinkBass(int in_Value){
        mLinkBass = in_Value;
    }
    int getLinkOrchBass(){
        return mLinkOrchBass;
    }
    void setLinkOrchBass(int in_Value){
        mLinkOrchBass = in_Value;
    }
    int getLinkOrchChordFreeBass(){
        return mLinkOrchChordFreeBass;
    }
    void setLinkOrchChordFreeBass(int in_Value){
        mLinkOrchChordFreeBass = in_Value;
    }

    /**
     * Each GetPrm result is stored in the MIDIparams slot of its enum constant. The indices are
     * not sequential: most are even numbers from 2290 to 2308, with 2291 for
     * ACC_TR_NOTE_ON_VELOCITY and 2309 for ACC_TR_MIDI_BELLOW. Map values by constant, not by
     * position.
     */
    void importMIDI(){
        MIDIparams[trebleMIDI.ACC_TR_NOTE_TX_FILTER.ordinal()] = SetImportUtility.GetPrm(2290,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_OCTAVE.ordinal()] = SetImportUtility.GetPrm(2292,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_BELLOW.ordinal()] = SetImportUtility.GetPrm(2309,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_AFTERT.ordinal()] = SetImportUtility.GetPrm(2300,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_CC0.ordinal()] = SetImportUtility.GetPrm(2294,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_CC32.ordinal()] = SetImportUtility.GetPrm(2296,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_PC.ordinal()] = SetImportUtility.GetPrm(2298,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_NOTE_ON_VELOCITY.ordinal()] = SetImportUtility.GetPrm(2291,mNumber);
        SetImportUtility.GetPrm(2302,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_VOLUME.ordinal()] = SetImportUtility.GetPrm(2302,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_PANPOT.ordinal()] = SetImportUtility.GetPrm(2304,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_REVERB.ordinal()] = SetImportUtility.GetPrm(2306,mNumber);
        MIDIparams[trebleMIDI.ACC_TR_MIDI_CHORUS.ordinal()] = SetImportUtility.GetPrm(2308,mNumber);
    }

    /**
     * Looks up by ordinal, so it returns whatever importMIDI, cloneMIDI or setMIDIParam last
     * stored, or 0 if none of them has run.
     */
    int getMIDIParam(trebleMIDI in_Param){
        return MIDIparams[in_Param.ordinal()];
    }
    /**
     * Stores the value with no range check, and exportToData later writes it unchanged to that
     * constant's index.
     */
    void setMIDIParam(trebleMIDI in_Param, int in_Value){
         MIDIparams[in_Param.ordinal()] = in_Value;
    }
}
