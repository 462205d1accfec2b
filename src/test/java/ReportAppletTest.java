import static org.junit.Assert.*;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

/** The Report applet, started in the host, writes TestReport.xls where it was started. */
public class ReportAppletTest
{
    @Test
    public void reportAppletWritesTestReport() throws Exception
    {
        File written = new File("TestReport.xls");
        written.delete();
        AppletWindow.start("Report");
        Sheet sheet = Workbook.getWorkbook(written).getSheet("Experiment Report");
        assertEquals("User Name", sheet.getCell(0, 0).getContents());
        assertEquals("Sample User", sheet.getCell(0, 1).getContents());
    }
}
