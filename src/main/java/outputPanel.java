/*
 * Builds a three-tab results panel for an intersection display: travel times, average speeds, and
 * delays, each shown for the system and for the user. The whole component tree is built once in
 * the constructor. Components go into GridBagLayout sub-panels, which are paired side by side and
 * then placed on a JTabbedPane. Only the "Get Delay" button gets a listener here. It reads four
 * free-flow speeds the user typed in, turns each into a free-flow time by dividing a per-path
 * constant by the speed, and subtracts that from observed times held in static fields of
 * AnimationPanel and InteractiveForm. The resulting delays are written into the delay tab's text
 * fields. Many fields are static, so code outside this class can reach the display fields and
 * buttons without an instance.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Has no methods besides the constructor; every field is assigned during construction, and each
 * new instance overwrites the static fields, so the last instance built owns them.
 */
class outputPanel extends JPanel
{
    /**
     * Row captions of the system travel-time column, kept as fields only so they stay reachable
     * after construction.
     */
    private JLabel lApproach1, lApproach2, lApproach3, lApproach4;
    /**
     * Static display fields for system travel times, so they can be written without a reference to
     * this panel; they are created disabled and start as "00".
     */
    static JTextField tfApproach1, tfApproach2, tfApproach3, tfApproach4;
    /**
     * Left half of the travel-time tab, laid out as a GridBagLayout grid of caption and value rows
     * plus a button row.
     */
    public static DefaultPane travelTimeSystemPanel;
    /**
     * Right half of the travel-time tab; it mirrors the system half row for row so the two columns
     * line up.
     */
    private DefaultPane travelTimeUserPanel;
    private DefaultPane avgSpeedUserPanel;
    private DefaultPane avgSpeedSystemPanel;
    private JLabel lClick;
    private JLabel luserClick;
    private JLabel lUserApproach1, lUserApproach2, lUserApproach3, lUserApproach4;
    /**
     * Static display fields for the user-observed travel times, in the same order as
     * tfApproach1..4.
     */
    static JTextField tfUserApproach1, tfUserApproach2, tfUserApproach3, tfUserApproach4;
    /**
     * Its GridLayout(1,1) receives two children; a GridLayout with a fixed row count derives its
     * columns from the child count, so the children sit side by side.
     */
    private DefaultPane travelTimePanel;
    /**
     * Same one-row, two-column arrangement as travelTimePanel, holding the system and user speed
     * halves.
     */
    private DefaultPane averageSpeedPanel;
    private JLabel lApproach12, lApproach22, lApproach32, lApproach42;
    private JLabel lClick2;
    /**
     * Static display fields for system average speeds, created disabled.
     */
    static JTextField tfApproach12, tfApproach22, tfApproach32, tfApproach42;
    private JLabel lUserApproach12, lUserApproach22, lUserApproach32, lUserApproach42;
    private JLabel luserClick2;
    /**
     * Root of the delay tab: the speed input panel on the left and the two delay result columns on
     * the right.
     */
    private DefaultPane averageDelayPanel;
    /**
     * Left side of the delay tab, holding the four free-flow speed inputs and the "Get Delay"
     * button.
     */
    private DefaultPane avgFreeflowSpeedPanel;
    private JLabel lApproach13, lApproach23, lApproach33, lApproach43;
    /**
     * Unlike the other Approach fields, these stay enabled so the user can type free-flow speeds;
     * the delay listener parses them as floats.
     */
    private JTextField tfApproach13, tfApproach23, tfApproach33, tfApproach43;
    private DefaultPane avgFreeflowSpeedSystemPanel;
    private DefaultPane avgFreeflowSpeedUserPanel;
    /**
     * Splits the right side of the delay tab into the system delay column and the user delay
     * column.
     */
    private DefaultPane averageDelayResultPanel;
    private JLabel luserClick3;
    /**
     * The only button in this class with a listener attached; clicking it recomputes all displayed
     * delays.
     */
    private DefaultButton avgDelayResult;
    /**
     * Static display fields for user-observed average speeds.
     */
    static JTextField tfUserApproach12, tfUserApproach22, tfUserApproach32, tfUserApproach42;
    /**
     * Static so that code without a reference to this panel can reach the speed buttons.
     */
    static DefaultButton avgSpeedsystemResult;
    static DefaultButton avgSpeeduserResult;
    /**
     * The travel-time buttons are exposed statically in the same way as the speed buttons.
     */
    static DefaultButton userResult;
    static DefaultButton systemResult;
    /**
     * Last parsed free-flow speeds, one per path; the delay listener overwrites them on every
     * click.
     */
    static float pathCE = 0, pathAB = 0, pathAD = 0, pathCD = 0;
    /**
     * Free-flow times for each path, computed as a constant divided by speed; when a speed is 0
     * the matching time keeps its value from an earlier click, which is 0.0 before any nonzero
     * speed.
     */
    public double TimeAB, TimeAD, TimeCE, TimeCD;
    /**
     * System delays: the observed time from AnimationPanel minus the free-flow time; negative when
     * the observed time is the shorter one.
     */
    static double DelayCE, DelayAB, DelayCD, DelayAD;
    /**
     * Speeds used for the user delay branch; they are read from the same input fields as
     * pathCE..pathAD.
     */
    public float userpathAB, userpathCE, userpathAD, userpathCD;
    /**
     * User-branch free-flow times; like TimeAB..TimeCD, each is left unchanged when its speed is
     * 0.
     */
    public double userTimeAB, userTimeAD, userTimeCE, userTimeCD;
    /**
     * User delays: the InteractiveForm user travel time minus the user-branch free-flow time.
     */
    static double userDelayAB, userDelayCD, userDelayCE, userDelayAD;

    /**
     * luser heads the user delay column; lABDelay captions the system AA'-BB' row.
     */
    private JLabel luser, lABDelay;
    /**
     * The delay fields are assigned later in the constructor than the listener that writes them,
     * which works because the listener can only run after construction is done.
     */
    private JTextField tfABDelay;
    private JLabel lCEDelay;
    private JTextField tfCEDelay;
    private JLabel lCDDelay;
    private JTextField tfCDDelay;
    private JLabel lADDelay;
    private JTextField tfADDelay;
    private JLabel lsystem, lABuserDelay;
    /**
     * User delay fields written by the listener, but only when at least one user travel time is
     * nonzero.
     */
    private JTextField tfABuserDelay;
    private JLabel lCEuserDelay;
    private JTextField tfCEuserDelay;
    private JLabel lCDuserDelay;
    private JTextField tfCDuserDelay;
    private JLabel lADuserDelay;
    private JTextField tfADuserDelay;

    /**
     * Builds the tabs in order: travel time, average speed, then delay. The delay listener is
     * registered before the delay result fields are created.
     */
    public outputPanel(AnimationPanel animation)
    {
        // One cell, so the tabbed pane added at the end fills the whole panel.
        setLayout(new GridLayout(1,1));
        // Declared 1x1 but given two children, so it lays out as 1x2 with the system half left and
        // the user half right.
        travelTimePanel = new DefaultPane(new GridLayout(1,1));
        averageSpeedPanel = new DefaultPane(new GridLayout(1,1));
        // One row and two columns: speed inputs on the left, delay results on the right.
        averageDelayPanel = new DefaultPane(new GridLayout(1,2));
        averageDelayResultPanel = new DefaultPane(new GridLayout(1,2));
        // The two travel-time halves use GridBagLayout so each caption can span several columns
        // ahead of its value field.
        travelTimeUserPanel = new DefaultPane(new GridBagLayout());
        travelTimeSystemPanel = new DefaultPane(new GridBagLayout());
        // One constraints object is reused for all travel-time components. GridBagLayout copies
        // the constraints on add, so later changes don't move earlier components. Every property
        // carries over to the next add, though, which is why each block sets fill, grid position
        // and width again.
        GridBagConstraints c=new GridBagConstraints();

        // One bold 12-point font shared by every caption in all tabs.
        Font font4=new Font("Arial",Font.BOLD,12);
        lApproach1 = new JLabel("Approach 1: Avg. TravelTime for vehicle going straight(Secs.) : ", SwingConstants.LEFT);
        lApproach1.setFont(font4);
        lApproach1.setOpaque(false);
        // Captions span columns 0 to 3 and fill that width; the value field sits alone in column 4
        // of the same row.
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth=4;
        // Insets are top, left, bottom, right: 10 pixels above and to the left of each cell, none
        // below or to the right.
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(lApproach1,c);

        // Seven columns wide, and "00" until a value is written; Float.valueOf would parse "00" as
        // 0.
        tfApproach1 = new JTextField("00",7);
        tfApproach1.setHorizontalAlignment(JTextField.CENTER);
        c.fill =  GridBagConstraints.NONE;
        // weightx is first set here and then stays at 0.5 for the following blocks through the
        // reused constraints; the first caption was added with the default weight of 0.
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 0;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        // Disabled, so it shows values but the user cannot edit it.
        tfApproach1.setEnabled(false);
        travelTimeSystemPanel.add(tfApproach1,c);

        lApproach3 = new JLabel("Approach 1: Avg. TravelTime for vehicle taking left turn(Secs.): ", SwingConstants.LEFT);
        lApproach3.setFont(font4);
        lApproach3.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(lApproach3,c);

        tfApproach3 = new JTextField("00",7);
        tfApproach3.setHorizontalAlignment(JTextField.CENTER);
        tfApproach3.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 1;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(tfApproach3,c);

        lApproach2 = new JLabel("Approach 2: Avg. TravelTime for vehicle going straight(Secs.): ", SwingConstants.LEFT);
        lApproach2.setFont(font4);
        lApproach2.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(lApproach2,c);

        tfApproach2 = new JTextField("00",7);
        tfApproach2.setHorizontalAlignment(JTextField.CENTER);
        tfApproach2.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 2;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(tfApproach2,c);

        lApproach4 = new JLabel("Approach 2: Avg. TravelTime for vehicle taking right turn(Secs.): ", SwingConstants.LEFT);
        lApproach4.setFont(font4);
        lApproach4.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(lApproach4,c);

        tfApproach4 = new JTextField("00",7);
        tfApproach4.setHorizontalAlignment(JTextField.CENTER);
        tfApproach4.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 3;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(tfApproach4,c);

        // Its row index 4 follows the four value rows.
        lClick = new JLabel("Click to get system computed TravelTime : ", SwingConstants.LEFT);
        lClick.setFont(font4);
        lClick.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 4;
        // Spans only three columns, so the button goes in column 3, not column 4 like the value
        // fields.
        c.gridwidth=3;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(lClick,c);


        // Created here and published through a static field; it has no listener in this class.
        systemResult = new DefaultButton("Get System Result");
        systemResult.setToolTipText("Get System Result");
        systemResult.setHorizontalAlignment(SwingConstants.RIGHT);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 3;
        c.gridy = 4;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeSystemPanel.add(systemResult,c);

        // The user half reuses the same constraints object c and the same row indices as the
        // system half, so the two columns show matching rows.
        lUserApproach1 = new JLabel("Approach 1: Avg. TravelTime for vehicle going straight(Secs.): ", SwingConstants.LEFT);
        lUserApproach1.setFont(font4);
        lUserApproach1.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(lUserApproach1,c);

        tfUserApproach1 = new JTextField("00",7);
        tfUserApproach1.setHorizontalAlignment(JTextField.CENTER);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 0;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        tfUserApproach1.setEnabled(false);
        travelTimeUserPanel.add(tfUserApproach1,c);

        lUserApproach3 = new JLabel("Approach 1: Avg. TravelTime for vehicle taking left turn(Secs.): ", SwingConstants.LEFT);
        lUserApproach3.setFont(font4);
        lUserApproach3.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(lUserApproach3,c);

        tfUserApproach3 = new JTextField("00",7);
        tfUserApproach3.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach3.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 1;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(tfUserApproach3,c);

        lUserApproach2 = new JLabel("Approach 2: Avg. TravelTime for vehicle going straight(Secs.): ", SwingConstants.LEFT);
        lUserApproach2.setFont(font4);
        lUserApproach2.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(lUserApproach2,c);

        tfUserApproach2 = new JTextField("00",7);
        tfUserApproach2.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach2.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 2;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(tfUserApproach2,c);

        lUserApproach4 = new JLabel("Approach 2: Avg. TravelTime for vehicle taking right turn(Secs.): ", SwingConstants.LEFT);
        lUserApproach4.setFont(font4);
        lUserApproach4.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        // weightx is reset to 0 for this caption only; the next field sets it back to 0.5.
        c.weightx = 0.0;
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth=4;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(lUserApproach4,c);

        tfUserApproach4 = new JTextField("00",7);
        tfUserApproach4.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach4.setEnabled(false);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 4;
        c.gridy = 3;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(tfUserApproach4,c);

        luserClick = new JLabel("Click to get your observed TravelTime : ", SwingConstants.LEFT);
        luserClick.setFont(font4);
        luserClick.setOpaque(false);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth=3;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(luserClick,c);

        // Same column 3, row 4 placement as the system button, but with weightx 0.
        userResult = new DefaultButton("Get User Result");
        userResult.setToolTipText("Get User Result");
        userResult.setHorizontalAlignment(SwingConstants.CENTER);
        c.fill =  GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.gridx = 3;
        c.gridy = 4;
        c.gridwidth=1;
        c.insets=new Insets(10,10,0,0);
        travelTimeUserPanel.add(userResult,c);

        // Add order decides position in the 1x2 grid: the first child goes left, the second right.
        travelTimePanel.add(travelTimeSystemPanel);
        travelTimePanel.add(travelTimeUserPanel);

        // The speed tab repeats the travel-time pattern with its own constraints object d and
        // km/hr captions.
        avgSpeedUserPanel = new DefaultPane(new GridBagLayout());
        avgSpeedSystemPanel = new DefaultPane(new GridBagLayout());
        GridBagConstraints d=new GridBagConstraints();
        lApproach12 = new JLabel("Approach 1: Avg. Speed for vehicle going straight(Km/hr) : ", SwingConstants.LEFT);
        lApproach12.setFont(font4);
        lApproach12.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.gridx = 0;
        d.gridy = 0;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(lApproach12,d);

        // Same disabled, "00" display-field setup as the travel-time values.
        tfApproach12 = new JTextField("00",7);
        tfApproach12.setHorizontalAlignment(JTextField.CENTER);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 0;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        tfApproach12.setEnabled(false);
        avgSpeedSystemPanel.add(tfApproach12,d);

        lApproach32 = new JLabel("Approach 1: Avg. Speed for vehicle taking left turn(Km/hr): ", SwingConstants.LEFT);
        lApproach32.setFont(font4);
        lApproach32.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 1;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(lApproach32,d);

        tfApproach32 = new JTextField("00",7);
        tfApproach32.setHorizontalAlignment(JTextField.CENTER);
        tfApproach32.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 1;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(tfApproach32,d);

        lApproach22 = new JLabel("Approach 2: Avg. Speed for vehicle going straight(Km/hr): ", SwingConstants.LEFT);
        lApproach22.setFont(font4);
        lApproach22.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 2;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(lApproach22,d);

        tfApproach22 = new JTextField("00",7);
        tfApproach22.setHorizontalAlignment(JTextField.CENTER);
        tfApproach22.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 2;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(tfApproach22,d);

        lApproach42 = new JLabel("Approach 2: Avg. Speed for vehicle taking right turn(Km/hr): ", SwingConstants.LEFT);
        lApproach42.setFont(font4);
        lApproach42.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 3;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(lApproach42,d);

        tfApproach42 = new JTextField("00",7);
        tfApproach42.setHorizontalAlignment(JTextField.CENTER);
        tfApproach42.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 3;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(tfApproach42,d);

        lClick2 = new JLabel("Click to get system computed average speed(Km/hr): ", SwingConstants.LEFT);
        lClick2.setFont(font4);
        lClick2.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.gridx = 0;
        d.gridy = 4;
        // Unlike the travel-time tab, the click caption spans four columns and the button goes in
        // column 4, under the value fields.
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(lClick2,d);


        // Static button with no listener in this class.
        avgSpeedsystemResult = new DefaultButton("Get System Result");
        avgSpeedsystemResult.setToolTipText("Get System Result");
        avgSpeedsystemResult.setHorizontalAlignment(SwingConstants.RIGHT);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 4;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedSystemPanel.add(avgSpeedsystemResult,d);



        // The user speed column uses the same row indices 0 to 3 as the system column.
        lUserApproach12 = new JLabel("Approach 1: Avg. Speed for vehicle going straight(Km/hr): ", SwingConstants.LEFT);
        lUserApproach12.setFont(font4);
        lUserApproach12.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.gridx = 0;
        d.gridy = 0;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(lUserApproach12,d);

        tfUserApproach12 = new JTextField("00",7);
        tfUserApproach12.setHorizontalAlignment(JTextField.CENTER);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 0;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        tfUserApproach12.setEnabled(false);
        avgSpeedUserPanel.add(tfUserApproach12,d);

        lUserApproach32 = new JLabel("Approach 1: Avg. Speed for vehicle taking left turn(Km/hr): ", SwingConstants.LEFT);
        lUserApproach32.setFont(font4);
        lUserApproach32.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 1;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(lUserApproach32,d);

        tfUserApproach32 = new JTextField("00",7);
        tfUserApproach32.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach32.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 1;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(tfUserApproach32,d);

        lUserApproach22 = new JLabel("Approach 2: Avg. Speed for vehicle going straight(Km/hr): ", SwingConstants.LEFT);
        lUserApproach22.setFont(font4);
        lUserApproach22.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 2;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(lUserApproach22,d);

        tfUserApproach22 = new JTextField("00",7);
        tfUserApproach22.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach22.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 2;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(tfUserApproach22,d);

        lUserApproach42 = new JLabel("Approach 2: Avg. Speed for vehicle taking right turn(Km/hr): ", SwingConstants.LEFT);
        lUserApproach42.setFont(font4);
        lUserApproach42.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.weightx = 0.5;
        d.gridx = 0;
        d.gridy = 3;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(lUserApproach42,d);

        tfUserApproach42 = new JTextField("00",7);
        tfUserApproach42.setHorizontalAlignment(JTextField.CENTER);
        tfUserApproach42.setEnabled(false);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 3;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(tfUserApproach42,d);

        luserClick2 = new JLabel("Click to get your observed average speed : ", SwingConstants.LEFT);
        luserClick2.setFont(font4);
        luserClick2.setOpaque(false);
        d.fill =  GridBagConstraints.HORIZONTAL;
        d.gridx = 0;
        // Row 5 is used while row 4 of this panel stays empty; GridBagLayout gives a row with no
        // components no height, so no gap appears.
        d.gridy = 5;
        d.gridwidth=4;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(luserClick2,d);

        // Static like the system speed button; the label and button share row 5.
        avgSpeeduserResult = new DefaultButton("Get User Result");
        avgSpeeduserResult.setToolTipText("Get User Result");
        avgSpeeduserResult.setHorizontalAlignment(SwingConstants.LEFT);
        d.fill =  GridBagConstraints.NONE;
        d.weightx = 0.5;
        d.gridx = 4;
        d.gridy = 5;
        d.gridwidth=1;
        d.insets=new Insets(10,10,0,0);
        avgSpeedUserPanel.add(avgSpeeduserResult,d);

        // System speeds on the left, user speeds on the right.
        averageSpeedPanel.add(avgSpeedSystemPanel);
        averageSpeedPanel.add(avgSpeedUserPanel);

        // The delay tab's three GridBag panels are created up front so components can be added to
        // them in any order.
        avgFreeflowSpeedPanel=new DefaultPane(new GridBagLayout());
        avgFreeflowSpeedSystemPanel=new DefaultPane(new GridBagLayout());
        avgFreeflowSpeedUserPanel=new DefaultPane(new GridBagLayout());

        // A third constraints object is used for the delay tab; it is reused again later for both
        // delay result columns.
        GridBagConstraints e=new GridBagConstraints();

        lApproach13 = new JLabel("Approach 1: Avg. freeflow Speed for vehicle going straight(Km/hr): ", SwingConstants.LEFT);
        lApproach13.setFont(font4);
        lApproach13.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 0;
        e.gridwidth=4;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(lApproach13,e);

        // Left enabled and seeded with "00"; clicking "Get Delay" without typing parses it to 0.
        tfApproach13 = new JTextField("00",7);
        tfApproach13.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 4;
        e.gridy = 0;
        e.gridwidth=1;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(tfApproach13,e);

        // The second row holds the Approach 1 left-turn speed, which the listener reads into
        // pathCD.
        lApproach33 = new JLabel("Approach 1: Avg. freeflow speed for vehicle taking left turn(Km/hr): ", SwingConstants.LEFT);
        lApproach33.setFont(font4);
        lApproach33.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.weightx = 0.5;
        e.gridx = 0;
        e.gridy = 1;
        e.gridwidth=4;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(lApproach33,e);

        tfApproach33 = new JTextField("00",7);
        tfApproach33.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 4;
        e.gridy = 1;
        e.gridwidth=1;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(tfApproach33,e);

        // The third row holds the Approach 2 straight speed, which the listener reads into pathAB.
        lApproach23 = new JLabel("Approach 2: Avg. freeflow speed for vehicle going straight(Km/hr): ", SwingConstants.LEFT);
        lApproach23.setFont(font4);
        lApproach23.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.weightx = 0.5;
        e.gridx = 0;
        e.gridy = 2;
        e.gridwidth=4;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(lApproach23,e);

        tfApproach23 = new JTextField("00",7);
        tfApproach23.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 4;
        e.gridy = 2;
        e.gridwidth=1;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(tfApproach23,e);

        // The fourth row holds the Approach 2 right-turn speed, which the listener reads into
        // pathAD.
        lApproach43 = new JLabel("Approach 2: Avg. freeflow speed for vehicle taking right turn(Km/hr): ", SwingConstants.LEFT);
        lApproach43.setFont(font4);
        lApproach43.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.weightx = 0.5;
        e.gridx = 0;
        e.gridy = 3;
        e.gridwidth=4;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(lApproach43,e);

        tfApproach43 = new JTextField("00",7);
        tfApproach43.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 4;
        e.gridy = 3;
        e.gridwidth=1;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(tfApproach43,e);

        // Placed at row 5, leaving row 4 empty, the same arrangement as the speed tab's user
        // button row.
        luserClick3 = new JLabel("Click to get delay : ", SwingConstants.LEFT);
        luserClick3.setFont(font4);
        luserClick3.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 5;
        e.gridwidth=4;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(luserClick3,e);

        // Has no tooltip, unlike the other result buttons.
        avgDelayResult = new DefaultButton("Get Delay");
        avgDelayResult.setHorizontalAlignment(SwingConstants.LEFT);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 4;
        e.gridy = 5;
        e.gridwidth=1;
        e.insets=new Insets(10,10,0,0);
        avgFreeflowSpeedPanel.add(avgDelayResult,d);
        // System delay column first, user delay column second, matching left and right in the 1x2
        // grid.
        averageDelayResultPanel.add(avgFreeflowSpeedSystemPanel);
        averageDelayResultPanel.add(avgFreeflowSpeedUserPanel);
        // The input panel goes left and the combined result panel right.
        averageDelayPanel.add(avgFreeflowSpeedPanel);
        averageDelayPanel.add(averageDelayResultPanel);

        // Runs on the Swing event thread when the button is clicked. It first always computes the
        // four system delays, then computes the user delays only if the user has any recorded
        // travel time.
        avgDelayResult.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Fields map to paths as follows: Approach 1 straight to CE, Approach 2 straight
                // to AB, Approach 1 left to CD, Approach 2 right to AD. Float.valueOf throws
                // NumberFormatException on empty or non-numeric text, and the statements after the
                // throw don't run, so later paths keep their old values.
                pathCE = Float.valueOf(tfApproach13.getText()).floatValue();
                pathAB = Float.valueOf(tfApproach23.getText()).floatValue();
                pathCD = Float.valueOf(tfApproach33.getText()).floatValue();
                pathAD = Float.valueOf(tfApproach43.getText()).floatValue();

                // free-flow travel time per path; delay is the observed time minus this
                if(pathAB != 0)TimeAB = 2736.0/pathAB;
                // A speed of 0 skips the division instead of producing infinity, and the path's
                // free-flow time keeps its previous value.
                if(pathAD != 0)TimeAD = 2574.24336/pathAD;
                // Worked example: a speed of 36 in the Approach 1 straight field gives TimeCE =
                // 2736.0 / 36 = 76.0 seconds. CE and AB divide the same constant, so equal speeds
                // give equal times.
                if(pathCE != 0)TimeCE = 2736.0/pathCE;
                if(pathCD != 0)TimeCD = 1218.16296/pathCD;
                // Observed times are paired with paths as follows: Lane1Major with CE, Lane1Minor
                // with CD, Lane2Major with AB, Lane2Minor with AD. Continuing the example, an
                // observed Lane1Major of 90 gives DelayCE = 90 - 76 = 14.
                DelayCE = AnimationPanel.Lane1Major - TimeCE;
                DelayCD = AnimationPanel.Lane1Minor - TimeCD;
                DelayAB = AnimationPanel.Lane2Major - TimeAB;
                DelayAD = AnimationPanel.Lane2Minor - TimeAD;
                // The cast to float shortens the printed digits; a double delay of 12.345678901
                // shows as "12.345679", and 14 shows as "14.0".
                tfCEDelay.setText(String.valueOf((float)DelayCE));
                tfABDelay.setText(String.valueOf((float)DelayAB));
                tfCDDelay.setText(String.valueOf((float)DelayCD));
                tfADDelay.setText(String.valueOf((float)DelayAD));

                // If all four user travel times are 0, the user delay fields keep whatever they
                // showed before, "00" at first.
                if(InteractiveForm.UserABTravelTime != 0 || InteractiveForm.UserCDTravelTime != 0 || InteractiveForm.UserCETravelTime != 0 || InteractiveForm.UserADTravelTime != 0 )
                {

                // Reads the same four speed inputs as the system branch, so with equal input the
                // user free-flow times equal the system ones and only the observed times differ.
                userpathCE = Float.valueOf(tfApproach13.getText()).floatValue();
                userpathAB = Float.valueOf(tfApproach23.getText()).floatValue();
                userpathCD = Float.valueOf(tfApproach33.getText()).floatValue();
                userpathAD = Float.valueOf(tfApproach43.getText()).floatValue();

             // Same zero guard and constants as the system branch; a 0 speed keeps the earlier
             // user-branch time.
             if(userpathAB != 0)userTimeAB = 2736.0/userpathAB;
             if(userpathAD != 0)userTimeAD = 2574.24336/userpathAD;
             if(userpathCE != 0)userTimeCE = 2736.0/userpathCE;
             if(userpathCD != 0)userTimeCD = 1218.16296/userpathCD;
            // Paths with no user timing still get a delay here, computed as 0 minus the free-flow
            // time, which is negative when that time is nonzero.
            userDelayAB = InteractiveForm.UserABTravelTime-userTimeAB;
            userDelayCD = InteractiveForm.UserCDTravelTime-userTimeCD;
            userDelayCE = InteractiveForm.UserCETravelTime-userTimeCE;
            userDelayAD = InteractiveForm.UserADTravelTime-userTimeAD;
            // Written in the same CE, AB, CD, AD order and float formatting as the system delays.
            tfCEuserDelay.setText(String.valueOf((float)userDelayCE));
            tfABuserDelay.setText(String.valueOf((float)userDelayAB));
            tfCDuserDelay.setText(String.valueOf((float)userDelayCD));
            tfADuserDelay.setText(String.valueOf((float)userDelayAD));
                }
            }
        });


        // The heading spans three columns in row 0, and the path rows start at row 1.
        lsystem = new JLabel("System Calculated Average Delay(in Secs.)", SwingConstants.CENTER);
        lsystem.setFont(font4);
        lsystem.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 0;
        e.gridwidth=3;
        // This column uses 5-pixel top and left insets, tighter than the 10 pixels used in the
        // other tabs.
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(lsystem,e);


        // Path captions sit in column 0, each with its value field in column 1 of the same row.
        lCEDelay = new JLabel("Path CC'-EE' :", SwingConstants.LEFT);
        lCEDelay.setFont(font4);
        lCEDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 1;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(lCEDelay,e);

        // Receives DelayCE from the listener; it starts as "00".
        tfCEDelay = new JTextField("00",7);
        tfCEDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 1;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(tfCEDelay,e);

        lCDDelay = new JLabel("Path CC'-DD' :", SwingConstants.LEFT);
        lCDDelay.setFont(font4);
        lCDDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 2;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(lCDDelay,e);

        // Receives DelayCD, the Approach 1 left-turn path.
        tfCDDelay = new JTextField("00",7);
        tfCDDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 2;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(tfCDDelay,e);

        lABDelay = new JLabel("Path AA'-BB' :", SwingConstants.LEFT);
        lABDelay.setFont(font4);
        lABDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 3;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(lABDelay,e);

        // Receives DelayAB, the Approach 2 straight path.
        tfABDelay = new JTextField("00",7);
        tfABDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 3;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(tfABDelay,e);

        lADDelay = new JLabel("Path AA'-DD' :", SwingConstants.LEFT);
        lADDelay.setFont(font4);
        lADDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 4;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(lADDelay,e);

        // Receives DelayAD, the Approach 2 right-turn path.
        tfADDelay = new JTextField("00",7);
        tfADDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 4;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedSystemPanel.add(tfADDelay,e);


        // Heads the user delay column, using the same row layout as the system column so the paths
        // line up across the two.
        luser = new JLabel("User Calculated Average Delay(in Secs.)", SwingConstants.CENTER);
        luser.setFont(font4);
        luser.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 0;
        e.gridwidth=3;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(luser,e);

        lCEuserDelay = new JLabel("Path CC'-EE' :", SwingConstants.LEFT);
        lCEuserDelay.setFont(font4);
        lCEuserDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 1;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(lCEuserDelay,e);

        // Receives userDelayCE, but only when the listener's user branch runs.
        tfCEuserDelay = new JTextField("00",7);
        tfCEuserDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 1;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(tfCEuserDelay,e);

        lCDuserDelay = new JLabel("Path CC'-DD' :", SwingConstants.LEFT);
        lCDuserDelay.setFont(font4);
        lCDDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 2;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(lCDuserDelay,e);

        tfCDuserDelay = new JTextField("00",7);
        tfCDuserDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 2;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(tfCDuserDelay,e);

        lABuserDelay = new JLabel("Path AA'-BB' :", SwingConstants.LEFT);
        lABuserDelay.setFont(font4);
        lABuserDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 3;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(lABuserDelay,e);

        // Receives userDelayAB under the same condition.
        tfABuserDelay = new JTextField("00",7);
        tfABuserDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 3;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(tfABuserDelay,e);

        lADuserDelay = new JLabel("Path AA'-DD' :", SwingConstants.LEFT);
        lADuserDelay.setFont(font4);
        lADuserDelay.setOpaque(false);
        e.fill =  GridBagConstraints.HORIZONTAL;
        e.gridx = 0;
        e.gridy = 4;
        e.gridwidth=2;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(lADuserDelay,e);

        // Receives userDelayAD, the last user delay field the listener writes.
        tfADuserDelay = new JTextField("00",7);
        tfADuserDelay.setHorizontalAlignment(JTextField.CENTER);
        e.fill =  GridBagConstraints.NONE;
        e.weightx = 0.5;
        e.gridx = 1;
        e.gridy = 4;
        e.gridwidth=1;
        e.insets=new Insets(5,5,0,0);
        avgFreeflowSpeedUserPanel.add(tfADuserDelay,e);

        // The tab indices 0, 1 and 2 follow the add order, and the tooltip and mnemonic calls
        // below refer to tabs by those indices, so reordering the adds also needs these indices
        // changed.
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.add("Travel Time", travelTimePanel);
        tabbedPane.setToolTipTextAt(0, "Average Travel Time");
        // The character '1' has the same code as the key constant for 1, so with look and feels
        // that support mnemonics, Alt+1 selects this tab.
        tabbedPane.setMnemonicAt(0, '1');
        tabbedPane.add("Average Speed", averageSpeedPanel);
        tabbedPane.setToolTipTextAt(1, "Average Speed");
        tabbedPane.setMnemonicAt(1, '2');
        tabbedPane.add("Average Delay", averageDelayPanel);
        tabbedPane.setToolTipTextAt(2, "Average Delay");
        tabbedPane.setMnemonicAt(2, '3');
        // The tabbed pane is the only child of this panel's 1x1 grid.
        add(tabbedPane);
    }
}
