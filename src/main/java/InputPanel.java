/*
 * Builds the control strip for the animation: four numeric text fields (vehicle counts on two
 * approaches and two turning percentages) and Insert, Start, Pause and Reset buttons that all act
 * on the AnimationPanel given to the constructor. Insert parses the fields, derives turning
 * vehicle counts, configures the animation's carGenerator and stores the array it returns in
 * animation.cars. Start and Pause only start and stop animation.timer1. Reset stops the timer,
 * rebuilds the arrays from the last TotVol and clears this panel's fields and the static result
 * fields on outputPanel.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class InputPanel extends JPanel
{
    private DefaultButton bStart, bPause, bReset, bInsert;
    private JLabel lLane1Vehicles, lLane2Vehicles, lLane1Left, lLane2Right;
    /**
     * Being static, this field is shared by every InputPanel and is replaced each time one is
     * constructed.
     */
    static JTextField tfLane1Vehicles;
    private JTextField tfLane2Vehicles, tfLane1Left, tfLane2Right;
    /**
     * These hold the parsed fields in order: vehicles on approach 1, vehicles on approach 2,
     * left-turn percentage for approach 1, right-turn percentage for approach 2.
     */
    private int Approach1, Approach2, Approach3, Approach4;
    public int  iteration1, iteration2, i, TotVol;
    private Container inputTextPanel;
    private DefaultPane inputButtonsPanel;

    public InputPanel(final AnimationPanel animation)
    {
        setLayout(new BorderLayout());
        inputTextPanel = new DefaultPane(new GridBagLayout());
        // One constraints object is reused for every add, and GridBagLayout copies it on each add,
        // so each block below resets fill, grid position, width and insets before adding.
        GridBagConstraints c = new GridBagConstraints();
        
        lLane1Vehicles = new JLabel ("No. of vehicles on Approach 1:", SwingConstants.LEFT);
        Font font4 = new Font("Arial", Font.BOLD, 12);
        lLane1Vehicles.setFont(font4);
        lLane1Vehicles.setOpaque(false);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 3;
        c.insets = new Insets(10,10,0,0);
        inputTextPanel.add(lLane1Vehicles, c);
                                                               
        // Every field starts as "00", which parses as 0, so Insert without edits gives a total
        // volume of 0.
        tfLane1Vehicles = new JTextField("00", 7);
        tfLane1Vehicles.setHorizontalAlignment(JTextField.CENTER);
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.insets = new Insets(10,10,0,0); 
        inputTextPanel.add(tfLane1Vehicles, c);
        
        lLane2Vehicles = new JLabel ("No. of vehicles on Approach 2:", SwingConstants.LEFT);
        lLane2Vehicles.setFont(font4);
        lLane2Vehicles.setOpaque(false);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 3;
        c.insets = new Insets(10,10,0,0);        
        inputTextPanel.add(lLane2Vehicles, c);                              
                                                            
        tfLane2Vehicles = new JTextField("00", 7);
        tfLane2Vehicles.setHorizontalAlignment(JTextField.CENTER);
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 1;
        c.insets = new Insets(10,10,0,0); 
        inputTextPanel.add(tfLane2Vehicles, c);
                                                
        lLane1Left = new JLabel ("Percentage of vehicles taking left turn from Approach 1:", SwingConstants.LEFT);
        lLane1Left.setFont(font4);
        lLane1Left.setOpaque(false);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth = 3;
        c.insets = new Insets(10,10,0,0);
        inputTextPanel.add(lLane1Left, c);
                                                          
        tfLane1Left = new JTextField("00", 7);
        tfLane1Left.setHorizontalAlignment(JTextField.CENTER);
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = 1;
        c.insets = new Insets(10,10,0,0); 
        inputTextPanel.add(tfLane1Left, c);
                                                                   
        lLane2Right = new JLabel ("Percentage of vehicles taking right turn from Approach 2:", SwingConstants.LEFT);
        lLane2Right.setFont(font4);
        lLane2Right.setOpaque(false);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth = 3;
        c.insets = new Insets(10,10,0,0);
        inputTextPanel.add(lLane2Right, c);
                                                                  
        tfLane2Right = new JTextField("00", 7);
        tfLane2Right.setHorizontalAlignment(JTextField.CENTER);
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.5;
        c.gridx = 1;
        c.gridy = 3;
        c.gridwidth = 1;
        c.insets = new Insets(10,10,0,0); 
        inputTextPanel.add(tfLane2Right, c);

        inputButtonsPanel = new DefaultPane ();
        
        bStart = new DefaultButton("Start");
        bPause = new DefaultButton("Pause");
        bInsert = new DefaultButton("Insert");
        bReset = new DefaultButton("Reset");
                
        inputButtonsPanel.add(bInsert);
        inputButtonsPanel.add(bStart);
        inputButtonsPanel.add(bPause);
        inputButtonsPanel.add(bReset);
        

        add(inputTextPanel, BorderLayout.CENTER);

        add(inputButtonsPanel, BorderLayout.SOUTH);
        bInsert.addActionListener(new ActionListener()
        
           {
           public void actionPerformed (ActionEvent e)
                {                      
                    // If a field is empty or not an integer, parseInt throws and the handler stops
                    // at that point. Values parsed before the failure are kept, and the generator
                    // and animation arrays are not touched.
                    Approach1 = Integer.parseInt(tfLane1Vehicles.getText());
                    Approach2 = Integer.parseInt(tfLane2Vehicles.getText());
                    Approach3 = Integer.parseInt(tfLane1Left.getText());
                    Approach4 = Integer.parseInt(tfLane2Right.getText());

                    // The multiply comes before the divide so integer division truncates only
                    // once: 30 percent of 45 vehicles gives 30 * 45 / 100 = 1350 / 100 = 13,
                    // whereas 30 / 100 first would give 0.
                    int leftturning=Approach3*Approach1/100;
                    int rightturning=Approach4*Approach2/100;
                    // TotVol is kept in a field because Reset reuses it to rebuild the arrays.
                    TotVol= Approach1+Approach2;

                    animation.cars = new int[TotVol][9];	
                    animation.delay = new long[TotVol][5];
                   
                    // The generator receives the total, then the per-lane counts, then the turning
                    // counts before getArray is called. Its array is then passed through
                    // setParameters, and the returned array is what the animation keeps.
                    animation.carGenerator.setTotVolAndCar(TotVol);                    
                    animation.carGenerator.setLane1(Approach1);
                    animation.carGenerator.setLane2(Approach2);
                    animation.carGenerator.LeftTurn(leftturning);
                    animation.carGenerator.RightTurn(rightturning);
                    animation.cars=animation.carGenerator.getArray();
                    animation.cars=animation.carGenerator.setParameters(animation.cars);
                }
            });

        bStart.addActionListener(new ActionListener()
        
            {
            public void actionPerformed (ActionEvent e)
                { 
                   // Start only resumes the timer, so it runs on whatever arrays the last Insert
                   // or Reset left in the animation.
                   animation.timer1.start();
                }
            });
        
        bReset.addActionListener(new ActionListener()
        
            {
            public void actionPerformed (ActionEvent e)
                {
                   // Stopping the timer first halts the animation until Start is pressed again.
                   animation.timer1.stop();
                   // TotVol still holds the value from the last Insert, or 0 if Insert never ran,
                   // which gives empty arrays.
                   animation.cars = new int [TotVol][8];
                   animation.delay = new long [TotVol][5];
                   animation.carGenerator.setTotVolAndCar(TotVol);
                   animation.cars=animation.carGenerator.getArray();
                   animation.cars=animation.carGenerator.setParameters(animation.cars);
                   
                   // The input fields go back to "00". The four shared result fields on
                   // outputPanel are also zeroed and disabled, while systemResult is enabled.
                   tfLane1Vehicles.setText("00");
                   tfLane2Vehicles.setText("00");
                   tfLane1Left.setText("00");
                   tfLane2Right.setText("00");
                   outputPanel.tfApproach1.setText("00");
                   outputPanel.tfApproach2.setText("00"); 
                   outputPanel.tfApproach3.setText("00");
                   outputPanel.tfApproach4.setText("00");
                   outputPanel.tfApproach1.setEnabled(false);
                   outputPanel.tfApproach2.setEnabled(false);
                   outputPanel.tfApproach3.setEnabled(false);
                   outputPanel.tfApproach4.setEnabled(false);
                   outputPanel.systemResult.setEnabled(true);
                             
                   // Repainting shows the rebuilt state right away, because the stopped timer will
                   // not trigger a redraw.
                   animation.repaint();
                 }  
               
            });

           bPause.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    // Pause leaves the arrays untouched, so a later Start continues from the
                    // current positions.
                    animation.timer1.stop();
                    }    
                });
    }      
}
