package ac.essex.ca.neighbourhoods;

import ac.essex.ca.util.Position;

import java.util.Vector;

/**
 * The neighbourhood is the area around a cell which is important to the
 * evaluation of the rules for that cell. The dimension and structure of the
 * neighbourhood is therefore important to the functioning of a CA.
 * 
 */
public abstract class Neighbourhood
{
    /**
     * Offsets relative to the evaluated cell, in insertion order. Rule criteria refer to them by
     * index.
     */
    public Vector<Position> positions;

    public Neighbourhood()
    {
        // Assigned before createNeighbourhood runs, because that call adds to this vector.
        // Subclass fields are not yet initialised at that point.
        positions = new Vector<Position>(10);
        createNeighbourhood();
    }
    
    public void addPosition(int x, int y)
    {
        Position p = new Position(x,y);
        // Duplicate offsets, as judged by Position equality, are refused so each index names a
        // distinct cell.
        if(positions.contains(p))
        {
            throw new RuntimeException("Bug in your code: You can't add the " +
                "position at " + x + ", " + y + " to the neighbourhood " +
                "twice.");
        }
        positions.add(p);
    }
    
    public Vector<Position> getPositions()
    {
        return positions;
    }
    
    public Position getPosition(int index)
    {
        return positions.elementAt(index);
    }

    public abstract void createNeighbourhood();
}
