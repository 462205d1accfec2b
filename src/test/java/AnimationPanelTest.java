/*
 * Unit checks on one AnimationPanel: the per-tick position rules changeX and changeY, the 40 px
 * following gap, the right-turn wait for crossing traffic, and the end-of-run averages. Each test
 * rebuilds the static vehicle and delay arrays with place, then either calls a rule directly or
 * advances exactly one step with tick.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** The movement rules the timer applies each tick, and the averages at the end of a run. */
public class AnimationPanelTest
{
    AnimationPanel animation = new AnimationPanel();

    /** Vehicles as rows of lane, turn, x, y; the rest of each row stays 0. */
    void place(int[]... vehicles)
    {
        // Lane goes to column 1, turn to 2, x to 3 and y to 4; column 0 and columns 5 to 9 stay 0,
        // and every delay row is all zeros.
        AnimationPanel.cars = new int[vehicles.length][10];
        AnimationPanel.delay = new long[vehicles.length][5];
        for (int i = 0; i < vehicles.length; i++)
            System.arraycopy(vehicles[i], 0, AnimationPanel.cars[i], 1, 4);
    }

    void tick()
    {
        // Calls the timer's first listener directly with a null event, so each call is exactly one
        // step and the timer itself never runs.
        animation.timer1.getActionListeners()[0].actionPerformed(null);
    }

    @Test
    public void straightVehiclesKeepTheirRowAndTurningOnesTurnAtTheJunction()
    {
        // Straight lane 0 vehicles gain one px of x per tick and lane 1 ones lose one; a turning
        // vehicle's x stays at 650.
        assertEquals(651, animation.changeX(0, 0, 650));
        assertEquals(650, animation.changeX(0, 1, 650));
        assertEquals(649, animation.changeX(1, 0, 650));
        assertEquals(650, animation.changeX(1, 1, 650));
        assertEquals(125, animation.changeY(0, 0, 600, 125));
        assertEquals(125, animation.changeY(0, 1, 540, 125));
        // A turning lane 0 vehicle keeps y=125 at x=540 and only starts to move down at 541; in
        // lane 1 the turn starts at 689, below 690.
        assertEquals(126, animation.changeY(0, 1, 541, 125));
        assertEquals(190, animation.changeY(1, 1, 690, 190));
        assertEquals(191, animation.changeY(1, 1, 689, 190));
    }

    @Test
    public void aVehicleStopsWithin40PxBehindTheOneAheadInItsLane()
    {
        place(new int[] { 0, 0, 100, 125 }, new int[] { 0, 0, 139, 125 }, new int[] { 1, 0, 120, 190 },
                new int[] { 1, 0, 81, 190 });
        // True means blocked: vehicle 1 is 39 px ahead of vehicle 0 in lane 0, and vehicle 1 has
        // nobody ahead; lane 1 moves left, so vehicle 3 at 81 is ahead of vehicle 2 at 120.
        assertTrue(animation.check(0));
        assertFalse(animation.check(1));
        assertTrue(animation.check(2));
        AnimationPanel.cars[1][3] = 140;
        AnimationPanel.cars[3][3] = 80;
        // At exactly 40 px neither is blocked, and one tick takes vehicle 0 from 100 to 101.
        assertFalse(animation.check(0));
        assertFalse(animation.check(2));
        tick();
        assertEquals(101, AnimationPanel.cars[0][3]);
    }

    @Test
    public void aRightTurnWaitsAt540WhileApproach1TrafficIsInTheJunction()
    {
        place(new int[] { 0, 1, 540, 125 }, new int[] { 1, 0, 700, 190 });
        // While the Approach 1 vehicle is at 700 the turn is held; once it is at 600 the turn is
        // released and the tick moves the vehicle one px in both x and y.
        assertFalse(animation.CarFollowing());
        tick();
        assertEquals(540, AnimationPanel.cars[0][3]);
        AnimationPanel.cars[1][3] = 600;
        assertTrue(animation.CarFollowing());
        tick();
        assertEquals(541, AnimationPanel.cars[0][3]);
        assertEquals(126, AnimationPanel.cars[0][4]);
    }

    @Test
    public void theRunEndsWhenEveryVehicleHasPassedItsEndPointAndAveragesSkipEmptyPaths()
    {
        new outputPanel(animation);
        place(new int[] { 1, 0, 90, 190 }, new int[] { 0, 0, 799, 125 });
        tick();
        // After one tick the vehicles are at 89 and 800; only the second tick, to 88 and 801, ends
        // the run.
        assertFalse(animation.calculate);
        tick();
        assertTrue(animation.calculate);

        // Two Approach 1 vehicles going straight, C to E in 760 and 780 ticks.
        AnimationPanel.delay = new long[][] { { 0, 760, 1, 0, 0 }, { 100, 880, 1, 0, 0 } };
        // Painting computes the averages from the delay rows, whose first three columns are start
        // tick, end tick and category: 760 and 780 tenths average 770, which is 77.0 s, and 760 m
        // / 77 s gives 9.87 after rounding to two places.
        animation.setSize(1000, 600);
        animation.paint(new BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals(77.0, AnimationPanel.Lane1Major, 1e-4);
        assertEquals(9.87, AnimationPanel.Lane1MajorSpeed, 0);
        // No vehicle uses these paths, so their averages stay 0.
        assertEquals(0.0, AnimationPanel.Lane1Minor, 0);
        assertEquals(0.0, AnimationPanel.Lane2MajorSpeed, 0);
    }
}
