package vw;

/** 
 * CoordM Wrapper Class
 *
 */
public class CoordMWrapper extends Object
{
	/**
	 *  CoordM Object
	 */
	private CoordM m_clsCoord;
	
	/**
	 * constructor
	 * @param coord coordm object
	 * 
	 */
	protected CoordMWrapper(CoordM coord)
	{
		m_clsCoord = coord;
	}
	
	/**	CloneObject
	 * @param clsCoordWrapper clone object
	 */
	protected CoordMWrapper(CoordMWrapper clsCoordWrapper)
	{
		// The copy wraps the same CoordM instance. Changing its fields through one wrapper shows
		// through the other.
		m_clsCoord = clsCoordWrapper.m_clsCoord;
	}
	
	/**	clone
	 * @return Object
	 */
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new CoordMWrapper(this);
	}
	
	
	/** Equal
	 * @param other
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CoordMWrapper))
		{
			return false;
		}
		
		CoordMWrapper object = (CoordMWrapper)other;
		// Compares the wrapped values with CoordM.equals. When the argument wraps null, this
		// throws NullPointerException.
		if (!object.coordMValue().equals(m_clsCoord) )
		{
			return false;
		}
		
		return super.equals(other);
	}

	/**	create
	 * @param coord
	 * @return
	 */
	public static CoordMWrapper valueWithCoordM(CoordM coord)
	{
		// Wraps the given reference without copying it. Null is accepted.
		return new CoordMWrapper(coord);
	}
	
	/**	Coord
	 * @return
	 */
	public CoordM coordMValue()
	{
		return m_clsCoord;
	}
}
