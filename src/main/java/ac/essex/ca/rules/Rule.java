package ac.essex.ca.rules;

import ac.essex.ca.neighbourhoods.Neighbourhood;
import ac.essex.ca.util.Position;

import java.util.Vector;

/**
 * The definition of a rule.
 */
public class Rule
{
    /**
     * Shared by all rules of a RuleSet, and used only to turn criterion indices into offsets.
     */
    private Neighbourhood neighbourhood;

    /**
     * Defaults to 0 until setOutput is called.
     */
    private int output;

    private Vector<Criterion> criteria;

    public Rule(Neighbourhood neighbourhood)
    {
        this.neighbourhood = neighbourhood;
        criteria = new Vector<Criterion>(10);
    }

    public void setOutput(int o)
    {
        output = o;
    }

    /**
     * index must be a valid neighbourhood index, otherwise elementAt throws.
     */
    public void addCriterion(int index, int value)
    {
        criteria.add(new Criterion(neighbourhood.getPosition(index), value));
    }

    /**
     * Return true if the passed x,y co-ordinate matches the current rules.
     * 
     * @param x
     *            x location of the cell being evaluated.
     * @param y
     *            y location of the cell being evaluated.
     * @param maxX
     *            maximum x dimension in the CA grid. This is used to stop out
     *            of bounds exceptions.
     * @param maxY
     *            maximum y dimension in the CA grid. This is used to stop out
     *            of bounds exceptions.
     * @param grid
     *            the data of the current CA step
     * 
     */
    public boolean matches(int x, int y, int maxX, int maxY, int[][] grid)
    {
        // All criteria must match. A rule with no criteria matches every cell.
        for(int i = 0; i < criteria.size(); i++)
        {
            Criterion c = criteria.elementAt(i);
            int actualValue = 0;
            int evalX = x + c.position.x;
            int evalY = y + c.position.y;
            // ensure the value is within bounds. otherwise treat them all
            // as zero.
            if(evalX >= 0 && evalX < maxX && evalY >= 0 && evalY < maxY)
            {
                actualValue = grid[evalX][evalY];
            }
            if(actualValue != c.expectedValue)
            {
                // Stops at the first criterion that differs.
                return false;
            }
        }
        return true;
    }

    /**
     * This is called by the RuleSet object if a rule matches. For example, if
     * we are looking for [1] [1] [1] and they all match, the RuleSet writes
     * this output into the grid when it is greater than zero.
     */
    public int getOutput()
    {
        return output;
    }

    private class Criterion
    {
        Position position;

        int expectedValue;

        public Criterion(Position p, int ev)
        {
            this.position = p;
            this.expectedValue = ev;
        }
    }
}
