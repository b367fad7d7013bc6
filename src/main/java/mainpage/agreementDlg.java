/*
 * Shows a modal, non-resizable license dialog that the user can leave only through its two
 * buttons. Declining ends the JVM. Accepting records the acceptance in Preferences, saves it,
 * hides the dialog and then calls StartUp.start(). The constructor builds every widget through
 * initComponents and then scrolls the read-only text back to its top.
 */
package mainpage;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

public class agreementDlg extends JDialog
{
	/**
	 * Decline button; its handler exits the process.
	 */
	private JButton jButton1;
	/**
	 * Accept button; its handler persists the acceptance and continues startup.
	 */
	private JButton jButton2;
	private JScrollPane jScrollPane1;
	/**
	 * Holds the whole license text; it is read-only and not focusable, so it only displays.
	 */
	private JTextArea jTextArea1;
	public agreementDlg()
	{
		initComponents();
		// Setting the text can leave the caret at the end of the document, which would scroll the
		// view to the bottom; moving it to 0 makes the reader start at the heading.
		jTextArea1.setCaretPosition(0);
	}
	private void initComponents()
	{
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jButton1 = new JButton();
		jButton2 = new JButton();
		// The window's close button is ignored, so the user must choose one of the two buttons and
		// no path skips the decision.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle("Northwind Software License Agreement");
		setModal(true);
		// APPLICATION_EXCLUDE keeps this dialog from being blocked by other application-modal
		// dialogs while it waits for an answer.
		setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		setName("agreement"); // NOI18N
		setResizable(false);
		jScrollPane1.setAutoscrolls(true);
		// The 20 columns and 5 rows are only the area's own preferred size; the layout below fixes
		// the visible viewport at 454 by 379 instead.
		jTextArea1.setColumns(20);
		jTextArea1.setEditable(false);
		// Line wrapping together with word-style wrapping on the next calls keeps long paragraphs
		// inside the viewport width, so no horizontal scrolling is needed.
		jTextArea1.setLineWrap(true);
		jTextArea1.setRows(5);
		jTextArea1.setText("Northwind Software License Agreement\n\nIn no event shall Northwind Audio Company be liable to end-users for any damages whatsoever, including but not limited to financial damages for any loss of profits or information arising from the use of, or inability to use this updater. The foregoing provision is effective even if Northwind Audio Company has been advised of the possibility of such damages.\n\nThis is a legal agreement between you (an individual or a corporation) and Northwind Audio Company (herein referred to as \"Northwind\") regarding the usage of this software product (herein referred to as \"SOFTWARE\"). Please read carefully the terms of this License Agreement before installing or using the SOFTWARE. By installing, copying, or starting the use of the SOFTWARE, you hereby consent to the terms of this License Agreement.\n\n1. GRANT OF LICENSE\n\nNorthwind grants you the following non-exclusive rights to use the SOFTWARE in accordance with the terms of this License Agreement.\n(a) You may only use the SOFTWARE on a specific single computer at one time. Use of the SOFTWARE shall include loading the SOFTWARE into temporary memory (i.e., RAM) or installing the SOFTWARE into storage media (i.e., hard disk) of the computer on which you will use the SOFTWARE.\n(b) You may make one copy of the SOFTWARE for backup purposes only (on floppy disk, magneto optical disk, DAT or the similar media), but you are prohibited to make any other copy.\n\n2. COPYRIGHT\n\nThe SOFTWARE and its copyrights are the property of Northwind and are protected by all international copyright laws and treaties.\nTherefore, you must treat the SOFTWARE like any other copyrighted material (i.e., a book or a CD). All rights that are not provided for herein are reserved by Northwind.\n\n\n3. OTHER RESTRICTIONS\n(a) You shall not modify, change, reverse engineer, decompile, or disassemble the SOFTWARE and the copyright notice and copyrighted logo.\nUnauthorized copying, uploading to another network, distributing, modifying and/or attaching this software to other media or any other sales item is expressly forbidden.\n(b) You shall not loan, rent, lease, sublicense or transfer the SOFTWARE, either in whole or in part, to any third party. But you may permanently transfer the SOFTWARE and accompanying printed materials provided you retain no copies of the Software and recipient agrees to the terms of this License Agreement. If the SOFTWARE has been updated or upgraded, any transfer of the SOFTWARE must include the most recent update and all prior versions.\n(c) If this SOFTWARE contains multiple templates of media (such as floppy disks and CD-ROM) and these media contain the same software, you may use only the one form of media that is appropriate for your computer. You shall not use the remaining form(s) of media on another computer.\n(d) You may not use the Software from multiple locations of a multi-user or networked system at any time.\n\n\n4. NO WARRANTY\n\nNorthwind makes no warranty, either expressed or implied, with respect to any of the software, including, without limitation, any implied warranties of merchantability or fitness for a particular purpose.\n\n\n5. NO LIABILITY\n\nNorthwind can not reply to inquiries regarding this system software updater. Please read the instructions completely, and please note that you should use the SOFTWARE AT YOUR OWN RISK.\nIn no event shall Northwind be liable to end-users for any damages whatsoever, including but not limited to financial damages for any loss of profits or information arising from the use of, or inability to use this product. The foregoing provision is effective even if Northwind has been advised of the possibility of such damages. Even if the SOFTWARE has any material, verifiable, and reproducible program errors, Northwind shall have no liability to modify such errors.\n\n\n6. TERMINATION OF THE LICENSE\n\nNorthwind reserves the right to terminate this License Agreement if you fail to comply with any of the terms of this License Agreement. Upon such termination, you shall immediately stop using the SOFTWARE.\n\n\n7. GENERAL\n\n(a) Any provision of this Agreement which is prohibited or unenforceable in any jurisdiction shall be ineffective to the extent of such prohibition or unenforceability without affecting, impairing or invalidating the remaining provisions hereof.\n(b) This License Agreement shall be governed by and construed in accordance with the laws of State of California without reference to the principles of conflicts of laws.\n\n---------------------------------------------------------------------\nCopyright (C) 2011 Northwind Audio Company.   All rights reserved."); // NOI18N
		jTextArea1.setWrapStyleWord(true);
		// With the text area unfocusable, keyboard focus falls to the buttons.
		jTextArea1.setFocusable(false);
		jScrollPane1.setViewportView(jTextArea1);
		jButton1.setText("I Don't Agree, Exit");
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{jButton1ActionPerformed(evt);}
		});
		jButton2.setText("I Agree, Proceed");
		jButton2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{jButton2ActionPerformed(evt);}
		});
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Each button is fixed at 142 wide with a gap of at least 170 between them, so the button
		// row needs 142+170+142 = 454, matching the scroll pane's default width of 454.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 170, Short.MAX_VALUE).addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)).addContainerGap()));
		// The scroll pane has a fixed height of 379, then a gap of at least 45, then the two
		// buttons aligned on their text baseline, all between the container margins.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 379, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 45, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1).addComponent(jButton2)).addContainerGap()));
		// The dialog is not resizable, so the size computed here from the preferred sizes is
		// final.
		pack();
	}
	/**
	 * Order matters here: the choice is saved before the dialog hides and before startup runs, so
	 * startup code can already read the stored agreement.
	 */
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		Preferences prefs = new Preferences();
		prefs.setAgreement(Preferences.Agreement.YES);
		prefs.save();
		// Hiding a modal dialog releases the caller blocked in setVisible(true); that caller
		// resumes only after this handler returns.
		setVisible(false);
		StartUp.start();
	}
	/**
	 * Ends the JVM with status 0 without saving anything, so the agreement stays unrecorded.
	 */
	private void jButton1ActionPerformed(ActionEvent evt)
	{System.exit(0);}
}
