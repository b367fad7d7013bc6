/*
 * Holds a block of 89 integer system parameters addressed by offsets 1461 to 1549, and moves the
 * whole block to and from the import utility's global data.
 */
package mainpage;

public class SystemData
{


	int[] systemData = new int[89];
	void clone(SystemData another)
	   {
		if (another == null)
			return;
		System.arraycopy(another.systemData, 0, systemData, 0, systemData.length);
	   }
	/**
	 * another must not be null; all 89 values are compared.
	 */
	boolean equals(SystemData another)
	   {
		for (int i = 0; i < systemData.length; i++)
		   {
			if (systemData[i] != another.systemData[i])
				return false;
		   }
		return true;
	   }
	// system parameters are addressed from 1461 upwards
	int getSystem_Param(int offset)
		{	return systemData[offset - 1461];	}
	/**
	 * Example: offset 1465 maps to index 4; offsets outside 1461 to 1549 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	void setSystem_Param(int value, int offset)
		{	systemData[offset - 1461] = value;	}
	void import_SystemFromFile()
	   {
		
		for (int i = 0; i <= 88; i++)
		   {
			systemData[i] = SetImportUtility.getPrmEG(1461 + i, mainpage.GIU.getGlobalEG());
		   }
	   }
	void exportSystemToData()
	   {
		for (int i = 0; i <= 88; i++)
		   {
			SetImportUtility.setPrmEG(1461 + i, mainpage.GIU.getGlobalEG(),
					systemData[i]);
		   }
	   }

}
