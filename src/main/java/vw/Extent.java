/*
 * A 2D rectangle kept as min and max X and Y; fromCoord and fromPixel build it from two corners in
 * either order, and getSize gives its width and height.
 */
package vw;

public class Extent extends Object
{
	private double m_dMinX;

	private double m_dMinY;

	private double m_dMaxX;

	private double m_dMaxY;
	
	public Extent()
	{
		m_dMinX = Double.NaN;
		m_dMinY = Double.NaN;
		m_dMaxX = Double.NaN;
		m_dMaxY = Double.NaN;
	}

	public Extent(double minX, double minY, double maxX, double maxY)
	{
		m_dMinX = minX;
		m_dMinY = minY;
		m_dMaxX = maxX;
		m_dMaxY = maxY;
	}
	protected Extent(Extent other)
	{
		super(other);
		m_dMinX = other.m_dMinX;
		m_dMinY = other.m_dMinY;
		m_dMaxX = other.m_dMaxX;
		m_dMaxY = other.m_dMaxY;
	}
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new Extent(this);
	}

	public boolean equals(java.lang.Object other)
	{
		if(other == null || !(other instanceof Extent))
			return false;
		Extent extDest = (Extent) other;

		// Any NaN bound makes these checks fail, as NaN != NaN is true, so an unset extent is
		// never equal.
		if(extDest.m_dMinX != this.getMinX()) return false;
		if(extDest.m_dMinY != this.getMinY()) return false;
		if(extDest.m_dMaxX != this.getMaxX()) return false;
		if(extDest.m_dMaxY != this.getMaxY()) return false;
		
		// Object.equals compares references, so equal bounds still give true only for the same
		// instance, matching the identity hashCode below.
		return super.equals(other);
	}

	@Override
	public int hashCode() 
	{
		return super.hashCode();
	}
	
	public double getMinX()
	{
		return m_dMinX;
	}
	public void setMinX(double minX)
	{
		m_dMinX = minX;
	}

	public double getMinY()
	{
		return m_dMinY;
	}
	public void setMinY(double minY)
	{
		m_dMinY = minY;
	}
	
	public double getMaxX()
	{
		return m_dMaxX;
	}
	public void setMaxX(double maxX)
	{
		m_dMaxX = maxX;
	}
	
	public double getMaxY()
	{
		return m_dMaxY;
	}
	public void setMaxY(double maxY)
	{
		m_dMaxY = maxY;
	}

	public Size getSize()
	{
		// Width is maxX minus minX, e.g. 2 to 5 gives 3; it is negative if the setters leave min
		// above max, and NaN for an unset extent.
		return new Size(m_dMaxX - m_dMinX, m_dMaxY - m_dMinY);
	}
	public static Extent fromCoord(Coord first, Coord second)
	{
		Extent result = new Extent();

		// Orders each axis independently: first (5, 1) and second (2, 4) give min (2, 1) and max
		// (5, 4); equal values take the else branch.
		if (first.X > second.X)
		{
			result.m_dMinX = second.X;
			result.m_dMaxX = first.X;
		}
		else
		{
			result.m_dMinX = first.X;
			result.m_dMaxX = second.X;
		}

		if (first.Y > second.Y)
		{
			result.m_dMinY = second.Y;
			result.m_dMaxY = first.Y;
		}
		else
		{
			result.m_dMinY = first.Y;
			result.m_dMaxY = second.Y;
		}

		return result;
	}
	
	public static Extent fromPixel(Pixel first, Pixel second)
	{
		Extent result = new Extent();

		// Same per-axis ordering as fromCoord, applied to pixel corners.
		if (first.X > second.X)
		{
			result.m_dMinX = second.X;
			result.m_dMaxX = first.X;
		}
		else
		{
			result.m_dMinX = first.X;
			result.m_dMaxX = second.X;
		}

		if (first.Y > second.Y)
		{
			result.m_dMinY = second.Y;
			result.m_dMaxY = first.Y;
		}
		else
		{
			result.m_dMinY = first.Y;
			result.m_dMaxY = second.Y;
		}

		return result;
	}
}
