package vw;

import com.evrevik.libvworld.XDWORLDAPI;

/**
 * Camera settings. Center, location and direction are read from and written to XDWORLDAPI
 * directly. Home and the distance limits are only stored here.
 */
public class Lookat extends vw.Object {
	private CameraPosition m_clsHome;
	private Direction m_clsDirection;
	/**
	 * NaN marks a value as unset. getDistance falls back to the engine while m_dDistance is NaN.
	 */
	private double m_dMinDistance = Double.NaN;
	private double m_dMaxDistance = Double.NaN;
	private double m_dDistance = Double.NaN;
	private boolean m_bCamMoveUnderTerrain = false;
	
	/**
	 * LOOKAT
	 * 가시권 모드에서의 Lookat
	 *
	 */
	Lookat() {
		// Starts at 10, the same floor that setMinDistance enforces.
		m_dMinDistance = 10.0;
		// A null argument builds the direction from the camera's current tilt and heading.
		setDirection(null);
	}
	
	/**
	 * VWorld3D API 2.0 지도 초기화시의 홈 포지션입니다.<br>
	 * 브라우저의 HomeButton을 클릭시 해당 홈포지션으로 이동합니다.
	 *
	 * @param clsHome
	 */
	public void setHome(vw.CameraPosition clsHome) {
		m_clsHome = clsHome;
	}
	
	/**
	 * VWorld3D API 2.0 지도 초기화시의 홈 포지션입니다.<br>
	 * 브라우저의 HomeButton을 클릭시 해당 홈포지션으로 이동합니다.
	 * 
	 * @return vw.CameraPosition
	 */
	public CameraPosition getHome() {
		return m_clsHome;
	}

	/**
	 * 카메라가 바라보는 지표상의 중심좌표입니다.
	 *
	 * @param clsCenter - 중심좌표 (X,Y만 사용)
	 */
	public void setCenter(vw.CoordZ clsCenter) {
		// Only X and Y are used. The current distance and heading are kept.
		XDWORLDAPI.XDECamMove(clsCenter.X, clsCenter.Y, XDWORLDAPI.XDECamGetDistance(), XDWORLDAPI.XDECamGetDirection());
	}
	
	/**
	 * 카메라가 바라보는 지표상의 중심좌표입니다.
	 *
	 * @return vw.CoordZ
	 */
	public CoordZ getCenter() {
		// Expects "x,y,z" with at least three numeric fields. For example, "1.5,2.5,3" gives
		// CoordZ(1.5, 2.5, 3.0).
		String[] arrPoint = XDWORLDAPI.XDECamGetLookatPos().split(",");
		return new vw.CoordZ(Double.parseDouble(arrPoint[0]), Double.parseDouble(arrPoint[1]), Double.parseDouble(arrPoint[2]));
	}

	/**
	 * 카메라 현재 위치입니다.
	 *
	 * @param clsLocation - 카메라 위치좌표 X,Y는 좌표계와 일치해야 하고, Z는 지표로부터의 카메라 높이입니다.
	 */
	public void setLocation(vw.CoordZ clsLocation) {
		XDWORLDAPI.XDECamMove(clsLocation.X, clsLocation.Y, clsLocation.Z, XDWORLDAPI.XDECamGetDirection());
	}
	
	/**
	 * 카메라 현재 위치입니다.
	 *
	 * @return vw.CoordZ
	 */
	public CoordZ getLocation() {
		String[] arrPoint = XDWORLDAPI.XDECamGetLookatPos().split(",");
		// Z is the engine's camera distance, not the third field of the look-at position.
		return new vw.CoordZ(Double.parseDouble(arrPoint[0]), Double.parseDouble(arrPoint[1]), XDWORLDAPI.XDECamGetDistance());
	}

	/**
	 * 카메라의 방향각(기울기, 회전)입니다.<br>
	 * null이면 현재 카메라의 기울기와 회전값으로 새로 만듭니다.
	 *
	 * @param clsDirection - 지도의 회전각 -pi ~ pi이며, 반시계방향으로 회전. (0 ~ 180, 0 ~ -180)
	 */
	public void setDirection(Direction clsDirection) {
		// The previous direction is unregistered before it is replaced, so only the current one
		// stays registered.
		if (m_clsDirection != null) {
			m_clsDirection.setReg(false);
			m_clsDirection = null;
		}
		
		if (clsDirection != null) {
			m_clsDirection = clsDirection;
			m_clsDirection.setReg(true);
		} else {
			m_clsDirection = new Direction();
			m_clsDirection.setTilt(XDWORLDAPI.XDECamGetTilt());
			m_clsDirection.setHeading(XDWORLDAPI.XDECamGetDirection());
			m_clsDirection.setReg(true);
		}
	}
	
	/**
	 * 카메라의 방향각(기울기, 회전)입니다.
	 *
	 * @return vw.Direction
	 */
	public Direction getDirection() {
		return m_clsDirection;
	}
	
	/**
	 * 카메라의 현재 거리(고도)값입니다. 
	 *
	 * @param dDistance
	 */
	public void setDistance(double dDistance) {
		m_dDistance = dDistance;
		// The engine receives a float, while the full double is kept for getDistance.
		XDWORLDAPI.XDECamSetDistance((float) dDistance);
	}
	
	/**
	 * 카메라의 현재 거리(고도)값입니다.
	 *
	 * @return double
	 */
	public double getDistance() {
		double dDistance = m_dDistance;
		
		if (Double.isNaN(dDistance))
			return XDWORLDAPI.XDECamGetDistance();
		else
			return dDistance;
	}

	/**
	 * 최소 카메라 거리를 설정합니다.<br>
	 * 해당 옵션을 설정하지 않는 경우 최소고도는 10미터(m)입니다.
	 *
	 * @param dMinDistance
	 */
	public void setMinDistance(double dMinDistance) {
		// Values of 10 or less become 10: 5 becomes 10, and 12.5 stays 12.5. NaN is stored
		// unchanged because the comparison is false.
		m_dMinDistance = dMinDistance <= 10 ? 10 : dMinDistance;
	}
	
	/**
	 * 최소 카메라 거리를 설정합니다.<br>
	 * 해당 옵션을 설정하지 않는 경우 최소고도는 10미터(m)입니다.
	 *
	 * @return double
	 */
	public double getMinDistance() {
		return m_dMinDistance;
	}
	
	/**
	 * 최대 카메라 거리를 설정합니다. 
	 * 평면 모드에서는 6,200,000, 그 외에는 25,000,000을 넘지 않습니다.
	 * 
	 * @param dMaxDistance - Z값
	 */
	public void setMaxDistance(double dMaxDistance) {
		// The cap depends on plane mode at the time of the call. For example, 30,000,000 becomes
		// 6,200,000 in plane mode and 25,000,000 otherwise. There is no lower bound and no check
		// against the minimum.
		boolean bIsPlanMode = XDWORLDAPI.XDEGetPlaneMode();
		if(bIsPlanMode){
			if(dMaxDistance >= 6200000) {
				dMaxDistance = 6200000;
			}
		}else{
			if(dMaxDistance >= 25000000) {
				dMaxDistance = 25000000;
			}
		}
		
		m_dMaxDistance = dMaxDistance;
	}
	
	/**
	 * 최대 카메라 거리를 설정합니다.
	 *
	 * @return double
	 */
	public double getMaxDistance() {
		return m_dMaxDistance;
	}

	/**
	 * 지형 아래로 이동 가능 여부를 설정합니다.
	 *
	 * @param bCamMoveUnderTerrain
	 */
	public void setCamMoveUnderTerrain(boolean bCamMoveUnderTerrain) {
		m_bCamMoveUnderTerrain = bCamMoveUnderTerrain;
	}
	
	/**
	 * 지형 아래로 이동 가능 여부를 설정합니다.
	 *
	 * @return boolean
	 */
	public boolean getCamMoveUnderTerraion() {
		return m_bCamMoveUnderTerrain;
	}
	
	/**
	 * 카메라가 바라보는 지표상의 중심좌표로 현재 설정된 거리를 유지하며 이동합니다.
	 *
	 * @param clsCenter
	 * @param dDistance
	 */
	public void moveToLook(vw.CoordZ clsCenter, double dDistance) {
		// Moves to dDistance and keeps the engine's current heading.
		XDWORLDAPI.XDECamMove(clsCenter.X, clsCenter.Y, dDistance, XDWORLDAPI.XDECamGetDirection());
	}
	
	/**
	 * 카메라 정보 초기화용입니다. 현재는 아무 동작도 하지 않습니다.
	 */
	public void reset() {
		//Lookat_reset
	}
	
	/**
	 * 경계조건 검사 결과입니다. 현재는 항상 true를 반환합니다.
	 *
	 * @return boolean
	 */
	public boolean validate() {
		//Lookat_validate
		return true;
	}
}
