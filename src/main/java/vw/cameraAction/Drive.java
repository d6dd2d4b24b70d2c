/*
 * Drive action holding a speed, heading speed and elevation, which start() passes to the engine
 * after setting a tilt of 15. All three start at 0. Each setter stores its value and then calls
 * updateAction(), so changing one value while the drive runs restarts it at once.
 */
package vw.cameraAction;

public class Drive extends CameraAction
{
	private float		m_fSpeed;
	private float		m_fHeadingSpeed;
	private float		m_fElevation;

	public Drive()
	{
		m_fSpeed			= 0f;
		m_fHeadingSpeed		= 0f;
		m_fElevation		= 0f;
	}
	protected Drive(Drive t_clsOther)
	{
		// Only the three values are copied; the base copy does not carry over registration or the
		// started state.
		super(t_clsOther);
		m_fSpeed			= t_clsOther.m_fSpeed;
		m_fHeadingSpeed		= t_clsOther.m_fHeadingSpeed;
		m_fElevation		= t_clsOther.m_fElevation;
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return new Drive(this);
	}
	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof Drive) )
			return false;

		Drive		clsOther	= (Drive) obj;

		if( clsOther.getSpeed() != this.getSpeed() )				return false;
		if( clsOther.getHeadingSpeed() != this.getHeadingSpeed() )	return false;
		if( clsOther.getElevation() != this.getElevation() )		return false;

		return super.equals(obj);
	}

	public float getSpeed()
	{
		return m_fSpeed;
	}
	/**
	 * On a running drive, each setter call triggers its own restart, so setting all three values
	 * restarts it three times.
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

	public float getElevation()
	{
		return m_fElevation;
	}
	public void setElevation(float p_fValue)
	{
		m_fElevation	= p_fValue;
		super.updateAction();
	}
}
