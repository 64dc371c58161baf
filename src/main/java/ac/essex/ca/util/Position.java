package ac.essex.ca.util;

/**
 * An x, y offset within a neighbourhood, relative to the cell being
 * evaluated. Two positions with the same x and y are equal.
 * 
 */
public class Position
{
    public int x;
    public int y;

    /**
     * Create a new Position.
     * 
     */
    public Position(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof Position))
        {
            return false;
        }
        Position p = (Position) o;
        return p.x == x && p.y == y;
    }

    public int hashCode()
    {
        // Equal x and y give equal hashes, as equals needs; (0, -1) hashes to -1.
        return 31 * x + y;
    }
}
