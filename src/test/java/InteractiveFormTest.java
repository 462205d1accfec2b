import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Test;

public class InteractiveFormTest
{
    @Test
    public void confirmPairsAVehicleNumberAcrossRowsAndAveragesEachPath()
    {
        AnimationPanel animation = new AnimationPanel();
        new outputPanel(animation);
        InteractiveForm form = new InteractiveForm(animation);
        JTable table = form.table;
        form.tableModel.addEmptyRow();
        form.tableModel.addEmptyRow();
        // AA' (columns 0-1) and BB' (2-3): 1001 and 1002 each seen in two different rows, 1003
        // only at AA'; the time 5 in row 2 stands without a vehicle number.
        String[][] typed = { { "1001", "10", "1002", "50" }, { "1002", "20", "1001", "40" },
                { "1003", "15", "", "5" } };
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 4; column++)
                if (!typed[row][column].isEmpty()) table.setValueAt(typed[row][column], row, column);

        AppletWindow.button(form, "Confirm").doClick();
        // A second press gives the same trips and averages, not more.
        AppletWindow.button(form, "Confirm").doClick();
        assertEquals(2, form.Counter2);
        assertEquals(30f, InteractiveForm.UserABTravelTime, 1e-4f);
        assertEquals(760 / 30.0 * 3.6, form.UserABSpeed, 1e-4);
        assertEquals(0, form.Counter1 + form.Counter3 + form.Counter4);
        assertEquals(0f, InteractiveForm.UserCETravelTime, 0f);
    }
}
