/*
 * Holds an apply flag and heading, tilt and roll Bounds for limiting a direction, compared and
 * hashed by value.
 */
package vw;

public class DirectionBound
{
	public boolean apply;

	public Bound heading;

	public Bound tilt;

	public Bound roll;

	public DirectionBound()
	{
		// Defaults to not applied with three fresh Bounds; DeviceCamera then sets heading 0..359
		// and tilt 0..90 on its own instance.
		apply = false;

		heading = new Bound();
		tilt = new Bound();
		roll = new Bound();
	}

	public DirectionBound(boolean apply, Bound heading, Bound tilt, Bound roll)
	{
		super();
		this.apply = apply;
		this.heading = heading;
		this.tilt = tilt;
		this.roll = roll;
	}
	
	public boolean equals(java.lang.Object obj)
	{
		if(obj == null || !(obj instanceof DirectionBound))
			return false;
		DirectionBound target = (DirectionBound) obj;

		if(target.apply != this.apply)	return false;
		// Each Bound matches when both are null or target's equals this one.
		if(target.heading != null ? !target.heading.equals(this.heading) : this.heading != null) return false;
		if(target.tilt != null ? !target.tilt.equals(this.tilt) : this.tilt != null) return false;
		if(target.roll != null ? !target.roll.equals(this.roll) : this.roll != null) return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		return java.util.Objects.hash(apply, heading, tilt, roll);
	}
}
