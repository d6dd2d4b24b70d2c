/*
 * Rotate action that circles the camera around a CoordZ target at a given distance. The
 * constructor sets speed 6 and a Direction of heading 0 and tilt 88. start() passes the target,
 * the distance cast to float and the speed to the engine, and when a direction is set it also
 * applies that direction's tilt and heading to the camera. Setters only store values and do not
 * restart a running rotate.
 */
package vw.cameraAction;

import vw.CoordZ;
import vw.Direction;

public class Rotate extends CameraAction
{
	private double				m_dDistance;
	private float				m_fSpeed;
	private Direction			m_clsDirection;
	private CoordZ				m_clsTarget;

	public Rotate(CoordZ t_clsValue, double t_dDistance)
	{
		m_dDistance		= t_dDistance;
		m_fSpeed		= 6.0f;
		m_clsDirection	= new Direction(0f, 88.0f);
		m_clsTarget		= t_clsValue;
	}
	/**
	 * Target and direction objects are shared with the source, not copied.
	 */
	protected Rotate(Rotate t_clsOther)
	{
		super(t_clsOther);
		m_clsTarget		= t_clsOther.m_clsTarget;
		m_clsDirection	= t_clsOther.m_clsDirection;
		m_dDistance		= t_clsOther.m_dDistance;
		m_fSpeed		= t_clsOther.m_fSpeed;
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return new Rotate(this);
	}
	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof Rotate) )
			return false;

		Rotate		clsOther	= (Rotate) obj;

		if( !clsOther.getTarget().equals(this.getTarget()) )	return false;
		if( clsOther.getDistance() != this.getDistance() )		return false;
		if( clsOther.getSpeed() != this.getSpeed() )			return false;

		// Null directions match only each other; null is an allowed value and selects the
		// fixed-tilt branch in start().
		if( clsOther.getDirection() != null )
		{
			if( !clsOther.getDirection().equals(this.getDirection()) )	return false;
		}
		else
		{
			if( this.getDirection() != null )				return false;
		}

		return super.equals(obj);
	}

	public CoordZ getTarget()
	{
		return m_clsTarget;
	}
	public void setTarget(CoordZ p_clsValue)
	{
		m_clsTarget		= p_clsValue;
	}

	public Direction getDirection()
	{
		return m_clsDirection;
	}
	/**
	 * Passing null makes start() use a fixed tilt of 88 instead of this direction.
	 */
	public void setDirection(Direction p_clsValue)
	{
		m_clsDirection	= p_clsValue;
	}

	public double getDistance()
	{
		return m_dDistance;
	}
	public void setDistance(double p_dValue)
	{
		m_dDistance		= p_dValue;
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
