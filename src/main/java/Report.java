/*
 * On applet init, uses JExcelApi to write a workbook named TestReport.xls in the working directory
 * with one sheet, "Experiment Report". Cell A1 holds "User Name" and A2 holds "Sample User", both
 * in a centred, wrapped, thin-bordered 10-point font. The file is created or overwritten on every
 * init.
 */
import java.io.File;

import javax.swing.JApplet;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class Report extends JApplet {
    
  
    public void init() {
        
        WorkbookSettings ws = new WorkbookSettings();
       try
       {
        WritableWorkbook workbook   = Workbook.createWorkbook(new File("TestReport.xls"),ws);
        WritableSheet workSheet = workbook.createSheet("Experiment Report",0);
      
       WritableFont normalFont = new WritableFont(WritableFont.createFont("MS Sans Serif"),10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE);
       WritableCellFormat normalFormat = new WritableCellFormat(normalFont);
       normalFormat.setWrap(true);
       normalFormat.setAlignment(Alignment.CENTRE);
       normalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
       normalFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
      
       // Label takes column then row, so (0,0) is A1 and (0,1) is the cell below it.
       workSheet.addCell(new Label(0,0,"User Name",normalFormat));
       workSheet.addCell(new Label(0,1,"Sample User",normalFormat));
       // write must come before close, since close finishes the file.
       workbook.write();
       workbook.close();
       
    }
catch(Exception e)
{
// Any failure only prints its stack trace. If it happens after the workbook is created, the
// workbook is left unclosed.
e.printStackTrace();
}
} 
}
