import java.io.File;

import javax.swing.filechooser.FileFilter;

    /**
     * Shows folders and PDF documents in the report's file chooser.
     */
    class pdfFilefilter extends FileFilter
    {
        public boolean accept(File f)
        {
            return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
        }

        public String getDescription()
        {
            return "PDF document (*.pdf)";
        }
    }
