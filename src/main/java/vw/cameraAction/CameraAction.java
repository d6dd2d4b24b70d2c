/*
 * Base for camera actions that drive the map engine's camera through static XDWORLDAPI calls.
 * start() runs only when the action is registered and the map is loaded. It stops its own earlier
 * run, picks one engine call sequence by the runtime subclass (Fly, Drive, Roll, Rotate, Path),
 * and then marks the action started. stop() ends the engine action and resets bank and view mode.
 * Registration is set only from outside, through the listener whose actionRegister sets
 * bIsRegister on the action it is given. Drive and Fly setters call updateAction(), so a running
 * action is restarted with the new values.
 */
package vw.cameraAction;

import com.evrevik.internal.InternalCameraAction;
import com.evrevik.internal.InternalCameraAction.InternalCameraActionListener;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

import vw.DevicePosition;
import vw.DevicePositionWrapper;

public class CameraAction extends vw.Object
{
	/**
	 * InternalCameraAction uses this listener to set bIsRegister on the action it passes in; until
	 * that happens, start() and stop() return at once.
	 */
	InternalCameraActionListener		internalEvent	= new InternalCameraActionListener()
														{
															@Override
															public void actionRegister(CameraAction p_clsAction, boolean p_bSet)
															{
																p_clsAction.bIsRegister	= p_bSet;
															}
														};

	private boolean						bIsRegister		= false;
	private boolean						bIsStart		= false;


	protected CameraAction()
	{
		// Each action built through this constructor overwrites the static
		// InternalCameraAction.event slot, so the listener of the last one built is the one
		// installed.
		InternalCameraAction.event				= internalEvent;
	}
	protected CameraAction(CameraAction t_clsOther)
	{
		super(t_clsOther);
		// A copy gets its own listener but does not install it in InternalCameraAction.event, and
		// bIsRegister and bIsStart keep their false defaults instead of taking the source's
		// values.
		internalEvent							= new InternalCameraActionListener()
												{
													@Override
													public void actionRegister(CameraAction p_clsAction, boolean p_bSet)
													{
														p_clsAction.bIsRegister	= p_bSet;
													}
												};
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new CameraAction(this);
	}

	/**
	 * Only the type is checked here; each subclass compares its own fields first and then defers
	 * to this and vw.Object.
	 */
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

		// When updateAction() calls start() again, the old engine action is stopped before the new
		// one begins.
		if( bIsStart )
			stop();

		XDWORLDAPI.XDECamActionStart();

		// Each subclass branch sets its own mode value, 0 to 4, before its engine call; a subclass
		// not listed here gets only XDECamActionStart.
		if(this instanceof Fly)
		{
			XDWORLDAPI.XDECamActionMode((short) 0);
			Fly clsFly			= (Fly) this;
			XDWORLDAPI.XDECamActionFly(clsFly.getSpeed(), clsFly.getHeadingSpeed(), clsFly.getTiltSpeed(), clsFly.getRollSpeed(), clsFly.getElevationSpeed());
		}
		else if(this instanceof Drive)
		{
			XDWORLDAPI.XDECamActionMode((short) 1);
			Drive clsDrive			= (Drive) this;

			XDWORLDAPI.XDECamSetTilt(15.0f);

			XDWORLDAPI.XDECamActionDrive(clsDrive.getSpeed(), clsDrive.getHeadingSpeed(), clsDrive.getElevation());
		}
		else if( this instanceof Roll )
		{
			XDWORLDAPI.XDECamActionMode((short) 2);
			Roll		clsRoll	= (Roll) this;

			XDWORLDAPI.XDECamSetTilt( 45.0f);

			// The centre comes from the Roll position's location, with the fixed 359 passed
			// between heading speed and tilt speed.
			XDWORLDAPI.XDECamActionRotator(	clsRoll.getPosition().location.X, clsRoll.getPosition().location.Y, clsRoll.getPosition().location.Z,
											clsRoll.getHeadingSpeed(), 359f, clsRoll.getTiltSpeed(), clsRoll.getElevationSpeed());
		}
		else if(this instanceof Rotate)
		{
			XDWORLDAPI.XDECamActionMode((short) 3);
			Rotate	clsRotate	= (Rotate) this;

			// Without a direction, the speed and a fixed tilt of 88 fill the last two slots, and the
			// camera tilt and heading are left unchanged.
			if( clsRotate.getDirection() != null )
			{
				XDWORLDAPI.XDECamActionAround(	clsRotate.getTarget().X, clsRotate.getTarget().Y, clsRotate.getTarget().Z,
												(float) clsRotate.getDistance(), clsRotate.getSpeed(), clsRotate.getDirection().getTilt());

				XDWORLDAPI.XDECamSetTilt( clsRotate.getDirection().getTilt());

				XDWORLDAPI.XDECamSetDirection( clsRotate.getDirection().getHeading());

			}
			else
			{
				XDWORLDAPI.XDECamActionAround(	clsRotate.getTarget().X, clsRotate.getTarget().Y, clsRotate.getTarget().Z,
												(float) clsRotate.getDistance(), clsRotate.getSpeed(), 88f);
			}
		}
		else if(this instanceof Path)
		{
			XDWORLDAPI.XDECamActionMode((short) 4);
			Path	clsPath	= (Path) this;

			if( clsPath.getPoints() != null )
			{
				Object	cls;
				// This is a flat x,y,z array. With 2 points it has 6 slots, and point 1 fills
				// indexes 3 to 5. Items that are neither DevicePosition nor DevicePositionWrapper stay 0.
				double[] t_clsPoints =new double[clsPath.getPoints().count() * 3];

				for( int i = 0; i < clsPath.getPoints().count(); i++ )
				{
					cls		= clsPath.getPoints().item(i);
					if( cls instanceof DevicePositionWrapper || cls instanceof DevicePosition )
					{
						DevicePosition t_clspos = cls instanceof DevicePosition ? (DevicePosition) cls : ((DevicePositionWrapper) cls).devicePositionValue();

						t_clsPoints[i * 3 + 0]	= t_clspos.location.X;
						t_clsPoints[i * 3 + 1]	= t_clspos.location.Y;
						t_clsPoints[i * 3 + 2]	= t_clspos.location.Z;
					}
				}

				// Speed is cast to int, which drops the fraction, so a speed of 10.5 is sent as
				// 10.
				XDWORLDAPI.XDECamActionPath(	t_clsPoints, clsPath.getDirectionType().value(), clsPath.getTurnAround(),
												clsPath.getLoops(), (int) clsPath.getSpeed(), 45f);
			}
		}

		// This is also reached when a Path has no points, so the action then counts as started
		// without a path call.
		bIsStart	= true;
	}
	public void stop()
	{
		if( !bIsRegister )	return;

		// 지도가 로드 되어있지 않은 경우 함수를 실행하지 않는다.
		if( InternalMap.getInstance().isMapLoad() )
		{
			// If the map is not loaded, these engine calls are skipped but the flag below is still
			// cleared.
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
		// On an idle action the new value is only stored and takes effect on the next start().
		if( bIsStart )
			start();
	}

}
