/*
 * Declares the native map engine's entry points as static native methods, grouped into engine
 * setup and rendering, camera placement, scripted camera actions, layers, and map objects. Callers
 * pass plain numbers and strings. The camera getters are what the tests read back to check the
 * engine's state. The static block loads the library once, before any of these methods can run.
 */
package com.evrevik.libvworld;

import javax.microedition.khronos.opengles.GL10;

/**
 * Methods of the native map engine (libXDWorld.so). Positions come back as "x,y,z" strings and
 * screen points as "x,y" strings.
 */
public class XDWORLDAPI {

	static {
		// A static initializer runs when the class is first initialised. That happens on the first
		// call to any method here, so the library is loaded before the first native call goes
		// through.
		NativeLibLoader.loadLibrary();
	}

	// engine
	public static native void XDESetDataPath(String packageName);
	/**
	 * MainScreenTest reads this after a map load and expects it to contain the app's package name.
	 */
	public static native String XDEGetDataPath();
	public static native void XDESetDataAPI(String apiKey, int port);
	public static native void XDESetDataParameterAPI(String data, String domain, boolean use);
	public static native int XDECheckDay();
	public static native void XDEMapClear();
	public static native void XDESetVideoDriver(int width, int height);
	public static native void XDEResize(int width, int height);
	public static native void XDESetScreenDPI(int dpi);
	public static native void XDESetTerrainTextureLevel(int level);
	public static native void XDESetBuildingTextureLevel(int level);
	public static native void XDEMapUseDataAPI(boolean use);
	public static native void XDESetFont(String fontName);
	public static native void XDEMapSetImageParameter(String domain, String path, String ext, int port);
	public static native void XDEMapSetDemParameter(String domain, String path, int port);
	public static native void XDEMapSetChange();
	public static native void XDEMapInitialize(double x, double y, double distance, float tilt);
	public static native void XDEMapRender();
	/**
	 * Takes a GL10 handle, which Android passes only to GLSurfaceView.Renderer callbacks, so this
	 * call belongs on the GL thread.
	 */
	public static native void XDECreateBitmapFromGLSurface(int x, int y, int width, int height, GL10 gl);
	public static native void Pause();
	public static native void Resume();
	public static native boolean XDEGetPlaneMode();
	public static native float XDEGetTerrainHeight(double x, double y);
	public static native String XDELongLatToScreen(double x, double y, double z);
	public static native String XDEGetSelectedObject(int x, int y);

	// camera
	public static native void XDEMapStartPoint(float x, float y);
	public static native void XDECamMove(double x, double y, double distance, float heading);
	/**
	 * Unlike XDECamMove, this takes a duration and an easing code, and it has no heading
	 * parameter.
	 */
	public static native void XDECamAnimationMove(double x, double y, double distance, int duration, short easing, boolean curve);
	public static native void XDECamMouseMoveScene(float x0, float y0, float x1, float y1);
	public static native void XDECamMoveHigh(float delta);
	public static native void XDECamRotateXAxis(float delta);
	/**
	 * The Y-axis delta is a double, while the X-axis delta on the line above is a float.
	 */
	public static native void XDECamRotateYAxis(double delta);
	public static native float XDECamGetRotateDelta();
	/**
	 * These setter and getter pairs work on the engine's own camera state. CameraTest checks
	 * distance, tilt and heading through the getters rather than through the Java camera objects.
	 */
	public static native void XDECamSetDistance(float distance);
	public static native float XDECamGetDistance();
	public static native void XDECamSetTilt(float tilt);
	public static native float XDECamGetTilt();
	public static native void XDECamSetDirection(float heading);
	public static native float XDECamGetDirection();
	public static native void XDECamSetBank(float bank);
	public static native void XDECamSetViewMode(int mode);
	/**
	 * Returned as a string. CameraTest compares the raw look-at string across frames to tell
	 * whether a frame moved the camera.
	 */
	public static native String XDECamGetLookatPos();
	public static native String XDECamGetEyePos();
	/**
	 * Returns a position string computed from a start point, a heading, a tilt and a distance.
	 */
	public static native String XDECamGetPointByDistance(double x, double y, double z, float heading, float tilt, float distance);

	// camera actions
	public static native void XDECamActionStart();
	public static native void XDECamActionStop();
	public static native void XDECamActionMode(short mode);
	public static native void XDECamActionFly(float speed, float headingSpeed, float tiltSpeed, float rollSpeed, float elevationSpeed);
	public static native void XDECamActionDrive(float speed, float headingSpeed, float elevation);
	public static native void XDECamActionRotator(double x, double y, double z, float headingSpeed, float maxHeading, float tiltSpeed, float elevationSpeed);
	public static native void XDECamActionAround(double x, double y, double z, float distance, float speed, float tilt);
	/**
	 * The path's points arrive as one flat double array. Loops and speed are ints, while the
	 * speeds of the other actions are floats.
	 */
	public static native void XDECamActionPath(double[] points, short directionType, boolean turnAround, int loops, int speed, float tilt);

	// layers
	public static native boolean XDECreateLayer(String name, int type, String localPath, String domain, int port, int option,
			int minZoom, int maxZoom, int sort, boolean selectable, boolean visible, boolean flag, boolean allLevels);
	public static native void XDECreateWMSLayer(String domain, String param, int port, String layers, String styles, int minZoom, int maxZoom);
	public static native void XDECreateWFSLayer(String domain, String param, int type, int port, String typeName, String nameProperty, int minZoom, int maxZoom);
	/**
	 * Keyed by typeName, the same string that XDECreateWFSLayer takes as typeName. Fill and
	 * outline each take four int channels.
	 */
	public static native void XDEWFSColor(String typeName, int r, int g, int b, int a, int outlineR, int outlineG, int outlineB, int outlineA);
	public static native void XDESetLayerVisible(String name, boolean visible);
	/**
	 * An overload that also takes a zoom range along with visibility.
	 */
	public static native void XDESetLayerVisible(String name, boolean visible, int minZoom, int maxZoom);
	public static native void XDESetLayerSelectable(String name, boolean selectable);
	/**
	 * Reports as a boolean whether the named layer was deleted.
	 */
	public static native boolean XDEDeleteLayer(String name);

	// objects
	public static native void XDECreatePOI(String layer, String key, double x, double y, double z, String label, String iconDir,
			String iconFile, int fontR, int fontG, int fontB, int haloR, int haloG, int haloB, int width, int height, int anchor);
	/**
	 * Unlike x and y, z is a float here.
	 */
	public static native void XDECreateCircle(String layer, String key, double x, double y, float z, int angleStep, float radius,
			int fillR, int fillG, int fillB, int fillA, int lineR, int lineG, int lineB, int lineA, boolean flag, boolean outline);
	public static native float XDECreatePolyline(String layer, String key, double[] points, float width,
			int r, int g, int b, int a, int option, boolean flag);
	public static native float XDECreatePolygon(String layer, String key, double[] points, float lineWidth,
			int fillR, int fillG, int fillB, int fillA, int lineR, int lineG, int lineB, int lineA, boolean flag, boolean outline);
	/**
	 * The XDEAddMulti methods below take the same layer and key as this method, plus a subKey for
	 * each part.
	 */
	public static native void XDECreateMulitiObject(String layer, String key, double x, double y);
	public static native void XDEAddMultiPolyBall(String layer, String key, String subKey, double x, double y, float z, int size,
			int r, int g, int b, int a);
	public static native float XDEAddMultiPolyline(String layer, String key, String subKey, double[] points, float width,
			int r, int g, int b, int a, int option, short flag);
	public static native float XDEAddMultiPolygon(String layer, String key, String subKey, double[] points, float lineWidth,
			int fillR, int fillG, int fillB, int fillA, int lineR, int lineG, int lineB, int lineA, short flag, boolean outline);
	/**
	 * Removes one object by layer and key, and reports the result as a boolean.
	 */
	public static native boolean XDEDeleteObject(String layer, String key);
}
