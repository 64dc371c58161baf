// Stands in for the applet host (a browser or an applet viewer), which this
// project does not provide and which no longer runs applets on Java 17. It plays
// the host's part and no more: it creates the real CADemoApplet, calls init() and
// start(), and shows it in a window. Start it with:
//   java -cp target/classes examples/AppletHost.java

import ac.essex.ca.CADemoApplet;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows CADemoApplet in a 640x480 window, as an applet host would.
 * 
 */
public class AppletHost
{
    public static void main( String[] argv )
    {
        // Swing components are built and shown on the event thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                CADemoApplet applet = new CADemoApplet();
                JFrame frame = new JFrame("CADemoApplet");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(applet);
                frame.setSize(640, 480);
                // init() and start() run in that order, as a host calls them, before the window is
                // first shown.
                applet.init();
                applet.start();
                frame.setVisible(true);
            }
        });
    }
}
