/*
 * Holds an apply flag and one Bound per axis for an X/Y/Z box, with value equality over all four
 * fields.
 */
package vw;

public class CubeBound
{
	public boolean apply;

	public Bound x;

	public Bound y;

	public Bound z;

	/**
	 * An X/Y/Z bounding box.
	 */
	public CubeBound()
	{
		apply = false;

		x = new Bound();
		y = new Bound();
		z = new Bound();
	}

	public CubeBound(boolean apply, Bound x, Bound y, Bound z)
	{
		super();
		this.apply = apply;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public boolean equals(java.lang.Object obj) {
		if(obj == null || !(obj instanceof CubeBound))
			return false;
		
		CubeBound target = (CubeBound) obj;

		if(target.apply != this.apply)	return false;
		// Each axis is equal when both Bounds are null or target's Bound equals this one; the
		// first mismatch returns false.
		if(target.x != null ? !target.x.equals(this.x) : this.x != null) return false;
		if(target.y != null ? !target.y.equals(this.y) : this.y != null) return false;
		if(target.z != null ? !target.z.equals(this.z) : this.z != null) return false;
		
		return true;
	}
	@Override
	public int hashCode() {
		// Hashes the same four fields equals compares.
		return java.util.Objects.hash(apply, x, y, z);
	}
}
