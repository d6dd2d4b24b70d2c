package vw;

/**
 * 2D Coordinate
 *
 */
public class Coord
{
	/** Coord X
	 * 
	 */
	public double X;
	
	/** Coord Y
	 * 
	 */
	public double Y;
	
	/** Constructor
	 * 
	 */
	public Coord()
	{
		// The no-argument form marks both axes as unset with NaN.
		this.X = Double.NaN;
		this.Y = Double.NaN;
	}

	/** Constructor
	 * @param x
	 * @param y
	 */
	public Coord(double x, double y)
	{
		this.X = x;
		this.Y = y;
	}
	
	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof Coord))
		{
			return false;
		}
		
		Coord object = (Coord)other;
		// Values are compared with ==, so they must match exactly.
		if (object.X == this.X && object.Y == this.Y)
		{
			return true;
		}
		
		return false;
	}
	
	/** hashCode
	 * @return hash of the values
	 */
	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(X, Y);
	}

	/**
	 * Set the value.
	 * @param other value
	 */
	void set(Coord other)
	{
		// Copies the values, not the reference. The argument must not be null.
		this.X = other.X;
		this.Y = other.Y;
	}

}
