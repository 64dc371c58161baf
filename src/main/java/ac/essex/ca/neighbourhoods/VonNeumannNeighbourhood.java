package ac.essex.ca.neighbourhoods;

/**
 * A von neumann neighbourhood made of the three cells in the row above the
 * current cell: the one to the left, the one directly above and the one to
 * the right.
 * 
 */
public class VonNeumannNeighbourhood extends Neighbourhood
{
    /**
     * Index 0 is up-left, 1 is directly up and 2 is up-right. RuleSet relies on this order.
     */
    public void createNeighbourhood()
    {
        addPosition(-1, -1);
        addPosition(0, -1);
        addPosition(1, -1);
    }
}
