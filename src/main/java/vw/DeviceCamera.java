package vw;

import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

public class DeviceCamera extends Object
{
	private Event.DeviceCameraEvent m_clsDeviceCameraEvent;
	
	private CoordZ m_clsLocation;

	private Direction m_clsDirection;

	private DirectionBound m_clsDirectionBound;

	/**
	 * setDirection(null) seeds the direction from the live camera tilt and heading. The heading
	 * bound is then 0 to 359 and the tilt bound 0 to 90.
	 */
	DeviceCamera()
	{
		m_clsDirection = null;
		setDirection(m_clsDirection);
		m_clsDirectionBound = new DirectionBound();
		m_clsDirectionBound.heading = new Bound();
		m_clsDirectionBound.heading.min = 0.0;
		m_clsDirectionBound.heading.max = 359.0;
		m_clsDirectionBound.tilt.min = 0.0;
		m_clsDirectionBound.tilt.max = 90.0;
	}

	/// <summary>
	/// 이벤트 객체를 설정합니다.
	/// </summary>
	/// <param name="args">DeviceCameraEvent 객체</param>
	public void setDeviceCameraEvent(Event.DeviceCameraEvent args)
	{
		m_clsDeviceCameraEvent = args;
	}

	public Event.DeviceCameraEvent getDeviceCameraEvent()
	{
		return m_clsDeviceCameraEvent;
	}

	/**
	 * With a map loaded, the eye position is parsed from "x,y,z", e.g. "127.0,37.5,500" gives
	 * (127.0, 37.5, 500.0). Fewer than three parts or a non-number throws. Without a map, returns
	 * the value last cached by setLocation, or null if it was never set.
	 */
	public CoordZ getLocation()
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			String strEye = XDWORLDAPI.XDECamGetEyePos();
			String[] strLoc = strEye.split(",");

			double dX = Double.parseDouble(strLoc[0]);
			double dY = Double.parseDouble(strLoc[1]);
			double dZ = Double.parseDouble(strLoc[2]);

			return new CoordZ(dX, dY, dZ);
		}

		return m_clsLocation;
	}

	/// <summary>
	/// 디바이스 카메라 위치 정보를 셋팅합니다.
	/// </summary>
	/// <param name="value">CoordZ 객체</param>
	public void setLocation(CoordZ value)
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			// Keeps the current camera heading while moving.
			XDWORLDAPI.XDECamMove(value.X, value.Y, value.Z, XDWORLDAPI.XDECamGetDirection());
		}

		// 위치 객체가 아직 없으면 생성합니다.
		if (m_clsLocation == null)
			m_clsLocation = new CoordZ();

		// Fields are copied, so later changes to value do not reach the cache. The cache is kept
		// even before the map loads.
		m_clsLocation.X = value.X;
		m_clsLocation.Y = value.Y;
		m_clsLocation.Z = value.Z;
	}

	/// <summary>
	/// 디바이스 카메라의 방향 정보
	/// </summary>
	public Direction getDirection()
	{
		return m_clsDirection;
	}

	/// <summary>
	/// 디바이스 카메라의 방향 정보를 셋팅합니다.
	/// </summary>
	/// <param name="value">Direction 객체</param>
	public void setDirection(Direction value)
	{
		// Clears the old Direction's registration flag before it is dropped, so its setter calls no
		// longer move the camera.
		Direction old = m_clsDirection;
		if (m_clsDirection != null)
		{
			m_clsDirection.setReg(false);
			m_clsDirection = null;
		}

		if (value != null)
		{
			m_clsDirection = value;
			m_clsDirection.setReg(true);

			// Setting tilt and heading again while registered pushes them to the camera. Tilt is
			// clamped to 15..88 on the way, and a NaN heading or tilt resolves to the current
			// camera one.
			m_clsDirection.setTilt(m_clsDirection.getTilt());

			m_clsDirection.setHeading(m_clsDirection.getHeading());
			ended(true, old, value);
		}
		else
		{
			m_clsDirection = new Direction();
			m_clsDirection.setTilt(XDWORLDAPI.XDECamGetTilt());
			m_clsDirection.setHeading(XDWORLDAPI.XDECamGetDirection());
			// Registered last, so the values just read from the camera are only stored, not
			// written back, while the flag is clear.
			m_clsDirection.setReg(true);
		}
	}

	/// <summary>
	/// 디바이스 카메라의 구속 정보
	/// </summary>
	public DirectionBound getDirectionBound()
	{
		return m_clsDirectionBound;
	}

	/// <summary>
	/// 디바이스 카메라 방향 구속 정보를 설정합니다.
	/// </summary>
	/// <param name="value">DirectionBound 객체</param>
	public void setDirectionBound(DirectionBound value)
	{
		m_clsDirectionBound = value;
	}

	/// <summary>
	/// 디바이스 카메라를 이동합니다.
	/// </summary>
	/// <param name="position">DevicePosition 객체</param>
	public void move(DevicePosition position)
	{
		// Does nothing without a loaded map, and does not update the cached location. A null
		// direction leaves tilt and heading unchanged.
		if (InternalMap.getInstance().isMapLoad())
		{
			CoordZ old = getLocation();
			XDWORLDAPI.XDECamMove(position.location.X, position.location.Y, position.location.Z, XDWORLDAPI.XDECamGetDirection());

			if (position.direction != null)
			{
				XDWORLDAPI.XDECamSetTilt(position.direction.getTilt());
				XDWORLDAPI.XDECamSetDirection(position.direction.getHeading());
			}
			ended(false, old, getLocation());
		}
	}

	/// <summary>
	/// 디바이스 카메라를 이동합니다.
	/// </summary>
	/// <param name="point">CoordZ 객체</param>
	/// <param name="speedRate">이동 속도</param>
	public void moveToLook(CoordZ point, float speedRate)
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			// Moves to point and keeps the current heading.
			XDWORLDAPI.XDECamMove(point.X, point.Y, point.Z, XDWORLDAPI.XDECamGetDirection());
		}
	}

	/// <summary>
	/// 디바이스 카메라가 응시하는 좌표를 반환합니다.
	/// </summary>
	/// <returns>CoordZ 객체</returns>
	public CoordZ getTarget()
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			String strLookat = XDWORLDAPI.XDECamGetLookatPos();
			String[] strLoc = strLookat.split(",");

			double dX = Double.parseDouble(strLoc[0]);
			double dY = Double.parseDouble(strLoc[1]);
			double dZ = Double.parseDouble(strLoc[2]);

			return new CoordZ(dX, dY, dZ);				
		}

		// Before the map loads, returns a new default CoordZ rather than null.
		return new CoordZ();
	}

	/// <summary>
	/// 디바이스 카메라의 응시 거리를 반환합니다.
	/// </summary>
	/// <returns>double 디바이스 카메라의 응시 거리</returns>
	public double getDistance()
	{
		if (InternalMap.getInstance().isMapLoad())
			return XDWORLDAPI.XDECamGetDistance();

		return 0.0;
	}

	/// <summary>
	/// 목표 좌표를 응시하도록 카메라의 방향을 변경합니다.
	/// </summary>
	/// <param name="target">CoordZ 객체</param>
	public void lookTo(CoordZ target)
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			// The eye stays: the camera looks at target on the ground (the engine's look-at has no
			// height) from the heading, tilt and length of the line between them, in metres on the
			// earth's mean radius.
			CoordZ eye = getLocation();
			double north = Math.toRadians(eye.Y - target.Y) * 6371008.8;
			double east = Math.toRadians(eye.X - target.X) * 6371008.8 * Math.cos(Math.toRadians(target.Y));
			double ground = Math.hypot(east, north);
			XDWORLDAPI.XDECamMove(target.X, target.Y, Math.hypot(ground, eye.Z), (float) Math.toDegrees(Math.atan2(-east, -north)));
			XDWORLDAPI.XDECamSetTilt((float) Math.toDegrees(Math.atan2(eye.Z, ground)));
		}
	}

	/// <summary>
	/// 디바이스 카메라의 위치를 이동합니다.
	/// </summary>
	/// <param name="movement">CoordZ 객체</param>
	/// <param name="speedRate">double 디바이스 카메라의 이동 속도</param>
	public void shift(CoordZ movement, double speedRate)
	{
		if (InternalMap.getInstance().isMapLoad())
		{
			// The eye moves by movement and keeps its direction. The move is immediate, so speedRate
			// is not used.
			CoordZ eye = getLocation();
			TargetPosition to = new CameraPosition().deviceToTarget(new DevicePosition(
					new CoordZ(eye.X + movement.X, eye.Y + movement.Y, eye.Z + movement.Z), new Direction()));
			XDWORLDAPI.XDECamMove(to.target.X, to.target.Y, to.distance, XDWORLDAPI.XDECamGetDirection());
		}
	}

	/**
	 * Tells this camera's listener and the map camera's listener that a move (or a rotation) ended.
	 */
	private void ended(boolean rotation, java.lang.Object oldValue, java.lang.Object newValue)
	{
		ChangedEventArgs args = new ChangedEventArgs(oldValue, newValue);
		if (m_clsDeviceCameraEvent != null)
		{
			if (rotation) m_clsDeviceCameraEvent.onRotationEnd(this, args);
			else m_clsDeviceCameraEvent.onMoveEnd(this, args);
		}
		InternalMap.getInstance().getMap().getCamera().ended(rotation, args);
	}
}
