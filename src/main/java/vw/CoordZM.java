package vw;

/**
 * 3D coordinate with a measurement value. All four fields are public and can be changed directly.
 */
public class CoordZM
{
	/**
	 * Coord X
	 */
	public double X;

	/**
	 * Coord Y
	 */
	public double Y;
	
	/**
	 * Coord Z
	 */
	public double Z;

	/**
	 * Measurement 
	 */
	public double M;

	/**
	 * Constructor
	 */
	public CoordZM()
	{
		// The no-argument form marks all four values as unset with NaN.
		this.X = Double.NaN;
		this.Y = Double.NaN;
		this.Z = Double.NaN;
		this.M = Double.NaN;
	}

	/**
	 * Constructor
	 * @param x x value
	 * @param y y value
	 * @param z z value
	 * @param m m value
	 */
	public CoordZM(double x, double y, double z, double m)
	{
		this.X = x;
		this.Y = y;
		this.Z = z;
		this.M = m;
	}

	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CoordZM))
		{
			return false;
		}
		
		CoordZM object = (CoordZM)other;
		// All four values are compared with ==, so each must match exactly.
		if (object.X == this.X && object.Y == this.Y && object.Z == this.Z && object.M == this.M)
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
		return java.util.Objects.hash(X, Y, Z, M);
	}

}
