/*
 * Holds one numbered orchestra-chord register as two int arrays (sound settings and MIDI settings)
 * plus a VTW_Lower object, and moves them to and from SetImportUtility under fixed numeric keys
 * for this register's number. Sound settings, MIDI settings and the VTW data are imported by three
 * separate methods; export writes all three at once. mName is derived from cc00, cc32 and pc and
 * is recomputed after a sound import and when one of those three is set. Copies and comparisons
 * cover both arrays and vtw but not mName or mNumber.
 */
package mainpage;

import java.util.Arrays;

public class OrchestraChordRegister {
    /**
     * Each constant's ordinal is its index in values, so adding or reordering constants also
     * changes the array size and which slot each import/export line touches.
     */
    enum prm {cc00, cc32, pc, mode, volume, lowest_note, octave, panpot, reverb, delay, chorus, expression, drumlinknote1, drumlinknote2, drumlinknote3, drumlinkvolume1,
     drumlinkvolume2, drumlinkvolume3};
    /**
     * Sized from the first and last ordinals: 17 - 0 + 1 = 18 slots, one per prm constant.
     */
    int values [] = new int [prm.drumlinkvolume3.ordinal() - prm.cc00.ordinal() + 1];
    /**
     * Offset added on export and subtracted on import for lowest_note; at 0 a stored 36 is written
     * as 36 and read back as 36.
     */
    int MIN_LOWEST_NOTE=0;
    String mName;
    int mNumber;
    /**
     * Returns null until UpdateName has found a name at least once.
     */
    String getName() { return mName; };
    public enum orchestraChordMIDI {
        ACC_OBCR_NOTE_TX_FILTER, ACC_OBCR_MIDI_OCTAVE, ACC_OBCR_MIDI_BELLOW,ACC_OBCR_MIDI_DRUM_TX,ACC_OBCR_MIDI_CC0,ACC_OBCR_MIDI_CC32,
    ACC_OBCR_MIDI_PC,
            ACC_OBCR_NOTE_ON_VELOCITY,ACC_OBCR_MIDI_VOLUME,ACC_OBCR_MIDI_PANPOT,ACC_OBCR_MIDI_REVERB,ACC_OBCR_MIDI_CHORUS };
    /**
     * One slot per orchestraChordMIDI constant: 11 - 0 + 1 = 12 entries, indexed by ordinal.
     */
    int MIDIParams[] = new int[orchestraChordMIDI.ACC_OBCR_MIDI_CHORUS.ordinal() - orchestraChordMIDI.ACC_OBCR_NOTE_TX_FILTER.ordinal() + 1];
    /**
     * Built with register number 0; importVTWFromFile later replaces it with an instance built for
     * mNumber.
     */
    VTW_Lower vtw = new VTW_Lower(VTW_Lower.ORCH_SECTION.ORCH_CHORD, 0);

    /**
     * Copies settings, MIDI data and VTW data from source; mName and mNumber keep this register's
     * own values.
     */
    void clone(OrchestraChordRegister source)
    {
        cloneParams(source);
        cloneMIDI(source);
    }
    void cloneParams(OrchestraChordRegister source)
    {
        // A fresh array, so later edits to either register do not show in the other.
        values = Arrays.copyOf(source.values,source.values.length);
        vtw.clone(source.vtw);
    }
    void cloneMIDI(OrchestraChordRegister source)
    {
        MIDIParams=Arrays.copyOf(source.MIDIParams, source.MIDIParams.length);
    }
    /**
     * Takes an OrchestraChordRegister, so it overloads Object.equals; calls through an Object
     * reference still use identity. Names and register numbers are not compared.
     */
    boolean equals(OrchestraChordRegister comparison)
    {
        if (comparison==this) return true;
        if (!Arrays.equals(MIDIParams, comparison.MIDIParams)) return false;
        if (!Arrays.equals(values, comparison.values)) return false;
        if (!vtw.equals(comparison.vtw)) return false;
        return true;
    }
    /**
     * mName stays null here and is set only by UpdateName.
     */
    public OrchestraChordRegister(int number) { mNumber= number; };
    /**
     * Writes all 18 settings and 12 MIDI values under their keys for mNumber, then asks vtw to
     * export its own data.
     */
    void exportToData()
    {
        SetImportUtility.setPrm(1687,mNumber,values[prm.cc00.ordinal()]);
        SetImportUtility.setPrm(1688,mNumber,values[prm.cc32.ordinal()]);
        SetImportUtility.setPrm(1689,mNumber,values[prm.pc.ordinal()]);
        SetImportUtility.setPrm(1690,mNumber,values[prm.mode.ordinal()]);
        SetImportUtility.setPrm(2686,mNumber,values[prm.volume.ordinal()]);
        // Adds back the offset removed on import, so an import followed by an export writes the
        // value that was read.
        SetImportUtility.setPrm(2724,mNumber,values[prm.lowest_note.ordinal()]+MIN_LOWEST_NOTE);
        SetImportUtility.setPrm(2685,mNumber,values[prm.octave.ordinal()]);
        SetImportUtility.setPrm(2687,mNumber,values[prm.panpot.ordinal()]);
        SetImportUtility.setPrm(2688,mNumber,values[prm.reverb.ordinal()]);
        SetImportUtility.setPrm(2690,mNumber,values[prm.delay.ordinal()]);
        SetImportUtility.setPrm(2689,mNumber,values[prm.chorus.ordinal()]);
        SetImportUtility.setPrm(2725,mNumber,values[prm.expression.ordinal()]);
        SetImportUtility.setPrm(2692,mNumber,values[prm.drumlinknote1.ordinal()]);
        SetImportUtility.setPrm(2694,mNumber,values[prm.drumlinknote2.ordinal()]);
        SetImportUtility.setPrm(2696,mNumber,values[prm.drumlinknote3.ordinal()]);
        SetImportUtility.setPrm(2698,mNumber,values[prm.drumlinkvolume1.ordinal()]);
        SetImportUtility.setPrm(2700,mNumber,values[prm.drumlinkvolume2.ordinal()]);
        SetImportUtility.setPrm(2702,mNumber,values[prm.drumlinkvolume3.ordinal()]);
        SetImportUtility.setPrm(2703,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_NOTE_TX_FILTER.ordinal()]);
        SetImportUtility.setPrm(2705,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_OCTAVE.ordinal()]);
        SetImportUtility.setPrm(2720,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_BELLOW.ordinal()]);
        // Written as 1 minus the stored value, the inverse of importMIDIparams: a stored 1 is
        // written as 0, and reading 0 back gives 1 again.
        SetImportUtility.setPrm(2722,mNumber,1-MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_DRUM_TX.ordinal()]);
        SetImportUtility.setPrm(2707,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CC0.ordinal()]);
        SetImportUtility.setPrm(2709,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CC32.ordinal()]);
        SetImportUtility.setPrm(2711,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_PC.ordinal()]);
        SetImportUtility.setPrm(2704,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_NOTE_ON_VELOCITY.ordinal()]);
        SetImportUtility.setPrm(2713,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME.ordinal()]);
        SetImportUtility.setPrm(2715,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_PANPOT.ordinal()]);
        SetImportUtility.setPrm(2717,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_REVERB.ordinal()]);
        SetImportUtility.setPrm(2719,mNumber,MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CHORUS.ordinal()]);
        vtw.exportToData();
    }
    /**
     * Loads only the settings array; MIDI values and VTW data need importMIDIparams and
     * importVTWFromFile.
     */
    void importPatchInfoFromFile()
    {
        values[prm.cc00.ordinal()]=SetImportUtility.GetPrm(1687,mNumber);
        values[prm.cc32.ordinal()]=SetImportUtility.GetPrm(1688,mNumber);
        values[prm.pc.ordinal()]=SetImportUtility.GetPrm(1689,mNumber);
        values[prm.mode.ordinal()]=SetImportUtility.GetPrm(1690,mNumber);
        values[prm.volume.ordinal()]=SetImportUtility.GetPrm(2686,mNumber);
        values[prm.lowest_note.ordinal()]=SetImportUtility.GetPrm(2724,mNumber)-MIN_LOWEST_NOTE;
        values[prm.octave.ordinal()]=SetImportUtility.GetPrm(2685,mNumber);
        values[prm.panpot.ordinal()]=SetImportUtility.GetPrm(2687,mNumber);
        values[prm.reverb.ordinal()]=SetImportUtility.GetPrm(2688,mNumber);
        values[prm.delay.ordinal()]=SetImportUtility.GetPrm(2690,mNumber);
        values[prm.chorus.ordinal()]=SetImportUtility.GetPrm(2689,mNumber);
        values[prm.expression.ordinal()]=SetImportUtility.GetPrm(2725,mNumber);
        values[prm.drumlinknote1.ordinal()]=SetImportUtility.GetPrm(2692,mNumber);
        values[prm.drumlinknote2.ordinal()]=SetImportUtility.GetPrm(2694,mNumber);
        values[prm.drumlinknote3.ordinal()]=SetImportUtility.GetPrm(2696,mNumber);
        values[prm.drumlinkvolume1.ordinal()]=SetImportUtility.GetPrm(2698,mNumber);
        values[prm.drumlinkvolume2.ordinal()]=SetImportUtility.GetPrm(2700,mNumber);
        values[prm.drumlinkvolume3.ordinal()]=SetImportUtility.GetPrm(2702,mNumber);
        // The name lookup needs cc00, cc32 and pc, so it runs only after all of them are read.
        UpdateName();
    }
    /**
     * For cc00 110 with cc32 of 0, 1 or 2, builds the name from patch entry 0 plus vtw's eight
     * custom-name values; otherwise it takes the name of the first patch entry whose cc00, cc32
     * and pc all match.
     */
    void UpdateName()
    {
        int cc00=values[prm.cc00.ordinal()];
        int cc32=values[prm.cc32.ordinal()];
        int pc=values[prm.pc.ordinal()];
        // Custom VTW patches: base patch name followed by the user-defined name characters
        if (cc00==110 && (cc32==0||cc32==1||cc32==2))
        {
            // Begins with a space so the custom characters are set apart from the base name.
            String Name=" ";
            // Each int is cast to char, keeping its low 16 bits; 65 becomes 'A'.
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME1));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME2));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME3));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME4));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME5));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME6));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME7));
            Name+=Character.toString((char)vtw.getVTW_Param(VTW_Lower.vtw_param.ACC_VTWC_CUSTOM_NAME8));
            // Reads vtw as it is now, so importing VTW data after this call leaves mName unchanged
            // until UpdateName runs again.
            mName= OrchestraSoundUtilities._OrchestralChord_Patches[0].mName+Name;
        }
        else
        {
            // Linear scan; if no entry matches, mName keeps its previous value, which may be null.
            for (int i=0;i<OrchestraSoundUtilities._OrchestralChord_Patches.length; i++)
            {
                if (OrchestraSoundUtilities._OrchestralChord_Patches[i].mCC00==cc00 && OrchestraSoundUtilities._OrchestralChord_Patches[i].mCC32==cc32 &&
                OrchestraSoundUtilities._OrchestralChord_Patches[i].mPC==pc)
                {
                    mName= OrchestraSoundUtilities._OrchestralChord_Patches[i].mName;
                    // Returns at the first match, so a duplicate cc00/cc32/pc entry later in the
                    // table is never used.
                    return;
                }
            }

        }
    }
    int getParam(prm chordParam) { return values[chordParam.ordinal()];}
    /**
     * Only changes to cc00, cc32 or pc refresh the name; other settings leave mName as it is.
     */
    void setParam(prm chordParam, int value) { values[chordParam.ordinal()] = value;
    if (chordParam.ordinal()==prm.cc00.ordinal() || chordParam.ordinal()==prm.cc32.ordinal() || chordParam.ordinal()==prm.pc.ordinal())
        UpdateName();
    }

    /**
     * Fills all 12 MIDI slots from their keys for mNumber.
     */
    void importMIDIparams()
    {
        MIDIParams[orchestraChordMIDI.ACC_OBCR_NOTE_TX_FILTER.ordinal()]=SetImportUtility.GetPrm(2703, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_OCTAVE.ordinal()]=SetImportUtility.GetPrm(2705, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_BELLOW.ordinal()]=SetImportUtility.GetPrm(2720, mNumber);
        // Reverses the 1-minus mapping used in exportToData.
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_DRUM_TX.ordinal()]=1-SetImportUtility.GetPrm(2722, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CC0.ordinal()]=SetImportUtility.GetPrm(2707, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CC32.ordinal()]=SetImportUtility.GetPrm(2709, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_PC.ordinal()]=SetImportUtility.GetPrm(2711, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_NOTE_ON_VELOCITY.ordinal()]=SetImportUtility.GetPrm(2704, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_VOLUME.ordinal()]=SetImportUtility.GetPrm(2713, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_PANPOT.ordinal()]=SetImportUtility.GetPrm(2715, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_REVERB.ordinal()]=SetImportUtility.GetPrm(2717, mNumber);
        MIDIParams[orchestraChordMIDI.ACC_OBCR_MIDI_CHORUS.ordinal()]=SetImportUtility.GetPrm(2719, mNumber);
    }
    int getMIDI_param(orchestraChordMIDI midiParam) { return MIDIParams[midiParam.ordinal()];};
    void setMIDI_param(orchestraChordMIDI midiParam, int value) { MIDIParams[midiParam.ordinal()] = value; }

    /**
     * Replaces vtw rather than loading into the current one, so the new instance uses mNumber
     * instead of 0.
     */
    void importVTWFromFile()
    {
        vtw = new VTW_Lower(VTW_Lower.ORCH_SECTION.ORCH_CHORD, mNumber);
        vtw.importVTWFromFile();
    }
    /**
     * Reads and writes go to the current vtw, which becomes a new object after importVTWFromFile.
     */
    int getVTW_Param(VTW_Lower.vtw_param param) { return vtw.getVTW_Param(param); };
    void setVTW_Param(VTW_Lower.vtw_param param, int val) { vtw.setVTW_Param(param,val);  };

}
