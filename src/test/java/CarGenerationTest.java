/*
 * Generates 400 vehicles split evenly over both lanes and checks each one's start position and
 * row, in array order.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CarGenerationTest
{
    @Test
    public void vehiclesStartOffScreenAtLeast40PxApartInTheirLane()
    {
        CarGeneration generator = new CarGeneration();
        generator.setTotVolAndCar(400);
        generator.setLane1(200);
        generator.setLane2(200);
        int[][] cars = generator.setParameters(generator.getArray());
        // Lane 0 measures from x=20 and lane 1 from 1200, so a first lane 0 vehicle at -20 has a
        // gap of 40; each later vehicle is compared with the previous one in its own lane.
        int[] last = { 20, 1200 };
        for (int[] car : cars)
        {
            int gap = Math.abs(car[3] - last[car[1]]);
            assertTrue("gap " + gap, gap >= 40 && gap < 300);
            assertEquals(car[1] == 0 ? 125 : 190, car[4]);
            last[car[1]] = car[3];
        }
    }
}
