/*
 * Keeps an in-memory byte image of a global data block and, using offsets, sizes and counts read
 * from an XML description, slices named sections out of it and writes edited copies back.
 * ImportGlobal must run first to fill the layout fields, and setData supplies the bytes together
 * with a snapshot that isChanged compares against. The create/read methods copy sections out of
 * goodData, and the matching clone methods copy them back to the same positions. Sets are
 * fixed-size slots after mSetOffset; the set methods move or compare one slot with the shared
 * SetImportUtility.dataSet.
 */
package mainpage;

import java.util.Arrays;

import org.w3c.dom.Node;

public class GlobalImportUtility
{

	
	/**
	 * Layout of the set area from the SET element: bytes per slot, start of the first slot in
	 * goodData, and how many slots exist.
	 */
	int mSetSize;
	public int mSetOffset;
	int mSetNumber;
	
	
	/**
	 * goodData is the working image every section offset refers to; backup_goodData is the
	 * snapshot taken by ResetBackup.
	 */
	byte[] goodData;
	byte[] backup_goodData;
	
	
	/**
	 * mEGP is a base offset added to the EG, MIDI, STN, STK and MT offsets, because those elements
	 * are nested inside the EGP element.
	 */
	int mEGP=0,mEG=0,mEGsize=0;
	byte[] EG;
	
	
	
	int mMIDI=0,mMIDIsize=0;
	byte[] MIDI;
	
	
	/**
	 * STN spans mSTNnumber entries of mSTNsize bytes; the three user arrays hold copies of the
	 * first three entries.
	 */
	int mSTN=0,mSTNsize=0,mSTNnumber=0;
	byte[] STN;
	byte[] STN_user1;
	byte[] STN_user2;
	byte[] STN_user3;
	
	//string lengths
	int mSTK=0,mSTKsize=0,mSTKnumber=0;
	byte[] STK;
	
	int mMT=0,mMTsize=0,mMTnumber=0;
	byte[] MT;
	
	//global presets
	int mVTW_pst_number=0,mVTW_pst_size=0,mVTW_pst_offset=0;
	/**
	 * The upper preset offset is relative to mVTW_pst_offset; the two are summed to reach
	 * goodData.
	 */
	int mVTW_pst_upper_number=0,mVTW_pst_upper_size=0,mVTW_pst_upper_offset=0;
	byte[] VTW_UPPER;

	
	/**
	 * Index of the slot currently held in SetImportUtility.dataSet; it starts at 0 before any
	 * load.
	 */
	int mSet=0;
	
	/**
	 * Filled from the UPPER, COMMON and ROTARY children of VTW_U.
	 */
	int mVTW_pst_upper_bars_size,mVTW_pst_upper_bars_number,mVTW_pst_upper_bars_offset;
	int mVTW_pst_upper_common_size,mVTW_pst_upper_common_number,mVTW_pst_upper_common_offset;
	int mVTW_pst_upper_rotary_size,mVTW_pst_upper_rotary_number,mVTW_pst_upper_rotary_offset;
	
	
	void cloneEg()
	{
		// Writes EG.length bytes, so EG must have been produced by createGlobalEG first or the
		// array is null.
		System.arraycopy(EG, 0, goodData, mEG+mEGP, EG.length);
	}
	
	void cloneMIDI()
	{
		System.arraycopy(MIDI, 0, goodData, mMIDI+mEGP, MIDI.length);
	}
	
	void cloneSTN()
	{
		//copy single to super
		System.arraycopy(STN_user1, 0, STN, 0*mSTNsize, STN_user1.length);
		// Each user array is packed at a multiple of mSTNsize; with mSTNsize 16, user2 lands at 16
		// and user3 at 32, before the whole STN goes back.
		System.arraycopy(STN_user2, 0, STN, 1*mSTNsize, STN_user2.length);
		System.arraycopy(STN_user3, 0, STN, 2*mSTNsize, STN_user3.length);

		System.arraycopy(STN, 0, goodData, mSTN+mEGP, STN.length);
	}
	
	void cloneSTK()
	{
		System.arraycopy(STK, 0, goodData, mSTK+mEGP, STK.length);
	}
	
	void cloneMT()
	{
		System.arraycopy(MT, 0, goodData, mMT+mEGP, MT.length);
	}
	
	void cloneVTW_UPPER()
	{

		// Copies size times number bytes rather than VTW_UPPER.length, which matches the range
		// readVTW_Preset_upper slices out.
		System.arraycopy(VTW_UPPER, 0, goodData, mVTW_pst_offset+mVTW_pst_upper_offset, mVTW_pst_upper_size*mVTW_pst_upper_number);
	}
	
	
	
	void setData(byte[] data, int from, int to)
	{
		// Copies the range from (inclusive) to (exclusive), so later edits to goodData do not
		// touch the caller's array.
		goodData=Arrays.copyOfRange(data, from, to);
		
		//and create also the backup data.
		ResetBackup();
	}
	
	void ResetBackup()
	{
		// The snapshot is a separate copy, so edits to goodData show up as a difference in
		// isChanged.
		backup_goodData=Arrays.copyOfRange(goodData, 0,  goodData.length);
	}
	
	boolean  isChanged()
	{
		// Compares contents byte by byte, so restoring the original values counts as unchanged.
		return !Arrays.equals( goodData, backup_goodData);
	}
	//reads the offsets, sizes and numbers of the global sections from the xml description.
	public boolean ImportGlobal(Node source)
	{
		if(source==null)
			return false;
		
		// Only direct children are scanned here; nested section elements are reached by the inner
		// loops. A missing attribute makes getNamedItem return null and the call chain throws, and
		// non-numeric text throws NumberFormatException.
		for(int i=0;i<source.getChildNodes().getLength();i++)
		{
			if(source.getChildNodes().item(i).getNodeName().equals("EGP"))
			{
				mEGP=Integer.parseInt(source.getChildNodes().item(i).getAttributes().getNamedItem("offset").getNodeValue());
			
				for(int j=0;j<source.getChildNodes().item(i).getChildNodes().getLength();j++)
				{
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("EG"))
					{
						mEG=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mEGsize=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
					}
					
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("MIDI"))
					{
						mMIDI=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mMIDIsize=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
					}
					
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("STN"))
					{
						mSTN=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mSTNsize=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
						mSTNnumber=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("number").getNodeValue());
					}
					
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("STK"))
					{
						mSTK=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mSTKsize=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
						mSTKnumber=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("number").getNodeValue());
					}
					
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("MT"))
					{
						mMT=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mMTsize=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
						mMTnumber=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("number").getNodeValue());
					}
					
				}
			}
			
			if(source.getChildNodes().item(i).getNodeName().equals("VTW_PRESET"))
			{
				mVTW_pst_offset=Integer.parseInt(source.getChildNodes().item(i).getAttributes().getNamedItem("offset").getNodeValue());
			
				for(int j=0;j<source.getChildNodes().item(i).getChildNodes().getLength();j++)
				{
					if(source.getChildNodes().item(i).getChildNodes().item(j).getNodeName().equals("VTW_U"))
					{
						mVTW_pst_upper_offset=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("offset").getNodeValue());
						mVTW_pst_upper_size=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("size").getNodeValue());
						mVTW_pst_upper_number=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getAttributes().getNamedItem("number").getNodeValue());
						
						for(int k=0;k<source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().getLength();k++)
						{
							
							if(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getNodeName().equals("UPPER"))
							{
								mVTW_pst_upper_bars_size=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("size").getNodeValue());
								mVTW_pst_upper_bars_number=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("number").getNodeValue());
								mVTW_pst_upper_bars_offset=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("offset").getNodeValue());

							}
							if(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getNodeName().equals("COMMON"))
							{
								mVTW_pst_upper_common_size=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("size").getNodeValue());
								mVTW_pst_upper_common_number=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("number").getNodeValue());
								mVTW_pst_upper_common_offset=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("offset").getNodeValue());

							}
							if(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getNodeName().equals("ROTARY"))
							{
								mVTW_pst_upper_rotary_size=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("size").getNodeValue());
								mVTW_pst_upper_rotary_number=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("number").getNodeValue());
								mVTW_pst_upper_rotary_offset=Integer.parseInt(source.getChildNodes().item(i).getChildNodes().item(j).getChildNodes().item(k).getAttributes().getNamedItem("offset").getNodeValue());

							}										
						}
					}
				}
			}
			
			if(source.getChildNodes().item(i).getNodeName().equals("SET")) //the order of the xml children (set after global) is unimportant.
			{
				this.mSetSize=Integer.parseInt(source.getChildNodes().item(i).getAttributes().getNamedItem("size").getNodeValue());
				this.mSetNumber=Integer.parseInt(source.getChildNodes().item(i).getAttributes().getNamedItem("number").getNodeValue());
				this.mSetOffset=Integer.parseInt(source.getChildNodes().item(i).getAttributes().getNamedItem("offset").getNodeValue());
		
				// Returns at the first SET child, so siblings after it are not examined; false is
				// returned when no SET child exists.
				return true;
			}
		}
		return false;
	}
	
	
	//if there is already data in the "set" section load it first!!!!!

	public boolean LoadSetFromGlobal(int SetNumber, boolean generate_diff)
	{
		// Slot indices at or above mSetNumber are rejected with false.
		if(SetNumber>=mSetNumber)
			return false;
		
		// When diffs are wanted and another slot is requested, the edited dataSet is first written
		// back into slot mSet so its changes stay in goodData.
		if(generate_diff )
			if(SetNumber!=mSet)
				System.arraycopy(SetImportUtility.dataSet, 0, this.goodData, mSetOffset+(mSet*mSetSize), this.mSetSize);
		
		//always reset the dataSet
		SetImportUtility.SetData(this.goodData,mSetOffset+(SetNumber*mSetSize),mSetSize);
		// Slot SetNumber starts at mSetOffset plus SetNumber times mSetSize; with offset 1000 and
		// size 200, slot 2 covers bytes 1400 to 1599.
		mSet=SetNumber;
		return true;
	}

	/**
	 * Loads a slot into dataSet only long enough to run the imports, saving and restoring dataSet
	 * around them, so the loaded set and mSet are left as they were.
	 */
	void ReadDataModelFromGlobal(DataModel refData ,int SetNumber)
	{
		//first make a backup of the global.
		SetImportUtility.backupData();
		//load the global Set -> dataSet
		SetImportUtility.SetData(this.goodData,mSetOffset+(SetNumber*mSetSize),mSetSize);
		//import dataSet to DataModel

		//General on first Position.
		refData.importGeneral();
		//FX
		refData.importReverb();
		refData.importChorus();
		refData.importDelay();
		//Keyboard
		refData.importTrebleAll();
		// The import calls run in this fixed order against the temporarily loaded slot.
		refData.importBassAll();
		
		refData.importFreeBassAll();
		refData.importOrchestraAll();
		refData.importOrchestraBassAll();
		refData.importOrchestraChordAll();
		refData.importOrchestraFreeBassAll();
		
		//restore the global
		SetImportUtility.restoreData();
	}
	
	
	/**
	 * Writes dataSet into the given slot without changing mSet; indices at or above mSetNumber are
	 * ignored.
	 */
	void ForceBackup(int SetNumber)
	{
		if(SetNumber>=mSetNumber)
			return ;
		
		System.arraycopy(SetImportUtility.dataSet,0, this.goodData, this.mSetOffset+(SetNumber*this.mSetSize), this.mSetSize);

	}
	
	public int GetGlobalSize()
	{
		// The global part is taken to be everything before the set area, so its size equals
		// mSetOffset.
		return this.mSetOffset;
	}

	//this function returns true, if the currently set via loadDataFromGlobal in memory exists
	//at the given global location.
	boolean compareSetDataWithGlobal(int set_location_in_global)
	{
		// Returns false at the first differing byte and true only when all mSetSize bytes of the
		// slot match dataSet.
		for(int i=0;i<this.mSetSize;i++)
			if(this.goodData[this.mSetOffset+(set_location_in_global*this.mSetSize)+i]!=SetImportUtility.dataSet[i])
				return false;
		
		return true;
	}
	
	public byte[] getGlobalEG()
	{
		return this.EG;
		
	}
	public byte[] getGlobalMIDI()
	{
		return this.MIDI;
		
	}
	public byte[] getGlobalSTN(int index)
	{
		// The default label falls through to case 0, so any index other than 1 or 2 returns user1.
		switch(index)
		{
		default:
		case 0:
			return this.STN_user1;
		case 1:
			return this.STN_user2;
		case 2:
			return this.STN_user3;
		}
		
	}
	public byte[] getGlobalSTK()
	{
		return this.STK;
		
	}
	public byte[] getGlobalMT()
	{
		return this.MT;
		
	}

	
	public void createGlobalEG()
	{
		// Arrays.copyOfRange pads with zeros when the end runs past goodData and throws when the
		// start does.
		this.EG=Arrays.copyOfRange(goodData, mEG+mEGP, mEG+mEGP+mEGsize);
	}
	public void createGlobalMIDI()
	{
		this.MIDI=Arrays.copyOfRange(goodData, mMIDI+mEGP, mMIDI+mEGP+mMIDIsize);
	}
	public void createGlobalSTN()
	{
		// Copies all mSTNsize times mSTNnumber bytes but splits out only the first three entries;
		// if fewer than three exist the missing ones are zero-padded by copyOfRange.
		this.STN=Arrays.copyOfRange(goodData, mSTN+mEGP, mSTN+mEGP+(mSTNsize*mSTNnumber));
		
		//then split into the single user components
		this.STN_user1=Arrays.copyOfRange(this.STN, 0*this.mSTNsize, 1*this.mSTNsize);
		this.STN_user2=Arrays.copyOfRange(this.STN, 1*this.mSTNsize, 2*this.mSTNsize);
		this.STN_user3=Arrays.copyOfRange(this.STN, 2*this.mSTNsize, 3*this.mSTNsize);

	}
	public void createGlobalSTK()
	{
		
		// STK spans mSTKsize times mSTKnumber bytes.
		this.STK=Arrays.copyOfRange(goodData, mSTK+mEGP, mSTK+mEGP+(mSTKsize*mSTKnumber));
	}
	public void createGlobalMT()
	{
		// Unlike STK, the MT length uses mMTsize alone, without multiplying by mMTnumber.
		this.MT=Arrays.copyOfRange(goodData, mMT+mEGP, mMT+mEGP+mMTsize);
	}
	
	public void readVTW_Preset_upper()
	{
			// The slice starts at the preset base plus the upper offset and spans number times
			// size bytes, the same range cloneVTW_UPPER writes back.
			this.VTW_UPPER=Arrays.copyOfRange(goodData, this.mVTW_pst_offset+this.mVTW_pst_upper_offset, this.mVTW_pst_offset+this.mVTW_pst_upper_offset+(this.mVTW_pst_upper_number*this.mVTW_pst_upper_size));

	}
	
	public byte[] getVTW_Preset_upper()
	{
		return this.VTW_UPPER;
	}
}
