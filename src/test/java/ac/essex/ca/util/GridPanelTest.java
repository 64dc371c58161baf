package ac.essex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Paints a GridPanel into an image and checks where the live cells land.
 * 
 */
public class GridPanelTest
{
    @Test
    public void liveCellsAreFilledScaledToThePanel()
    {
        GridPanel panel = new GridPanel(4, 4);
        panel.setCell(2, 1, 1);
        panel.setSize(400, 200);
        // The image matches the panel size, so each cell is scaled to panel size over the cell
        // count.
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        panel.paint(g);
        g.dispose();

        // Each cell is 100 by 50 pixels, so cell (2, 1) covers x 200-299, y 50-99.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(250, 75));
        // The cell to the left, (1, 1), stays unfilled.
        assertNotEquals(Color.BLUE.getRGB(), image.getRGB(150, 75));
        // The cell below, (2, 2), stays unfilled.
        assertNotEquals(Color.BLUE.getRGB(), image.getRGB(250, 125));
    }
}
