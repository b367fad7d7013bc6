/*
 * Holds a block of 49 integer settings, keyed by the vtw_param enum, together with a section and a
 * register number. It moves 22 of those settings in or out of SetImportUtility's parameter store.
 * importVTWFromFile reads them for register mReg and importVTWFrom_Preset reads them from a
 * numbered preset. exportToData writes the same 22 back for mReg. The other entries change only
 * through setVTW_Param, so an export without an earlier import or set writes the initial zeros.
 */
package mainpage;

import java.util.Arrays;

public class VTW_Pedal {

	/**
	 * Section this instance belongs to; equals and clone use it, but every store access below is
	 * hard-wired to ORCH_BASS instead.
	 */
	ORCH_SECTION mSection;
	/**
	 * Register index passed to getPrmSect and setPrmSect; set only by the constructor, and neither
	 * equals nor clone touches it.
	 */
	int mReg;
	/**
	 * Size is ACC_VTW_LAST.ordinal() minus ACC_VTWP_BAR1.ordinal(), that is 49 minus 0, so slots 0
	 * to 48 match every constant before ACC_VTW_LAST. Java initialises all 49 slots to zero.
	 */
	int[] mParam = new int[vtw_param.ACC_VTW_LAST.ordinal() - vtw_param.ACC_VTWP_BAR1.ordinal()];
	
	/**
	 * This overload takes a VTW_Pedal, so it does not replace Object.equals. It matches when all
	 * 49 parameters and the section are equal, whatever the two register numbers are.
	 */
	boolean equals(VTW_Pedal pedal) {
		
		if (!Arrays.equals( mParam, pedal.mParam)) { return false; }

		// Enum constants are singletons, so comparing references with != is enough here.
		if (mSection != pedal.mSection) { return false; }	
		return true;
	}
	
	/**
	 * Copies section and parameters from pedal into this instance but keeps this instance's own
	 * mReg; a null pedal throws NullPointerException.
	 */
	void clone(VTW_Pedal pedal) {
		mSection = pedal.mSection;
		// A fresh array is made so that later edits to either pedal do not show up in the other.
		mParam = Arrays.copyOf(pedal.mParam, pedal.mParam.length);
	}
	
	
	/**
	 * Ordinals are ORCH 0, ORCH_BASS 1, ORCH_CHORD 2, ORCH_FREE_BASS 3, and the store calls pass
	 * these ordinals as the section argument.
	 */
	public enum ORCH_SECTION { ORCH, ORCH_BASS, ORCH_CHORD, ORCH_FREE_BASS };

	/**
	 * Each ordinal is a slot in mParam, so inserting or reordering constants shifts every later
	 * slot and changes the array size.
	 */
	enum vtw_param {
		ACC_VTWP_BAR1,				//0
		ACC_VTWP_BAR2,				//1
		ACC_VTWC_CUSTOM_NAME1,		//2
		ACC_VTWC_CUSTOM_NAME2,		//3
		ACC_VTWC_CUSTOM_NAME3,		//4
		ACC_VTWC_CUSTOM_NAME4,		//5
		ACC_VTWC_CUSTOM_NAME5,		//6
		ACC_VTWC_CUSTOM_NAME6,		//7
		ACC_VTWC_CUSTOM_NAME7,		//8
		ACC_VTWC_CUSTOM_NAME8,		//9
		ACC_VTWC_MEMORY_EDITED,		//10
		ACC_VTWC_LEAKAGE_LEVEL,		//11
		ACC_VTWC_ON_CLICK_LEVEL,	//12	
		ACC_VTWC_OFF_CLICK_LEVEL,	//13
		ACC_VTWC_PERCUSSION_SOFT_LEVEL,	//14
		ACC_VTWC_PERCUSSION_NORM_LEVEL,	//15
		ACC_VTWC_PERCUSSION_SLOW_TIME,	//16	
		ACC_VTWC_PERCUSSION_FAST_TIME,	//17
		ACC_VTWC_PERCUSSION_RECHARGE_TM,//18
		ACC_VTWC_PERCUSSION_HBAR_LEVEL,	//19
		ACC_VTWC_ORGAN_CRESCENDO,	//20	
		ACC_VTWR_VIBRATO_CHORUS_SWITCH,	//21
		ACC_VTWR_VIBRATO_CHORUS_TYPE,	//22
		ACC_VTWR_VIBRATO_CHORUS_VINTAGE,//23
		ACC_VTWR_VIBRATO_CHORUS_LEVEL,	//24
		ACC_VTWR_OVERDRIVE_SWITCH,	//25
		ACC_VTWR_OVERDRIVE_DRIVE,	//26
		ACC_VTWR_OVERDRIVE_LEVEL,	//27
		ACC_VTWR_ROTARY_EFFECT,		//28
		ACC_VTWR_ROTARY_SWITCH,		//29
		ACC_VTWR_ROTARY_SPEED,		//30
		ACC_VTWR_ROTARY_BRAKE,		//31
		ACC_VTWR_ROTARY_WF_SLOW_SPEEDe1,//32
		ACC_VTWR_ROTARY_WF_SLOW_SPEED,	//33
		ACC_VTWR_ROTARY_WF_FAST_SPEEDe1,//34
		ACC_VTWR_ROTARY_WF_FAST_SPEED,	//35
		ACC_VTWR_ROTARY_WF_ACC,		//36
		ACC_VTWR_ROTARY_WF_LEVEL,	//37	
		ACC_VTWR_ROTARY_TW_SLOW_SPEEDe1,//38
		ACC_VTWR_ROTARY_TW_SLOW_SPEED,	//39	
		ACC_VTWR_ROTARY_TW_FAST_SPEEDe1,//40
		ACC_VTWR_ROTARY_TW_FAST_SPEED,	//41
		ACC_VTWR_ROTARY_TW_ACC,		//42
		ACC_VTWR_ROTARY_TW_LEVEL,	//43
		ACC_VTWR_ROTARY_SPREAD,		//44	
		ACC_VTWR_ROTARY_LEVEL,		//45
		ACC_VTWR_ROTARY_SEND_CHORUS,//46	
		ACC_VTWR_ROTARY_SEND_DELAY,	//47	
		ACC_VTWR_ROTARY_SEND_REVERB,//48	
		/**
		 * Must stay last, because its ordinal sets the length of mParam and has no slot of its
		 * own.
		 */
		ACC_VTW_LAST
	};
	
	/**
	 * Parameters start at zero until one of the import methods or setVTW_Param fills them.
	 */
	public VTW_Pedal(ORCH_SECTION os,int reg) {
		mSection = os; mReg = reg;
	}

	/**
	 * Builds an 8-character string for a preset from parameters 1731 to 1738, the same numbers
	 * that feed CUSTOM_NAME1 to CUSTOM_NAME8 in the import methods.
	 */
	static String presetName( int preset ) {
		String res = "";
		for ( int i = 0; i < 8; i++ ) {
			// Each int is cast to a char one at a time, so i = 0 reads 1731 for the first
			// character and i = 7 reads 1738 for the last. A value above 65535 would keep only its
			// low 16 bits.
			res = res + Character.toString( (char)SetImportUtility.getPrmSectVTW_Preset(1731+i, preset, ORCH_SECTION.ORCH_BASS.ordinal()) );
		}
		return res;
	}

	/**
	 * Fills 22 slots from register mReg in section 1 (ORCH_BASS), whatever mSection holds. Slots
	 * not listed here, such as MEMORY_EDITED, the click and percussion levels and the rotary
	 * speeds, keep their current values.
	 */
	void importVTWFromFile() {
		// Parameter numbers 1810 and 1811 feed BAR1 and BAR2. The same number-to-slot pairs appear
		// in importVTWFrom_Preset and exportToData, so a change to one pair has to be made in all
		// three methods.
		mParam[vtw_param.ACC_VTWP_BAR1.ordinal()] = SetImportUtility.getPrmSect(1810, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWP_BAR2.ordinal()] = SetImportUtility.getPrmSect(1811, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		// Numbers 1731 to 1738 fill the eight name slots in order, one character code per slot,
		// which is what presetName turns into text.
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSect(1731, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSect(1732, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSect(1733, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSect(1734, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSect(1735, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSect(1736, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSect(1737, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSect(1738, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		// Number 1740 is skipped between 1738 and 1740, and nothing here reads it.
		mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1740, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		// These four reads run in the order 1751, 1754, 1753, 1752. Each writes its own slot, so
		// the order does not change the result.
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSect( 1751, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSect( 1754, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSect( 1753, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSect( 1752, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSect( 1755, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSect( 1756, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSect( 1757, mReg, ORCH_SECTION.ORCH_BASS.ordinal());
		// Numbers 1775 to 1778 fill ROTARY_LEVEL and the three send slots. The rotary slots from
		// 28 to 44 are not read.
		mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSect( 1775, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSect( 1776, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSect( 1777, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSect( 1778, mReg, ORCH_SECTION.ORCH_BASS.ordinal());	
	}
	
	/**
	 * Same 22 slots and parameter numbers as importVTWFromFile, but read through
	 * getPrmSectVTW_Preset with a preset number instead of mReg; mReg and mSection are left
	 * unchanged.
	 */
	void importVTWFrom_Preset( int preset ) {
		mParam[vtw_param.ACC_VTWP_BAR1.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1810, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWP_BAR2.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1811, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1731, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1732, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1733, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1734, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1735, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1736, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1737, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1738, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1740, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1751, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1754, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1753, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1752, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1755, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1756, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1757, preset, ORCH_SECTION.ORCH_BASS.ordinal());
		mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1775, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1776, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1777, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
		mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1778, preset, ORCH_SECTION.ORCH_BASS.ordinal());	
	}
	
	/**
	 * Writes exactly the 22 slots the import methods fill, for register mReg in section 1. An
	 * import followed by an export therefore returns those values to the same numbers unless they
	 * were changed in between.
	 */
	void exportToData() {
		SetImportUtility.setPrmSect(1810, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWP_BAR1.ordinal()]); 
		SetImportUtility.setPrmSect(1811, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWP_BAR2.ordinal()]); 
		SetImportUtility.setPrmSect(1731, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()]); 
		SetImportUtility.setPrmSect(1732, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()]); 
		SetImportUtility.setPrmSect(1733, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()]); 
		SetImportUtility.setPrmSect(1734, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()]); 
		SetImportUtility.setPrmSect(1735, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()]); 
		SetImportUtility.setPrmSect(1736, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()]); 
		SetImportUtility.setPrmSect(1737, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()]); 
		SetImportUtility.setPrmSect(1738, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()]); 
		SetImportUtility.setPrmSect(1740, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()]); 
		SetImportUtility.setPrmSect( 1751, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()]); 
		SetImportUtility.setPrmSect( 1754, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()]);
		SetImportUtility.setPrmSect( 1753, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()]);
		SetImportUtility.setPrmSect( 1752, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()]);
		SetImportUtility.setPrmSect( 1755, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()]); 
		SetImportUtility.setPrmSect( 1756, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()]);
		SetImportUtility.setPrmSect( 1757, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()]);
		SetImportUtility.setPrmSect( 1775, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()]);
		SetImportUtility.setPrmSect( 1776, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()]);
		SetImportUtility.setPrmSect( 1777, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()]);	
		SetImportUtility.setPrmSect( 1778, mReg, ORCH_SECTION.ORCH_BASS.ordinal(),mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()]);
	}

	/**
	 * Indexes by ordinal, so passing ACC_VTW_LAST gives index 49 and throws
	 * ArrayIndexOutOfBoundsException, and a null p throws NullPointerException.
	 */
	int getVTW_Param( vtw_param p ) { return mParam[p.ordinal()]; }
	void setVTW_Param( vtw_param p, int value ) { mParam[ p.ordinal() ] = value; }
	
}
