/*
 * Shows a small fixed-size dialog with a version label, text labels and a button styled as a web
 * link, all placed at absolute positions. The constructor builds the components, centres the
 * dialog and then writes the static version string into its label. Clicking the button asks the
 * platform desktop to open a fixed address in the default browser. Every failure there is printed
 * to standard error instead of being thrown.
 */
package mainpage;

import java.awt.Desktop;

public class About extends javax.swing.JDialog {

    /**
     * Public and static, so other code can read or change it without opening the dialog; the
     * constructor reads it once, so a change shows only in dialogs built afterwards.
     */
    public static String version = "1.01.002";
    
    public About() {
        initComponents();
        // Must follow initComponents, because pack() there fixes the size the centring uses;
        // setting the location also replaces the platform placement requested inside
        // initComponents.
        setLocationRelativeTo(null);
        // Replaces the placeholder text that initComponents gives this label.
        jLabel1.setText("version : " + version);
    }
    
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(java.awt.Color.orange);
        setLocationByPlatform(true);
        setMinimumSize(new java.awt.Dimension(300, 230));
        setResizable(false);
        // With no layout manager each component is placed only by its setBounds call, so pack()
        // has no layout to size from and the 300 by 230 minimum set above decides the window size.
        getContentPane().setLayout(null);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Copyright(C)2011 Sample Instruments Ltd. ");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 100, 293, 14);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("All rights reserved.");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 120, 293, 14);

        // HTML text makes the button render like a hyperlink; the border is set but not painted,
        // so the button shows no outline.
        jButton1.setText("<html><a href=\\\"www.sample-instruments.example\\\">www.sample-instruments.example</a>");
        jButton1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jButton1.setBorderPainted(false);
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton1.setHideActionText(true);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(80, 150, 135, 17);

        // The image is looked up on the classpath from the package root, so it must be packaged at
        // this path for the dialog to build.
        jLabel16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mainpage/roland_logo1.gif"))); // NOI18N
        jLabel16.setText("jLabel16");
        getContentPane().add(jLabel16);
        jLabel16.setBounds(80, 10, 160, 60);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(90, 70, 130, 14);

        pack();
    }

    
    /**
     * Runs on the event thread for each click; none of the failure branches stops the dialog or
     * throws.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        final String LOCALIZED_URL = "http://www.sample-instruments.example";
        

        // Only this click fails; the application keeps running.
        if(!Desktop.isDesktopSupported()) { 
         System.err.println( "Desktop is not supported (fatal)" ); 
         return; 
      } 


      Desktop desktop = Desktop.getDesktop(); 
      if(!desktop.isSupported(Desktop.Action.BROWSE)) { 
         System.err.println( "Desktop doesn't support the browse action (fatal)" ); 
      } 

      // Any exception from building the URI or from browse, including an unsupported action, is
      // caught here and only its message is printed.
      try { 
         desktop.browse(new java.net.URI(LOCALIZED_URL)); 
      } 
      catch ( Exception e ) { 
         System.err.println( e.getMessage() ); 
      } 
        
    }
    

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
  
}
