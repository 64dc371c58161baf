package ac.essex.ca.rules;

import ac.essex.ca.neighbourhoods.Neighbourhood;
import ac.essex.ca.neighbourhoods.VonNeumannNeighbourhood;

import java.util.Vector;

/**
 * This is the collection of Rule instances which are checked and evaluated on a
 * single pass of the CA System.
 * 
 */
public class RuleSet
{
    /**
     * Order matters: evaluate applies the first matching rule.
     */
    Vector<Rule> rules;

    public RuleSet()
    {
        this.rules = new Vector<Rule>(10);
    }

    /**
     * Take in a rule number and generate the relative rule set. 8 rules are
     * possible for a single von-neumann CA. Then create the rules for each
     * element possible, then set the output as specified by the bits of the
     * rule number.
     */
    public RuleSet(int number)
    {
        this();
        Neighbourhood n = new VonNeumannNeighbourhood();
        // The bits map onto the eight patterns from 111 down to 000, most significant bit first.
        // For example, 30 becomes "00011110", so patterns 100, 011, 010 and 001 give 1 and the
        // others give 0.
        String binaryOutput = Integer.toBinaryString(number);
        // Padding to eight characters keeps each bit aligned with its pattern. Longer strings,
        // from numbers above 255 or from negatives, are not trimmed, and only their first eight
        // characters are read below.
        while(binaryOutput.length() < 8)
        {
            binaryOutput = "0" + binaryOutput;
        }
        Rule ra = new Rule(n);
        ra.addCriterion(0, 1);
        ra.addCriterion(1, 1);
        ra.addCriterion(2, 1);
        Rule rb = new Rule(n);
        rb.addCriterion(0, 1);
        rb.addCriterion(1, 1);
        rb.addCriterion(2, 0);
        Rule rc = new Rule(n);
        rc.addCriterion(0, 1);
        rc.addCriterion(1, 0);
        rc.addCriterion(2, 1);
        Rule rd = new Rule(n);
        rd.addCriterion(0, 1);
        rd.addCriterion(1, 0);
        rd.addCriterion(2, 0);
        Rule re = new Rule(n);
        re.addCriterion(0, 0);
        re.addCriterion(1, 1);
        re.addCriterion(2, 1);
        Rule rf = new Rule(n);
        rf.addCriterion(0, 0);
        rf.addCriterion(1, 1);
        rf.addCriterion(2, 0);
        Rule rg = new Rule(n);
        rg.addCriterion(0, 0);
        rg.addCriterion(1, 0);
        rg.addCriterion(2, 1);
        Rule rh = new Rule(n);
        rh.addCriterion(0, 0);
        rh.addCriterion(1, 0);
        rh.addCriterion(2, 0);
        // The eight patterns are mutually exclusive, so exactly one rule matches any cell.
        addRule(ra);
        addRule(rb);
        addRule(rc);
        addRule(rd);
        addRule(re);
        addRule(rf);
        addRule(rg);
        addRule(rh);
        System.out.println(binaryOutput);
        // Each character is "0" or "1", so outputs are 0 or 1.
        ra.setOutput(Integer.parseInt(binaryOutput.substring(0, 1)));
        rb.setOutput(Integer.parseInt(binaryOutput.substring(1, 2)));
        rc.setOutput(Integer.parseInt(binaryOutput.substring(2, 3)));
        rd.setOutput(Integer.parseInt(binaryOutput.substring(3, 4)));
        re.setOutput(Integer.parseInt(binaryOutput.substring(4, 5)));
        rf.setOutput(Integer.parseInt(binaryOutput.substring(5, 6)));
        rg.setOutput(Integer.parseInt(binaryOutput.substring(6, 7)));
        rh.setOutput(Integer.parseInt(binaryOutput.substring(7, 8)));
    }

    public void addRule(Rule r)
    {
        rules.add(r);
    }

    /**
     * maxX and maxY must not exceed the grid's dimensions. The grid is indexed [x][y].
     */
    public int[][] evaluate(int maxX, int maxY, int[][] grid)
    {
        // Rows are processed top to bottom, and writes go into grid itself. Row y therefore reads
        // row y-1 as already updated in this pass, so a single call fills in every generation
        // below the seed.
        for(int y = 0; y < maxY; y++)
        {
            for(int x = 0; x < maxX; x++)
            {
                // look through each rule and find the first one which matches
                // for this specific grid location.
                for(int i = 0; i < rules.size(); i++)
                {
                    Rule r = rules.elementAt(i);
                    if(r.matches(x, y, maxX, maxY, grid))
                    {
                        // if our rule matches, write its output into the
                        // grid in place.
                        if(r.getOutput() > 0)
                        {
                            grid[x][y] = r.getOutput();
                        }
                        break;
                    }
                }
            }
        }
        return grid;
    }
}
