/*
 * Pairs a camera location with a Direction and compares both by value.
 */
package vw;

public class DevicePosition
{
	public CoordZ location;

	public Direction direction;

	/**
	 * The default Direction has NaN heading and tilt, so both read the live camera direction.
	 */
	public DevicePosition()
	{
		this.location = new CoordZ();
		this.direction = new Direction();
	}

	public DevicePosition(CoordZ location, Direction direction)
	{
		super();
		this.location = location;
		this.direction = direction;
	}
	
	public boolean equals(java.lang.Object obj) {
		if(obj == null || !(obj instanceof DevicePosition))
			return false;
		
		DevicePosition target = (DevicePosition) obj;
		
		// Null-safe per field: two null locations match, one null does not.
		if(target.location != null ? !target.location.equals(this.location) : this.location != null) return false;
		if(target.direction != null ? !target.direction.equals(this.direction) : this.direction != null) return false;
	
		return true;
	}
	
	@Override
	public int hashCode() {
		// Only location is hashed, so positions differing just in direction share a hash, which
		// equals still tells apart.
		return java.util.Objects.hashCode(location);
	}
}
