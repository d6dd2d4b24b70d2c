/*
 * Path action that moves the camera along a list of positions. start() flattens the points into
 * x,y,z triples and sends them with the direction type, turn-around flag, loop count and speed.
 * The defaults are LOOK_FORWARD, no turn-around, one loop, speed 10 and no points. Unlike the
 * Drive and Fly setters, these do not call updateAction(), so changes reach a running path only on
 * the next start().
 */
package vw.cameraAction;

import vw.Collection;
import vw.DevicePosition;
import vw.Enum.DirectionType;

public class Path extends CameraAction
{
	private DirectionType				m_eDirectionType;
	private boolean						m_bTurnAround;
	private int							m_iLoops;
	private float						m_fSpeed;

	private Collection<DevicePosition>	m_clsPoints;

	public Path()
	{
		m_eDirectionType	= DirectionType.LOOK_FORWARD;
		m_bTurnAround		= false;
		m_iLoops			= 1;
		m_fSpeed			= 10.0f;
	}
	/**
	 * The points collection is shared with the source, not copied, so edits to its items show in
	 * both objects.
	 */
	protected Path(Path t_clsOther)
	{
		super(t_clsOther);
		m_clsPoints			= t_clsOther.m_clsPoints;
		m_eDirectionType	= t_clsOther.m_eDirectionType;
		m_bTurnAround		= t_clsOther.m_bTurnAround;
		m_iLoops			= t_clsOther.m_iLoops;
		m_fSpeed			= t_clsOther.m_fSpeed;
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return new Path(this);
	}
	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof Path) )
			return false;

		Path		clsOther	= (Path) obj;

		// Null points equal only null points; otherwise the collection's own equals decides.
		if(clsOther.getPoints() != null)
		{
			if( !clsOther.getPoints().equals(this.getPoints()) )	return false;
		}
		else
		{
			if( getPoints() != null )						return false;
		}

		if( clsOther.getDirectionType() != this.getDirectionType() )	return false;
		if( clsOther.getTurnAround() != this.getTurnAround() )			return false;
		if( clsOther.getLoops() != this.getLoops() )					return false;
		if( clsOther.getSpeed() != this.getSpeed() )					return false;
		return super.equals(obj);
	}

	public Collection<DevicePosition> getPoints()
	{
		return m_clsPoints;
	}
	public void setPoints(Collection<DevicePosition> p_clsValue)
	{
		// The previous collection is only let go, not cleared, since the caller or a clone may
		// still hold it.
		if( m_clsPoints != null )
		{
			m_clsPoints	= null;
		}

		// A null argument leaves the field null after the step above, and start() then skips the
		// path call.
		if( p_clsValue != null )
			m_clsPoints	= p_clsValue;
	}

	public DirectionType getDirectionType()
	{
		return m_eDirectionType;
	}
	public void setDirectionType(DirectionType p_eValue)
	{
		m_eDirectionType	= p_eValue;
	}

	public boolean getTurnAround()
	{
		return m_bTurnAround;
	}
	public void setTurnAround(boolean p_bValue)
	{
		m_bTurnAround	= p_bValue;
	}

	public int getLoops()
	{
		return m_iLoops;
	}
	public void setLoops(int p_iValue)
	{
		m_iLoops		= p_iValue;
	}

	public float getSpeed()
	{
		return m_fSpeed;
	}
	public void setSpeed(float p_fValue)
	{
		m_fSpeed		= p_fValue;
	}
}
