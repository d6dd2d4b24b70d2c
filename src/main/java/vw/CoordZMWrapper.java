/*
 * Wraps one CoordZM reference as an object: valueWithCoordZM creates the wrapper and coordZMValue
 * returns the held coordinate, never a copy.
 */
package vw;

public class CoordZMWrapper extends Object
{
	private CoordZM m_clsCoord;

	protected CoordZMWrapper(CoordZM element)
	{
		m_clsCoord = element;
	}

	protected CoordZMWrapper(CoordZMWrapper other)
	{
		m_clsCoord = other.m_clsCoord;
	}
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new CoordZMWrapper(this);
	}
	public boolean equals(java.lang.Object other) {
		if(other == null || !(other instanceof CoordZMWrapper))
			return false;
		// The coordinates must match, and super.equals then also requires the same instance, since
		// Object.equals compares references.
		if(!((CoordZMWrapper)other).coordZMValue().equals(m_clsCoord))
			return false;
		return super.equals(other);
	}
			
	public static CoordZMWrapper valueWithCoordZM(CoordZM element)
	{
		return (new CoordZMWrapper(element));
	}
	
	public CoordZM coordZMValue()
	{
		return m_clsCoord;
	}
}
