/*
 * Checks that Get Delay writes a delay into tfCEDelay, and that a zero or non-numeric approach
 * speed leaves the last value there. It drives the panel through AppletWindow's lookup helpers and
 * the static AnimationPanel.Lane1Major.
 */
import static org.junit.Assert.*;

import javax.swing.JTextField;

import org.junit.Test;

public class outputPanelTest
{
    @Test
    public void aZeroFreeFlowSpeedKeepsTheLastFreeFlowTime() throws Exception
    {
        outputPanel output = new outputPanel(new AnimationPanel());
        JTextField speed = AppletWindow.field(output, "tfApproach13");
        JTextField delay = AppletWindow.field(output, "tfCEDelay");
        // Lane1Major is static, so this value stays for later panels and tests in the same JVM.
        AnimationPanel.Lane1Major = 80;

        AppletWindow.button(output, "Get Delay").doClick();
        assertEquals("80.0", delay.getText());
        speed.setText("36");
        AppletWindow.button(output, "Get Delay").doClick();
        assertEquals("4.0", delay.getText());
        speed.setText("00");
        AppletWindow.button(output, "Get Delay").doClick();
        assertEquals("4.0", delay.getText());
        // No confirmed observations: the user delays keep their text.
        assertEquals("00", AppletWindow.<JTextField>field(output, "tfCEuserDelay").getText());

        speed.setText("fast");
        AnimationPanel.Lane1Major = 90;
        try
        {
            // doClick runs the listener on this thread, so the parse failure reaches this catch.
            AppletWindow.button(output, "Get Delay").doClick();
            fail("non-numeric speed was taken");
        }
        catch (NumberFormatException expected)
        {
        }
        // Still 4.0 although Lane1Major is now 90, so the failed click wrote nothing.
        assertEquals("4.0", delay.getText());
    }
}
