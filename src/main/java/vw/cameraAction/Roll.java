/*
 * Roll action that turns the camera around a fixed DevicePosition. start() takes the position's
 * location as the centre and sends the heading, tilt and elevation speeds. The constructor builds
 * a DirectionBound with apply off, heading 0 to 359 and tilt 0 to 89, and leaves the elevation
 * bound null. start() reads neither bound. Setters only store values and, unlike those of Drive
 * and Fly, do not restart a running roll.
 */
package vw.cameraAction;

import vw.Bound;
import vw.DevicePosition;
import vw.DirectionBound;

public class Roll extends CameraAction
{
	private DevicePosition	m_clsDevicePosition;

	private float			m_fHeadingSpeed;
	private float			m_fTiltSpeed;
	private DirectionBound	m_clsDirectionBound;
	private float			m_fElevationSpeed;
	private Bound			m_clsElevationBound;

	public Roll(DevicePosition t_clsValue)
	{
		setPosition(t_clsValue);

		m_fHeadingSpeed		= 0f;
		m_fTiltSpeed		= 0f;
		// The roll bound inside keeps whatever values DirectionBound's no-argument constructor
		// gives it; only the heading and tilt limits are set here.
		m_clsDirectionBound	= new DirectionBound();
		m_clsDirectionBound.apply	= false;
		m_clsDirectionBound.heading.min	= 0.0;
		m_clsDirectionBound.heading.apply=false;
		m_clsDirectionBound.heading.max	= 359.0;
		m_clsDirectionBound.tilt.apply	= false;
		m_clsDirectionBound.tilt.min	= 0.0;
		m_clsDirectionBound.tilt.max	= 89.0;
		m_fElevationSpeed	= 0f;
	}
	protected Roll(Roll t_clsOther)
	{
		super(t_clsOther);
		// The position is shared with the source; both bounds are copied.
		m_clsDevicePosition	= t_clsOther.m_clsDevicePosition;
		m_fHeadingSpeed		= t_clsOther.m_fHeadingSpeed;
		m_fTiltSpeed		= t_clsOther.m_fTiltSpeed;
		DirectionBound	clsBound	= t_clsOther.m_clsDirectionBound;
		// Each inner Bound is rebuilt through copyBound, so changing apply, min or max on the
		// clone leaves the source untouched; a null outer or inner bound stays null.
		m_clsDirectionBound	= clsBound == null ? null : new DirectionBound(clsBound.apply, copyBound(clsBound.heading), copyBound(clsBound.tilt), copyBound(clsBound.roll));
		m_fElevationSpeed	= t_clsOther.m_fElevationSpeed;
		m_clsElevationBound	= copyBound(t_clsOther.m_clsElevationBound);
	}
	/**
	 * Returns a new Bound with the same apply, min and max, or null for a null input.
	 */
	private static Bound copyBound(Bound t_clsValue)
	{
		return t_clsValue == null ? null : new Bound(t_clsValue.apply, t_clsValue.min, t_clsValue.max);
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return new Roll(this);
	}
	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof Roll) )
			return false;

		Roll		clsOther	= (Roll) obj;

		// Position and direction bound are compared with their own equals, and the speeds with
		// exact float !=.
		if( !clsOther.getPosition().equals(this.getPosition()) )			return false;
		if( clsOther.getHeadingSpeed() != this.getHeadingSpeed() )			return false;
		if( clsOther.getTiltSpeed() != this.getTiltSpeed() )				return false;
		if( !clsOther.getDirectionBound().equals(this.getDirectionBound()) ) return false;
		if( clsOther.getElevationSpeed() != this.getElevationSpeed() )		return false;

		// the elevation bound is optional and not set by the constructor
		if( clsOther.getElevationBound() != null )
		{
			if( !clsOther.getElevationBound().equals(this.getElevationBound()) ) return false;
		}
		else
		{
			if( this.getElevationBound() != null )					return false;
		}

		return super.equals(obj);
	}

	public DevicePosition getPosition()
	{
		return m_clsDevicePosition;
	}
	public void setPosition(DevicePosition p_clsValue)
	{
		m_clsDevicePosition	= p_clsValue;
	}

	public float getHeadingSpeed()
	{
		return m_fHeadingSpeed;
	}
	public void setHeadingSpeed(float p_fValue)
	{
		m_fHeadingSpeed	= p_fValue;
	}

	public float getTiltSpeed()
	{
		return m_fTiltSpeed;
	}
	public void setTiltSpeed(float p_fValue)
	{
		m_fTiltSpeed	= p_fValue;
	}

	public DirectionBound getDirectionBound()
	{
		return m_clsDirectionBound;
	}
	public void setDirectionBound(DirectionBound p_clsValue)
	{
		m_clsDirectionBound	= p_clsValue;
	}

	public float getElevationSpeed()
	{
		return m_fElevationSpeed;
	}
	public void setElevationSpeed(float p_fValue)
	{
		m_fElevationSpeed	= p_fValue;
	}

	public Bound getElevationBound()
	{
		return m_clsElevationBound;
	}
	public void setElevationBound(Bound p_clsValue)
	{
		m_clsElevationBound	= p_clsValue;
	}
}
