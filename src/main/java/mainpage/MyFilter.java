/*
 * File chooser filter that shows folders plus set files whose suffix depends on mainpage.fr_model:
 * .ST3 for FR3X and FR1X, .SET for every other model.
 */
package mainpage;

import java.io.File;

class MyFilter extends javax.swing.filechooser.FileFilter {
    public boolean accept(File file) {
        // Directories always pass so the user can browse into them; the suffix checks are
        // case-sensitive, so a lower-case .set or .st3 file is hidden.
        if ( file.isDirectory()) return true;
        if ( mainpage.fr_model==StartUp.vacc.FR7X )
            return file.getName().endsWith(".SET");
        else
        if ( ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X ) )
            return file.getName().endsWith(".ST3");
        else
            return file.getName().endsWith(".SET");
    }
    public String getDescription() {
        if ( mainpage.fr_model==StartUp.vacc.FR3X || mainpage.fr_model==StartUp.vacc.FR1X )
            return "ST3";
        else
            return "SET";
    }
}
