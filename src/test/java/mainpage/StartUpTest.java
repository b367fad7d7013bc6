/*
 * Walks the first start of the application from cleared preferences: the agreement dialog, then
 * the model chooser, then the main page for the chosen model. On the chooser, the FR-3X logo
 * selects its radio button and shows its picture, and a click on that picture opens About. The
 * test then picks the FR-1X, ticks the check box and opens the editor. A second Init must then go
 * straight to the main page with the FR-1X.
 */
package mainpage;

import static mainpage.Fixture.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.Test;

public class StartUpTest
{
	@Test
	public void agreementThenChooserThenRememberedModel() throws Exception
	{
		// Clearing the stored preferences makes Init show the agreement and the chooser again.
		java.util.prefs.Preferences.userNodeForPackage(Preferences.class).clear();
		onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); return null; });
		// Init is queued on the event thread so that answer can press the agreement's button while
		// it is shown.
		later(StartUp::Init);
		answer("I Agree, Proceed");

		StartUp chooser = window(StartUp.class, "V-Accordion Set Editor");
		List<JRadioButton> radios = onEdt(() -> all(chooser, JRadioButton.class));
		List<JLabel> labels = onEdt(() -> all(chooser, JLabel.class));
		// the FR-3X logo selects FR-3X and shows its picture; clicking the picture opens About
		onEdt(() -> {
			// The labels are taken by their order in the chooser: index 2 is the FR-3X logo, and
			// indexes 3 and 4 are the FR-7X and FR-3X pictures.
			JLabel logo3 = labels.get(2), picture7 = labels.get(3), picture3 = labels.get(4);
			logo3.dispatchEvent(new MouseEvent(logo3, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			assertTrue(radios.get(1).isSelected());
			assertTrue(picture3.isVisible());
			assertFalse(picture7.isVisible());
			picture3.dispatchEvent(new MouseEvent(picture3, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			assertTrue(chooser.about.isVisible());
			chooser.about.setVisible(false);
			// The third radio button stands for the FR-1X, as the assertion below expects.
			radios.get(2).doClick();
			find(chooser, JCheckBox.class, c -> true).doClick();
			button(chooser, "Open Set Editor").doClick();
			return null;
		});
		assertEquals(StartUp.vacc.FR1X, mainpage.fr_model);
		assertTrue(mainpage.main.isVisible());
		assertFalse(chooser.isVisible());

		// the next start skips the agreement and the chooser
		onEdt(() -> { mainpage.main.dispose(); mainpage.fr_model = null; StartUp.Init(); return null; });
		assertEquals(StartUp.vacc.FR1X, mainpage.fr_model);
		assertTrue(mainpage.main.isVisible());
		assertFalse(StartUp.startup.isVisible());
	}
}
