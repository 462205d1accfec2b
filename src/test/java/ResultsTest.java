/*
 * Runs the simulation applet once to the end with 6 vehicles on each approach and 50 % turning. It
 * then derives the expected results from the finished vehicle array and checks against them the
 * system and user travel times, speeds and delays, and the Excel and PDF reports. runToTheEnd
 * fills vehicle and mean, which the time, number and travel helpers read. The report tests reach
 * the file chooser and the replace prompt through AppletWindow.answer, started before the click
 * that opens them.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The results of one finished run. They are static in the program, so the tests run in name order:
 * Confirm first, then the delay and the reports that read what it confirmed, then the tests that
 * change the observations; the system results do not depend on them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResultsTest
{
    static JFrame frame;
    static AnimationPanel animation;
    static outputPanel output;
    /** Per category 1 to 4 (CE, AB, CD, AD): a vehicle's row in cars, and the mean travel time. */
    static int[] vehicle = new int[5];
    static double[] mean = new double[5];

    @BeforeClass
    public static void runToTheEnd() throws Exception
    {
        frame = AppletWindow.start("SimulationApplet");
        animation = AppletWindow.one(frame, AnimationPanel.class);
        output = AppletWindow.one(frame, outputPanel.class);
        // With 50 % turning, each approach's 6 vehicles split 3 and 3, so each of the four
        // categories has 3 vehicles and no mean below divides by zero.
        AppletWindow.insert(frame, "6", "6", "50", "50");

        AppletWindow.click(frame, "Get System Result");
        // Pressed while the vehicles have not yet moved, the button leaves the initial "00".
        assertEquals("no result before the run ends", "00", outputPanel.tfApproach1.getText());

        // The timer's tick, run on the event thread until every vehicle has passed its end point.
        AppletWindow.onEdt(() -> {
            // All ticks run in one event-thread task; the 200000 cap stops the loop if the run
            // never ends.
            for (int t = 0; t < 200000 && !animation.calculate; t++)
                animation.timer1.getActionListeners()[0].actionPerformed(null);
        });
        final BufferedImage image = new BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB);
        // Painting after the run has ended computes the static averages that the output panel
        // shows.
        AppletWindow.onEdt(() -> animation.paint(image.getGraphics()));

        int[] count = new int[5];
        int[][] cars = AnimationPanel.cars;
        for (int i = 0; i < cars.length; i++)
        {
            // Columns 6 and 7 hold the ticks at which a vehicle passed its start and end points,
            // and column 8 holds its category; a tick is a tenth of a second, so ticks 1234 to
            // 1994 add 76.0 s. vehicle keeps the last row seen for each category.
            vehicle[cars[i][8]] = i;
            mean[cars[i][8]] += (cars[i][7] - cars[i][6]) / 10.0;
            count[cars[i][8]]++;
        }
        for (int c = 1; c <= 4; c++) mean[c] /= count[c];
    }

    static float number(JTextField field)
    {
        // Output fields read as a value, a space and a unit, as in "77.0 seconds"; only the value
        // is parsed.
        return Float.parseFloat(field.getText().split(" ")[0]);
    }

    @Test
    public void systemTravelTimesAreTheMeansOfEachPath() throws Exception
    {
        AppletWindow.click(output.travelTimeSystemPanel, "Get System Result");
        assertEquals(mean[1], number(outputPanel.tfApproach1), 1e-3);
        assertEquals(mean[2], number(outputPanel.tfApproach2), 1e-3);
        assertEquals(mean[3], number(outputPanel.tfApproach3), 1e-3);
        assertEquals(mean[4], number(outputPanel.tfApproach4), 1e-3);
    }

    @Test
    public void systemSpeedsArePathLengthsOverTheMeans() throws Exception
    {
        AppletWindow.onEdt(() -> outputPanel.avgSpeedsystemResult.doClick());
        // Speed in km/h is path length in metres over mean seconds, times 3.6: CE and AB are 760
        // m, CD 338.3786 m and AD 715.0676 m.
        assertEquals(760 / mean[1] * 3.6, number(outputPanel.tfApproach12), 0.02);
        assertEquals(760 / mean[2] * 3.6, number(outputPanel.tfApproach22), 0.02);
        assertEquals(338.3786 / mean[3] * 3.6, number(outputPanel.tfApproach32), 0.02);
        assertEquals(715.0676 / mean[4] * 3.6, number(outputPanel.tfApproach42), 0.02);
    }

    /** Seconds at which the vehicle of a category passed its start (column 6) or end (7). */
    static String time(int category, int column)
    {
        // Tenths become seconds as a float string, the form the table accepts: 1234 gives "123.4".
        return String.valueOf(AnimationPanel.cars[vehicle[category]][column] / 10.0f);
    }

    static String number(int category)
    {
        // Column 9 holds the vehicle number used by the table and the reports.
        return String.valueOf(AnimationPanel.cars[vehicle[category]][9]);
    }

    static double travel(int category)
    {
        int[] car = AnimationPanel.cars[vehicle[category]];
        return (car[7] - car[6]) / 10.0;
    }

    @Test
    public void confirmedObservationsGiveUserTimesAndSpeeds() throws Exception
    {
        JTable table = AppletWindow.one(frame, JTable.class);
        // Columns: AA' 0-1, BB' 2-3, CC' 4-5, DD' 6-7, EE' 8-9; one vehicle of each path a row.
        int[][] seen = { { 2, 0, 2 }, { 1, 4, 8 }, { 3, 4, 6 }, { 4, 0, 6 } };
        AppletWindow.onEdt(() -> {
            for (int row = 0; row < 4; row++)
            {
                // The table already has one row, so rows are added only after the first.
                if (row > 0) ((InteractiveTableModel) table.getModel()).addEmptyRow();
                int category = seen[row][0];
                table.setValueAt(number(category), row, seen[row][1]);
                table.setValueAt(time(category, 6), row, seen[row][1] + 1);
                table.setValueAt(number(category), row, seen[row][2]);
                table.setValueAt(time(category, 7), row, seen[row][2] + 1);
            }
        });
        AppletWindow.click(frame, "Confirm");

        AppletWindow.onEdt(() -> outputPanel.userResult.doClick());
        // With one observed vehicle per path, each user travel time equals that vehicle's end time
        // less its start time.
        assertEquals(travel(1), number(outputPanel.tfUserApproach1), 1e-3);
        assertEquals(travel(2), number(outputPanel.tfUserApproach2), 1e-3);
        assertEquals(travel(3), number(outputPanel.tfUserApproach3), 1e-3);
        assertEquals(travel(4), number(outputPanel.tfUserApproach4), 1e-3);
        AppletWindow.onEdt(() -> outputPanel.avgSpeeduserResult.doClick());
        assertEquals(760 / travel(1) * 3.6, number(outputPanel.tfUserApproach12), 1e-3);
        assertEquals(760 / travel(2) * 3.6, number(outputPanel.tfUserApproach22), 1e-3);
        // User speeds use 386.56854 m for CD and 707.1267 m for AD, not the system lengths.
        assertEquals(386.56854 / travel(3) * 3.6, number(outputPanel.tfUserApproach32), 1e-3);
        assertEquals(707.1267 / travel(4) * 3.6, number(outputPanel.tfUserApproach42), 1e-3);
    }

    @Test
    public void delayIsTravelTimeLessFreeFlowTime() throws Exception
    {
        String[] speeds = { "tfApproach13", "tfApproach23", "tfApproach33", "tfApproach43" };
        for (String name : speeds)
        {
            JTextField speed = AppletWindow.field(output, name);
            AppletWindow.onEdt(() -> speed.setText("40"));
        }
        AppletWindow.click(frame, "Get Delay");
        // Free-flow time is path length times 3.6 over 40 km/h: 760 m gives 2736 / 40 = 68.4 s,
        // and the CD and AD numbers are 338.3786 and 715.0676 times 3.6. Both the system and the
        // user delays are measured against these same times.
        double[] freeflow = { 0, 2736.0 / 40, 2736.0 / 40, 1218.16296 / 40, 2574.24336 / 40 };
        String[] paths = { "", "CE", "AB", "CD", "AD" };
        for (int c = 1; c <= 4; c++)
        {
            assertEquals(mean[c] - freeflow[c],
                    number(AppletWindow.<JTextField>field(output, "tf" + paths[c] + "Delay")), 1e-3);
            assertEquals(travel(c) - freeflow[c],
                    number(AppletWindow.<JTextField>field(output, "tf" + paths[c] + "userDelay")), 1e-3);
        }
    }

    /** Has the straight vehicles of both approaches queue behind a turning one: 2117 tenths. */
    static void queueStraightVehicles()
    {
        // 2117 tenths is 211.7 s, so the 760 m paths give 760 / 211.7 * 3.6 = 12.923949 km/h in
        // the reports.
        for (int c = 1; c <= 2; c++)
            AnimationPanel.cars[vehicle[c]][7] = AnimationPanel.cars[vehicle[c]][6] + 2117;
    }

    /** Presses Report with one type ticked and answers the chooser with the given action. */
    static void press(boolean xls, Consumer<JDialog> chooserAnswer) throws Exception
    {
        AppletWindow.onEdt(() -> {
            InteractiveForm.xls.setState(xls);
            InteractiveForm.pdf.setState(!xls);
        });
        // The answering thread starts first because click does not return until the chooser
        // closes.
        AppletWindow.answer(chooserAnswer);
        AppletWindow.click(frame, "Report");
    }

    /** Names the file in the chooser; the program adds the type. */
    static Consumer<JDialog> choose(File file)
    {
        return d -> {
            JFileChooser chooser = AppletWindow.one(d, JFileChooser.class);
            // The name has no extension; report expects the program to add .xls or .pdf.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    static File report(boolean xls, String type) throws Exception
    {
        // A new temporary folder on each call means the chosen name never exists yet, so no
        // replace prompt appears.
        File folder = Files.createTempDirectory("report").toFile();
        press(xls, choose(new File(folder, "experiment")));
        return new File(folder, "experiment" + type);
    }

    @Test
    public void excelReportListsSystemAndUserObservations() throws Exception
    {
        queueStraightVehicles();
        report(true, ".xls");
        // The second report goes to a new file and must start at the same rows as the first.
        Sheet sheet = Workbook.getWorkbook(report(true, ".xls")).getSheet("Experiment Report");
        assertEquals("System Computed Observations", sheet.getCell(0, 0).getContents());
        int[][] cars = AnimationPanel.cars;
        int straight = 0;
        for (int row = 2; row < cars.length + 2; row++)
        {
            int i = 0;
            while (!String.valueOf(cars[i][9]).equals(sheet.getCell(3, row).getContents())) i++;
            assertEquals(String.valueOf(cars[i][8]), sheet.getCell(0, row).getContents());
            assertEquals(String.valueOf((cars[i][7] - cars[i][6]) / 10.0f), sheet.getCell(6, row).getContents());
            if (cars[i][7] - cars[i][6] == 2117)
            {
                assertEquals("12.923949", sheet.getCell(7, row).getContents());
                straight++;
            }
        }
        assertEquals(2, straight);
        // The summary sits four rows below the last vehicle row, in column 2, as the value
        // followed by its unit.
        assertEquals(AnimationPanel.Lane1Major + " seconds", sheet.getCell(2, cars.length + 6).getContents());

        assertEquals("User Computed Observations", sheet.getCell(14, 0).getContents());
        // The user table starts at column 14 with vehicle numbers in column 17; CE is the first of
        // the four confirmed rows and AD the fourth.
        assertEquals(number(1), sheet.getCell(17, 2).getContents());
        assertEquals(number(4), sheet.getCell(17, 5).getContents());
        assertEquals(InteractiveForm.UserCETravelTime + " seconds", sheet.getCell(16, 9).getContents());
    }

    static String text(File pdf) throws Exception
    {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        return text.toString();
    }

    @Test
    public void pdfReportListsSystemAndUserTables() throws Exception
    {
        queueStraightVehicles();
        // Line breaks become spaces, so text that wraps across lines still matches.
        String all = text(report(false, ".pdf")).replace("\n", " ");
        assertTrue(all.contains("System Computed Observations"));
        assertTrue(all.contains("User Computed Observations"));
        for (int[] car : AnimationPanel.cars)
            assertTrue(all.contains(String.valueOf(car[9])));
        // The optional space lets the number match where a cell wraps it; split with -1 keeps
        // trailing empty pieces, so the piece count less one is the number of matches, here the
        // two queued straight vehicles.
        assertEquals(2, all.split("12\\.92394 ?9", -1).length - 1);
        assertTrue(all.contains(InteractiveForm.UserABTravelTime + " seconds"));
    }

    /** A vehicle typed at AA' and BB' in three rows makes nine trips, more than the table's rows. */
    @Test
    public void repeatedVehicleIsReportedOnEveryTrip() throws Exception
    {
        JTable table = AppletWindow.one(frame, JTable.class);
        InteractiveForm form = AppletWindow.one(frame, InteractiveForm.class);
        float travelTime = InteractiveForm.UserABTravelTime;
        AppletWindow.onEdt(() -> {
            for (int i = 0; i < 2; i++)
            {
                // Each new row copies row 0's AB number and times at AA' and BB'; three rows of
                // the same vehicle pair every AA' entry with every BB' entry, 3 × 3 = 9 trips.
                int row = table.getRowCount();
                ((InteractiveTableModel) table.getModel()).addEmptyRow();
                for (int column = 0; column < 4; column++)
                    table.setValueAt(table.getValueAt(0, column), row, column);
            }
        });
        AppletWindow.click(frame, "Confirm");
        assertEquals(9, form.Counter2);
        // All nine trips have the same times, so the AB average is unchanged.
        assertEquals(travelTime, InteractiveForm.UserABTravelTime, 1e-4f);

        Sheet sheet = Workbook.getWorkbook(report(true, ".xls")).getSheet("Experiment Report");
        // CE and CD one row each, then the nine AB trips, then AD.
        for (int row = 4; row < 13; row++)
            assertEquals(number(2), sheet.getCell(17, row).getContents());
        // Rows 4 to 12 hold the nine AB trips after CE at row 2 and CD at row 3, so AD lands at
        // row 13.
        assertEquals(number(4), sheet.getCell(17, 13).getContents());

        // One system row and nine user rows.
        assertEquals(10, text(report(false, ".pdf")).split("2 A B " + number(2) + " ", -1).length - 1);
    }

    @Test
    public void reportCancelledInTheChooserOrAtTheReplacePromptWritesNothing() throws Exception
    {
        InteractiveForm form = AppletWindow.one(frame, InteractiveForm.class);
        File folder = Files.createTempDirectory("report").toFile();
        for (boolean xls : new boolean[] { true, false })
        {
            // fileName is the file the previous Report wrote; deleting it and then cancelling
            // shows that a cancel writes nothing, not even to the last name used.
            File earlier = form.fileName;
            assertTrue(earlier.delete());
            press(xls, d -> AppletWindow.one(d, JFileChooser.class).cancelSelection());
            assertFalse(earlier.exists());

            File kept = new File(folder, "kept" + (xls ? ".xls" : ".pdf"));
            // The kept file exists, so choosing its name raises the replace prompt, which a second
            // answering thread, started once the chooser is approved, answers with Cancel.
            Files.write(kept.toPath(), "kept".getBytes());
            press(xls, choose(new File(folder, "kept")).andThen(d -> AppletWindow.answer(
                    prompt -> AppletWindow.one(prompt, JOptionPane.class).setValue(JOptionPane.CANCEL_OPTION))));
            // The content written above survives, so the report did not overwrite it.
            assertEquals("kept", new String(Files.readAllBytes(kept.toPath())));
        }
    }
}
