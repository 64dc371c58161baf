package ac.essex.ca;

import ac.essex.ca.rules.RuleSet;
import ac.essex.ca.util.GridPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Example Cellular Automata Display Panel. This displays a grid of cells
 * to the screen which is representative of the matrix for a CA System result.
 * 
 */
public class CADemo extends JFrame
{
    /**
     * Replaced on every 'Go' click, so this first instance is only what the frame holds before the
     * first click.
     */
    RuleSet ruleSet;
    GridPanel mainPanel;
    /**
     * Grid width and height in cells. iterateCA seeds column 100, so both must stay above 100 and
     * 5.
     */
    int X = 200;
    int Y = 200;
    
    /**
     * Create a new CA demo.
     * 
     */
    public static void main( String[] argv )
    {
        // The constructor builds and shows the frame itself, so no reference is kept.
        new CADemo();
    }

    /**
     * Create a new CA demo.
     * 
     */
    public CADemo()
    {
        // the rules for this CA.
        ruleSet = new RuleSet(30);  

        // our grid which displays the CA result to the screen.
        mainPanel = new GridPanel(X, Y);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        
        // quit program on close event.
        this.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) { System.exit(0); }});

        // our controls for selecting and generating CA Results
        final JTextField textField = new JTextField("1");
        textField.setPreferredSize(new Dimension(40, 25));
        JButton button = new JButton("Go");
        JLabel label = new JLabel("<html>Choose an id (1-256) and click 'Go' to display the cellular automata result.<br><small>Example Group Demo. http://ca-demo.example</html>");
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p.add(textField);
        p.add(button);
        p.add(label);
        getContentPane().add(p, BorderLayout.NORTH);
        
        // display CA results.
        button.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // Non-numeric text is ignored. A number is passed on unchecked, including values
            // outside 1 to 255.
            try
            {
              // iterate through the different rule sets that are possible.
              int id = Integer.parseInt(textField.getText());
              iterateCA(id);
              // Advances to the next rule so repeated clicks step through rules. After 255 it
              // wraps to 1, so wrapping never yields 0.
              if(++id > 255) id = 1;
              textField.setText(String.valueOf(id));
            }
            catch(NumberFormatException ex)
            {
              // if an id isnt selected, we wont process anything.
            }
          }
        });

        
        // show our new CA demo
        setSize(640, 480);
        setTitle("Cellular Automata Demo");
        setVisible(true);
    }
    
    /**
     * Iterate the CA currently set for display and display it to the screen.
     * 
     */
    public void iterateCA(int id)
    {
        // A fresh rule set is built each time, so no state carries over between clicks.
        ruleSet = new RuleSet(id);
        // A new empty grid is needed because evaluate writes into the array it is given.
        mainPanel.clearData();
        // The single live seed cell is at column 100, row 5. Rows 0 to 4 stay empty unless the
        // rule's output for an all-zero neighbourhood is 1.
        mainPanel.setCell(100,5,1);
        // The result is the same array, filled row by row from the seed downward.
        int[][] data = ruleSet.evaluate(X, Y, mainPanel.getData());
        mainPanel.setData(data);
        mainPanel.repaint();
    }
}
