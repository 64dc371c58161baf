package ac.essex.ca;

import ac.essex.ca.rules.RuleSet;
import ac.essex.ca.util.GridPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Example Cellular Automata Display Panel as an Applet. This displays a grid of
 * cells to the screen which is representative of the matrix for a CA System
 * result.
 * 
 */
public class CADemoApplet extends JApplet {
    /**
     * Replaced on every 'Go' click. This first instance only exists until then.
     */
    RuleSet ruleSet;

    GridPanel mainPanel;

    int X = 200;

    int Y = 200;

    /**
     * Start the CA demo.
     * 
     */
    public static void main( String[] argv ) {
        // Run this way, the applet is created but never placed in a window or browser, so nothing
        // is displayed.
        new CADemoApplet();
    }

    /**
     * Create a new CA demo.
     * 
     */
    public CADemoApplet() {
        // the rules for this CA.
        ruleSet = new RuleSet( 30 );

        // our grid which displays the CA result to the screen.
        mainPanel = new GridPanel( X, Y );
        getContentPane().add( mainPanel, BorderLayout.CENTER );

        // our controls for selecting and generating CA Results
        final JTextField textField = new JTextField( "1" );
        textField.setPreferredSize( new Dimension( 40, 25 ) );
        JButton button = new JButton( "Go" );
        JLabel label = new JLabel( "<html>Choose an id (1-256) and click 'Go' to display the cellular automata result.<br><small>Example Group Demo. http://ca-demo.example</html>" );
        JPanel p = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        p.add( textField );
        p.add( button );
        p.add( label );
        getContentPane().add( p, BorderLayout.NORTH );

        // display CA results.
        button.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                // Text that does not parse as an int leaves the grid and the field untouched.
                try {
                    // iterate through the different rule sets that are
                    // possible.
                    int id = Integer.parseInt( textField.getText() );
                    iterateCA( id );
                    // Steps to the next rule number for the following click, wrapping from 255
                    // back to 1.
                    if ( ++id > 255 )
                        id = 1;
                    textField.setText( String.valueOf( id ) );
                }
                catch ( NumberFormatException ex ) {
                    // if an id isnt selected, we wont process anything.
                }
            }
        } );

        // show our new CA demo
        setSize( 640, 480 );
        setVisible( true );
    }

    /**
     * Iterate the CA currently set for display and display it to the screen.
     * 
     */
    public void iterateCA( int id ) {
        // Each click builds a new rule set, so earlier results have no effect.
        ruleSet = new RuleSet( id );
        // A new zeroed array is required because evaluate updates the given grid in place.
        mainPanel.clearData();
        // Seeds one live cell at column 100, row 5. Evaluation propagates it to the rows below.
        mainPanel.setCell( 100, 5, 1 );
        // Returns the grid that was passed in, now holding every row of the result.
        int[][] data = ruleSet.evaluate( X, Y, mainPanel.getData() );
        mainPanel.setData( data );
        mainPanel.repaint();
    }
}
