/*
 * Holds an apply flag and X and Y Bounds for a flat box, compared and hashed by value.
 */
package vw;

public class FaceBound
{
	public boolean apply;

	public Bound x;

	public Bound y;

	public FaceBound()
	{
		apply = false;
		x = new Bound();
		y = new Bound();
	}

	public FaceBound(boolean apply, Bound x, Bound y, Bound z)
	{
		super();
		this.apply = apply;
		this.x = x;
		this.y = y;
	}

	public boolean equals(java.lang.Object obj)
	{
		if(obj == null || !(obj instanceof FaceBound))
			return false;
		FaceBound target = (FaceBound) obj;

		if(target.apply != this.apply)	return false;
		// Null-safe per axis, as in CubeBound but with no z.
		if(target.x != null ? !target.x.equals(this.x) : this.x != null) return false;
		if(target.y != null ? !target.y.equals(this.y) : this.y != null) return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares.
		return java.util.Objects.hash(apply, x, y);
	}
}
