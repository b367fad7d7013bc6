package mainpage;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/** Builds set files from the layout and drives the program's real windows. */
class Fixture
{
	/* Positions taken from layout.xml by hand. */
	static final int FILE_SIZE = 6678 + 8 * 11437, SET = 6678, SET_SIZE = 11437, NAME = 4125, MT = 43;

	/** A file of the layout's size: set k named "SET k", master tune 1024, every other value 0. */
	static File buildFile(String extension) throws Exception
	{
		byte[] b = new byte[FILE_SIZE];
		for (int k = 0; k < 8; k++)
			System.arraycopy(("SET " + (k + 1) + "   ").getBytes("US-ASCII"), 0, b, SET + k * SET_SIZE + NAME, 8);
		b[MT] = 4;
		File f = File.createTempFile("set", extension);
		f.deleteOnExit();
		Files.write(f.toPath(), b);
		return f;
	}

	/** The main window for the model, as StartUp opens it. */
	static mainpage start(StartUp.vacc model) throws Exception
	{
		return onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			mainpage.main = new mainpage(model);
			mainpage.main.setVisible(true);
			return mainpage.main;
		});
	}

	/** Starts the main window for the model and opens a new file through File > Open. */
	static File startWithFile(StartUp.vacc model) throws Exception
	{
		File f = buildFile(model == StartUp.vacc.FR7X ? ".SET" : ".ST3");
		open(start(model), f);
		return f;
	}

	static void open(mainpage main, File f) throws Exception
	{
		later(() -> menu(main, "Open...").doClick());
		JFileChooser fc = chooser();
		onEdt(() -> {
			fc.setSelectedFile(f);
			fc.approveSelection();
			return null;
		});
		sync();
	}

	static void save(mainpage main) throws Exception
	{
		onEdt(() -> {
			menu(main, "Save").doClick();
			return null;
		});
	}

	/** Chooses position pos in the section's list of the main window and clicks its Edit button. */
	static JFrame editor(String section, int pos, String title) throws Exception
	{
		onEdt(() -> {
			find(mainpage.main, JComboBox.class, c -> section.equals(c.getName())).setSelectedIndex(pos);
			return null;
		});
		AbstractButton edit = onEdt(() -> find(mainpage.main, AbstractButton.class, b -> section.equals(b.getName())));
		later(edit::doClick);
		return window(JFrame.class, title);
	}

	/** Clicks the editor's Save once its timer has marked it "Save*", and answers its message. */
	static void saveWindow(JFrame w, String reply) throws Exception
	{
		waitFor(() -> button(w, "Save*"));
		click(w, "Save*");
		answer(reply);
	}

	static void close(Window w) throws Exception
	{
		later(() -> w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		sync();
	}

	/** Saves the file and opens it again. */
	static void saveAndReopen(File f) throws Exception
	{
		save(mainpage.main);
		open(mainpage.main, f);
	}

	static int selected(String section) throws Exception
	{
		return onEdt(() -> find(mainpage.main, JComboBox.class, c -> section.equals(c.getName())).getSelectedIndex());
	}

	static JMenuItem menu(mainpage main, String text)
	{
		return (JMenuItem) find(main.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, m -> text.equals(m.getText()));
	}

	/** Clicks a button later, so that a modal dialog it opens does not block the test. */
	static void click(Container c, String text) throws Exception
	{
		AbstractButton b = onEdt(() -> button(c, text));
		later(b::doClick);
		sync();
	}

	static AbstractButton button(Container c, String text)
	{
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** Waits for a showing dialog (JOptionPane) that offers the button, and clicks it. */
	static void answer(String text) throws Exception
	{
		AbstractButton b = waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && button(w, text) != null)
					return button(w, text);
			return null;
		});
		later(b::doClick);
		sync();
	}

	/** The visible window of the class whose title starts with the text (any title for null). */
	static <T extends Window> T window(Class<T> type, String title) throws Exception
	{
		return waitFor(() -> showing(type, title));
	}

	static <T extends Window> T showing(Class<T> type, String title)
	{
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()
					&& (title == null || (w instanceof JFrame && ((JFrame) w).getTitle().startsWith(title))))
				return type.cast(w);
		return null;
	}

	static JFileChooser chooser() throws Exception
	{
		return waitFor(() -> find(showing(JDialog.class, null), JFileChooser.class, c -> true));
	}

	/** The widget that the first label with this caption names, in tab order. */
	static JComponent field(Container in, String caption)
	{
		return field(in, caption, 0);
	}

	static JComponent field(Container in, String caption, int nth)
	{
		return (JComponent) all(in, JLabel.class).stream().filter(l -> caption.equals(l.getText()) && l.getLabelFor() != null)
				.skip(nth).findFirst().get().getLabelFor();
	}

	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> all = all(root, type);
		for (T c : all)
			if (test.test(c))
				return c;
		return null;
	}

	static <T extends Component> List<T> all(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		if (root == null)
			return found;
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	static <T> T waitFor(Callable<T> probe) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			T value = onEdt(probe);
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static <T> T onEdt(Callable<T> call) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(call.call());
			}
			catch (Exception e)
			{
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	static void later(Runnable r)
	{
		SwingUtilities.invokeLater(r);
	}

	/** Lets the event queue run what was queued. */
	static void sync() throws Exception
	{
		Thread.sleep(100);
		onEdt(() -> null);
	}
}
