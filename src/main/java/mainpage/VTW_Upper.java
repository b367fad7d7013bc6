/*
 * Holds one register's upper-manual organ tone settings as a flat int array indexed by the
 * ordinals of vtw_param, and moves a fixed subset of those slots between that array and outside
 * storage through SetImportUtility. Three import paths fill the array: from the loaded file data
 * by register, from a numbered preset, and from the global upper-preset buffer. Two export paths
 * write it back: to the file data by register, or into a byte buffer the caller supplies. Each
 * path ties a slot to a fixed numeric parameter id, so a slot survives a round trip only if the
 * import and the matching export list the same id. The register set at construction or by setReg
 * picks the location for the file transfers and the buffer export, while equals and clone work
 * only on the section and the array.
 */
package mainpage;

import java.util.Arrays;

//**************************************************************************************
//***************************           VTW_Upper              **************************
//**************************************************************************************

//POSITION OF DRAWBARS Upper 1
//POSITION OF DRAWBARS Upper 2
//POSITION OF DRAWBARS Upper 3
//POSITION OF DRAWBARS Upper 4
//POSITION OF DRAWBARS Upper 5
//POSITION OF DRAWBARS Upper 6
//POSITION OF DRAWBARS Upper 7
//POSITION OF DRAWBARS Upper 8
//POSITION OF DRAWBARS Upper 9
//PERCUSSION SWITCH
//PERCUSSION HARMONIC 2nd / 3rd
//PERCUSSION SOFT NORM
//PERCUSSION SLOW FAST
//CRESCENDO VALUE THRESHOLD MIN/MAX
public class VTW_Upper {
	//******************************************************************************
		enum vtw_param {
			/**
			 * Ordinals run 0 to 65 and index mParam directly. The bar loops rely on BAR1 to BAR9
			 * having ordinals 0 to 8. Inserting, removing or reordering a constant shifts every
			 * later index, so each id list in the import and export methods must be kept in step.
			 */
			ACC_VTWU_BAR1,
					ACC_VTWU_BAR2, ACC_VTWU_BAR3, ACC_VTWU_BAR4, ACC_VTWU_BAR5,
				ACC_VTWU_BAR6, ACC_VTWU_BAR7, ACC_VTWU_BAR8, ACC_VTWU_BAR9,
				
				  /**
				   * Ordinals 9 to 12, carried as ids 1789 to 1792 by every import and export.
				   */
				  ACC_VTWU_PERCUSSION_SWITCH, ACC_VTWU_PERCUSSION_HARMONIC,	ACC_VTWU_PERCUSSION_SOFT,
					ACC_VTWU_PERCUSSION_SLOW, 
					/**
					 * Ordinals 13 to 15 put the thresholds before the value, and the ids follow
					 * the same order: 1793 min, 1794 max, 1795 value.
					 */
					ACC_VTWU_CRESCENDO_THRES_MIN, ACC_VTWU_CRESCENDO_THRES_MAX, ACC_VTWU_CRESCENDO_VALUE,
					
					/**
					 * Ordinals 16 to 18. None of the import or export methods transfer these, so
					 * they change only through setVTW_Param or clone.
					 */
					ACC_VTWU_PERC_BLWS_THRES_MIN, ACC_VTWU_PERC_BLWS_THRES_MAX, ACC_VTWU_PERC_BLWS_VALUE,
		
						/**
						 * Ordinals 19 to 26, one character per slot, carried as ids 1731 to 1738;
						 * presetName reads the same ids.
						 */
						ACC_VTWC_CUSTOM_NAME1, ACC_VTWC_CUSTOM_NAME2, ACC_VTWC_CUSTOM_NAME3,ACC_VTWC_CUSTOM_NAME4,
						ACC_VTWC_CUSTOM_NAME5, ACC_VTWC_CUSTOM_NAME6, ACC_VTWC_CUSTOM_NAME7,ACC_VTWC_CUSTOM_NAME8,
					ACC_VTWC_MEMORY_EDITED, // 1739
					
					ACC_VTWC_LEAKAGE_LEVEL, // 1740
					ACC_VTWC_ON_CLICK_LEVEL, //1741 
					ACC_VTWC_OFF_CLICK_LEVEL, //1742
					ACC_VTWC_PERCUSSION_SOFT_LEVEL,  // 1743
					/**
					 * Ordinal 32, id 1744. Together with ordinal 31 (id 1743), these are the two
					 * slots that only importVTWFromPresetGlobal and exportVTW_preset_ToGlobalData
					 * carry.
					 */
					ACC_VTWC_PERCUSSION_NORM_LEVEL,
					  
					/**
					 * Ordinals 33 to 37, through ACC_VTWC_ORGAN_CRESCENDO, are not transferred by
					 * any import or export here.
					 */
					ACC_VTWC_PERCUSSION_SLOW_TIME,ACC_VTWC_PERCUSSION_FAST_TIME,
					ACC_VTWC_PERCUSSION_RECHARGE_TM,ACC_VTWC_PERCUSSION_HBAR_LEVEL,
					ACC_VTWC_ORGAN_CRESCENDO ,
					
				ACC_VTWR_VIBRATO_CHORUS_SWITCH, // 1751
					ACC_VTWR_VIBRATO_CHORUS_TYPE, //1752 
					ACC_VTWR_VIBRATO_CHORUS_VINTAGE, //1753 
					ACC_VTWR_VIBRATO_CHORUS_LEVEL, // 1754
					
				ACC_VTWR_OVERDRIVE_SWITCH, //1755
				ACC_VTWR_OVERDRIVE_DRIVE, //1756
				ACC_VTWR_OVERDRIVE_LEVEL, //1757
				
				/**
				 * Ordinals 45 to 65. Of these, only ROTARY_LEVEL and the three SEND slots
				 * (ordinals 62 to 65, ids 1775 to 1778) are transferred; the rest change only
				 * through setVTW_Param or clone.
				 */
				ACC_VTWR_ROTARY_EFFECT,  //1758
				ACC_VTWR_ROTARY_SWITCH ,
				ACC_VTWR_ROTARY_SPEED ,
				ACC_VTWR_ROTARY_BRAKE ,
				ACC_VTWR_ROTARY_WF_SLOW_SPEEDe1 ,
				ACC_VTWR_ROTARY_WF_SLOW_SPEED ,
				ACC_VTWR_ROTARY_WF_FAST_SPEEDe1 ,
				ACC_VTWR_ROTARY_WF_FAST_SPEED ,
				ACC_VTWR_ROTARY_WF_ACC  ,
				ACC_VTWR_ROTARY_WF_LEVEL  ,
				ACC_VTWR_ROTARY_TW_SLOW_SPEEDe1  ,
				ACC_VTWR_ROTARY_TW_SLOW_SPEED,
				ACC_VTWR_ROTARY_TW_FAST_SPEEDe1 ,
				ACC_VTWR_ROTARY_TW_FAST_SPEED  ,
				ACC_VTWR_ROTARY_TW_ACC,
				ACC_VTWR_ROTARY_TW_LEVEL ,
				ACC_VTWR_ROTARY_SPREAD ,
				ACC_VTWR_ROTARY_LEVEL,
				ACC_VTWR_ROTARY_SEND_CHORUS ,
				ACC_VTWR_ROTARY_SEND_DELAY ,
				ACC_VTWR_ROTARY_SEND_REVERB  ,
			 /**
			  * Sentinel with ordinal 66: it sizes mParam and is not itself a valid slot.
			  */
			 ACC_VTW_LAST}	
		
		/**
		 * Stored in mSection and compared by equals. Every SetImportUtility call in this class
		 * passes ORCH.ordinal(), which is 0, not mSection.
		 */
		public enum ORCH_SECTION {
			ORCH, ORCH_BASS, ORCH_CHORD, ORCH_FREE_BASS
		}			
	// ****************************************************************************************
	
		ORCH_SECTION mSection;
		/**
		 * Used as the location argument by importVTWFromFile, exportVTWToData and
		 * exportVTW_preset_ToGlobalData. The two preset imports take their slot as an argument
		 * instead and leave this field alone.
		 */
		int mReg;
		/**
		 * One slot per constant before ACC_VTW_LAST: 66 minus 0 gives 66 slots, indices 0 to 65.
		 * Because BAR1 has ordinal 0, a constant's ordinal is its index. Java zero-fills the
		 * array, so a slot no import touches reads 0 until it is set.
		 */
		int[] mParam = new int[vtw_param.ACC_VTW_LAST.ordinal() - vtw_param.ACC_VTWU_BAR1.ordinal()];

		/**
		 * Stores only the section and the register; the parameter array stays zeroed until an
		 * import, clone or setVTW_Param fills it.
		 */
		public VTW_Upper(ORCH_SECTION section,int Reg) {
		this.mSection = section;
		this.mReg = Reg;
	}
		
		/**
		 * Changes only the register and does not reload mParam. A later exportVTWToData or
		 * exportVTW_preset_ToGlobalData writes the current values to the new register, and an
		 * import is needed if the array should reflect what that register holds.
		 */
		void setReg(int Reg) {
			this.mReg = Reg;
		}

		/**
		 * Compares all 66 slots element by element plus the section, and ignores mReg, so copies
		 * held under different registers can compare equal. It takes a VTW_Upper rather than
		 * Object, so it overloads Object.equals; calls typed as Object and hash-based collections
		 * still use identity. comp must not be null, because comp.mParam is dereferenced.
		 */
		boolean equals(VTW_Upper comp) {
			if (!Arrays.equals(this.mParam, comp.mParam))
				return false;
			// != on enum values is an identity check, which is exact because each enum constant
			// exists once.
			if (this.mSection != comp.mSection)
				return false;
			return true;
		}
		
		/**
		 * Copies the section and all 66 slots, including those no import or export transfers; mReg
		 * is kept, so later exports still go to this object's own register.
		 */
		void clone(VTW_Upper src)
		{
			this.mSection = src.mSection;
			// copyOf gives this object its own array, so a setVTW_Param on either object
			// afterwards does not show up in the other.
			this.mParam = Arrays.copyOf(src.mParam, src.mParam.length);
		}
		
		 /**
		  * Reads from the loaded file data at register mReg, passing section index 0 on every call
		  * whatever mSection holds. Slots it does not list, such as the percussion levels and
		  * times, PERC_BLWS, MEMORY_EDITED and most rotary slots, keep their previous values.
		  */
		 void importVTWFromFile() {
			
			// Bars map to consecutive ids: i runs 0 to 8, so BAR1 reads id 1780 and BAR9 reads
			// 1788; the percussion ids then continue from 1789.
			for (int i=vtw_param.ACC_VTWU_BAR1.ordinal(); i<=vtw_param.ACC_VTWU_BAR9.ordinal();i++)
				this.mParam[i] =SetImportUtility.getPrmSect(1780 + i, this.mReg, ORCH_SECTION.ORCH.ordinal());

			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SWITCH.ordinal()] = SetImportUtility.getPrmSect(1789, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_HARMONIC.ordinal()] = SetImportUtility.getPrmSect(1790, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SOFT.ordinal()] = SetImportUtility.getPrmSect(1791, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SLOW.ordinal()] = SetImportUtility.getPrmSect(1792, this.mReg, ORCH_SECTION.ORCH.ordinal());
			// The value is read before its thresholds, but each call fills its own slot.
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_VALUE.ordinal()] = SetImportUtility.getPrmSect(1795, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MIN.ordinal()] = SetImportUtility.getPrmSect(1793, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MAX.ordinal()] = SetImportUtility.getPrmSect(1794, this.mReg, ORCH_SECTION.ORCH.ordinal());
			
			// Ids 1731 to 1738 fill name slots 19 to 26, one character each.
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSect(1731, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSect(1732, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSect(1733, this.mReg, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSect(1734, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSect(1735, this.mReg, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSect(1736, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSect(1737, this.mReg, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSect(1738, this.mReg, ORCH_SECTION.ORCH.ordinal());
					
			// Leakage comes next, then vibrato/chorus and overdrive (1751 to 1757). The click and
			// percussion-level slots, marked 1741 to 1743 beside the enum, are not read here.
			this.mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1740, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSect(1751, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1754, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSect(1752, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSect(1753, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSect(1755, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSect(1756, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1757, this.mReg, ORCH_SECTION.ORCH.ordinal());
			
			// Only the rotary level and the three sends are read; every other rotary slot is left
			// as it was.
			this.mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSect(1775, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSect(1776, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSect(1777, this.mReg, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSect(1778, this.mReg, ORCH_SECTION.ORCH.ordinal());
	
		}  		
		
		 /**
		  * Uses the same id-to-slot mapping as importVTWFromFile, but passes the preset index
		  * where that method passes mReg. mReg is neither read nor changed, so a later
		  * exportVTWToData writes these values to this object's own register, not to the preset.
		  */
		 void importVTWFromPreset(int index) {
			
			for (int i=vtw_param.ACC_VTWU_BAR1.ordinal(); i<=vtw_param.ACC_VTWU_BAR9.ordinal();i++)
				this.mParam[i] =SetImportUtility.getPrmSectVTW_Preset(1780 + i, index, ORCH_SECTION.ORCH.ordinal());

			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1789, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_HARMONIC.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1790, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SOFT.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1791, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SLOW.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1792, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_VALUE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1795, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MIN.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1793, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MAX.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1794, index, ORCH_SECTION.ORCH.ordinal());
			
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1731, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1732, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1733, index, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1734, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1735, index, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1736, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1737, index, ORCH_SECTION.ORCH.ordinal()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1738, index, ORCH_SECTION.ORCH.ordinal());
					
			// As in the file import, ids 1743 and 1744 are not read, so the percussion level slots
			// keep whatever they held before.
			this.mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1740, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1751, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1754, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1752, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1753, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1755, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1756, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1757, index, ORCH_SECTION.ORCH.ordinal());
			
			// The rotary level and sends close the list, matching importVTWFromFile line for line.
			this.mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1775, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1776, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1777, index, ORCH_SECTION.ORCH.ordinal());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmSectVTW_Preset(1778, index, ORCH_SECTION.ORCH.ordinal());
	
		}  		

		 /**
		  * Reads slot preset from the buffer that mainpage.GIU.getVTW_Preset_upper() returns.
		  * This is the counterpart of exportVTW_preset_ToGlobalData. Unlike the other two imports,
		  * it also fills ids 1743 and 1744.
		  */
		 void importVTWFromPresetGlobal(int preset) {
				
			
			// getVTW_Preset_upper() is called again for every id, so each read goes to whatever
			// buffer it returns at that moment; preset selects the slot inside that buffer.
			for (int i=vtw_param.ACC_VTWU_BAR1.ordinal(); i<=vtw_param.ACC_VTWU_BAR9.ordinal();i++)
				this.mParam[i] =SetImportUtility.getPrmVTW_Upper(1780 + i, preset, mainpage.GIU.getVTW_Preset_upper());

			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SWITCH.ordinal()] = SetImportUtility.getPrmVTW_Upper(1789,preset,mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_HARMONIC.ordinal()] = SetImportUtility.getPrmVTW_Upper(1790, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SOFT.ordinal()] = SetImportUtility.getPrmVTW_Upper(1791, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SLOW.ordinal()] = SetImportUtility.getPrmVTW_Upper(1792, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_VALUE.ordinal()] = SetImportUtility.getPrmVTW_Upper(1795, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MIN.ordinal()] = SetImportUtility.getPrmVTW_Upper(1793, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MAX.ordinal()] = SetImportUtility.getPrmVTW_Upper(1794, preset, mainpage.GIU.getVTW_Preset_upper());
			
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()] = SetImportUtility.getPrmVTW_Upper(1731, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()] = SetImportUtility.getPrmVTW_Upper(1732, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()] = SetImportUtility.getPrmVTW_Upper(1733, preset, mainpage.GIU.getVTW_Preset_upper()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()] = SetImportUtility.getPrmVTW_Upper(1734, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()] = SetImportUtility.getPrmVTW_Upper(1735, preset, mainpage.GIU.getVTW_Preset_upper()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()] = SetImportUtility.getPrmVTW_Upper(1736, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()] = SetImportUtility.getPrmVTW_Upper(1737, preset, mainpage.GIU.getVTW_Preset_upper()); 
			this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()] = SetImportUtility.getPrmVTW_Upper(1738, preset, mainpage.GIU.getVTW_Preset_upper());
					
			this.mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1740, preset, mainpage.GIU.getVTW_Preset_upper());
			// exportVTW_preset_ToGlobalData also writes these two ids, so they round-trip through
			// the global buffer but not through exportVTWToData.
			this.mParam[vtw_param.ACC_VTWC_PERCUSSION_SOFT_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1743, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWC_PERCUSSION_NORM_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1744, preset, mainpage.GIU.getVTW_Preset_upper());
			
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()] = SetImportUtility.getPrmVTW_Upper(1751, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1754, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()] = SetImportUtility.getPrmVTW_Upper(1752, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()] = SetImportUtility.getPrmVTW_Upper(1753, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] = SetImportUtility.getPrmVTW_Upper(1755, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] = SetImportUtility.getPrmVTW_Upper(1756, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1757, preset, mainpage.GIU.getVTW_Preset_upper());
			
			// These are the same 1775 to 1778 ids that every import and export here carries for
			// the rotary group.
			this.mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] = SetImportUtility.getPrmVTW_Upper(1775, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] = SetImportUtility.getPrmVTW_Upper(1776, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] = SetImportUtility.getPrmVTW_Upper(1777, preset, mainpage.GIU.getVTW_Preset_upper());
			this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()] = SetImportUtility.getPrmVTW_Upper(1778, preset, mainpage.GIU.getVTW_Preset_upper());
	
		}
		
		/**
		 * Static, so no instance is needed. It reads ids 1731 + c for c = 0 to 7, that is 1731 to
		 * 1738, from preset index, and narrows each int to a char. The result always has exactly 8
		 * chars; a stored 0 becomes a zero char instead of ending the string, and the cast keeps
		 * only the low 16 bits of each value.
		 */
		static String presetName(int index) {
			String name = "";
					
			for (int c=0; c < 8; c++)
				name += (char) SetImportUtility.getPrmSectVTW_Preset(1731 + c, index, ORCH_SECTION.ORCH.ordinal());

			return name;
		}		
		
	    /**
	     * Mirrors importVTWFromFile: it writes the same ids at register mReg with section index 0,
	     * so each slot goes back to the id it was read from. Slots 1743 and 1744 and the other
	     * unlisted slots are not written, so setVTW_Param changes to them never reach the file
	     * data through this method.
	     */
	    void exportVTWToData() {
			// bars 
			for (int i=vtw_param.ACC_VTWU_BAR1.ordinal(); i<=vtw_param.ACC_VTWU_BAR9.ordinal();i++)
				SetImportUtility.setPrmSect(1780 + i, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[i]);

			// Percussion ids 1789 to 1792 follow straight on from the last bar id, 1788.
			SetImportUtility.setPrmSect(1789, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SWITCH.ordinal()]);
			SetImportUtility.setPrmSect(1790, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_PERCUSSION_HARMONIC.ordinal()]);
			SetImportUtility.setPrmSect(1791, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SOFT.ordinal()]);
			SetImportUtility.setPrmSect(1792, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SLOW.ordinal()]);
		
			// The crescendo value is written before its thresholds, in the same order as the
			// import.
			SetImportUtility.setPrmSect(1795, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_CRESCENDO_VALUE.ordinal()]);
			SetImportUtility.setPrmSect(1793, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MIN.ordinal()]);
			SetImportUtility.setPrmSect(1794, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MAX.ordinal()]);

			// Name characters go back to 1731 to 1738, the ids presetName reads.
			SetImportUtility.setPrmSect(1731, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()]);
			SetImportUtility.setPrmSect(1732, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()]);
			SetImportUtility.setPrmSect(1733, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()]);
			SetImportUtility.setPrmSect(1734, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()]);		
			SetImportUtility.setPrmSect(1735, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()]);
			SetImportUtility.setPrmSect(1736, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()]);
			SetImportUtility.setPrmSect(1737, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()]);
			SetImportUtility.setPrmSect(1738, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()]);
		
			// The leakage, vibrato/chorus and overdrive ids match the import; the 1741 to 1744
			// slots are skipped here as well.
			SetImportUtility.setPrmSect(1740, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()]);
			SetImportUtility.setPrmSect(1751, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()]);
			SetImportUtility.setPrmSect(1754, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()]);
			SetImportUtility.setPrmSect(1752, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()]);		
			SetImportUtility.setPrmSect(1753, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()]);
			SetImportUtility.setPrmSect(1755, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()]);
			SetImportUtility.setPrmSect(1756, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()]);
			SetImportUtility.setPrmSect(1757, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()]);
	
			SetImportUtility.setPrmSect(1775, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()]);
			SetImportUtility.setPrmSect(1776, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()]);
			SetImportUtility.setPrmSect(1777, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()]);
			SetImportUtility.setPrmSect(1778, this.mReg, ORCH_SECTION.ORCH.ordinal(), this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()]);

		}
		
		/**
		 * The ordinal is used directly as the index. Passing ACC_VTW_LAST (ordinal 66) overruns
		 * the 66-slot array and throws ArrayIndexOutOfBoundsException, and a null param throws
		 * NullPointerException.
		 */
		int getVTW_Param(vtw_param param) {
			return this.mParam[param.ordinal()];
		}

		/**
		 * Changes only memory. Nothing leaves the object until exportVTWToData or
		 * exportVTW_preset_ToGlobalData runs, and each of those writes only the slots it lists.
		 * The same index rule as getVTW_Param applies.
		 */
		void setVTW_Param(vtw_param param, int value) {
			this.mParam[param.ordinal()] = value;
		}
	
		/**
		 * Writes the id set that importVTWFromPresetGlobal reads, including 1743 and 1744, into
		 * dataIn in place, with mReg as the preset slot. Reading the values back with
		 * importVTWFromPresetGlobal therefore needs the same number as its preset argument.
		 */
		public void exportVTW_preset_ToGlobalData(byte[] dataIn) {
			// The same bar rule applies: i = 0 to 8 gives ids 1780 to 1788.
			for (int i=vtw_param.ACC_VTWU_BAR1.ordinal(); i<=vtw_param.ACC_VTWU_BAR9.ordinal();i++)
				SetImportUtility.setPrmVTW_preset(1780 + i, this.mReg, this.mParam[i], dataIn);

			SetImportUtility.setPrmVTW_preset(1789, this.mReg, this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SWITCH.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1790, this.mReg, this.mParam[vtw_param.ACC_VTWU_PERCUSSION_HARMONIC.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1791, this.mReg, this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SOFT.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1792, this.mReg, this.mParam[vtw_param.ACC_VTWU_PERCUSSION_SLOW.ordinal()], dataIn);
		
			SetImportUtility.setPrmVTW_preset(1795, this.mReg, this.mParam[vtw_param.ACC_VTWU_CRESCENDO_VALUE.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1793, this.mReg, this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MIN.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1794, this.mReg, this.mParam[vtw_param.ACC_VTWU_CRESCENDO_THRES_MAX.ordinal()], dataIn);

			SetImportUtility.setPrmVTW_preset(1731, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME1.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1732, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME2.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1733, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME3.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1734, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME4.ordinal()], dataIn);		
			SetImportUtility.setPrmVTW_preset(1735, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME5.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1736, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME6.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1737, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME7.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1738, this.mReg, this.mParam[vtw_param.ACC_VTWC_CUSTOM_NAME8.ordinal()], dataIn);
		
			SetImportUtility.setPrmVTW_preset(1740, this.mReg, this.mParam[vtw_param.ACC_VTWC_LEAKAGE_LEVEL.ordinal()], dataIn);
			// This export and importVTWFromPresetGlobal are the only transfers that carry the
			// percussion soft and norm levels.
			SetImportUtility.setPrmVTW_preset(1743, this.mReg, this.mParam[vtw_param.ACC_VTWC_PERCUSSION_SOFT_LEVEL.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1744, this.mReg, this.mParam[vtw_param.ACC_VTWC_PERCUSSION_NORM_LEVEL.ordinal()], dataIn);
			
			SetImportUtility.setPrmVTW_preset(1751, this.mReg, this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_SWITCH.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1754, this.mReg, this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_LEVEL.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1752, this.mReg, this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_TYPE.ordinal()], dataIn);		
			SetImportUtility.setPrmVTW_preset(1753, this.mReg, this.mParam[vtw_param.ACC_VTWR_VIBRATO_CHORUS_VINTAGE.ordinal()], dataIn);
			SetImportUtility.setPrmVTW_preset(1755, this.mReg, this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_SWITCH.ordinal()] , dataIn);
			SetImportUtility.setPrmVTW_preset(1756, this.mReg, this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_DRIVE.ordinal()] , dataIn);
			SetImportUtility.setPrmVTW_preset(1757, this.mReg, this.mParam[vtw_param.ACC_VTWR_OVERDRIVE_LEVEL.ordinal()] , dataIn);
	
			// The rotary level and sends end the buffer export, using the same 1775 to 1778 ids as
			// every other path.
			SetImportUtility.setPrmVTW_preset(1775, this.mReg, this.mParam[vtw_param.ACC_VTWR_ROTARY_LEVEL.ordinal()] , dataIn);
			SetImportUtility.setPrmVTW_preset(1776, this.mReg, this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_CHORUS.ordinal()] , dataIn);
			SetImportUtility.setPrmVTW_preset(1777, this.mReg, this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_DELAY.ordinal()] , dataIn);
			SetImportUtility.setPrmVTW_preset(1778, this.mReg, this.mParam[vtw_param.ACC_VTWR_ROTARY_SEND_REVERB.ordinal()], dataIn);
		}
}
