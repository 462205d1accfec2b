import java.io.File;

import javax.swing.filechooser.FileFilter;

    /**
     * Shows folders and Excel workbooks in the report's file chooser.
     */
    class xlsFilefilter extends FileFilter
    {
        public boolean accept(File f)
        {
            return f.isDirectory() || f.getName().toLowerCase().endsWith(".xls");
        }

        public String getDescription()
        {
            return "Excel workbook (*.xls)";
        }
    }
