package vw;

/**
 *
 *
 * 3D Face Data Bound Information
 *
 */
public class Bound
{
	/**
	 *  Apply Bound Info
	 */
	public boolean apply;

	/**
	 *  Minimum Height
	 */
	public double min;
	
	/**
	 *  Maximum Height
	 */
	public double max;
	
	/**
	 * Constructor
	 */
	public Bound()
	{
		// The no-argument form leaves the bound switched off, and the NaN heights mark that no
		// minimum or maximum was given.
		apply = false;
		min = Double.NaN;
		max = Double.NaN;
	}

	/**
	 * Constructor
	 * @param apply		apply bound info
	 * @param min		minimum height
	 * @param max		maximum height
	 */
	public Bound(boolean apply, double min, double max)
	{
		this.apply = apply;
		this.min = min;
		this.max = max;
	}
	
	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof Bound))
		{
			return false;
		}
		
		Bound object = (Bound)other;
		if (object.apply != this.apply)
		{
			return false;
		}

		// Heights are compared with ==, so they must match exactly. No tolerance is applied.
		if (object.min != this.min)
		{
			return false;
		}
		
		if (object.max != this.max)
		{
			return false;
		}

		return true;
	}
	
	/** hashCode
	 * @return hash of the values
	 */
	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(apply, min, max);
	}
}
