package vw;

/** 
 * 
 * 2D Coordinate  + M value(Measurement)
 * 
 */
public class CoordM
{
	/**
	 *  Coord X
	 */
	public double X;
	
	/**
	 *  Coord Y
	 */
	public double Y;
	
	/**
	 *  Measurement Value
	 */
	public double M;
	
	/**
	 * Constructor
	 */
	public CoordM()
	{
		// The no-argument form marks X, Y and the measurement as unset with NaN.
		this.X = Double.NaN;
		this.Y = Double.NaN;
		this.M = Double.NaN;
	}
	
	/**
	 * Constructor
	 * @param x 
	 * @param y 
	 * @param m 
	 */
	public CoordM(double x, double y, double m)
	{
		this.X = x;
		this.Y = y;
		this.M = m;
	}
	
	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CoordM))
		{
			return false;
		}
		
		CoordM object = (CoordM)other;
		// All three values are compared with ==. The measurement M must match exactly as well
		// as X and Y.
		if (object.X == this.X && object.Y == this.Y && object.M == this.M)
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
		return java.util.Objects.hash(X, Y, M);
	}
}
