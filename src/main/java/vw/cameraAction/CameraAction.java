package vw.cameraAction;

import com.evrevik.internal.InternalCameraAction;
import com.evrevik.internal.InternalCameraAction.InternalCameraActionListener;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

import vw.DevicePosition;
import vw.DevicePositionWrapper;

/**
 * Base of the camera actions. start() picks the engine mode from the concrete subclass: Fly 0,
 * Drive 1, Roll 2, Rotate 3, Path 4.
 */
public class CameraAction extends vw.Object
{
	/**
	 * Lets InternalCameraAction set bIsRegister on any instance. Until that happens, start() and
	 * stop() do nothing.
	 */
	InternalCameraActionListener		internalEvent	= new InternalCameraActionListener()
														{
															@Override
															public void actionRegister(CameraAction p_cls4D, boolean p_bSet)
															{
																p_cls4D.bIsRegister	= p_bSet;
															}
														};

	private boolean						bIsRegister		= false;
	private boolean						bIsStart		= false;


	protected CameraAction()
	{
		// The static slot is overwritten by each newly constructed action. The copy constructor
		// does not touch it.
		InternalCameraAction.event				= internalEvent;
	}
	protected CameraAction(CameraAction t_cls4D)
	{
		super(t_cls4D);
		internalEvent							= new InternalCameraActionListener()
												{
													@Override
													public void actionRegister(CameraAction p_cls4D, boolean p_bSet)
													{
														p_cls4D.bIsRegister	= p_bSet;
													}
												};
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new CameraAction(this);
	}

	public boolean equals(java.lang.Object obj)
	{
		if( obj == null || !(obj instanceof CameraAction) )
			return false;

		return super.equals(obj);
	}

	public void start()
	{
		if( !bIsRegister )	return;

		// 지도가 로드 되어있지 않은 경우 함수를 실행하지 않는다.
		if( !InternalMap.getInstance().isMapLoad() )
			return;

		// Ends any running engine action before a new one begins, so starting twice restarts the
		// action.
		if( bIsStart )
			stop();

		XDWORLDAPI.XDECamActionStart();

		if(this instanceof Fly)
		{
			XDWORLDAPI.XDECamActionMode((short) 0);
			Fly cls4D			= (Fly) this;
			XDWORLDAPI.XDECamActionFly(cls4D.getSpeed(), cls4D.getHeadingSpeed(), cls4D.getTiltSpeed(), cls4D.getRollSpeed(), cls4D.getElevationSpeed());
		}
		else if(this instanceof Drive)
		{
			XDWORLDAPI.XDECamActionMode((short) 1);
			Drive cls4D			= (Drive) this;

			XDWORLDAPI.XDECamSetTilt(15.0f);

			XDWORLDAPI.XDECamActionDrive(cls4D.getSpeed(), cls4D.getHeadingSpeed(), cls4D.getElevation());
		}
		else if( this instanceof Roll )
		{
			XDWORLDAPI.XDECamActionMode((short) 2);
			Roll		cls4D	= (Roll) this;

			XDWORLDAPI.XDECamSetTilt( 45.0f);

			XDWORLDAPI.XDECamActionRotator(	cls4D.getPosition().location.X, cls4D.getPosition().location.Y, cls4D.getPosition().location.Z,
											cls4D.getHeadingSpeed(), 359f, cls4D.getTiltSpeed(), cls4D.getElevationSpeed());
		}
		else if(this instanceof Rotate)
		{
			XDWORLDAPI.XDECamActionMode((short) 3);
			Rotate	cls4D	= (Rotate) this;

			// Without a direction, the speed and a fixed tilt of 88 fill the last two slots, and the
			// camera tilt and heading are left unchanged.
			if( cls4D.getDirection() != null )
			{
				XDWORLDAPI.XDECamActionAround(	cls4D.getTarget().X, cls4D.getTarget().Y, cls4D.getTarget().Z,
												(float) cls4D.getDistance(), cls4D.getSpeed(), cls4D.getDirection().getTilt());

				XDWORLDAPI.XDECamSetTilt( cls4D.getDirection().getTilt());

				XDWORLDAPI.XDECamSetDirection( cls4D.getDirection().getHeading());

			}
			else
			{
				XDWORLDAPI.XDECamActionAround(	cls4D.getTarget().X, cls4D.getTarget().Y, cls4D.getTarget().Z,
												(float) cls4D.getDistance(), cls4D.getSpeed(), 88f);
			}
		}
		else if(this instanceof Path)
		{
			XDWORLDAPI.XDECamActionMode((short) 4);
			Path	cls4D	= (Path) this;

			// With null points the mode is still set and the action is still marked started, but
			// no path is sent.
			if( cls4D.getPoints() != null )
			{
				Object	cls;
				// This is a flat x,y,z array. With 2 points it has 6 slots, and point 1 fills
				// indexes 3 to 5. Items that are neither DevicePosition nor DevicePositionWrapper stay 0.
				double[] t_clsPoints =new double[cls4D.getPoints().count() * 3];

				for( int i = 0; i < cls4D.getPoints().count(); i++ )
				{
					cls		= (Object) cls4D.getPoints().item(i);
					if( cls instanceof DevicePositionWrapper || cls instanceof DevicePosition )
					{
						DevicePosition t_clspos = cls instanceof DevicePosition ? (DevicePosition) cls : ((DevicePositionWrapper) cls).devicePositionValue();

						t_clsPoints[i * 3 + 0]	= t_clspos.location.X;
						t_clsPoints[i * 3 + 1]	= t_clspos.location.Y;
						t_clsPoints[i * 3 + 2]	= t_clspos.location.Z;
					}
				}

				// Speed is truncated to int, so 10.9 becomes 10.
				XDWORLDAPI.XDECamActionPath(	t_clsPoints, cls4D.getDirectionType().value(), cls4D.getTurnAround(),
												cls4D.getLoops(), (int) cls4D.getSpeed(), 45f);
			}
		}

		bIsStart	= true;
	}
	/**
	 * bIsStart is cleared even when the map is not loaded and no engine call is made.
	 */
	public void stop()
	{
		if( !bIsRegister )	return;

		// 지도가 로드 되어있지 않은 경우 함수를 실행하지 않는다.
		if( InternalMap.getInstance().isMapLoad() )
		{
			XDWORLDAPI.XDECamActionStop();
			XDWORLDAPI.XDECamSetBank(0f);
			XDWORLDAPI.XDECamSetViewMode(0);
		}

		bIsStart	= false;
	}
	/**
	 * Restarts a running action, so its changed settings reach the engine. Only the Drive and Fly
	 * setters call it.
	 */
	protected void updateAction()
	{
		if( bIsStart )
			start();
	}

}
