/*
 * Wraps one CoordZ reference so it can be handled as an object; valueWithCoordZ builds it and
 * coordZValue hands back the same reference.
 */
package vw;

public class CoordZWrapper extends Object
{
	private CoordZ m_clsCoord;

	protected CoordZWrapper(CoordZ element)
	{
		m_clsCoord = element;
	}

	protected CoordZWrapper(CoordZWrapper other)
	{
		// Shares the coordinate, so clone gives a second wrapper over the same CoordZ.
		m_clsCoord = other.m_clsCoord;
	}
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new CoordZWrapper(this);
	}
	public boolean equals(java.lang.Object other) {
		if(other == null || !(other instanceof CoordZWrapper))
			return false;
		if(!((CoordZWrapper)other).coordZValue().equals(m_clsCoord))
			return false;
		return super.equals(other);
	}
			
	public static CoordZWrapper valueWithCoordZ(CoordZ element)
	{
		return (new CoordZWrapper(element));
	}
	
	public CoordZ coordZValue()
	{
		return m_clsCoord;
	}
}
