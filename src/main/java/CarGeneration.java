/*
 * Builds the car table that AnimationPanel animates: getArray gives each row a Gaussian speed,
 * lane, turn flag, category and unique vehicle number, and setParameters then queues the rows
 * off-screen on their lanes. setTotVolAndCar must run first to size the static array, and the
 * static counts set through the setters decide how many rows get each role.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CarGeneration 
{
	private int x;
	private int y;
	double mean = 50.0; 
	double stdev = 1.5;
	Random rn = new Random();
	private int turn;
	private int lane;
	int rnint;
	double rdSpeed;
	static int Lane_1;	// right to left
	static int Lane_2;	// left to right
	static int LeftTurn;
	static int RightTurn;
	int VehicleID = 1000;

	static int[][] CarArr;
	private int TotVol;

	//Set parameters like its position, lane, turn etc
	public int[][] setParameters(int[][] CarInit) 
	{
		// Each lane queues away from its start, lane 0 leftwards from x 20 and lane 1 rightwards
		// from 1200, each car 40 to 299 px past the previous one. Example: rnint 15 gives -20,
		// then rnint 100 gives -120.
		int x0=20,x1=1200;
		//Car generation
		for (int i=0;i<CarInit.length;i++)
		{
			rnint=rn.nextInt(300);
			
			if(CarInit[i][1]==0)					// lane = 0
			{
				if(rnint<40)
					x=x0-40;
				else
					x=x0 - rnint;
				y=125;
				x0=x;
				CarInit[i][3] = x;
				CarInit[i][4] = y;
			}
		
			else if(CarInit[i][1]==1)				// lane = 1
			{
				if(rnint<40)
					x=x1+40;
				else
					x=x1 + rnint;
				y=190;
				x1=x;
				CarInit[i][3] = x;
				CarInit[i][4] = y;
			}

		}
		return CarInit;

	}//end of setParameters

	public int getX() 
	{
		return x;
	}

	public int isTurn() 
	{
		return turn;
	}

	public int getLane() 
	{
		return lane;
	}

	//initialize number of cars
	public void setTotVolAndCar(int vol) 
	{
		TotVol	= vol;	
		CarArr 	= new int[TotVol][10];
	}

	public void setLane1(int lane1) 
	{
		Lane_1 = lane1;
	}

	public void setLane2(int lane2) 
	{
		Lane_2 = lane2;
	}

	public void LeftTurn(int turn)
	{
		LeftTurn = turn;
	}

	public void RightTurn(int turn)
	{
		RightTurn = turn;
	}

	public int[][] getArray()		// generates random array of cars
	{
		ArrayList<Integer> nums = new ArrayList<Integer>(); 
	    // A shuffled rank per row fixes how many rows get each role while choosing at random which
	    // rows get them.
	    for (int i = 1; i <= TotVol; i++) 
	    { 
	      nums.add(i); 
	    } 
	    Collections.shuffle(nums);
		Integer [] n = nums.toArray(new Integer[0]);
	
		
		ArrayList<Integer> numbers = new ArrayList<Integer>(); 
	    for (int i = 1000; i < 10000; i++) 
	    { 
	      numbers.add(i + 1); 
	    } 
	    Collections.shuffle(numbers);
  		Integer [] VehNum = numbers.toArray(new Integer[0]);

		
 	    for (int i=0;i<CarArr.length;i++)
 	    {
 	    	
			rnint = rn.nextInt(TotVol);
			rdSpeed = rn.nextGaussian() * stdev + mean;
			// Example: a speed of 51.234 is stored as 5123.
			CarArr[i][0] = (int) (rdSpeed*100);
			CarArr[i][5]=0;
			CarArr[i][6]=0;
			// Example: with Lane_1 4, Lane_2 6, LeftTurn 1 and RightTurn 2, ranks 1 to 4 go to
			// lane 1 with rank 1 turning, and ranks 5 to 10 go to lane 0 with 5 and 6 turning.
			// Ranks above Lane_1+Lane_2 keep zeros.
			if ( n[i].intValue() <=Lane_1 )
  			{
				CarArr[i][1]=1;	// Lane_1
				CarArr[i][9]= VehNum[i].intValue();
				CarArr[i][8]= 1;
  			}
			else if(n[i].intValue()>=Lane_1 && n[i].intValue()<=(Lane_1+Lane_2))
  			{
				CarArr[i][1]=0;	// Lane_2
				CarArr[i][9]= VehNum[i].intValue();
				CarArr[i][8]= 2;
  			}

			if ( n[i].intValue() <= Lane_1 && n[i].intValue()<=LeftTurn )	// Lane 1: Left turn
			{
				CarArr[i][2] = 1;	// turn is 1
				CarArr[i][8]= 3;
			}
			if ( n[i].intValue() > Lane_1 && n[i].intValue()<=(RightTurn + Lane_1) )	// Lane 2: Right turn
			{
				CarArr[i][2] = 1;	// turn is 1
				CarArr[i][8]= 4;
			}
					
 	    }

		return CarArr;
    }//end of getArray()

}/* end of CarGeneration class */
