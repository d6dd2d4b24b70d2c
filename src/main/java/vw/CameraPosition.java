package vw;

/** 
 * Camera Position (vworld device position, target)
 *
 */
public class CameraPosition extends Object
{
	private DevicePosition m_clsDevice;
	private TargetPosition m_clsTarget;
	private boolean m_bDeviceBase;
	
	/**
	 * Constructor
	 */
	public CameraPosition()
	{
		// Device and target start null. equals() needs both to be set on each side.
		m_bDeviceBase = false;
	}
	
	/**
	 * Constructor
	 * @param clsCameraPosition camera position
	 */
	protected CameraPosition(CameraPosition clsCameraPosition)
	{
		super(clsCameraPosition);
		// The copy shares the source's device and target objects. They are not duplicated, so
		// later edits to them show in both.
		this.setDeviceBase(clsCameraPosition.getDeviceBase());
		this.setDevice(clsCameraPosition.getDevice());
		this.setTarget(clsCameraPosition.getTarget());
	}
	
	/**
	 * clone
	 * @return Object
	 */
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new CameraPosition(this);
	}
	
	
	/** Equal
	 * @param other
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof CameraPosition))
		{
			return false;
		}
		
		CameraPosition object = (CameraPosition)other;
		// Both positions need a device and a target. The other's device location and target
		// coordinate must be non-null. A null direction matches only a null direction, and
		// distance is compared exactly with !=.
		if (object.getDeviceBase() !=  this.getDeviceBase())
		{
			return false;
		}
				
		if (!object.getDevice().location.equals(getDevice().location))
		{
			return false;
		}
				
		if (getDevice().direction != null )
		{
			if (!(getDevice().direction.equals(object.getDevice().direction)))
			{
				return false;
			}
		}
		else if (object.getDevice().direction != null)
		{
			return false;
		}
		
		if (!object.getTarget().target.equals(getTarget().target))
		{
			return false;
		}

		if (getTarget().direction != null)
		{
			if (!(getTarget().direction.equals(object.getTarget().direction)))
			{
				return false;
			}
		}
		else if (object.getTarget().direction != null)
		{
			return false;
		}
		
		if (object.getTarget().distance != this.getTarget().distance)
		{
			return false;
		}
		
		return super.equals(other);
	}
	
	/**
	 * get devicebase option
	 * 
	 * @return device base flag
	 */
	public boolean getDeviceBase()
	{
		return m_bDeviceBase;
	}
	
	/**
	 * set devicebase option
	 * 
	 * @param deviceBase device base flag
	 */
	public void setDeviceBase(boolean deviceBase)
	{
		m_bDeviceBase = deviceBase;
	}
	
	/**
	 * get device camera status
	 * @return DeviceCamera
	 */
	public DevicePosition getDevice()
	{
		return m_clsDevice;
	}
	
	/**
	 * set device camera status
	 * @param device DeviceCamera
	 */
	public void setDevice(DevicePosition device)
	{
		m_clsDevice = device;
	}
	
	/**
	 * get target camera status
	 * @return TargetCamera
	 */
	public TargetPosition getTarget()
	{
		return m_clsTarget;
	}
	
	/**
	 * set target camera status
	 * @param target camera data
	 */
	public void setTarget(TargetPosition target)
	{
		m_clsTarget = target;
	}

	public TargetPosition deviceToTarget(DevicePosition clsDevice)
	{
		TargetPosition clsTarget = new TargetPosition();
		// The target is where the device's line of sight, along its heading and down by its tilt,
		// meets the ground (height 0): location.Z / sin(tilt) metres away.
		Direction down = new Direction(clsDevice.direction.getHeading(), -clsDevice.direction.getTilt());
		clsTarget.distance = clsDevice.location.Z / Math.sin(Math.toRadians(clsDevice.direction.getTilt()));
		CoordZ point = new Ray(clsDevice.location, down).getPointByDistance(clsTarget.distance);
		clsTarget.target = new Coord(point.X, point.Y);
		clsTarget.direction = clsDevice.direction;

		return clsTarget;
	}

	public DevicePosition targetToDevice(TargetPosition clsTarget)
	{
		DevicePosition clsDevice = new DevicePosition();
		// The device is distance metres from the target on the ground, against the heading and up
		// by the tilt.
		Direction back = new Direction(clsTarget.direction.getHeading() + 180, clsTarget.direction.getTilt());
		clsDevice.location = new Ray(new CoordZ(clsTarget.target.X, clsTarget.target.Y, 0), back).getPointByDistance(clsTarget.distance);
		clsDevice.direction = clsTarget.direction;

		return clsDevice;
	}
}
