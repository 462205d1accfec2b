/*
 * Starts the simulation applet once for the class and drives its controls as a user would: Insert,
 * Start, Pause, Reset, the speed slider and the observation table. The checks look at the static
 * vehicle array, the timer and the painted screen. Tests share the frame and AnimationPanel.cars,
 * so each test that needs vehicles inserts its own first. snapshot and runFor read the running
 * animation on the event thread and wait on its tick counter rather than on a fixed time.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The simulation applet started through the applet host stand-in, and its controls. */
public class SimulationAppletTest
{
    static JFrame frame;
    static AnimationPanel animation;
    static List<JTextField> inputs;

    @BeforeClass
    public static void start() throws Exception
    {
        frame = AppletWindow.start("SimulationApplet");
        animation = AppletWindow.one(frame, AnimationPanel.class);
        inputs = AppletWindow.all(AppletWindow.one(frame, InputPanel.class), JTextField.class);
    }

    /** Counts the vehicles per category (column 8), lane (column 1, index 5 + lane) and turn. */
    static int[] tally(int[][] cars)
    {
        // n[0] stays 0 because categories run 1 to 4; lane 0 counts go to n[5] and lane 1 counts
        // to n[6], and n[7] adds up the 0 or 1 turn flags, giving the number of turning vehicles.
        int[] n = new int[8];
        for (int[] car : cars)
        {
            n[car[8]]++;
            n[5 + car[1]]++;
            n[7] += car[2];
        }
        return n;
    }

    @Test
    public void startShowsTheWholeScreen() throws Exception
    {
        assertEquals(4, inputs.size());
        for (String b : new String[] { "Insert", "Start", "Pause", "Reset", "Get System Result",
                "Get User Result", "Confirm", "Report" })
            assertTrue(b, AppletWindow.button(frame, b).isShowing());
        JSlider slider = AppletWindow.one(animation, JSlider.class);
        assertTrue(slider.isShowing());
        // The label table is keyed by slider value, so key 0 is the slow end.
        assertEquals("Slow", ((JLabel) slider.getLabelTable().get(0)).getText());
        JTabbedPane tabs = AppletWindow.one(frame, JTabbedPane.class);
        assertEquals("Travel Time", tabs.getTitleAt(0));
        assertEquals("Average Speed", tabs.getTitleAt(1));
        assertEquals("Average Delay", tabs.getTitleAt(2));
        JTable table = AppletWindow.one(frame, JTable.class);
        assertTrue(table.isShowing());
        // The five station pairs, vehicle number and time at AA' to EE', take ten columns; the
        // eleventh is the narrow column 10.
        assertEquals(11, table.getColumnCount());
        List<Checkbox> boxes = AppletWindow.all(frame, Checkbox.class);
        // The type boxes are AWT Checkboxes, which all finds because they are Components too; .xls
        // comes first in component order.
        assertEquals(".xls", boxes.get(0).getLabel());
        assertEquals(".pdf", boxes.get(1).getLabel());

        final BufferedImage image = new BufferedImage(animation.getWidth(), animation.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        AppletWindow.onEdt(() -> animation.paint(image.getGraphics()));
        assertEquals(Color.lightGray.getRGB(), image.getRGB(300, 110));   // the east-west road
        assertEquals(Color.lightGray.getRGB(), image.getRGB(600, 400));   // the road to D
        assertEquals(Color.BLACK.getRGB(), image.getRGB(10, 290));        // a clock's box
        // Green pixels somewhere in the 40 × 18 px area right of the box show that the clock's
        // digits were drawn.
        boolean digits = false;
        for (int x = 50; x < 90; x++)
            for (int y = 286; y < 304; y++)
                digits |= new Color(image.getRGB(x, y)).getGreen() > 150;
        assertTrue("the clock shows its time", digits);
    }

    @Test
    public void insertMakesTheVehicleArray() throws Exception
    {
        AppletWindow.insert(frame, "12", "8", "25", "50");
        int[][] cars = AnimationPanel.cars;
        // 12 + 8 = 20 vehicles, of which 7 turn: 3 of the 12 turn left and 4 of the 8 turn right.
        assertEquals(20, cars.length);
        int[] n = tally(cars);
        assertEquals(12, n[6]);   // Approach 1, lane 1
        assertEquals(8, n[5]);
        assertEquals(9, n[1]);    // 12 less 25 % turning left
        assertEquals(3, n[3]);
        assertEquals(4, n[2]);    // 8 less 50 % turning right
        assertEquals(4, n[4]);
        assertEquals(7, n[7]);
        Set<Integer> numbers = new HashSet<Integer>();
        for (int[] car : cars)
        {
            numbers.add(car[9]);
            // Approach 1 (lane 1) vehicles start at x ≥ 1240 on row 190 and Approach 2 (lane 0)
            // ones at x ≤ -20 on row 125, so all start off screen.
            assertTrue(car[1] == 1 ? car[3] >= 1240 && car[4] == 190 : car[3] <= -20 && car[4] == 125);
        }
        // Each vehicle gets its own number.
        assertEquals(20, numbers.size());

        try
        {
            AppletWindow.insert(frame, "ten", "8", "25", "50");
            fail("non-numeric text was taken");
        }
        catch (NumberFormatException expected)
        {
        }
        // The bad input throws out of the Insert action through onEdt, and the array from the
        // earlier insert is still the one in place.
        assertSame(cars, AnimationPanel.cars);
    }

    /** Position of the first vehicle on Approach 2 and the clock, in tenths. */
    static int[] snapshot() throws Exception
    {
        final int[] s = new int[3];
        AppletWindow.onEdt(() -> {
            // Lane 0 vehicles move right, so the largest x belongs to the front one; MIN_VALUE
            // remains if lane 0 is empty.
            s[0] = Integer.MIN_VALUE;
            for (int[] car : AnimationPanel.cars)
                if (car[1] == 0) s[0] = Math.max(s[0], car[3]);
            s[1] = animation.minutes * 10 + animation.ClockCounter;
            // actual_count grows by one each tick and is the count runFor waits on.
            s[2] = animation.actual_count;
        });
        return s;
    }

    static int[] runFor(int ticks) throws Exception
    {
        int[] before = snapshot();
        // Waits in 50 ms steps, at most 200 of them (10 s), until the count has grown by ticks,
        // and returns the latest snapshot even if it has not.
        for (int i = 0; i < 200 && snapshot()[2] < before[2] + ticks; i++)
            Thread.sleep(50);
        return snapshot();
    }

    @Test
    public void startMovesVehiclesAndClocksAndPauseStopsThem() throws Exception
    {
        // With no turns, each tick is expected to move the front Approach 2 vehicle one px and the
        // clock one tenth.
        AppletWindow.insert(frame, "2", "2", "0", "0");
        int[] before = snapshot();
        AppletWindow.click(frame, "Start");
        assertTrue(animation.timer1.isRunning());
        runFor(3);
        AppletWindow.click(frame, "Pause");
        assertFalse(animation.timer1.isRunning());
        int[] paused = snapshot();
        int ticks = paused[2] - before[2];
        assertTrue(ticks >= 3);
        assertEquals(ticks, paused[0] - before[0]);
        assertEquals(ticks, paused[1] - before[1]);
        // Nothing may change while paused, even after 300 ms.
        Thread.sleep(300);
        assertArrayEquals(paused, snapshot());

        AppletWindow.click(frame, "Start");
        int[] resumed = runFor(2);
        AppletWindow.click(frame, "Pause");
        // Start resumes from where Pause left the vehicle.
        assertTrue(resumed[0] > paused[0]);
    }

    @Test
    public void speedSliderSetsTheTimerDelay() throws Exception
    {
        JSlider slider = AppletWindow.one(animation, JSlider.class);
        // The value is set on the event thread, so the slider's listener runs as it would for a
        // user.
        AppletWindow.onEdt(() -> slider.setValue(0));
        assertEquals(1000, animation.timer1.getDelay());
        AppletWindow.onEdt(() -> slider.setValue(10));
        assertEquals(1, animation.timer1.getDelay());
        AppletWindow.onEdt(() -> slider.setValue(5));
        assertEquals(100, animation.timer1.getDelay());
    }

    @Test
    public void resetMakesTheVehiclesAgainAndClearsInputsAndTravelTimes() throws Exception
    {
        AppletWindow.insert(frame, "4", "4", "50", "50");
        int[][] inserted = AnimationPanel.cars;
        AppletWindow.click(frame, "Start");
        AppletWindow.onEdt(() -> {
            // A result is shown and its field enabled, as after a run, so that Reset has something
            // to clear.
            outputPanel.tfApproach1.setText("76.0");
            outputPanel.tfApproach1.setEnabled(true);
        });

        AppletWindow.click(frame, "Reset");
        assertFalse(animation.timer1.isRunning());
        int[][] cars = AnimationPanel.cars;
        // Reset builds a new array with the same split by category, lane and turn, and puts every
        // vehicle back off screen.
        assertNotSame(inserted, cars);
        assertArrayEquals(tally(inserted), tally(cars));
        for (int[] car : cars)
            assertTrue(car[3] <= -20 || car[3] >= 1240);
        for (JTextField input : inputs)
            assertEquals("00", input.getText());
        for (JTextField output : new JTextField[] { outputPanel.tfApproach1, outputPanel.tfApproach2,
                outputPanel.tfApproach3, outputPanel.tfApproach4 })
        {
            assertEquals("00", output.getText());
            assertFalse(output.isEnabled());
        }
    }

    @Test
    public void observationTableTakesNumbersAndAddsRows() throws Exception
    {
        JTable table = AppletWindow.one(frame, JTable.class);
        AppletWindow.onEdt(() -> {
            // Cells are typed as strings, and the form stores them as floats in recordObj at the
            // same row and column.
            table.setValueAt("1234", 0, 0);
            table.setValueAt("12.5", 0, 1);
            // Moving past the last column puts the focus on the narrow column 10.
            table.getCellRenderer(0, 10).getTableCellRendererComponent(table, null, true, true, 0, 10);
        });
        assertEquals(1234f, InteractiveForm.recordObj[0][0], 0f);
        assertEquals(12.5f, InteractiveForm.recordObj[0][1], 0f);

        // Rendering column 10 with focus adds the second row and selects it.
        assertEquals(2, table.getRowCount());
        assertEquals(1, table.getSelectedRow());

        final AtomicReference<Object> message = new AtomicReference<Object>();
        Consumer<JDialog> ok = d -> {
            JOptionPane pane = AppletWindow.one(d, JOptionPane.class);
            message.set(pane.getMessage());
            pane.setValue(JOptionPane.OK_OPTION);
        };
        // The dialog answer starts first, since setValueAt does not return until the message
        // dialog is closed.
        AppletWindow.answer(ok);
        AppletWindow.onEdt(() -> table.setValueAt("12a", 1, 1));
        assertEquals("Enter only numeric Values", message.get());
        // The rejected value leaves the stored float for that cell at 0.
        assertEquals(0f, InteractiveForm.recordObj[1][1], 0f);
    }
}
