/*
 * Fly action with five rates (speed, heading, tilt, roll, elevation), all starting at 0, which
 * start() passes in that order to the engine's fly call. Every setter stores the value and calls
 * updateAction(). A running fly is therefore stopped and restarted with the new rates at once,
 * while an idle one only keeps them.
 */
package vw.cameraAction;

public class Fly extends CameraAction
{
	private float		m_fSpeed;
	private float		m_fHeadingSpeed;
	private float		m_fTiltSpeed;
	private float		m_fRollSpeed;
	private float		m_fElevationSpeed;

	public Fly()
	{
		m_fSpeed			= 0f;
		m_fHeadingSpeed		= 0f;
		m_fTiltSpeed		= 0f;
		m_fRollSpeed		= 0f;
		m_fElevationSpeed	= 0f;
	}
	protected Fly(Fly t_clsOther)
	{
		super(t_clsOther);
		m_fSpeed			= t_clsOther.m_fSpeed;
		m_fHeadingSpeed		= t_clsOther.m_fHeadingSpeed;
		m_fTiltSpeed		= t_clsOther.m_fTiltSpeed;
		m_fRollSpeed		= t_clsOther.m_fRollSpeed;
		m_fElevationSpeed	= t_clsOther.m_fElevationSpeed;
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return new Fly(this);
	}
	/**
	 * Two objects are equal only if all five rates match exactly under float != and the base check
	 * passes; a Drive with the same speeds is never equal to a Fly, because of the instanceof
	 * test.
	 */
	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof Fly) )
			return false;

		Fly			clsOther	= (Fly) obj;

		if( clsOther.getSpeed() != this.getSpeed() )				return false;
		if( clsOther.getHeadingSpeed() != this.getHeadingSpeed() )	return false;
		if( clsOther.getTiltSpeed() != this.getTiltSpeed() )		return false;
		if( clsOther.getRollSpeed() != this.getRollSpeed() )		return false;
		if( clsOther.getElevationSpeed() != this.getElevationSpeed() ) return false;

		return super.equals(obj);
	}

	public float getSpeed()
	{
		return m_fSpeed;
	}
	/**
	 * On a running fly, each setter call restarts it, so changing all five rates restarts it five
	 * times; on an idle fly the setters only store values.
	 */
	public void setSpeed(float p_fValue)
	{
		m_fSpeed		= p_fValue;
		super.updateAction();
	}

	public float getHeadingSpeed()
	{
		return m_fHeadingSpeed;
	}
	public void setHeadingSpeed(float p_fValue)
	{
		m_fHeadingSpeed	= p_fValue;
		super.updateAction();
	}

	public float getTiltSpeed()
	{
		return m_fTiltSpeed;
	}
	public void setTiltSpeed(float p_fValue)
	{
		m_fTiltSpeed	= p_fValue;
		super.updateAction();
	}

	public float getRollSpeed()
	{
		return m_fRollSpeed;
	}
	public void setRollSpeed(float p_fValue)
	{
		m_fRollSpeed	= p_fValue;
		super.updateAction();
	}

	public float getElevationSpeed()
	{
		return m_fElevationSpeed;
	}
	public void setElevationSpeed(float p_fValue)
	{
		m_fElevationSpeed	= p_fValue;
		super.updateAction();
	}
}
