/*
 * Paints the panel as a rounded, outlined card with a repeating horizontal green gradient and a
 * lighter strip along the top edge. Child components are then painted over it by the standard
 * Swing pass, with the panel briefly marked non-opaque so that pass does not cover the drawing.
 */
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;

    class DefaultPane extends JPanel
    {
        private static final int roundRectSize = 15;
        public DefaultPane()
        {
            super();
        }
        public DefaultPane(LayoutManager layout)
        {
            super(layout);
            setLayout(layout);
        }
        public DefaultPane(boolean isDoubleBuffered)
        {
            super(isDoubleBuffered);
        }
        public DefaultPane(LayoutManager layout, boolean isDoubleBuffered)
        {
            super(layout,isDoubleBuffered);
        }
        
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g; 
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(46, 139, 87);
            Color color2 = new Color(127, 255, 212);
			 Color color3 = new Color(60, 179, 113);
            // With cyclic set to true and the end point at w / 2 - 1, the colour runs from color1
            // to color2 across the left half and back across the right half; for w = 200, the
            // lightest column is x = 99.
            GradientPaint gp = new GradientPaint(0, 0, color1, w / 2 - 1, 0, color2, true);
			 GradientPaint p1 = new GradientPaint(0, 0, color3, w / 2 - 1, 0, color2, true);

            g2d.setPaint(Color.BLACK);
            // The outline uses w - 2 and h - 2 so its right and bottom edges stay inside the
            // component. The fill then starts at 1,1 with one pixel less, so the black outline
            // pixels stay visible around it.
            g2d.drawRoundRect(0, 0, w - 2, h - 2, roundRectSize, roundRectSize);
            g2d.setPaint(gp);
            g2d.fillRoundRect(1, 1, w - 3, h - 3, roundRectSize, roundRectSize);
			
			// The white strip is 8 pixels tall and the gradient strip drawn over it starts one row
			// lower and is 7 tall, which leaves a one-pixel white highlight along the top.
			g2d.setPaint(Color.WHITE);
            g2d.fillRoundRect(4, 1,w - 8, 8 , 20, 20);
			g2d.setPaint(p1);
			g2d.fillRoundRect(4,2,w - 8,7,20,20);

            // While the panel is non-opaque, super.paintComponent skips its background fill, which
            // would otherwise erase the gradient. Opacity is restored right after.
            setOpaque(false);
            super.paintComponent(g);
            setOpaque(true);
        }
    }
