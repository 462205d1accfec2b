/*
 * Runs a Swing animation of cars crossing a road junction and turns their recorded travel ticks
 * into average times and speeds. The constructor builds a speed slider, gets a car table from
 * CarGeneration and creates a timer. Each car's row holds its speed, lane, turn flag, x, y, start
 * and end ticks, a category and a vehicle number. On each timer tick every car that check and
 * CarFollowing do not hold moves by at most one pixel per axis, and ticks at fixed start and end
 * points are recorded. paintComponent draws the roads, clock and cars. Once enough end-point
 * arrivals are counted, it averages the ticks per lane and turn and wires two outputPanel buttons
 * to show the results.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AnimationPanel extends JPanel
{
    private static final long 		serialVersionUID = 1L;
    					CarGeneration carGenerator;
    public						JLabel clock ;
    /**
     * minutes counts completed groups of ten ticks and is shown before the dot of the clock.
     */
    int minutes=0,a=0,time,hr=0;
    /**
     * Ticks within the current group of ten, 0 to 9 between timer ticks; shown after the clock's
     * dot.
     */
    public						int ClockCounter=0;
    /**
     * Never reset; this is the value stored as start and end ticks.
     */
    public						int actual_count = 0;
    Float                       speed = 0.0f;
    /**
     * Number of ticks on which some car was sitting on an end point.
     */
    public                      int count = 0;
    private static final int length = 25, breadth = 25;		//dimension of cars
    /**
     * Static and changed by the slider; the results always divide ticks by 10 whatever this delay
     * is.
     */
    private static       int TIMER_DELAY = 100;	// delay in milli-seconds

    static int[][]  cars; 		// will store the randomly-generated car distribution
                               
    /**
     * Columns: 0 start tick, 1 end tick, 2 lane of the car, 3 its turn flag.
     */
    public  					static long[][] delay;	// stores the timer tick at which a car passes a defined point

    final Timer timer1;
    /**
     * Static, so the results block in paintComponent runs at most once for the whole class.
     */
    public static int printonce = 0;
    boolean calculate = false;
    
    private				JPanel ToolPanel;
    private 			JSlider slSimSpeed;

    private double 		simulationTime;

    /**
     * Each group first sums ticks, then holds the average in seconds; Lane1 means lane value 1,
     * Lane2 lane value 0, Major turn 0, Minor turn 1.
     */
    static double Lane1Major;
    static double Lane2Major;
    static double Lane1Minor;
    static double Lane2Minor;
    static double Lane1MajorSpeed=0.0;
    static double Lane1MinorSpeed=0.0;
    static double Lane2MajorSpeed=0.0;
    static double Lane2MinorSpeed=0.0;
    
    //changes x-coordinate of car
    public int changeX(int lane , int turn , int x )
    {
    	// A turning car stops moving sideways at x 650, e.g. 649 becomes 650 and then stays there
    	// while changeY keeps moving it down.
    	if (lane == 0 && ( turn != 1 ||  x!=650) ) 	//Lane0 is left-right
    		x++;  

    	if (lane == 1 && ( turn != 1 ||  x!=650))	//Lane1 is right-left
    		x--;

    	return x;
    }


    //changes y-coordinate of car
    public int changeY(int lane , int turn , int x , int y)
    {
    	// x is the value already updated by changeX. A lane-0 turning car at y 125 moves
    	// diagonally from x 541 and reaches (650,235). A lane-1 turning car at y 190 does the same
    	// from x 689 and reaches (650,230). Both then go straight down past the end point
    	// (650,300).
    	if (lane == 0 && turn == 1 && x>540) //car turns down
    		y++;
    
    	if (lane == 1 && turn == 1 && x<690) //car enters another lane
    		y++;
    	return y;
    }


    //checks if a car is approaching another car too closely
    public boolean check(int CarNum)
    {
    	// Another car of the same lane blocks this one when it is less than 40 px ahead in the
    	// direction of travel and its y lies from this car's y to 39 below it. The strict x test
    	// skips the car itself. Example: a lane-0 car at (100,125) is held by one at (130,125) but
    	// not by one at (140,125).
    	boolean IsCar = false;

    	if(cars[CarNum][1]==0)	// left-right cars
    	{
    		for (int j=0; j<cars.length;j++)
    		{
    			if ( cars[j][1]==0 )
    			{
    				if ( (cars[CarNum][3]<cars[j][3]) && (cars[j][3]<cars[CarNum][3]+40) && (cars[CarNum][4]<=cars[j][4]) && (cars[j][4]<cars[CarNum][4]+40))
    					IsCar = true;
    			}
    		}

    		return IsCar;
    	}
    	else 
    		if(cars[CarNum][1]==1)	//right-left cars
    		{
        		for (int j=0; j<cars.length;j++)
        		{
        			if ( cars[j][1]==1 )
        			{
        				if ( (cars[CarNum][3]>cars[j][3]) && (cars[j][3]>cars[CarNum][3]-40) && (cars[CarNum][4]<=cars[j][4]) && (cars[j][4]<cars[CarNum][4]+40))
        					IsCar = true;
        				
        			}
        		}

        		
        		return IsCar;
    		}

    	// Any lane value other than 0 or 1 is never blocked.
    	return IsCar;

    }


    // checks whether a turning left-right car must wait for right-left cars near the junction
    public boolean CarFollowing() 
    {
    	// The turn is refused while any lane-1 car is inside the box x 601 to 779, y 190 to 300,
    	// which covers oncoming traffic near the junction and cars turning down at x 650.
    	boolean DoTurn = true;

    	for (int j=0; j<cars.length;j++)
    	{
    		if ( cars[j][1]==1 && 600<cars[j][3] && cars[j][3]<780 && cars[j][4]>=190 && cars[j][4]<=300 )
    			DoTurn = false;
    	}
    	return DoTurn;
    }

    
    // Constructor
    public AnimationPanel() 
    {
    	setBackground(Color.WHITE);

    	//Tool-bar for controlling animation
    	ToolPanel = new JPanel(new GridLayout(1,3));
        clock= new JLabel("00:00.0",JLabel.CENTER);
        
        // Snapping to the major ticks leaves 0, 5 and 10 as the only settled values.
        slSimSpeed = new JSlider(0, 10,5);
        slSimSpeed.setPreferredSize(new Dimension(500, 45));
        slSimSpeed.setMajorTickSpacing(5);
        slSimSpeed.setPaintTicks(true);
        slSimSpeed.setSnapToTicks(true);
 
        Hashtable<Integer, JLabel> labelTable = new Hashtable<Integer, JLabel>();
        JLabel label = new JLabel("Slow");
        labelTable.put( 0, label );
        label = new JLabel("Normal");
        labelTable.put( 5, label );
        label = new JLabel("Fast");
        labelTable.put( 10, label );
        slSimSpeed.setLabelTable( labelTable );
 
        slSimSpeed.setPaintLabels(true);
        slSimSpeed.setValue(5);
     
        
        // timer1 is assigned later in the constructor; the listener only reads it when the slider
        // changes, after construction has finished.
        slSimSpeed.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                JSlider source = (JSlider)e.getSource();
                    // Only a released slider counts. Slow, Normal and Fast map to 1000, 100 and 1
                    // ms, which changes how fast the animation runs on screen but not the computed
                    // times.
                    if (!source.getValueIsAdjusting()) {
                        int value = source.getValue();
                        if(value == 0){
                        TIMER_DELAY = 1000;
                        timer1.setDelay(TIMER_DELAY);
                    }
                    else
                        if(value == 5){
                        TIMER_DELAY = 100;
                        timer1.setDelay(TIMER_DELAY);
                        }
                        else
                        if(value == 10){
                        TIMER_DELAY = 1;
                        timer1.setDelay(TIMER_DELAY);
                    }
                }
            }
        });
    ToolPanel.add(slSimSpeed);
    add(ToolPanel);
    

		//Generate 'Cars' in the animation
    	carGenerator = new CarGeneration();
    	// This must come before getArray, which fills the array sized here for 10 cars.
    	carGenerator.setTotVolAndCar(10);

		cars = carGenerator.getArray();		
		// setParameters writes the starting x and y of each row into the same table.
		cars = carGenerator.setParameters(cars);
		
  		//Timer Head
		timer1 = new Timer(TIMER_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {		
	
				// Example: after 23 ticks, ticks 10 and 20 have each added one to minutes, so the
				// clock shows 2.3.
				ClockCounter++;
				actual_count++;	// running counter of timer ticks
				if(ClockCounter>9)
				{
					minutes+=(ClockCounter/10);
					ClockCounter=0;
				}

				time=ClockCounter/10;
		
				for(int i=0;i<cars.length;i++)
				{
			 		//Check for cars approaching each other legally
				  	boolean DoTurn = true;

				  	// Cars are handled in index order, so a car is checked against the positions
				  	// that lower-indexed cars already reached on this tick.
				  	boolean IsCar = check(i);

				  	//record start and end ticks for the mean-speed calculation
				  	if ((cars[i][3]==40 && cars[i][4]==125) || (cars[i][3]==850 && cars[i][4]==190))
				  	{
				  		delay[i][0] = actual_count;	// start time
				  		cars[i][6] = actual_count;	
				  		delay[i][2] = cars[i][1];
				  		delay[i][3] = cars[i][2];
				  		
					}
				  	else 
				  		if ((cars[i][3]==650 && cars[i][4]==300) || (cars[i][3]==800 && cars[i][4]==125) || (cars[i][3]==90 && cars[i][4]==190) )
				  		{
				  			delay[i][1] = actual_count;	// end time
				  			cars[i][7] = actual_count;	
						    if(count==cars.length-1) calculate = true;
						   count++;
				
					}
		
					// x 540 is the last column before changeY starts moving a turning car down, so
					// the car waits there until the oncoming box is clear.
					if(cars[i][4]>=125 && cars[i][4]<200 && cars[i][2] == 1 && cars[i][3] == 540  )
					{
						DoTurn = CarFollowing();
					}

					// Both axes move only when neither check holds the car.
					if(IsCar == false && DoTurn == true)
					{
						cars[i][3] = changeX(cars[i][1] , cars[i][2] , cars[i][3] );
						cars[i][4] = changeY(cars[i][1] , cars[i][2] , cars[i][3] , cars[i][4] );
					}
				}//end for 
		
				repaint();
				
			}
		});

    } // End AnimationPanel-Constructor


	//Overridden method paintComponent
    protected void paintComponent(Graphics g) 
    {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		int w = this.getWidth();
		Color	color1 = new Color(153, 204, 102);
		Color	color2 = new Color(51,102,00);

		// The cyclic gradient runs light to dark green from the left edge to mid-width and then
		// repeats mirrored.
		GradientPaint gp = new GradientPaint(0, 0, color1, w/2-1, 0, color2, true);
		g2.setPaint(gp);
		g2.fillRect(0, 0, 2000, 700);

	
		//build and display the simulator
		Font font = new Font("Ni7seg",Font.PLAIN,14);
		g2.setFont(font);
		
		//Clock display boxes
		g2.setColor(Color.BLACK);
		//Box1
		g2.fillRoundRect(5, 285, 85, 20, 5, 5);
		//Box2
		g2.fillRoundRect(445, 285, 85, 20, 5, 5);
		//Box 3
		g2.fillRoundRect(745,275,85, 20,5, 5);
		//Digital Clock
		g2.setColor(Color.GREEN);
		// For each extra digit in minutes the text starts 10 px further left so it stays inside
		// the black boxes; at a million or more no clock is drawn.
		if(minutes < 10){
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 60, 300);
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 500,300);
			g2.drawString(minutes + "." + Integer.toString(ClockCounter), 800, 290);}
		else if (minutes<100 && minutes >=10){
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 50, 300);
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 490,300);
			g2.drawString(minutes + "." + Integer.toString(ClockCounter), 790, 290);}
		else if (minutes<1000 && minutes>=100){
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 40, 300);
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 480,300);
			g2.drawString(minutes + "." + Integer.toString(ClockCounter), 780, 290);}
		else if (minutes<10000 && minutes>=1000){
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 30, 300);
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 470,300);
			g2.drawString(minutes + "." + Integer.toString(ClockCounter), 770, 290);}
		else if (minutes<1000000 && minutes>=10000){
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 20, 300);
			g2.drawString(minutes + "." + (Integer.toString(ClockCounter)), 460,300);
			g2.drawString(minutes + "." + Integer.toString(ClockCounter), 760, 290);}

		font = new Font("Times Roman",Font.PLAIN,10);
		g2.setFont(font);
		
		// draw road boxes
		// E-W Lane
		g2.setColor(Color.lightGray);
		// The east-west road covers y 100 to 240 and the north-south road x 560 to 700 from y 240
		// down.
		g2.fillRect(0, 100, 2000, 140);
		// N-S Lane
		g2.fillRect(560, 240, 140, 460);
		
		// E/W Lane upper edge
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 98, 1250, 2);
		g2.drawString("A", 150, 140); g2.drawString("P", 160, 140); g2.drawString("P", 170,140);
		g2.drawString("R", 180, 140); g2.drawString("O", 190, 140); g2.drawString("A", 200,140);
		g2.drawString("C", 210, 140); g2.drawString("H", 220, 140); g2.drawString("-", 230,140);
		g2.drawString("II", 240, 140);
		
		// Demarcation lines for E/W lane
		g2.fillRect(0, 169, 560, 2);					// west approach
		g2.fillRect(700, 169, 1300, 2);					// east approach
		g2.fillRect(0, 239, 560, 2);					// west approach
		g2.drawString("A", 910, 210); g2.drawString("P", 920, 210); g2.drawString("P", 930, 210);
		g2.drawString("R", 940, 210); g2.drawString("O", 950, 210); g2.drawString("A", 960, 210);
		g2.drawString("C", 970, 210); g2.drawString("H", 980, 210); g2.drawString("-", 990, 210);
		g2.drawString("I", 1000, 210);
		g2.fillRect(700, 239, 1300,2);					// east approach
		
		g2.fillRect(559, 240, 2, 460);
		g2.fillRect(629, 240, 2, 460);
		g2.fillRect(699, 240, 2, 460);

		//points
		g2.drawString("A", 40, 95); 	g2.drawRect(40, 105,  1, 60);	
		g2.drawString("A'", 39, 180);
		g2.drawString("B", 800, 95); 	g2.drawRect(800, 105, 1, 60);	
		g2.drawString("B'", 800, 180);
		g2.drawString("C", 850, 165); 	g2.drawRect(850, 175, 1, 60);	
		g2.drawString("C'", 850, 255);
		g2.drawString("D", 705, 300); 	g2.drawRect(635, 299, 60, 1);	
		g2.drawString("D'", 620, 300);	g2.drawRect(635, 299, 60, 1);	
		g2.drawString("E", 90, 165); 	g2.drawRect(90, 175, 1,  60);	
		g2.drawString("E'", 89, 255);
		
		g2.setColor(Color.BLACK);

		font = new Font("Rockwell Extra Bold",Font.PLAIN,14);
		g2.setFont(font);
		//Simulation Time
		g2.drawString("Simulation Time :"+String.valueOf(simulationTime) , 20, 350);
		

		font = new Font("Times Roman",Font.PLAIN,10);
		g2.setFont(font);
		//Display cars
		for(int i=0;i<cars.length;i++) 
		{
			g2.setColor( Color.YELLOW );	//car color 
			// Each car is a 25 by 25 square with its vehicle number, drawn with x and y as the
			// top-left corner.
			g2.fillRect( cars[i][3],cars[i][4], length, breadth );
			g2.setColor(Color.BLACK);
			g2.drawString(Integer.toString(cars[i][9]), cars[i][3]+2, cars[i][4]+18);
			if ( cars[i][3] == 40 ) speed =(float) cars[i][0];
			g2.setFont(font);
			g2.setColor( Color.YELLOW );	//car color 
		}

		// calculate comes from the timer and printonce is set at the end, so averages and
		// listeners are set up only once.
		if ( calculate && printonce == 0)
		{
			int lane1MajorCount = 0,lane2MajorCount = 0,lane2MinorCount = 0,lane1MinorCount = 0;
			// Example: minutes 23 and ClockCounter 4 give 23.4.
			simulationTime = minutes + ( ClockCounter % 10 )*0.1;
	
			// sum travel ticks per lane (delay[i][2]) and turn (delay[i][3])
			for (int i=0;i<delay.length;i++)
			{
				if ( delay[i][2] == 0 && delay[i][3] == 1 )
				{
					Lane2Minor += delay[i][1]-delay[i][0];
					lane2MinorCount++;
				}
				else 
					if ( delay[i][2] == 0 && delay[i][3] == 0 )
					{
					Lane2Major += delay[i][1]-delay[i][0];
					lane2MajorCount++;
					}
				else 
					if ( delay[i][2] == 1 && delay[i][3] == 1 )
					{
						Lane1Minor += delay[i][1]-delay[i][0];
						lane1MinorCount++;
					}
				else 
					if ( delay[i][2] == 1 && delay[i][3] == 0 )
					{
						Lane1Major += delay[i][1]-delay[i][0];
						lane1MajorCount++;
					}

			}

			// average speed = path length / average travel time
			if(Lane1Major != 0)
			{
				Lane1Major /= lane1MajorCount*10F;	// in seconds

				Lane1MajorSpeed =   760/Lane1Major;

			}

			
			if(Lane1Minor != 0)
			{
				Lane1Minor /= lane1MinorCount*10F;	// in seconds

				Lane1MinorSpeed =   338.3786/Lane1Minor;

			}

			if(Lane2Major != 0)
			{
				Lane2Major /= lane2MajorCount*10F;	// in seconds

			 	Lane2MajorSpeed =   760/Lane2Major;

			}

			
			if(Lane2Minor != 0)
			{
				Lane2Minor /= lane2MinorCount*10F;	// in seconds

				Lane2MinorSpeed = 715.0676/Lane2Minor;

			}
			
			// Only the speeds are rounded, half up to two places (50.666… becomes 50.67);
			// BigDecimal(double) starts from the exact binary value. The travel times are shown
			// unrounded.
			int decimalPlaces = 2;
			BigDecimal bd = new BigDecimal(Lane1MajorSpeed);
			bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
			Lane1MajorSpeed= bd.doubleValue();
			
			BigDecimal bd1 = new BigDecimal(Lane2MajorSpeed);
			bd1 = bd1.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
			Lane2MajorSpeed= bd1.doubleValue();
			
			BigDecimal bd2 = new BigDecimal(Lane1MinorSpeed);
			bd2 = bd2.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
			Lane1MinorSpeed= bd2.doubleValue();
			
			BigDecimal bd3 = new BigDecimal(Lane2MinorSpeed);
			bd3 = bd3.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
			Lane2MinorSpeed= bd3.doubleValue();

					
			// The button fills four fields in the order lane 1 straight, lane 2 straight, lane 1
			// turning, lane 2 turning, then disables itself so it can be used once.
			outputPanel.systemResult.addActionListener (new ActionListener ()
			{
				public void actionPerformed (ActionEvent e)
				{
				 	outputPanel.tfApproach1.setText(String.valueOf((float)Lane1Major));
				    outputPanel.tfApproach2.setText(String.valueOf((float)Lane2Major));
				    outputPanel.tfApproach3.setText(String.valueOf((float)Lane1Minor));
				    outputPanel.tfApproach4.setText(String.valueOf((float)Lane2Minor));
				    
				    outputPanel.tfApproach1.setEnabled(true);
				    outputPanel.tfApproach2.setEnabled(true);
				    outputPanel.tfApproach3.setEnabled(true);
				    outputPanel.tfApproach4.setEnabled(true);

					outputPanel.systemResult.setEnabled(false);

				}
			}) ;
			
			// speeds in m/s converted to km/h
			outputPanel.avgSpeedsystemResult.addActionListener (new ActionListener ()
			{
				public void actionPerformed (ActionEvent e)
				{
					// Example: 50.67 becomes 182.412.
					outputPanel.tfApproach12.setText(String.valueOf(Lane1MajorSpeed*3.6));
					outputPanel.tfApproach22.setText(String.valueOf(Lane2MajorSpeed*3.6));
					outputPanel.tfApproach32.setText(String.valueOf(Lane1MinorSpeed*3.6));
					outputPanel.tfApproach42.setText(String.valueOf(Lane2MinorSpeed*3.6));
					
					outputPanel.tfApproach12.setEnabled(true);
					outputPanel.tfApproach22.setEnabled(true);
					outputPanel.tfApproach32.setEnabled(true);
					outputPanel.tfApproach42.setEnabled(true);
					
					outputPanel.avgSpeedsystemResult.setEnabled(false);
				}
			}) ;
			
			printonce = 1;
			
		}
    
    	
    }// End paintComponent

  
}// End AnimationPanel
