package userprogram;

import javax.swing.JFrame;

/**
 * The UserProgram editor window. StartUp hides the only button that opens it, so it holds no
 * more than StartUp calls.
 */
@SuppressWarnings("serial")
public class userprogram extends JFrame
{
	public static userprogram main;

	public userprogram()
	{
		setTitle("UserProgram Editor");
	}
}
