package vw;

/**
 * Coordinate Reference System
 */
public class CRS
{
	/**
	 * CRS code
	 */
	public String code;;
	
	/**
	 * Constructor
	 */
	public CRS()
	{
		// The code stays null until it is set. Equality treats null as a value of its own.
		code = null;
	}

	/**
	 * Constructor
	 * @param code CRS code
	 */
	public CRS(String code)
	{
		this.code = code;
	}

	/** Equal
	 * @param other compare Object
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CRS))
		{
			return false;
		}
		
		CRS object = (CRS)other;
		// A null code matches only another null code. Otherwise the codes are compared with
		// String.equals, so case matters.
		if (object.code != null)
		{
			if (!object.code.equals(this.code))
			{
				return false;
			}
		}
		else if (this.code != null)
		{
			return false;
		}

		return true;
	}
	
	/** hashCode
	 * @return hash of the code
	 */
	@Override
	public int hashCode()
	{
		return java.util.Objects.hashCode(code);
	}
}
