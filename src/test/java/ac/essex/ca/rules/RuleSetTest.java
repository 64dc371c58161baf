package ac.essex.ca.rules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ac.essex.ca.neighbourhoods.Neighbourhood;
import ac.essex.ca.neighbourhoods.VonNeumannNeighbourhood;

import org.junit.Test;

/**
 * Tests of the engine: elementary rule sets, hand-built rule sets and
 * neighbourhoods.
 * 
 */
public class RuleSetTest
{
    /**
     * The elementary rule worked out directly: each cell reads the three cells
     * above it as a number from 0 (000) to 7 (111), and becomes live when that
     * bit of the rule is set. Cells off the grid read as 0.
     */
    public static int[][] elementary(int rule, int maxX, int maxY, int seedX, int seedY)
    {
        // Indexed [x][y]; each y is one generation, read from the row above.
        int[][] grid = new int[maxX][maxY];
        grid[seedX][seedY] = 1;
        // Rows go top to bottom, so the row above is always final when it is read.
        for(int y = 0; y < maxY; y++)
        {
            for(int x = 0; x < maxX; x++)
            {
                // Left and right live with the centre dead gives 4 + 0 + 1 = 5, so bit 5 of the
                // rule decides.
                int pattern = 4 * at(grid, x - 1, y - 1) + 2 * at(grid, x, y - 1) + at(grid, x + 1, y - 1);
                // Cells are only ever set, so the seed stays live whatever the rule.
                if(((rule >> pattern) & 1) == 1)
                {
                    grid[x][y] = 1;
                }
            }
        }
        return grid;
    }

    private static int at(int[][] grid, int x, int y)
    {
        // y - 1 never reaches maxY, so only the left, top and right edges need checking.
        if(x < 0 || y < 0 || x >= grid.length)
        {
            return 0;
        }
        return grid[x][y];
    }

    @Test
    public void evaluateGrowsEveryElementaryRuleFromTheSeed()
    {
        for(int rule = 0; rule < 256; rule++)
        {
            // Seeded away from every edge on a 21 by 15 grid.
            int[][] grid = new int[21][15];
            grid[10][2] = 1;
            int[][] result = new RuleSet(rule).evaluate(21, 15, grid);
            assertArrayEquals("rule " + rule, elementary(rule, 21, 15, 10, 2), result);
        }
    }

    @Test
    public void firstMatchingRuleWinsAndOnlyOutputsAboveZeroAreWritten()
    {
        Neighbourhood n = new VonNeumannNeighbourhood();
        Rule leftLive = new Rule(n);
        leftLive.addCriterion(0, 1);
        leftLive.setOutput(0);
        Rule upLive = new Rule(n);
        upLive.addCriterion(1, 1);
        upLive.setOutput(5);
        Rule upLiveToo = new Rule(n);
        upLiveToo.addCriterion(1, 1);
        upLiveToo.setOutput(7);
        RuleSet ruleSet = new RuleSet();
        ruleSet.addRule(leftLive);
        ruleSet.addRule(upLive);
        ruleSet.addRule(upLiveToo);

        int[][] grid = new int[2][2];
        grid[0][0] = 1;
        grid[1][0] = 1;
        // The result is read back from grid, so evaluate must write into the grid it is given.
        ruleSet.evaluate(2, 2, grid);

        // (0,1) has only the cell above live: the first match writes 5.
        assertEquals(5, grid[0][1]);
        // (1,1) has its up-left live too: the first match outputs 0, which is not written.
        assertEquals(0, grid[1][1]);
    }

    @Test
    public void neighbourhoodRefusesTheSameOffsetTwice()
    {
        try
        {
            // Construction itself must throw, since fail follows straight after it.
            new Neighbourhood()
            {
                public void createNeighbourhood()
                {
                    addPosition(0, -1);
                    addPosition(0, -1);
                }
            };
            fail("a duplicate offset was accepted");
        }
        catch(RuntimeException e)
        {
            assertEquals("Bug in your code: You can't add the position at 0, -1 to the neighbourhood twice.", e.getMessage());
        }
    }
}
