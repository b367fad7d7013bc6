package mainpage;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JComboBox;

import org.junit.Test;

public class RegisterListsTest
{
	@Test
	public void eachModelListsItsRegistersAndMapsThemToFR7X() throws Exception
	{
		int[] trebles = new int[3], orchs = new int[3];
		for (StartUp.vacc model : StartUp.vacc.values())
		{
			mainpage_2 main = Fixture.start(model);
			JComboBox<?> treble = Fixture.onEdt(() -> Fixture.find(main, JComboBox.class, c -> "Treble".equals(c.getName())));
			String[] shown = mainpage_2.getTrebleList();
			assertEquals(shown.length, treble.getItemCount());
			trebles[model.ordinal()] = shown.length;
			orchs[model.ordinal()] = mainpage_2.getOrchList().length;
			for (int i = 0; i < shown.length; i++)
				assertEquals(shown[i], mainpage_2.TrebleModel[mainpage_2.GetActualFR3TrebReg(i, model)]);
			for (int i = 0; i < mainpage_2.getBassList().length; i++)
				assertEquals(mainpage_2.GetActualBassModel(i, model), mainpage_2.BassModel[mainpage_2.GetActualBassRegister(i, model)]);
			for (int i = 0; i < mainpage_2.getFreeBassList().length; i++)
				assertEquals(mainpage_2.GetActualFreeBassModel(i, model), mainpage_2.FreeBassModel[mainpage_2.GetActualFreeBassRegister(i, model)]);
			for (int i = 0; i < mainpage_2.getOrchList().length; i++)
				assertEquals(mainpage_2.getRegNameOrch(i), mainpage_2.defaultOrch[mainpage_2.GetActualOrchReg(i, model)]);
			for (String[] prefix : new String[][] { mainpage_2.getOrchBassList(), mainpage_2.getOrchChordList(), mainpage_2.getOrchFreeBassList() })
				assertArrayEquals(prefix, Arrays.copyOf(mainpage_2.defaultOrchChord, prefix.length));
			// the list follows an editor's register, and Prev/Next step through the shown list
			int last = mainpage_2.GetActualFR3TrebReg(shown.length - 1, model);
			Fixture.onEdt(() -> { main.SetSelectedTreble(last); return null; });
			assertEquals(shown.length - 1, treble.getSelectedIndex());
			assertEquals(last, mainpage_2.stepReg(mainpage_2.TrebleModel, shown, last, 1));
			assertEquals(mainpage_2.GetActualFR3TrebReg(shown.length - 2, model), mainpage_2.stepReg(mainpage_2.TrebleModel, shown, last, -1));
		}
		assertEquals(14, trebles[0]);
		assertTrue(trebles[0] > trebles[1] && trebles[1] > trebles[2]);
		assertTrue(orchs[0] > orchs[1] && orchs[1] > orchs[2]);
		assertEquals(6, mainpage_2.GetActualBassRegister(6, StartUp.vacc.FR3X));
	}
}
