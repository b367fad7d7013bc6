package mainpage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the set currently open and finds each parameter id in it through the layout of a set file
 * (/mainpage/layout.xml). Every value is a signed big-endian integer of its table's width in bytes.
 */
public class SetImportUtility
{
	/** The bytes of the set currently open: one SET slot of the file. */
	static byte[] dataSet;
	static byte[] backup_dataSet;

	/**
	 * One row a layout table: {first, last, columns, offset, width, size, section}. PRM rows are
	 * placed by column, SECT rows by register and section, preset rows by preset and section, and
	 * global rows by the id alone inside the slice passed.
	 */
	static List<int[]> prm = new ArrayList<>(), sect = new ArrayList<>(), preset = new ArrayList<>(), global = new ArrayList<>();

	static void SetData(byte[] src, int offset, int length)
	{
		dataSet = new byte[length];
		System.arraycopy(src, offset, dataSet, 0, length);
	}

	static void backupData()
	{
		backup_dataSet = dataSet.clone();
	}

	static void restoreData()
	{
		dataSet = backup_dataSet;
	}

	static int GetPrm(int id, int column)
	{
		int[] t = find(prm, id, -1);
		return read(dataSet, t[3] + (column * (t[1] - t[0] + 1) + id - t[0]) * t[4], t[4]);
	}

	static void setPrm(int id, int column, int value)
	{
		int[] t = find(prm, id, -1);
		write(dataSet, t[3] + (column * (t[1] - t[0] + 1) + id - t[0]) * t[4], t[4], value);
	}

	static int getPrmSect(int id, int reg, int section)
	{
		int[] t = find(sect, id, section);
		return read(dataSet, t[3] + (reg * (t[1] - t[0] + 1) + id - t[0]) * t[4], t[4]);
	}

	static void setPrmSect(int id, int reg, int section, int value)
	{
		int[] t = find(sect, id, section);
		write(dataSet, t[3] + (reg * (t[1] - t[0] + 1) + id - t[0]) * t[4], t[4], value);
	}

	/** Reads preset number preset of the table serving section, in the file that is open. */
	static int getPrmSectVTW_Preset(int id, int preset, int section)
	{
		int[] t = find(SetImportUtility.preset, id, section);
		return read(mainpage.GIU.goodData, t[3] + preset * t[5] + (id - t[0]) * t[4], t[4]);
	}

	/** Reads inside the upper preset table passed, as GlobalImportUtility.readVTW_Preset_upper cuts it. */
	static int getPrmVTW_Upper(int id, int preset, byte[] upper)
	{
		int[] t = find(SetImportUtility.preset, id, 0);
		return read(upper, preset * t[5] + (id - t[0]) * t[4], t[4]);
	}

	static void setPrmVTW_preset(int id, int preset, int value, byte[] upper)
	{
		int[] t = find(SetImportUtility.preset, id, 0);
		write(upper, preset * t[5] + (id - t[0]) * t[4], t[4], value);
	}

	/** Reads inside a global slice (EG, MIDI, STN, STK or MT) as GlobalImportUtility cuts them. */
	static int getPrmEG(int id, byte[] slice)
	{
		int[] t = find(global, id, -1);
		return read(slice, (id - t[0]) * t[4], t[4]);
	}

	static void setPrmEG(int id, byte[] slice, int value)
	{
		int[] t = find(global, id, -1);
		write(slice, (id - t[0]) * t[4], t[4], value);
	}

	static int read(byte[] data, int pos, int width)
	{
		int value = data[pos];
		for (int i = 1; i < width; i++)
			value = (value << 8) | (data[pos + i] & 0xff);
		return value;
	}

	static void write(byte[] data, int pos, int width, int value)
	{
		for (int i = width - 1; i >= 0; i--, value >>= 8)
			data[pos + i] = (byte) value;
	}

	/** The row whose id range holds id, served for section (-1: any). */
	static int[] find(List<int[]> table, int id, int section)
	{
		for (int[] t : table)
			if (id >= t[0] && id <= t[1] && (section < 0 || t[6] == section))
				return t;
		throw new IllegalArgumentException("id " + id + " is not in the layout");
	}

	/**
	 * Reads /mainpage/layout.xml into the tables and returns its root, which
	 * GlobalImportUtility.ImportGlobal reads too.
	 */
	static Element loadLayout() throws Exception
	{
		Element root;
		try (InputStream in = SetImportUtility.class.getResourceAsStream("/mainpage/layout.xml"))
		{
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		prm.clear(); sect.clear(); preset.clear(); global.clear();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
			{
				if (!(c instanceof Element))
					continue;
				Element e = (Element) c;
				String name = n.getNodeName();
				if (name.equals("EGP"))
					global.add(row(e, 0, -1));
				else if (name.equals("SET"))
					(e.getNodeName().equals("PRM") ? prm : sect).add(row(e, 0, num(e, "section", -1)));
				else if (name.equals("VTW_PRESET"))
					for (String s : e.getAttribute("sections").split(" "))
						preset.add(row(e, num((Element) n, "offset", 0), Integer.parseInt(s)));
			}
		return root;
	}

	static int[] row(Element e, int base, int section)
	{
		int first = num(e, "first", 0);
		return new int[] { first, num(e, "last", first), num(e, "columns", 1), base + num(e, "offset", 0),
				num(e, "width", 1), num(e, "size", 0), section };
	}

	static int num(Element e, String attribute, int fallback)
	{
		String s = e.getAttribute(attribute);
		return s.isEmpty() ? fallback : Integer.parseInt(s);
	}
}
