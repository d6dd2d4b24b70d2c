/*
 * Keeps a private DevicePosition filled by copying from the one given, so later changes to the
 * source don't reach it.
 */
package vw;

public class DevicePositionWrapper extends Object
{
	private DevicePosition m_clsPosition;

	protected DevicePositionWrapper(DevicePosition element)
	{
		// The field is always null here, so each wrapper starts from a fresh DevicePosition.
		if(m_clsPosition == null)
			m_clsPosition = new DevicePosition();
		this.setPosition(element);
	}

	protected DevicePositionWrapper(DevicePositionWrapper other)
	{
		super(other);
		// The copy constructor, and so clone, share other's DevicePosition.
		m_clsPosition = other.m_clsPosition;
	}
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new DevicePositionWrapper(this);
	}
	public boolean equals(java.lang.Object other) {
		if(other == null || !(other instanceof DevicePositionWrapper))
			return false;
		if(!((DevicePositionWrapper)other).devicePositionValue().equals(this.devicePositionValue()))
			return false;
		return true;
	}
	
			
	public static DevicePositionWrapper valueWithDevicePosition(DevicePosition element)
	{
		 return new DevicePositionWrapper(element);
	}
	
	public DevicePosition devicePositionValue()
	{
		return m_clsPosition;
	}
	public void setPosition(DevicePosition element) {
		m_clsPosition.location.X = element.location.X;
		m_clsPosition.location.Y = element.location.Y;
		m_clsPosition.location.Z = element.location.Z;
		
		if(m_clsPosition.direction != null)
			m_clsPosition.direction = null;
		if(element.direction != null)
			m_clsPosition.direction= new Direction(element.direction.getHeading(),element.direction.getTilt());
	}
	
}
