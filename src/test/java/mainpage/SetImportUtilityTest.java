/*
 * Checks, against byte offsets worked out by hand, where SetImportUtility reads and writes
 * parameters: set values by id and column, section values by id and register, presets in the upper
 * and lower tables, and two-byte master tune values. Each test fills a bare buffer, calls a setter
 * or getter, and compares the result with the byte at the expected offset. The layout must be
 * loaded once before any lookup.
 */
package mainpage;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The position rules of layout.xml, with positions worked out by hand from its tables. */
public class SetImportUtilityTest
{
	@BeforeClass
	public static void layout() throws Exception
	{
		SetImportUtility.loadLayout();
	}

	@Test
	public void setValuesLieByColumnAndBySectionAndAreSigned()
	{
		// A zeroed buffer stands in for the set data, so any byte not written reads back as 0.
		SetImportUtility.dataSet = new byte[11437];
		// PRM 2320..2539, 15 columns at 5632: free bass register 2 is column 10
		SetImportUtility.setPrm(2330, 10, -1);
		// The offset is 5632 + 10 * 220 + 10 = 7842: the column is 220 bytes wide and id 2330 is
		// 10 past the first id 2320.
		assertEquals(-1, SetImportUtility.dataSet[5632 + 10 * 220 + 10]);
		assertEquals(-1, SetImportUtility.GetPrm(2330, 10));
		SetImportUtility.dataSet[4125 + 3] = (byte) 200;
		// The stored byte 200 reads back as -56 because Java bytes are signed.
		assertEquals(-56, SetImportUtility.GetPrm(2168, 0));
		// SECT 1 (orchestral bass VTW) at 2424, 81 ids a register
		SetImportUtility.setPrmSect(1780, 2, 1, 63);
		// Id 1780 is 49 past the first preset id 1731, so the offset is 2424 + 2 * 81 + 49.
		assertEquals(63, SetImportUtility.dataSet[2424 + 2 * 81 + 49]);
		// Section 0 reads other bytes, so the value written into section 1 does not show there.
		assertEquals(0, SetImportUtility.getPrmSect(1780, 2, 0));

		SetImportUtility.backupData();
		SetImportUtility.setPrm(2165, 0, 9);
		SetImportUtility.restoreData();
		// restoreData puts back the bytes copied by backupData, undoing the write made in between.
		assertEquals(0, SetImportUtility.GetPrm(2165, 0));
	}

	@Test
	public void presetsAndGlobalSlicesLieInTheirTables()
	{
		mainpage.GIU = new GlobalImportUtility();
		mainpage.GIU.goodData = new byte[Fixture.FILE_SIZE];
		// lower presets (sections 2 and 3) at 198 + 2592, 81 bytes a preset
		mainpage.GIU.goodData[198 + 2592 + 5 * 81 + 1] = 'B';
		// Id 1732 is one past the first id, and section 3 reads the lower table, so the byte at +1
		// of preset 5 is returned.
		assertEquals('B', SetImportUtility.getPrmSectVTW_Preset(1732, 5, 3));
		assertEquals(0, SetImportUtility.getPrmSectVTW_Preset(1732, 5, 0));

		byte[] upper = new byte[32 * 81];
		SetImportUtility.setPrmVTW_preset(1788, 31, 8, upper);
		// Id 1788 is 57 past 1731, giving 31 * 81 + 57 in the upper table.
		assertEquals(8, upper[31 * 81 + 57]);
		assertEquals(8, SetImportUtility.getPrmVTW_Upper(1788, 31, upper));

		byte[] mt = new byte[2];
		SetImportUtility.setPrmEG(1459, mt, 2024);
		// 2024 is stored high byte first: 7 * 256 + 232 = 2024.
		assertArrayEquals(new byte[] { 7, (byte) 0xe8 }, mt);
		assertEquals(2024, SetImportUtility.getPrmEG(1459, mt));
		byte[] midi = new byte[64];
		SetImportUtility.setPrmEG(1553, midi, -2);
		// Id 1553 writes a single signed byte at index 3.
		assertEquals(-2, midi[3]);
	}
}
