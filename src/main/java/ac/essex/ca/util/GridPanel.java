package ac.essex.ca.util;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A GridPanel which displays a grid to the screen. This is essentially a JPanel
 * with a grid displayed on it, and is automatically scaled when the window is
 * resized to always fit the window.
 * 
 */
public class GridPanel extends JPanel
{
    /**
     * These are cell counts, not pixel sizes.
     */
    protected int Y = 1;
    protected int X = 1;
    protected int[][] data;
    protected Color gridColor = Color.LIGHT_GRAY;
    
    /**
     * Create a new GridPanel.
     * 
     */
    public GridPanel(int Y, int X)
    {
        this.Y = Y;
        this.X = X;
        clearData();
    }
    
    public void clearData()
    {
        // data is indexed [x][y], matching RuleSet.evaluate.
        data = new int[X][Y];
    }
    
    public int[][] getData()
    {
        return data;
    }
    
    public void setCell(int x, int y, int val)
    {
        data[x][y] = val;
    }
    
    /**
     * The array is stored without copying, and paint expects it to be at least X by Y.
     */
    public void setData(int[][] d)
    {
        this.data = d;        
    }

    public void paint(Graphics g)
    {
        // this is needed to paint the background colour.
        super.paint(g);

        // draw vertical lines of the grid
        g.setColor(gridColor);
        // Cell sizes are fractional so the grid always fills the panel. For example, 640 pixels
        // across 200 columns gives 3.2 pixels per cell.
        double cellW = getWidth() / (double) X;
        double cellH = getHeight() / (double) Y;
        for(int vx = 1; vx < X; vx++)
        {
            int x = (int) (cellW * vx);
            g.drawLine(x, 0, x, getHeight());
        }
        
        // draw horizontal lines of the grid
        for(int hy = 1; hy < Y; hy++)
        {
            int y = (int) (cellH * hy);
            g.drawLine(0, y, getWidth(), y);
        }

        // draw the filled cells on the grid
        for(int y = 0; y < Y; y++)
        {
            for(int x = 0; x < X; x++)
            {
                if(data[x][y] != 0)
                {
                    // The one-pixel inset and the reduced size keep the fill inside the grid
                    // lines. When a cell is under 2 pixels across, the fill width is 0 and nothing
                    // shows.
                    int startX = (int) (cellW * x) + 1;
                    int startY = (int) (cellH * y) + 1;
                    g.setColor(Color.BLUE);
                    g.fillRect(startX, startY, (int) cellW - 1, (int) cellH - 1);
                }
            }
        }

        // draw a gray border around the main panel area.
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
