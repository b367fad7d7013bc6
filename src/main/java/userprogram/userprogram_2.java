package userprogram;

import javax.swing.JFrame;

/**
 * The UserProgram editor window. StartUp hides the only button that opens it, so it holds no
 * more than StartUp calls.
 */
@SuppressWarnings("serial")
public class userprogram_2 extends JFrame
{
	public static userprogram_2 main;

	public userprogram_2()
	{
		setTitle("UserProgram Editor");
	}
}
