package vw;

/** 
 * 
 * 3D Coordinate 
 *
 */
public class CoordZ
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
	 *  Coord Z
	 */
	public double Z;
	
	/** 
	 * Constructor
	 */
	public CoordZ()
	{
		// The no-argument form marks all three axes as unset with NaN.
		this.X = Double.NaN;
		this.Y = Double.NaN;
		this.Z = Double.NaN;
	}
	
	
	/**
	 * Constructor
	 * @param x coord x
	 * @param y coord y
	 * @param z coord z
	 */
	public CoordZ(double x, double y, double z)
	{
		this.X = x;
		this.Y = y;
		this.Z = z;
	}
	
	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CoordZ))
		{
			return false;
		}
		
		CoordZ object = (CoordZ)other;
		// All three axes are compared with ==, so Z must match exactly along with X and Y.
		if (object.X == this.X && object.Y == this.Y && object.Z == this.Z)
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
		return java.util.Objects.hash(X, Y, Z);
	}
}
