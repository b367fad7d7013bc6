/*
 * Holds one drawbar-organ tone setting as a flat array of integer parameters and moves it between
 * that array and the data reached through SetImportUtility. Each slot of mParam is indexed by the
 * ordinal of a vtw_param constant, and each import or export step pairs one slot with one fixed
 * parameter number, addressed by a register or preset number plus the section ordinal.
 * importVTWFromFile and exportToData use the same pairs, so exporting after an import writes the
 * same values back. The constructor leaves every slot at 0 until one of the import methods or
 * setVTW_Param runs.
 */
package mainpage;

import java.util.Arrays;

public class VTW_Lower {

    /**
     * Its ordinal is passed as the section index to every get and set call, so the order of the
     * constants below decides which section is read or written: ORCH is 0, ORCH_BASS 1, ORCH_CHORD
     * 2, ORCH_FREE_BASS 3. Reordering them changes which data each object points at.
     */
    ORCH_SECTION mSection;
    public enum ORCH_SECTION {
        ORCH,
        ORCH_BASS,
        ORCH_CHORD,
        ORCH_FREE_BASS
    }

    /**
     * Ordinals double as array indexes into mParam. ACC_VTW_LAST only marks the end: it sizes the
     * array and has no slot of its own.
     */
    enum vtw_param {
        ACC_VTWL_BAR1,
        ACC_VTWL_BAR2,
        ACC_VTWL_BAR3,
        ACC_VTWL_BAR4,
        ACC_VTWL_BAR5,
        ACC_VTWL_BAR6,
        ACC_VTWL_BAR7,
        ACC_VTWL_BAR8,
        ACC_VTWL_BAR9,
        ACC_VTWC_CUSTOM_NAME1,
        ACC_VTWC_CUSTOM_NAME2,
        ACC_VTWC_CUSTOM_NAME3,
        ACC_VTWC_CUSTOM_NAME4,
        ACC_VTWC_CUSTOM_NAME5,
        ACC_VTWC_CUSTOM_NAME6,
        ACC_VTWC_CUSTOM_NAME7,
        ACC_VTWC_CUSTOM_NAME8,
        ACC_VTWC_MEMORY_EDITED,
        ACC_VTWC_LEAKAGE_LEVEL,
        ACC_VTWC_ON_CLICK_LEVEL,
        ACC_VTWC_OFF_CLICK_LEVEL,
        ACC_VTWC_PERCUSSION_SOFT_LEVEL,
        ACC_VTWC_PERCUSSION_NORM_LEVEL,
        ACC_VTWC_PERCUSSION_SLOW_TIME,
        ACC_VTWC_PERCUSSION_FAST_TIME,
        ACC_VTWC_PERCUSSION_RECHARGE_TM,
        ACC_VTWC_PERCUSSION_HBAR_LEVEL,
        ACC_VTWC_ORGAN_CRESCENDO,
        ACC_VTWR_VIBRATO_CHORUS_SWITCH,
        ACC_VTWR_VIBRATO_CHORUS_TYPE,
        ACC_VTWR_VIBRATO_CHORUS_VINTAGE,
        ACC_VTWR_VIBRATO_CHORUS_LEVEL,
        ACC_VTWR_OVERDRIVE_SWITCH,
        ACC_VTWR_OVERDRIVE_DRIVE,
        ACC_VTWR_OVERDRIVE_LEVEL,
        ACC_VTWR_ROTARY_EFFECT,
        ACC_VTWR_ROTARY_SWITCH,
        ACC_VTWR_ROTARY_SPEED,
        ACC_VTWR_ROTARY_BRAKE,
        ACC_VTWR_ROTARY_WF_SLOW_SPEEDe1,
        ACC_VTWR_ROTARY_WF_SLOW_SPEED,
        ACC_VTWR_ROTARY_WF_FAST_SPEEDe1,
        ACC_VTWR_ROTARY_WF_FAST_SPEED,
        ACC_VTWR_ROTARY_WF_ACC,
        ACC_VTWR_ROTARY_WF_LEVEL,
        ACC_VTWR_ROTARY_TW_SLOW_SPEEDe1,
        ACC_VTWR_ROTARY_TW_SLOW_SPEED,
        ACC_VTWR_ROTARY_TW_FAST_SPEEDe1,
        ACC_VTWR_ROTARY_TW_FAST_SPEED,
        ACC_VTWR_ROTARY_TW_ACC,
        ACC_VTWR_ROTARY_TW_LEVEL,
        ACC_VTWR_ROTARY_SPREAD,
        ACC_VTWR_ROTARY_LEVEL,
        ACC_VTWR_ROTARY_SEND_CHORUS,
        ACC_VTWR_ROTARY_SEND_DELAY,
        ACC_VTWR_ROTARY_SEND_REVERB,
        ACC_VTW_LAST,
    }
    /**
     * Sized as 56 minus 0, giving 56 slots for indexes 0 to 55. Passing ACC_VTW_LAST to
     * getVTW_Param or setVTW_Param would index slot 56 and throw ArrayIndexOutOfBoundsException.
     */
    int[] mParam = new int[vtw_param.ACC_VTW_LAST.ordinal() - vtw_param.ACC_VTWL_BAR1.ordinal()];
    /**
     * Register number used only by importVTWFromFile and exportToData. clone and equals neither
     * copy nor compare it, so two objects can match while pointing at different registers.
     */
    int mReg;
    /**
     * Stores where the data lives but reads nothing yet; all parameters stay 0 until an import or
     * set call.
     */
    public VTW_Lower(ORCH_SECTION _section, int _mReg) {
        mSection = _section;
        mReg = _mReg;
    }
    /**
     * Overloads rather than overrides Object.equals, because the parameter type is VTW_Lower.
     * Collections and other callers of equals(Object) will therefore still use identity. It
     * compares all 56 slots, including those that no import touches, plus the section, but not
     * mReg. A null argument throws NullPointerException when _other.mParam is read.
     */
    boolean equals(VTW_Lower _other){
        if (!Arrays.equals(mParam, _other.mParam))
            return false;
        if (mSection != _other.mSection)
            return false;

        return true;
    }
    /**
     * Copies the section and a fresh copy of the parameter array into this object, so later
     * changes to either object's array do not affect the other. mReg is kept, so a cloned object
     * still imports from and exports to its own register.
     */
    void clone(VTW_Lower _other){
        mSection = _other.mSection;
        mParam = Arrays.copyOf(_other.mParam, _other.mParam.length);
    }
    // The preset name is stored as 8 character parameters in the chord section
    static String presetName(int _preset) {
        String name = "";
        for (int ii=0;ii<8; ii++) {
            // The chord section ordinal is fixed here, so the name comes from that section
            // whatever section an object uses. String concatenation in the loop builds a new
            // String on each of the 8 passes.
            name += Character.toString((char) SetImportUtility.getPrmSectVTW_Preset(1731+ii, _preset, ORCH_SECTION.ORCH_CHORD.ordinal()));
        }
        return name;
    }
    /**
     * Fills 28 of the 56 slots from the register mReg in section mSection: 9 bars, 8 name
     * characters, leakage, 4 vibrato/chorus, 3 overdrive and 4 rotary level/send values. The rest,
     * such as clicks, percussion, crescendo and the rotary speeds, keep whatever they held before.
     */
    void importVTWFromFile(){
        // Bars 1 to 9 map to consecutive parameter numbers 1800 to 1808. For example, BAR5 has
        // ordinal 4 and maps to 1804.
        mParam[vtw_param.ACC_VTWL_BAR1.ordinal()] = SetImportUtility.getPrmSect(1800, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR2.ordinal()] = SetImportUtility.getPrmSect(1801, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR3.ordinal()] = SetImportUtility.getPrmSect(1802, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR4.ordinal()] = SetImportUtility.getPrmSect(1803, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR5.ordinal()] = SetImportUtility.getPrmSect(1804, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR6.ordinal()] = SetImportUtility.getPrmSect(1805, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR7.ordinal()] = SetImportUtility.getPrmSect(1806, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR8.ordinal()] = SetImportUtility.getPrmSect(1807, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR9.ordinal()] = SetImportUtility.getPrmSect(1808, mReg, mSection.ordinal());
        // Name characters come from 1731 to 1738. Leakage uses 1740, one past the last name
        // character plus one.
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSect(1731, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSect(1732, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSect(1733, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSect(1734, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSect(1735, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSect(1736, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSect(1737, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSect(1738, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1740, mReg, mSection.ordinal());
        // The vibrato/chorus numbers are 1751 switch, 1752 type, 1753 vintage and 1754 level. The
        // statements run in the order 1751, 1754, 1753, 1752, but each reads its own number, so
        // the values land correctly.
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSect(1751, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1754, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSect(1753, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSect(1752, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSect(1755, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSect(1756, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1757, mReg, mSection.ordinal());
        // Rotary level and the three effect sends use 1775 to 1778. The other rotary slots have no
        // parameter number in this class.
        mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1775, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSect(1776, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSect(1777, mReg, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSect(1778, mReg, mSection.ordinal());
    }
    /**
     * Writes the same 28 slots back to the register mReg in section mSection, with the same
     * parameter numbers as importVTWFromFile. A new slot added to one method needs the matching
     * line in the other two, or it will not round-trip.
     */
    void exportToData(){
        SetImportUtility.setPrmSect(1800, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR1.ordinal()]);
        SetImportUtility.setPrmSect(1801, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR2.ordinal()]);
        SetImportUtility.setPrmSect(1802, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR3.ordinal()]);
        SetImportUtility.setPrmSect(1803, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR4.ordinal()]);
        SetImportUtility.setPrmSect(1804, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR5.ordinal()]);
        SetImportUtility.setPrmSect(1805, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR6.ordinal()]);
        SetImportUtility.setPrmSect(1806, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR7.ordinal()]);
        SetImportUtility.setPrmSect(1807, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR8.ordinal()]);
        SetImportUtility.setPrmSect(1808, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWL_BAR9.ordinal()]);
        SetImportUtility.setPrmSect(1731, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()]);
        SetImportUtility.setPrmSect(1732, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()]);
        SetImportUtility.setPrmSect(1733, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()]);
        SetImportUtility.setPrmSect(1734, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()]);
        SetImportUtility.setPrmSect(1735, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()]);
        SetImportUtility.setPrmSect(1736, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()]);
        SetImportUtility.setPrmSect(1737, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()]);
        SetImportUtility.setPrmSect(1738, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()]);
        // Slots never loaded, such as MEMORY_EDITED or the percussion values, are not written
        // either, so values set through setVTW_Param for them stay only in this object.
        SetImportUtility.setPrmSect(1740, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()]);
        SetImportUtility.setPrmSect(1751, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()]);
        SetImportUtility.setPrmSect(1754, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()]);
        SetImportUtility.setPrmSect(1753, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()]);
        SetImportUtility.setPrmSect(1752, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()]);
        SetImportUtility.setPrmSect(1755, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()]);
        SetImportUtility.setPrmSect(1756, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()]);
        SetImportUtility.setPrmSect(1757, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()]);
        SetImportUtility.setPrmSect(1775, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()]);
        SetImportUtility.setPrmSect(1776, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()]);
        SetImportUtility.setPrmSect(1777, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()]);
        SetImportUtility.setPrmSect(1778, mReg, mSection.ordinal(), mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()]);
    }
    /**
     * Plain array read by ordinal. It returns the value most recently imported or set, or 0 if the
     * slot was never filled.
     */
    int getVTW_Param(VTW_Lower.vtw_param _param){
        return mParam[_param.ordinal()];
    }
    /**
     * Changes only the in-memory array. Nothing reaches the stored data until exportToData runs.
     */
    void setVTW_Param(VTW_Lower.vtw_param _param, int _val){
        mParam[_param.ordinal()] = _val;
    }
    /**
     * Same 28 slots and parameter numbers as importVTWFromFile, but read through
     * getPrmSectVTW_Preset with the given preset number in place of mReg. The preset number is not
     * kept, so a later exportToData still writes to mReg. This lets a preset be loaded and then
     * saved into this object's register.
     */
    void importVTWFromPreset(int _preset){
        mParam[vtw_param.ACC_VTWL_BAR1.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1800, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR2.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1801, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR3.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1802, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR4.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1803, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR5.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1804, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR6.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1805, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR7.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1806, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR8.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1807, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWL_BAR9.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1808, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1731, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1732, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1733, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1734, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1735, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1736, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1737, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1738, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1740, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1751, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1754, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1753, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1752, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1755, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1756, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1757, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1775, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1776, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1777, _preset, mSection.ordinal());
        mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1778, _preset, mSection.ordinal());
    }

}
