/*
 * Each test builds the window or the applet on the Swing event thread, then types a rule number
 * into its field and clicks Go through go(). The panel's data is compared with
 * RuleSetTest.elementary for a 200 by 200 grid seeded at (100, 5). The field is then expected to
 * show the next rule number.
 */
package ac.essex.ca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ac.essex.ca.rules.RuleSetTest;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives the desktop window and the applet through their own field and Go
 * button. Needs a display (run under Xvfb).
 * 
 */
public class CADemoTest
{
    private CADemo demo;
    private CADemoApplet applet;
    private JFrame host;

    /**
     * Return the first component of the given class inside c.
     */
    static <T> T find(Container c, Class<T> type)
    {
        // Depth-first search in component order: a match at this level wins before any nested
        // container is searched, and null comes back when nothing matches.
        for(Component child : c.getComponents())
        {
            if(type.isInstance(child))
            {
                return type.cast(child);
            }
            if(child instanceof Container)
            {
                T found = find((Container) child, type);
                if(found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Type text into the field and click Go, on the event thread.
     */
    static void go(final Container c, final String text) throws Exception
    {
        // invokeAndWait touches the components on the event thread and returns only after the
        // click has been handled, so the assertions see its result.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                find(c, JTextField.class).setText(text);
                find(c, JButton.class).doClick();
            }
        });
    }

    @Test
    public void desktopGoDrawsTheRuleAndStepsTheField() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // Assigned to a field because the anonymous Runnable cannot assign a local of the
                // test method.
                demo = new CADemo();
            }
        });
        try
        {
            JTextField field = find(demo.getContentPane(), JTextField.class);
            go(demo.getContentPane(), "30");
            assertArrayEquals(RuleSetTest.elementary(30, 200, 200, 100, 5), demo.mainPanel.getData());
            assertEquals("31", field.getText());

            go(demo.getContentPane(), "255");
            // After rule 255 the field is expected to read "1".
            assertEquals("1", field.getText());

            int[][] shown = demo.mainPanel.getData();
            // Text that is not a number must leave both the field text and the panel alone.
            go(demo.getContentPane(), "thirty");
            assertEquals("thirty", field.getText());
            assertArrayEquals(RuleSetTest.elementary(255, 200, 200, 100, 5), shown);
            // assertSame proves the panel still holds the very array from before, not just equal
            // contents.
            assertSame(shown, demo.mainPanel.getData());
        }
        finally
        {
            demo.dispose();
        }
    }

    @Test
    public void appletInAHostDrawsTheRuleAndStepsTheField() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                applet = new CADemoApplet();
                host = new JFrame();
                host.getContentPane().add(applet);
                host.setSize(640, 480);
                // init() before start(), in the order AppletHost also uses.
                applet.init();
                applet.start();
                host.setVisible(true);
            }
        });
        try
        {
            go(applet.getContentPane(), "90");
            assertArrayEquals(RuleSetTest.elementary(90, 200, 200, 100, 5), applet.mainPanel.getData());
            assertEquals("91", find(applet.getContentPane(), JTextField.class).getText());
        }
        finally
        {
            host.dispose();
        }
    }
}
