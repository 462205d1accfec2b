/*
 * Checks hasEmptyRow on a model built with the form's column names: false with no rows, true for a
 * new row even with only spaces typed, and false once a time is entered.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class InteractiveTableModelTest
{
    @Test
    public void onlyALastRowWithEveryCellBlankIsEmpty()
    {
        InteractiveTableModel model = new InteractiveTableModel(InteractiveForm.columnNames);
        assertFalse(model.hasEmptyRow());
        model.addEmptyRow();
        assertTrue(model.hasEmptyRow());
        model.setValueAt("  ", 0, InteractiveTableModel.VEHICLENOAA_INDEX);
        assertTrue(model.hasEmptyRow());
        model.setValueAt("12", 0, InteractiveTableModel.TIMEEE_INDEX);
        assertFalse(model.hasEmptyRow());
    }
}
