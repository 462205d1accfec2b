    /**
     * Holds one table row as ten strings, a vehicle number and a time for each of five points AA
     * to EE, read and written by InteractiveTableModel by column index. All ten start as empty
     * strings, AA's from field initializers and the rest in the constructor, so a new Record
     * counts as empty in hasEmptyRow and can be trimmed without a null check. Setters store
     * whatever they receive, null included. The three Point fields are left null by the
     * constructor and have no accessors.
     */
    public class Record{
 
        protected String PointAA;
        protected String PointBB;
        protected String PointCC;
        protected String VehicleAA_No= "",VehicleBB_No,VehicleCC_No,VehicleDD_No,VehicleEE_No;
        protected String TimeAA= "",TimeBB,TimeCC,TimeDD,TimeEE;


        public Record()
        {
            VehicleBB_No = "";
            TimeBB = "";
            VehicleCC_No = "";
            TimeCC = "";
            VehicleDD_No = "";
            TimeDD = "";
            VehicleEE_No = "";
            TimeEE = "";
         }
 
           public String getVehicleAA_No(){return VehicleAA_No;}
           public void setVehicleAA_No(String VehicleAA_No)
            {this.VehicleAA_No = VehicleAA_No;}

          public String getTimeAA(){return TimeAA;}
          public void setTimeAA(String TimeAA)
          {this.TimeAA = TimeAA;}

           public String getVehicleBB_No(){return VehicleBB_No;}
           public void setVehicleBB_No(String VehicleBB_No)
           {this.VehicleBB_No = VehicleBB_No;}

           public String getTimeBB(){return TimeBB;}
           public void setTimeBB(String TimeBB)
           {this.TimeBB = TimeBB;}

           public String getVehicleCC_No(){return VehicleCC_No;}
           public void setVehicleCC_No(String VehicleCC_No)
           {this.VehicleCC_No = VehicleCC_No;}

           public String getTimeCC(){return TimeCC;}
           public void setTimeCC(String TimeCC)
           {this.TimeCC = TimeCC;}

           public String getVehicleDD_No(){return VehicleDD_No;}
           public void setVehicleDD_No(String VehicleDD_No)
           {this.VehicleDD_No = VehicleDD_No;}

           public String getTimeDD(){return TimeDD;}
           public void setTimeDD(String TimeDD)
           {this.TimeDD = TimeDD;}

           public String getVehicleEE_No(){return VehicleEE_No;}
           public void setVehicleEE_No(String VehicleEE_No)
           {this.VehicleEE_No = VehicleEE_No;}

           public String getTimeEE(){return TimeEE;}
           public void setTimeEE(String TimeEE)
           {this.TimeEE = TimeEE;} 
           
    }
