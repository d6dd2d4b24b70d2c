/*
 * Tests vw.Map's camera API against the engine. setUp loads a map whose home position comes from
 * MapOption. Each test then drives the target camera, device camera, look-at, camera actions or
 * touch input and reads the results straight back from XDWORLDAPI. assertEngine compares position,
 * distance, heading and tilt. assertStep draws one frame of a running action, checks where the
 * look-at went, stops the action and checks that a further frame changes nothing. touch builds
 * multi-pointer MotionEvents for the map's view.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evrevik.libvworld.XDWORLDAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vw.cameraAction.CameraAction;
import vw.cameraAction.Drive;
import vw.cameraAction.Fly;
import vw.cameraAction.Path;
import vw.cameraAction.Roll;
import vw.cameraAction.Rotate;
import vw.cameraMover.Curve;
import vw.cameraMover.Linear;

@RunWith(RobolectricTestRunner.class)
public class CameraTest
{
	MapDataServer server;
	Map map;
	Camera camera;
	TargetCamera target;
	DeviceCamera device;
	MapOption option = new MapOption();
	List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		// Home is at 126.98, 37.57 with heading 30, tilt 60 and distance 5000, the exact values
		// resetGoesHome expects after reset.
		option.homePosition.setTarget(new TargetPosition(new Coord(126.98, 37.57), new Direction(30, 60), 5000));
		map = new Map(new FrameLayout(Robolectric.setupActivity(Activity.class)), option);
		map.setServiceKey("K");
		assertTrue(MapHost.load(map, 480, 800));
		camera = map.getCamera();
		target = camera.getTarget();
		device = camera.getDevice();
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void targetAndLookatSetAndReadBack()
	{
		target.setTarget(new Coord(127.0, 37.5));
		target.setDistance(1000);
		assertEquals(127.0, target.getTarget().X, 0);
		assertEquals(37.5, target.getTarget().Y, 0);
		// zoom scales the distance by 1 - f. So zoom(0.5) takes 1000 to 500, and zoom(-0.5) then
		// gives 500 × 1.5 = 750 instead of restoring 1000.
		target.zoom(0.5);
		assertEquals(500, target.getDistance(), 0);
		target.zoom(-0.5);
		assertEquals(750, target.getDistance(), 0);
		// forward(250) shortens the distance by 250, from 750 to 500.
		target.forward(250);
		assertEquals(500, target.getDistance(), 0);

		Lookat lookat = map.getLookat();
		lookat.setLocation(new CoordZ(127.1, 37.6, 3000));
		assertEquals(127.1, lookat.getLocation().X, 0);
		assertEquals(3000, lookat.getLocation().Z, 0);
		// A value above 2.5e7 is held at 2.5e7.
		lookat.setMaxDistance(3e7);
		assertEquals(2.5e7, lookat.getMaxDistance(), 0);
		// moveToLook centres the view on the point and sets the engine's distance to the given
		// 1500.
		lookat.moveToLook(new CoordZ(127.2, 37.7, 0), 1500);
		assertEquals(127.2, lookat.getCenter().X, 0);
		assertEquals(1500, XDWORLDAPI.XDECamGetDistance(), 0);
	}

	@Test
	public void movesAndRotationsEndThereAndTellTheListeners()
	{
		listen();
		// Every move, whether with the default mover, Linear or Curve, must end exactly at the
		// requested position and fire a target event followed by a camera event.
		target.move(new TargetPosition(new Coord(127.1, 37.6), new Direction(45, 60), 2000));
		assertEngine(127.1, 37.6, 2000, 45, 60);
		camera.setMover(new Linear());
		target.move(new TargetPosition(new Coord(127.2, 37.7), null, 3000));
		assertEngine(127.2, 37.7, 3000, 45, 60);
		camera.setMover(new Curve());
		target.move(new TargetPosition());	// unset parts keep the current values
		assertEngine(127.2, 37.7, 3000, 45, 60);
		// Device positions are compared within small tolerances rather than exactly.
		device.move(new DevicePosition(new CoordZ(127.3, 37.8, 4000), new Direction(90, 90)));
		assertEquals(127.3, device.getLocation().X, 1e-9);
		assertEquals(4000, device.getLocation().Z, 1e-6);
		// Afterwards the target is the given point, and the distance equals that point's Z value,
		// 700.
		device.moveToLook(new CoordZ(127.4, 37.9, 700), 1);
		assertEquals(37.9, device.getTarget().Y, 0);
		assertEquals(700, device.getDistance(), 0);

		// Rotations keep the position and fire the target or device rotation event, followed by
		// the camera rotation event.
		target.setDirection(new Direction(30, 45));
		assertEngine(127.4, 37.9, 700, 30, 45);
		device.setDirection(new Direction());	// unset heading and tilt keep the current ones
		assertEquals(45, device.getDirection().getTilt(), 0);
		assertEngine(127.4, 37.9, 700, 30, 45);
		// formRadians turns π/2 and π/4 into 90 and 45 degrees.
		Direction turned = Direction.formRadians((float) Math.PI / 2, (float) Math.PI / 4);
		assertEquals(90, turned.getHeading(), 1e-4);
		assertEquals(45, turned.getTilt(), 1e-4);
		assertEngine(127.4, 37.9, 700, 30, 45);	// a Direction that no camera holds leaves the camera
		// Each camera event comes directly after its target or device event, and camera center
		// never fires during these steps.
		assertEquals(Arrays.asList("target move", "camera move", "target move", "camera move", "target move", "camera move",
				"device move", "camera move", "target rotation", "camera rotation", "device rotation", "camera rotation"), events);
	}

	@Test
	public void resetGoesHome()
	{
		target.move(new TargetPosition(new Coord(127.1, 37.6), new Direction(45, 70), 2000));
		camera.reset();
		// getHome returns the very object given in MapOption, not a copy.
		assertSame(option.homePosition, camera.getHome());
		assertEngine(126.98, 37.57, 5000, 30, 60);
		CameraPosition home = new CameraPosition();
		home.setTarget(new TargetPosition(new Coord(127.5, 37.0), new Direction(10, 20), 800));
		camera.setHome(home);
		camera.reset();
		assertEngine(127.5, 37.0, 800, 10, 20);
		home.setTarget(new TargetPosition());	// unset parts keep the current values
		camera.reset();
		assertEngine(127.5, 37.0, 800, 10, 20);
	}

	@Test
	public void actionsStartStopAndTakeChangedSettings() throws Exception
	{
		// Heading 0 puts the fly's step on a known ray.
		target.move(new TargetPosition(new Coord(127.0, 37.5), new Direction(0, 60), 1000));
		Fly fly = new Fly();
		fly.setSpeed(100);
		camera.setAction(fly);
		fly.start();
		// At speed 100, one frame is expected to move the look-at 100 along heading 0, tilt 0 from
		// the ground point.
		assertStep(fly, new Ray(new CoordZ(127.0, 37.5, 0), new Direction(0, 0)).getPointByDistance(100));
		fly.start();
		CoordZ from = target.getTargetZ();
		fly.setSpeed(300);	// restarts the running fly
		// The step now starts from the look-at before the frame and covers 300.
		assertStep(fly, new Ray(from, new Direction(0, 0)).getPointByDistance(300));

		fly.start();
		Drive drive = new Drive();
		drive.setHeadingSpeed(5);
		camera.setAction(drive);	// stops the fly
		String state = state();
		// A frame drawn between setAction and start must change nothing, so setAction only stops
		// the old action.
		MapHost.drawFrame(map);
		assertEquals(state, state());
		drive.start();
		// Starting the drive is expected to set the tilt to 15.
		assertEquals(15, XDWORLDAPI.XDECamGetTilt(), 0);
		assertStep(drive, null);
		// One frame at heading speed 5 turns the heading from 0 to 5.
		assertEquals(5, XDWORLDAPI.XDECamGetDirection(), 0);

		Roll roll = new Roll(new DevicePosition(new CoordZ(127.4, 37.4, 0), null));
		roll.setHeadingSpeed(10);
		camera.setAction(roll);
		roll.start();
		// The roll jumps to its device point. After one frame the tilt is 45 and the heading is 5
		// + 10 = 15.
		assertStep(roll, new CoordZ(127.4, 37.4, 0));
		assertEquals(45, XDWORLDAPI.XDECamGetTilt(), 0);
		assertEquals(15, XDWORLDAPI.XDECamGetDirection(), 0);

		Rotate rotate = new Rotate(new CoordZ(127.5, 37.5, 0), 800);
		// With a null direction, the rotate starts from the current heading of 15, so one frame
		// gives 15 + 6 = 21.
		rotate.setDirection(null);
		camera.setAction(rotate);
		rotate.start();
		assertStep(rotate, new CoordZ(127.5, 37.5, 0));
		assertEquals(21, XDWORLDAPI.XDECamGetDirection(), 0);	// turned by its speed, 6

		Path path = new Path();	// device positions, given as they are or wrapped
		// The Collection holds plain objects, and a wrapped DevicePosition must be followed just
		// like the bare entries.
		path.setPoints(new Collection<DevicePosition>(new ArrayList<java.lang.Object>(Arrays.asList(
				new DevicePosition(new CoordZ(127.6, 37.6, 900), null),
				DevicePositionWrapper.valueWithDevicePosition(new DevicePosition(new CoordZ(127.7, 37.7, 800), null)),
				new DevicePosition(new CoordZ(127.8, 37.8, 700), null)))));
		camera.setAction(path);
		path.start();
		// Each frame reaches the next point. X and Y rise by 0.1 each time, and the distance steps
		// 900, 800, matching each point's Z.
		for (int i = 0; i < 2; i++)
		{
			MapHost.drawFrame(map);
			assertEquals(127.6 + 0.1 * i, target.getTargetZ().X, 1e-9);
			assertEquals(37.6 + 0.1 * i, target.getTargetZ().Y, 1e-9);
			assertEquals(900 - 100 * i, target.getDistance(), 0);
		}
		// The third frame reaches the last point, at distance 700.
		assertStep(path, new CoordZ(127.8, 37.8, 0));
		assertEquals(700, target.getDistance(), 0);
	}

	@Test
	public void touchPansZoomsTiltsAndTurns()
	{
		CoordZ start = target.getTargetZ();
		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 150, 450);
		touch(MotionEvent.ACTION_UP, 150, 450);
		assertTrue(target.getTargetZ().X < start.X && target.getTargetZ().Y > start.Y);	// the ground follows the finger

		double distance = target.getDistance();
		touch(MotionEvent.ACTION_DOWN, 140, 400);
		// Spreading the two pointers from 200 to 240 pixels apart is expected to cut the distance
		// to 0.8 of its value.
		touch(MotionEvent.ACTION_MOVE, 140, 400, 340, 400);
		touch(MotionEvent.ACTION_MOVE, 120, 400, 360, 400);
		assertEquals(distance * 0.8, target.getDistance(), distance * 1e-6);
		// Moving both pointers down 10 pixels together is expected to set the tilt to 89.
		touch(MotionEvent.ACTION_MOVE, 120, 410, 360, 410);
		assertEquals(89, XDWORLDAPI.XDECamGetTilt(), 0);
		// The pointers sit on a 120-pixel radius around (240, 410), turned by 2 degrees, which is
		// expected to leave the heading at 358.
		double a = Math.toRadians(2);
		touch(MotionEvent.ACTION_MOVE, (float) (240 - 120 * Math.cos(a)), (float) (410 - 120 * Math.sin(a)),
				(float) (240 + 120 * Math.cos(a)), (float) (410 + 120 * Math.sin(a)));
		touch(MotionEvent.ACTION_UP, 120, 410);
		assertEquals(358, XDWORLDAPI.XDECamGetDirection(), 1e-3);
	}

	@Test
	public void conversionsShiftAndLookToGiveTheComputedPoints()
	{
		TargetPosition position = new TargetPosition(new Coord(127.0, 37.5), new Direction(30, 60), 1000);
		target.move(position);
		// targetToDevice places the eye at height distance × sin(tilt), which is 1000 × sin 60° ≈
		// 866, with X and Y matching the engine's device location.
		DevicePosition eye = new CameraPosition().targetToDevice(position);
		assertEquals(device.getLocation().X, eye.location.X, 1e-12);
		assertEquals(device.getLocation().Y, eye.location.Y, 1e-12);
		assertEquals(1000 * Math.sin(Math.toRadians(60)), eye.location.Z, 1e-6);
		// deviceToTarget reverses the conversion to within 1e-6.
		TargetPosition back = new CameraPosition().deviceToTarget(eye);
		assertEquals(127.0, back.target.X, 1e-6);
		assertEquals(37.5, back.target.Y, 1e-6);
		assertEquals(1000, back.distance, 1e-6);

		// shift moves the target to the point and keeps the distance, heading and tilt.
		target.shift(new Coord(127.3, 37.2), 500);
		assertEngine(127.3, 37.2, 1000, 30, 60);
		CoordZ before = device.getLocation();
		// device.shift adds the offsets: +0.01 to X, -0.01 to Y and +100 to Z.
		device.shift(new CoordZ(0.01, -0.01, 100), 1);
		assertEquals(before.X + 0.01, device.getLocation().X, 1e-6);
		assertEquals(before.Y - 0.01, device.getLocation().Y, 1e-6);
		assertEquals(before.Z + 100, device.getLocation().Z, 1e-3);

		before = device.getLocation();
		// lookTo turns toward the point from the current eye. The target becomes that point, the
		// heading moves more than 1 degree away from 30, and the eye stays where it was.
		target.lookTo(new Coord(127.32, 37.25));
		assertEquals(127.32, target.getTarget().X, 0);
		assertEquals(37.25, target.getTarget().Y, 0);
		assertNotEquals(30, XDWORLDAPI.XDECamGetDirection(), 1);
		assertEquals(before.X, device.getLocation().X, 1e-6);	// from where it was
		assertEquals(before.Y, device.getLocation().Y, 1e-6);
		assertEquals(before.Z, device.getLocation().Z, 1e-2);
	}

	void listen()
	{
		// Each listener appends its own label, so events records the order of events across all
		// three cameras.
		camera.setCameraEvent(new Event.CameraEvent()
		{
			public void onMoveEnd(Camera sender, ChangedEventArgs args) { events.add("camera move"); }
			public void onCecterChanged(Camera sender, ChangedEventArgs args) { events.add("camera center"); }
			public void onRotationEnd(Camera sender, ChangedEventArgs args) { events.add("camera rotation"); }
		});
		target.setTargetCameraEvent(new Event.TargetCameraEvent()
		{
			public void onMoveEnd(TargetCamera sender, ChangedEventArgs args) { events.add("target move"); }
			public void onRotationEnd(TargetCamera sender, ChangedEventArgs args) { events.add("target rotation"); }
		});
		device.setDeviceCameraEvent(new Event.DeviceCameraEvent()
		{
			public void onMoveEnd(DeviceCamera sender, ChangedEventArgs args) { events.add("device move"); }
			public void onRotationEnd(DeviceCamera sender, ChangedEventArgs args) { events.add("device rotation"); }
		});
	}

	void assertEngine(double x, double y, double distance, double heading, double tilt)
	{
		CoordZ at = target.getTargetZ();
		assertEquals(x, at.X, 0);
		assertEquals(y, at.Y, 0);
		assertEquals(distance, target.getDistance(), 0);
		// Angles are compared within 1e-4, while position and distance must match exactly.
		assertEquals(heading, XDWORLDAPI.XDECamGetDirection(), 1e-4);
		assertEquals(tilt, XDWORLDAPI.XDECamGetTilt(), 1e-4);
	}

	/** One frame of the running action brings the look-at to the point (when given); after stop a frame changes nothing. */
	void assertStep(CameraAction action, CoordZ point) throws Exception
	{
		MapHost.drawFrame(map);
		String state = state();
		if (point != null)
		{
			assertEquals(point.X, target.getTargetZ().X, 1e-12);
			assertEquals(point.Y, target.getTargetZ().Y, 1e-12);
		}
		action.stop();
		MapHost.drawFrame(map);
		// An unchanged state string shows that stop took effect before this frame.
		assertEquals(state, state());
	}

	String state()
	{
		// Joins the look-at string, the distance and the heading, so a single equality check
		// covers all three.
		return XDWORLDAPI.XDECamGetLookatPos() + " " + target.getDistance() + " " + XDWORLDAPI.XDECamGetDirection();
	}

	void touch(int action, float... xy)
	{
		// xy holds one x, y pair per pointer, and pointer ids run from 0 to n-1.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Sent straight to the view's onTouchEvent. Times, meta state, buttons, device, edge
		// flags, source and flags are all 0, and the x and y precision are 1.
		MapHost.view(map.mapContainer).onTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
