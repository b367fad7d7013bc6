/*
 * For each accordion model, starts the main page and checks that every shown register list maps
 * back to the full FR-7X tables. Each treble, bass, free bass and orchestral position must resolve
 * through its GetActual mapping to the register whose default name is shown there. The orchestral
 * bass, chord and free bass lists must be leading slices of the default chord names. The test also
 * checks that the treble combo follows SetSelectedTreble and that stepReg moves along the shown
 * list. Across models, the list sizes must shrink in enum order.
 */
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
		// Both arrays are indexed by the model's ordinal, one slot for each of the three models.
		int[] trebles = new int[3], orchs = new int[3];
		for (StartUp.vacc model : StartUp.vacc.values())
		{
			mainpage main = Fixture.start(model);
			JComboBox<?> treble = Fixture.onEdt(() -> Fixture.find(main, JComboBox.class, c -> "Treble".equals(c.getName())));
			String[] shown = mainpage.getTrebleList();
			// The treble combo on screen must hold exactly the entries of the shown treble list.
			assertEquals(shown.length, treble.getItemCount());
			trebles[model.ordinal()] = shown.length;
			orchs[model.ordinal()] = mainpage.getOrchList().length;
			for (int i = 0; i < shown.length; i++)
				assertEquals(shown[i], mainpage.TrebleModel[mainpage.GetActualFR3TrebReg(i, model)]);
			for (int i = 0; i < mainpage.getBassList().length; i++)
				assertEquals(mainpage.GetActualBassModel(i, model), mainpage.BassModel[mainpage.GetActualBassRegister(i, model)]);
			for (int i = 0; i < mainpage.getFreeBassList().length; i++)
				assertEquals(mainpage.GetActualFreeBassModel(i, model), mainpage.FreeBassModel[mainpage.GetActualFreeBassRegister(i, model)]);
			for (int i = 0; i < mainpage.getOrchList().length; i++)
				assertEquals(mainpage.getRegNameOrch(i), mainpage.defaultOrch[mainpage.GetActualOrchReg(i, model)]);
			for (String[] prefix : new String[][] { mainpage.getOrchBassList(), mainpage.getOrchChordList(), mainpage.getOrchFreeBassList() })
				assertArrayEquals(prefix, Arrays.copyOf(mainpage.defaultOrchChord, prefix.length));
			// the list follows an editor's register, and Prev/Next step through the shown list
			int last = mainpage.GetActualFR3TrebReg(shown.length - 1, model);
			Fixture.onEdt(() -> { main.SetSelectedTreble(last); return null; });
			assertEquals(shown.length - 1, treble.getSelectedIndex());
			// Stepping forward from the last shown register returns that same register, while
			// stepping back returns the register at the previous shown position.
			assertEquals(last, mainpage.stepReg(mainpage.TrebleModel, shown, last, 1));
			assertEquals(mainpage.GetActualFR3TrebReg(shown.length - 2, model), mainpage.stepReg(mainpage.TrebleModel, shown, last, -1));
		}
		// The first model shows 14 treble registers.
		assertEquals(14, trebles[0]);
		assertTrue(trebles[0] > trebles[1] && trebles[1] > trebles[2]);
		assertTrue(orchs[0] > orchs[1] && orchs[1] > orchs[2]);
		// On the FR-3X, bass position 6 maps to register 6.
		assertEquals(6, mainpage.GetActualBassRegister(6, StartUp.vacc.FR3X));
	}
}
