package vw;

/** 
 * Coord Wrapper class
 */
public class CoordWrapper extends Object
{
	/**
	 *  Coord Object
	 */
	private Coord m_clsCoord;
	
	/**
	 * Constructor
	 * @param coord coord object
	 */
	protected CoordWrapper(Coord coord)
	{
		m_clsCoord = coord;
	}
	
	/**Constructor
	 * @param clsCoordWrapper 	CoordWrapper
	 */
	protected CoordWrapper(CoordWrapper clsCoordWrapper)
	{
		// The copy wraps the same Coord instance. Changing its fields through one wrapper shows
		// through the other.
		m_clsCoord = clsCoordWrapper.m_clsCoord;
	}
	
	/** Clone
	 *
	 */
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new CoordWrapper(this);
	}
	
	
	/** Equal
	 * @param other compared Object
	 * @return other 값이 true 경우 같음, false 경우 다름.
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CoordWrapper))
		{
			return false;
		}
		
		CoordWrapper object = (CoordWrapper)other;
		// Compares the wrapped values with Coord.equals. When the argument wraps null, this throws
		// NullPointerException.
		if (!object.coordValue().equals(m_clsCoord) )
		{
			return false;
		}
		
		return super.equals(other);
	}

	/**	make CoordWrapper
	 * @param coord	coord
	 * @return CoordWrapper
	 */
	public static CoordWrapper valueWithCoord(Coord coord)
	{
		// Wraps the given reference without copying it. Null is accepted.
		return new CoordWrapper(coord);
	}
	
	/**	reteurn Coord
	 * @return Coord
	 */
	public Coord coordValue()
	{
		return m_clsCoord;
	}
}
