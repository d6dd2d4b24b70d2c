package vw;

import com.evrevik.internal.InternalCameraAction;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

import vw.cameraAction.CameraAction;
import vw.cameraMover.CameraMover;

/** 
 * 
 * View Point Setup
 *
 */
public class Camera extends Object
{
	/**
	 * camera event
	 */
	private Event.CameraEvent m_clsCameraEvent;

	/**
	 * Can move under terrain data
	 */
	private boolean m_bCanMoveUnderTerrain = false;
	
	/**
	 * min altitude
	 */
	private float m_fMinAltitude = 10;

	/**
	 * max altitude
	 */
	private float m_fMaxAltitude;

	/**
	 * home position
	 */
	private CameraPosition m_clsHome;
	
	/**
	 * current device position
	 */
	private DeviceCamera m_clsDevice;

	/**
	 * current target position
	 */
	private TargetCamera m_clsTarget;
	
	/**
	 * bound 
	 */
	private FaceBound m_clsBound;
	
	/**
	 * change device base position when move
	 */
	private boolean m_bDeviceBase;
	
	/**
	 * action
	 */
	private CameraAction m_clsAction;
	
	/**
	 * CameraMover
	 */
	private CameraMover m_clsMover;

	/**
	 * Constructor
	 */
	Camera()
	{
		m_clsDevice = new DeviceCamera();
		m_clsTarget = new TargetCamera();

		m_bDeviceBase = false;
		m_clsHome = new CameraPosition();

		// The default home looks at a fixed target and direction from a distance of
		// 1.212277125E06. reset() uses it until setHome replaces it.
		TargetPosition target = new TargetPosition();
		target.target =  new Coord(127.11, 37.12);
		target.direction = new Direction(0, 88);
		target.distance = 1.212277125E06;
		
		m_clsHome.setTarget(target);
	}

	/**
	 * CameraEvent Handle
	 * 
	 * @param event  set event listener
	 */
	public void setCameraEvent(Event.CameraEvent event)
	{
		m_clsCameraEvent = event;
	}

	/**
	 * get CameraEvent
	 * 
	 * @return event listener
	 */
	public Event.CameraEvent getCameraEvent()
	{
		return m_clsCameraEvent;
	}
	
	/**
	 * Tells the listener that a move (or a rotation) of the target or device camera ended.
	 */
	void ended(boolean rotation, ChangedEventArgs args)
	{
		if (m_clsCameraEvent == null) return;

		if (rotation) m_clsCameraEvent.onRotationEnd(this, args);
		else m_clsCameraEvent.onMoveEnd(this, args);
	}

	/**
	 * get home position
	 * 
	 * @return camera position
	 */
	public CameraPosition getHome()
	{
		return m_clsHome;
	}
	
	/**
	 * set home position
	 * 
	 * @param home camera position
	 */
	public void setHome(CameraPosition home)
	{
		m_clsHome = home;
	}
	
	/**
	 * get face Bound
	 * 
	 * @return bound data
	 */
	public FaceBound getBound()
	{
		return m_clsBound;
	}
	
	/**
	 * set new bound
	 * 
	 * @param bound bound data
	 */
	public void setBound(FaceBound bound)
	{
		m_clsBound = bound;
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
	public DeviceCamera getDevice()
	{
		return m_clsDevice;
	}
	
	/**
	 * set device camera status
	 * @param device DeviceCamera
	 */
	public void setDevice(DeviceCamera device)
	{
		m_clsDevice = device;
	}
	
	/**
	 * get target camera status
	 * @return TargetCamera
	 */
	public TargetCamera getTarget()
	{
		return m_clsTarget;
	}
	
	/**
	 * set target camera status
	 * @param target camera data
	 */
	public void setTarget(TargetCamera target)
	{
		m_clsTarget = target;
	}


	/**
	 * min altitude (default 10)
	 * 
	 * @return 최소 높이를 반환한다. **default is 10**
	 */
	public float getMinAltitude()
	{
		return m_fMinAltitude;
	}
	
	/**
	 * min altitude (default 10)
	 * 
	 * @param minAltitude
	 */
	public void setMinAltitude(float minAltitude)
	{
		m_fMinAltitude = minAltitude;
	}
	
	/**
	 * max altitude
	 * 
	 * @return
	 */
	public float getMaxAltituce()
	{
		// Returns 0 until set, because the field has no initializer. The minimum altitude starts
		// at 10 instead.
		return m_fMaxAltitude;
	}
	
	/**
	 * max altitude
	 * @param maxAltitude
	 */
	public void setMaxAltituce(float maxAltitude)
	{
		m_fMaxAltitude = maxAltitude;
	}

	/**
	 * get under terrain data viewable(ex. Underground, Building BottomSide). **default is false**
	 * 
	 * @return terrain data viewable(ex. Underground, Building BottomSide)
	 */
	public boolean getCanMoveUnderTerrain()
	{
		return m_bCanMoveUnderTerrain;
	}

	/**
	 * set under terrain data viewable(ex. Underground, Building BottomSide). **default is false**
	 * 
	 * @param canMoveUnderTerrain set terrain data viewable(ex. Underground, Building BottomSide). **default is false**
	 */
	public void setCanMoveUnderTerrain(boolean canMoveUnderTerrain)
	{
		m_bCanMoveUnderTerrain = canMoveUnderTerrain;
	}

	/**
	 * get camera action
	 * @return CameraAction
	 */
	public CameraAction getAction()
	{
		return m_clsAction;
	}
	
    /**
     * set user camera action.
     * 
     * @param action action extend calss
     */
    public void setAction(vw.cameraAction.CameraAction action)
    {	
    	// The current action is stopped and unregistered before its reference is dropped. While
    	// InternalCameraAction.event is null, registration calls are skipped.
    	if (m_clsAction != null)
    	{
    		m_clsAction.stop();
    		if (InternalCameraAction.event != null)
    		{
    			InternalCameraAction.event.actionRegister(m_clsAction, false);    			
    		}
    		m_clsAction = null;
    	}

    	// Passing null only clears the current action. An action set while
    	// InternalCameraAction.event is null is stored here but not registered.
    	if (action != null)
    	{
    		m_clsAction = action;
	    	if (InternalCameraAction.event != null)
	    	{
	    		InternalCameraAction.event.actionRegister(m_clsAction, true);    			
	    	}	    	
    	}
    }

    /**
     * get CameraMover
     * @return CameraMover
     */
    public CameraMover getMover()
    {
    	return m_clsMover;
    }
    
    /**
     * set Cameramover
     * 
     * @param mover CameraMover
     */
    public void setMover(CameraMover mover)
    {
    	// The old mover is always dropped. Passing null leaves no mover set.
    	if (m_clsMover != null)
    	{
    		m_clsMover = null;
    	}

    	if (mover != null)
    	{
    		m_clsMover = mover;
    	}
    }

    /**
     * init screen base home position
     */
    public void reset()
    {
		// Does nothing until the map is loaded, or when no home is set.
		InternalMap internal = InternalMap.getInstance();
		if (internal.isMapLoad())
		{
			if (m_clsHome != null)
			{
				// Moves to the home target at the home distance and keeps the current heading; an
				// unset (NaN) part keeps the current value. Tilt and heading are then applied only
				// when the home has a direction. The home must have a target with a coordinate, or
				// this throws NullPointerException.
				CoordZ to = m_clsTarget.keepUnset(m_clsHome.getTarget());
				XDWORLDAPI.XDECamMove(to.X, to.Y, to.Z, XDWORLDAPI.XDECamGetDirection()); 
	    		if (m_clsHome.getTarget().direction != null)
	    		{
	    			XDWORLDAPI.XDECamSetTilt(m_clsHome.getTarget().direction.getTilt());
	    			XDWORLDAPI.XDECamSetDirection(m_clsHome.getTarget().direction.getHeading());
	    		}
			}
		}
    }
}
