import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.JApplet;

public class SimulationApplet extends JApplet{
    private AnimationPanel animation;
    private DefaultPane combinePanel;
	
    /**
     * Set by the constructor, so it refers to the most recently constructed applet.
     */
    public static SimulationApplet Sim;
       
    public SimulationApplet() 
    {
		Sim = this;
    }
  
    public void init()
    {
		// This single AnimationPanel is passed to every panel so they all act on the same
		// animation state.
		animation = new AnimationPanel();

		Container content = getContentPane();
		content.setBackground(Color.white);
                
		//combine panel
		combinePanel = new DefaultPane(new BorderLayout());
		combinePanel.setBackground(Color.WHITE);

		//add animation pane to combine pane
		combinePanel.add(animation, BorderLayout.CENTER);
		//add statistics pane to combine pane
		combinePanel.add( new outputPanel(animation),BorderLayout.SOUTH);
		//add input control pane to combine pane
		combinePanel.add(new InputPanel(animation), BorderLayout.NORTH);

		//add combine pane to applet's pane
		content.add(combinePanel, BorderLayout.CENTER);
		//add interactive form to applet's pane
		content.add(new InteractiveForm(animation), BorderLayout.EAST);
    }   
}
