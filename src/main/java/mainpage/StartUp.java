/*
 * Shows the startup window where the user picks one of three accordion models and opens the set
 * editor for that model. The static Init checks the stored agreement and either calls start or
 * shows a modal agreement dialog. start builds the window into the shared static startup field
 * and, if a model is remembered, opens that model's editor at once instead of showing the window.
 * Choosing a model by radio button or by logo click goes through UpdateImage, which shows one of
 * three overlapping model pictures. Opening an editor replaces mainpage.main and hides startup.
 */
package mainpage;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import userprogram.userprogram;

@SuppressWarnings("serial")
public final class StartUp extends JFrame
   {
	static final boolean closeFR1x = false;
	/**
	 * Created once per window and reused by every image click; each handler only shows it when it
	 * is not already visible.
	 */
	About		about	= new	About();
	/**
	 * Set by start; openFR7x, openFR3x, openFR1x and jButton2ActionPerformed all hide it, so start
	 * must have run before any of them.
	 */
	static StartUp	startup;
	/**
	 * Holds the agreement dialog that Init creates when the stored agreement is not YES.
	 */
	static agreementDlg agree;
	public StartUp()
	{

		initComponents();
		// Preferences are loaded here only to restore the checkbox; the model is not restored, so
		// the first radio button is selected below.
		Preferences pref = new Preferences();
		pref.load();
		if(pref.getRemember() == Preferences.Remember.YES )
			jCheckBox1.setSelected(true);
		else
			jCheckBox1.setSelected(false);

		jLabel1.setBounds(10,10,220,160);
		this.jButton2.setVisible(false);
		
		// Grouping makes the three buttons mutually exclusive, so at most one of the model
		// branches in UpdateImage and jButton1ActionPerformed applies.
		buttonGroup1.add(this.jRadioButton1);
		buttonGroup1.add(this.jRadioButton2);
		buttonGroup1.add(this.jRadioButton3);
		// Without a selection UpdateImage would fall through to its last branch and show the third
		// picture, so a default is chosen before the call below.
		jRadioButton1.setSelected(true);

		UpdateImage();
	}

	/**
	 * jLabel4, jLabel5 and jLabel7 all sit at x=240 with overlapping bounds, so exactly one is
	 * made visible: the first button shows jLabel4, the second jLabel5, and anything else,
	 * including no selection, jLabel7.
	 */
	void UpdateImage()
	{
		if ( jRadioButton1.isSelected() )
		{
			jLabel5.setVisible(false);
			jLabel4.setVisible(true);
			jLabel7.setVisible(false);
		}
		else
			if ( jRadioButton2.isSelected() )
			{
				jLabel5.setVisible(true);
				jLabel4.setVisible(false);
				jLabel7.setVisible(false);
			}
			else
			{
				jLabel5.setVisible(false);
				jLabel4.setVisible(false);
				jLabel7.setVisible(true);
			}
	}

	/**
	 * The marker file is resolved against the current working directory; File.delete returns false
	 * when it is absent and the result is ignored, so a missing file is not an error.
	 */
	void cleanFR7x()
	{
		File f = new File("fr7x.ok");
		f.delete();
	}
	void cleanFR3x()
	{
		File f = new File("fr3x.ok");
		f.delete();
	}
	void cleanFR1x()
	{
		File f = new File("fr1x.ok");
		f.delete();
	}
	void cleanFiles()
	{
		cleanFR7x();
		cleanFR3x();
		cleanFR1x();
	}


	/**
	 * Each listener only forwards to a named handler further down.
	 */
	private void initComponents()
	{
		buttonGroup1 = new ButtonGroup();
		jButton1 = new JButton();
		jRadioButton1 = new JRadioButton();
		jRadioButton2 = new JRadioButton();
		jCheckBox1 = new JCheckBox();
		jLabel16 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		jLabel5 = new JLabel();
		jButton2 = new JButton();
		jRadioButton3 = new JRadioButton();
		jLabel6 = new JLabel();
		jLabel1 = new JLabel();
		jLabel7 = new JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("V-Accordion Set Editor");
		setMinimumSize(new Dimension(430, 280));
		// With no layout manager every component needs its own setBounds, otherwise it stays at
		// zero size and is not seen.
		getContentPane().setLayout(null);

		jButton1.setText("Open Set Editor");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		getContentPane().add(jButton1);
		jButton1.setBounds(10, 180, 220, 28);

		jRadioButton1.setIconTextGap(1);
		jRadioButton1.setInheritsPopupMenu(true);
		jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButton1ActionPerformed(evt);
			}
		});
		getContentPane().add(jRadioButton1);
		jRadioButton1.setBounds(30, 50, 50, 30);

		jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButton2ActionPerformed(evt);
			}
		});
		getContentPane().add(jRadioButton2);
		jRadioButton2.setBounds(30, 90, 50, 30);

		jCheckBox1.setText("Remember Selection");
		jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBox1ActionPerformed(evt);
			}
		});
		getContentPane().add(jCheckBox1);
		jCheckBox1.setBounds(10, 210, 160, 30);

		// The images must be on the classpath under /mainpage; getResource returns null for a
		// missing one and constructing the ImageIcon then throws.
		jLabel16.setIcon(new ImageIcon(getClass().getResource("/mainpage/roland_logo1.gif")));
		jLabel16.setText("jLabel16");
		jLabel16.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel16MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel16);
		jLabel16.setBounds(250, 160, 160, 60);

		// The radio buttons have no text; clicking the logo beside each one, at the same y as its
		// button, selects that button through setVacc.
		jLabel2.setIcon(new ImageIcon(getClass().getResource("/mainpage/Logo_FR-7X.png")));
		jLabel2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel2MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel2);
		jLabel2.setBounds(80, 50, 110, 30);

		jLabel3.setIcon(new ImageIcon(getClass().getResource("/mainpage/Logo_FR-3X.png")));
		jLabel3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel3MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel3);
		jLabel3.setBounds(80, 90, 110, 30);

		jLabel4.setIcon(new ImageIcon(getClass().getResource("/mainpage/FR-7x_Image.png")));
		jLabel4.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel4MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel4);
		jLabel4.setBounds(240, 0, 170, 160);

		jLabel5.setIcon(new ImageIcon(getClass().getResource("/mainpage/FR-3x_Image.png")));
		jLabel5.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel5MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel5);
		jLabel5.setBounds(240, 10, 170, 140);

		// Hidden by the constructor, so this button is not shown on the startup window.
		jButton2.setText("Open UserProgram Editor");
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		getContentPane().add(jButton2);
		jButton2.setBounds(10, 250, 220, 28);

		jRadioButton3.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButton3ActionPerformed(evt);
			}
		});
		getContentPane().add(jRadioButton3);
		jRadioButton3.setBounds(30, 130, 50, 30);

		jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabel6.setIcon(new ImageIcon(getClass().getResource("/mainpage/Logo_FR-X.png")));
		jLabel6.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel6MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel6);
		jLabel6.setBounds(80, 130, 110, 30);

		// Style 1 is Font.BOLD.
		jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText("Select  V-Accordion Model");
		jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		jLabel1.setBorder(BorderFactory.createTitledBorder(""));
		getContentPane().add(jLabel1);
		jLabel1.setBounds(10, 10, 220, 160);

		jLabel7.setIcon(new ImageIcon(getClass().getResource("/mainpage/FR-1X_Image.png")));
		jLabel7.setText("FRX");
		jLabel7.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel7MouseClicked(evt);
			}
		});
		getContentPane().add(jLabel7);
		jLabel7.setBounds(240, 10, 170, 150);

		pack();
	}

	/**
	 * Replaces mainpage.main with a fresh editor for the model and hides the startup window, which
	 * must already exist.
	 */
	static void openFR7x()
	{
		mainpage.main = new mainpage(vacc.FR7X);
		mainpage.main.setVisible(true);
		startup.setVisible(false);
	}
	static void openFR3x()
	{
		mainpage.main = new mainpage(vacc.FR3X);
		mainpage.main.setVisible(true);
		startup.setVisible(false);
	}
	static void openFR1x()
	{
		mainpage.main = new mainpage(vacc.FR1X);
		mainpage.main.setVisible(true);
		startup.setVisible(false);
	}
	/**
	 * Uses a new Preferences without loading it, records the checkbox and the selected model,
	 * opens the editor, then saves. Example: box ticked and second button selected gives Remember
	 * YES and model FR3x, the FR3x editor opens, and the next start goes straight to that editor.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
	{
		mainpage.showExpMessage = true;

		Preferences pref = new Preferences();
		// Defaults to NO so an unticked box is stored as NO.
		pref.setRemember(Preferences.Remember.NO);

		if ( jCheckBox1.isSelected())
			pref.setRemember(Preferences.Remember.YES);

		if ( jRadioButton1.isSelected())
		{
			pref.setModel(Preferences.VaccModel.FR7x);
			openFR7x();
		}

		if ( jRadioButton2.isSelected())
		{
			pref.setModel(Preferences.VaccModel.FR3x);
			openFR3x();
		}
		if ( jRadioButton3.isSelected())
		{
			pref.setModel(Preferences.VaccModel.FR1x);
			openFR1x();
		}

		pref.save();
	}
	private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {
	UpdateImage();
	}
	/**
	 * The checkbox is read only when jButton1 is pressed.
	 */
	private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {

	}
	private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {
	UpdateImage();
	}
	/**
	 * The model picture and the logo each open the About dialog on click.
	 */
	private void jLabel4MouseClicked(java.awt.event.MouseEvent evt) {
	if ( !about.isVisible() )
		about.setVisible(true);
	}
	private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {
	if ( !about.isVisible() )
		about.setVisible(true);
	}
	private void jLabel16MouseClicked(java.awt.event.MouseEvent evt) {
	if ( !about.isVisible() )
		about.setVisible(true);
	}
	/**
	 * Selecting from the logo has the same effect as clicking the radio button beside it.
	 */
	private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {
	setVacc(vacc.FR7X);

	}
	private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {
	setVacc(vacc.FR3X);

	}
	
	/**
	 * Replaces userprogram.main with a new editor and hides the startup window.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
	userprogram.main = new userprogram();
	userprogram.main.setVisible(true);
	startup.setVisible(false);
	}
	private void jRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		UpdateImage();

	}
	private void jLabel6MouseClicked(java.awt.event.MouseEvent evt) {
		setVacc(vacc.FR1X);

	}
	private void jLabel7MouseClicked(java.awt.event.MouseEvent evt) {
	if ( !about.isVisible() )
		about.setVisible(true);
	}
	/**
	 * setSelected does not fire the buttons' ActionListeners, so UpdateImage is called here
	 * directly; a model outside the three leaves the selection unchanged.
	 */
	void setVacc(vacc model)
	{
	if (model == vacc.FR3X )
		jRadioButton2.setSelected(true);
	else
		if (model == vacc.FR7X )
			jRadioButton1.setSelected(true);
		else
			if (model == vacc.FR1X )
				jRadioButton3.setSelected(true);
			
		UpdateImage();
	}
	
	/**
	 * Chooses which editor mainpage is built for; it is mapped by hand to and from
	 * Preferences.VaccModel in jButton1ActionPerformed and start.
	 */
	enum vacc
	{
		FR7X, FR3X, FR1X ;
		
	}
	
	/**
	 * Because the dialog is made modal before setVisible, that call blocks until the dialog is
	 * closed.
	 */
	public static void Init()
	{
		Preferences pref = new Preferences();
		pref.load();
		if ( pref.getAgreement() == Preferences.Agreement.YES )
			start();
		else
		{
			mainpage.showExpMessage = true;
			agree = new agreementDlg();
			agree.setResizable(false);
			agree.setModal(true);
			agree.setVisible(true);
		}
	}

	public static void start()
	{
		// Built before any open call because each of them hides startup.
		startup = new StartUp();
		
		
		mainpage.showExpMessage = true;
		Preferences pref = new Preferences();
		pref.load();
		// a remembered model opens its editor directly, skipping the selection window
		if (pref.getRemember() == Preferences.Remember.YES) {
			// If Remember is YES but the model is none of the three, no branch returns and the
			// window is shown as usual.
			if (pref.getModel() == Preferences.VaccModel.FR7x) {
				openFR7x();
				return;
			} else {
				if (pref.getModel() == Preferences.VaccModel.FR3x) {
					openFR3x();
					return;
				} else {
					if (pref.getModel() == Preferences.VaccModel.FR1x) {
						openFR1x();
						return;
					}
				}
			}
		}

		startup.setVisible(true);
	}
	/**
	 * Assigned in initComponents, which the constructor runs before any other use.
	 */
	private ButtonGroup buttonGroup1;
	private JButton jButton1;
	private JButton jButton2;
	private JCheckBox jCheckBox1;
	private JLabel jLabel1;
	private JLabel jLabel16;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JRadioButton jRadioButton1;
	private JRadioButton jRadioButton2;
	private JRadioButton jRadioButton3;
}
