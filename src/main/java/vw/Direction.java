package vw;

import com.evrevik.libvworld.XDWORLDAPI;

public class Direction extends Object
{
	/**
	 * Set while a camera or the Lookat holds this Direction. While it is set, its setters also move
	 * the camera.
	 */
	boolean m_bIsReg;

	private float m_fHeading;

	private float m_fTilt;
	public Direction()
	{
		m_fHeading = Float.NaN;
		m_fTilt = Float.NaN;
	}
	public Direction(float heading, float tilt)
	{
		m_fHeading = heading;
		m_fTilt = tilt;		
	}
	protected Direction(Direction other)
	{
		this.setHeading(other.getHeading());
		this.setTilt(other.getTilt());
	}

	protected java.lang.Object clone() throws CloneNotSupportedException {
		return new Direction(this);
	}
	
	public boolean equals(java.lang.Object other) {
		if(other == null || !(other instanceof Direction))
			return false;
		Direction DirectionDest = (Direction)other;
		if(DirectionDest.getHeading() != this.getHeading())
			return false;
		if(DirectionDest.getTilt() != this.getTilt())
			return false;
		return true;
	}
	
	/**
	 //정면 방향입니다.
	 //
	*/
	public float getHeading()
	{
		// NaN marks an unset heading, which falls back to the live camera direction.
		if (Float.isNaN(m_fHeading))
			return XDWORLDAPI.XDECamGetDirection();

		return m_fHeading;
	}

	public void setHeading(float value)
	{
		m_fHeading = value;

		if(m_bIsReg)
			XDWORLDAPI.XDECamSetDirection(value);
	}

	public float getTilt()
	{
		// NaN marks an unset tilt, which falls back to the live camera tilt.
		if (Float.isNaN(m_fTilt))
			return XDWORLDAPI.XDECamGetTilt();

		return m_fTilt;
	}
	public void setTilt(float value)
	{
		// Examples: 10 becomes 15, 95 becomes 88, 50 stays 50.
		if (value < 15.0)
			m_fTilt = 15.0F;
		else if (value > 88.0)
			m_fTilt = 88.0F;
		else
			m_fTilt = value;

		if (m_bIsReg)
			XDWORLDAPI.XDECamSetTilt(m_fTilt);
	}

	public static Direction formRadians(float heading, float tilt)
	{
		Direction result = new Direction();
		// Radians in, degrees kept, e.g. PI gives 180. The tilt then passes through setTilt's clamp.
		result.setHeading((float)(heading * 180.0 / Math.PI));
		result.setTilt((float)(tilt * 180.0 / Math.PI));

		return result;
	}

	void setReg(boolean isReg)
	{
		m_bIsReg = isReg;
	}
}
