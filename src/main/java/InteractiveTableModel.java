/*
 * Table model for an editable grid of ten string columns (five pairs of vehicle number and time),
 * storing one Record per row in a Vector. getValueAt and setValueAt map each column constant to
 * the matching Record getter or setter, and setValueAt notifies listeners of the changed cell.
 * hasEmptyRow and addEmptyRow let a caller keep a blank row at the bottom. Headers come from the
 * array passed to the constructor, and its length sets the column count.
 */
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

    public class InteractiveTableModel extends AbstractTableModel
    {

        public static final int VEHICLENOAA_INDEX = 0;
        public static final int TIMEAA_INDEX = 1;
        public static final int VEHICLENOBB_INDEX = 2;
        public static final int TIMEBB_INDEX = 3;
        public static final int VEHICLENOCC_INDEX = 4;
        public static final int TIMECC_INDEX = 5;
        public static final int VEHICLENODD_INDEX = 6;
        public static final int TIMEDD_INDEX = 7;
        public static final int VEHICLENOEE_INDEX = 8;
        public static final int TIMEEE_INDEX = 9;

        /**
         * The column at index 10 has no Record field behind it; it is read-only and getValueAt
         * returns a fresh Object for it.
         */
        public static final int HIDDEN_INDEX = 10;

        protected String[] columnNames;
        /**
         * The Vector is raw, and every read casts its elements to Record, so storing any other
         * type makes getValueAt, setValueAt and hasEmptyRow throw ClassCastException.
         */
        protected Vector dataVector;


        /**
         * The array is kept as given, so the caller's array sets both the header text and how many
         * columns the table shows.
         */
        public InteractiveTableModel(String[] columnNames)
        
        {
        this.columnNames = columnNames;
        dataVector = new Vector();
        }

    
        public String getColumnName(int column)
        
        {return columnNames[column];}

   
        /**
         * Every column except HIDDEN_INDEX is editable, including indexes beyond the ten data
         * columns.
         */
        public boolean isCellEditable(int row, int column)
        
           {
            if ( column == HIDDEN_INDEX )
            return false;
            else
            return true;
            }

  
         public Class getColumnClass(int column)
        
           {
            
            // The ten data columns report String, so the table edits them as text. The hidden
            // column and any other index report Object.
            switch ( column )
        
            {
            case VEHICLENOAA_INDEX: return String.class;
            case TIMEAA_INDEX: return String.class;
            case VEHICLENOBB_INDEX: return String.class;
            case TIMEBB_INDEX: return String.class;
            case VEHICLENOCC_INDEX: return String.class;
            case TIMECC_INDEX: return String.class;
            case VEHICLENODD_INDEX: return String.class;
            case TIMEDD_INDEX: return String.class;
            case VEHICLENOEE_INDEX: return String.class;
            case TIMEEE_INDEX: return String.class;        
            case HIDDEN_INDEX: return Object.class;
            default: return Object.class;
                }
            
          }

        public Object getValueAt(int row, int column)
        {
           // A row index outside the Vector makes get throw ArrayIndexOutOfBoundsException.
           Record record = (Record)dataVector.get(row);
           switch ( column )
            {
            case VEHICLENOAA_INDEX: return record.getVehicleAA_No();         
            case TIMEAA_INDEX: return record.getTimeAA();
            case VEHICLENOBB_INDEX: return record.getVehicleBB_No();
            case TIMEBB_INDEX: return record.getTimeBB();
            case VEHICLENOCC_INDEX: return record.getVehicleCC_No();
            case TIMECC_INDEX: return record.getTimeCC();
            case VEHICLENODD_INDEX: return record.getVehicleDD_No();
            case TIMEDD_INDEX: return record.getTimeDD();
            case VEHICLENOEE_INDEX: return record.getVehicleEE_No();
            case TIMEEE_INDEX: return record.getTimeEE();
            default: return new Object();
            }
        }
		
     
         /**
          * The incoming value is cast to String, so a non-String value throws ClassCastException
          * before anything is stored. An unknown column only prints a message, but a cell update
          * is still fired.
          */
         public void setValueAt(Object value, int row, int column)
        
        {
            Record record = (Record)dataVector.get(row);
            switch ( column )
              {
            case VEHICLENOAA_INDEX: record.setVehicleAA_No((String)value); break;         
            case TIMEAA_INDEX: record.setTimeAA((String)value); break;
            case VEHICLENOBB_INDEX: record.setVehicleBB_No((String)value); break;
            case TIMEBB_INDEX: record.setTimeBB((String)value); break;
            case VEHICLENOCC_INDEX: record.setVehicleCC_No((String)value); break;
            case TIMECC_INDEX: record.setTimeCC((String)value); break;
            case VEHICLENODD_INDEX: record.setVehicleDD_No((String)value); break;
            case TIMEDD_INDEX: record.setTimeDD((String)value); break;
            case VEHICLENOEE_INDEX: record.setVehicleEE_No((String)value); break;
            case TIMEEE_INDEX: record.setTimeEE((String)value); break;           
            default: System.out.println("invalid index");
            }
            // Firing the update lets the table repaint just this cell.
            fireTableCellUpdated(row, column);
            
         }

        public int getRowCount()
        {return dataVector.size();}
        public int getColumnCount()
        {return columnNames.length;}

        public boolean hasEmptyRow()
        
          {
            // An empty model reports no empty row, so a caller that adds a row only when this
            // returns false gets a first row.
            if (dataVector.size() == 0) return false;
            
            Record lastRecord = (Record)dataVector.get(dataVector.size() - 1);
            
            // The last row counts as empty only if all ten fields are blank after trimming. A null
            // stored through a setter would make trim throw NullPointerException.
            if (lastRecord.getVehicleAA_No().trim().equals("") &&
                lastRecord.getTimeAA().trim().equals("") &&
                lastRecord.getVehicleBB_No().trim().equals("") &&
                lastRecord.getTimeBB().trim().equals("") &&
                lastRecord.getVehicleCC_No().trim().equals("") &&
                lastRecord.getTimeCC().trim().equals("") &&
                lastRecord.getVehicleDD_No().trim().equals("") &&
                lastRecord.getTimeDD().trim().equals("") &&
                lastRecord.getVehicleEE_No().trim().equals("") &&
                lastRecord.getTimeEE().trim().equals(""))
                return true;
            else
                return false;
    
         }
        
         public void addEmptyRow()
        
        {
            dataVector.add(new Record());
            // The event covers only the new index: after adding to a model of two rows, size is 3
            // and rows 2 to 2 are reported.
            fireTableRowsInserted(dataVector.size() - 1, dataVector.size() - 1);
        }
    }
