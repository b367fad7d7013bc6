/*
 * Holds set-wide settings and moves them to and from SetImportUtility at slot 0: an 8-character
 * set name, a recall-from-master-bar value and an icon number. importFromFile and exportToData
 * each run three per-field methods, using the same indices for GetPrm and setPrm. The constructor
 * starts recallFromMasterBar at 7 and icon at 0 but leaves setName null. equals and exportToData
 * need setName set first, by importFromFile or setSetName.
 */
package mainpage;

public class GeneralData 
{
	
	
	String setName;
	int recallFromMasterBar;
	int icon;
	
	public GeneralData()
	{
		recallFromMasterBar = 7;
		icon = 0;
	}
	
	void importFromFile()
	{
		importSetNameFromFile();
		importRecallFromMasterbar_FromFile();
		importIcon_FromFile();
	}
	
	void importSetNameFromFile()
	{
		setName = "";
		// Reads the 8 values at indices 2165 to 2172 and casts each one to a char, so the name is
		// always 8 characters long.
		for(int i = 2165 ; i <= 2172 ; i++)
		{
			char c = (char) SetImportUtility.GetPrm(i , 0);
			setName += Character.toString(c);
		}
	}
	
	String getSetName()
	{
		return setName;
	}
	
	void setSetName(String Name)
	{
		setName = Name;
		// Pads to the 8 characters that exportSetNameToData writes. A longer name is kept here,
		// but only its first 8 characters are exported.
		while (setName.length() < 8)
		{
			setName += " ";
		}
	}
	
	void exportToData()
	{
		exportSetNameToData();
		exportRecallFromMasterBarToData();
		exportIconToData();
	}
	
	void exportSetNameToData()
	{
		for(int i = 2165; i <= 2172 ; i++)
		{
			int pos = i - 2165;
			// Positions past the end of the name are written as 32, a space, matching the padding
			// in setSetName.
			if (pos >= setName.length())
			{
				SetImportUtility.setPrm(i,0,32);
			}
			else
			{
				SetImportUtility.setPrm(i, 0, setName.charAt(pos));
			}
		}
	}
	
	 /*****************************************************************
	  *     RECALL FROM MASTERBAR MEMBER FUNCTIONS
	  *****************************************************************/
	
	void importRecallFromMasterbar_FromFile()
	{
		recallFromMasterBar = SetImportUtility.GetPrm(2200, 0);
	}
	
	void exportRecallFromMasterBarToData()
	{
		SetImportUtility.setPrm(2200,0,recallFromMasterBar);
	}
	
	int getRecallFromMasterBar()
	{
		return recallFromMasterBar;
	}
	
	void setRecallFromMasterBar(int newRecallFromMasterBar)
	{
		recallFromMasterBar = newRecallFromMasterBar;
	}
	
	/****************************************************************
	 *      ICON MEMBER FUNCTIONS
	 ****************************************************************/
	
	void importIcon_FromFile()
	{
		icon = SetImportUtility.GetPrm(2201, 0);
	}
	
	void exportIconToData()
	{
		SetImportUtility.setPrm(2201, 0, icon);
	}
	
	int getIcon()
	{
		return icon;
	}
	
	void setIcon(int newIcon)
	{
		icon = newIcon;
	}
	

	/****************************************************
	 *    CLASS MEMBER FUNCTIONS
	 **************************************************/
	
	boolean equals(GeneralData register)
	{
		// setName must be non-null on this object, or the name comparison throws
		// NullPointerException.
		if(icon != register.icon) return false;
		if (recallFromMasterBar != register.recallFromMasterBar) return false;
		if(!setName.equals(register.setName)) return false;
		
		return true;
	}
	
	/**
	 * Sharing the setName reference cannot link the two objects, since strings are immutable.
	 */
	void clone(GeneralData register)
	{
		icon= register.icon;
		recallFromMasterBar = register.recallFromMasterBar;
		setName = register.setName;
	}
	
	
}
