/*
 * File chooser filter that shows folders plus .SET and .ST3 files in either all upper or all lower
 * case, whatever the model.
 */
package mainpage;

import java.io.File;

class MyFilterBoth extends javax.swing.filechooser.FileFilter {
    public boolean accept(File file) {
        // Directories always pass so the user can browse into them.
        if ( file.isDirectory()) return true;
        // Works the same for all models.
        return ((file.getName().endsWith(".SET")) || (file.getName().endsWith(".set")) || (file.getName().endsWith(".ST3")) || (file.getName().endsWith(".st3")));
    }
    public String getDescription() {
            return "SET,ST3";
    }
}
