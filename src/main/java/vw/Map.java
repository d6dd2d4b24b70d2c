package vw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrevik.internal.InternalMap;
import com.evrevik.internal.InternalNamedLayerFactory;
import com.evrevik.internal.InternalSelection;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;
import com.evrevik.libvworld.map.MapDefaultRes;
import com.evrevik.libvworld.map.NativeLibConfigImpl;
import com.evrevik.libvworld.map.v2df;
import com.evrevik.util.Accessstatistics;
import com.evrevik.util.Display;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hosts a GL map view inside a container added to the parent. Loading starts only after
 * setServiceKey attaches the view and the surface reports its size. Until complete(true) runs,
 * touches are ignored and getLayers/getCamera/getLookat return null.
 */
public class Map extends Object
{
	// 지도옵션
	private MapOption m_mapOption;

	// 서비스 키
	private String m_sServiceKey;

	// 지도이벤트
	private Event.MapEvent m_clsMapEvent;

	// 레이어
	private Layers m_clsLayers;

	// 컨테이너
	RelativeLayout mapContainer;

	// 팝업
	RelativeLayout popupLayout;

	// 카메라
	private Camera m_clsCamera;

	// 좌표
	private Lookat m_clslookat;

	// GL 뷰
	private GLView m_MapView;

	// 컨텍스트
	Context m_Context = null;

	// 리소스
	MapDefaultRes m_DefRes;

	// 지도 로딩 완료 여부
	volatile boolean isMapLoad = false;

	// 오브젝트 수
	static int _objectCount;

	// 레이어 수
	static int _layerCount;

	// 지도의 기본 생성자
	protected Map()
	{}

	// 지도 초기화
	public Map(ViewGroup _parentView, MapOption _option)
	{
		// With a null parent nothing is built, so the context, view and container all stay null.
		if (_parentView == null) { return; }

		m_Context = _parentView.getContext();

		m_DefRes = new MapDefaultRes(this.m_Context);
		m_DefRes.copy();

		Display.getInstance().initMetrics(m_Context);
		NativeLibConfigImpl.setRootPackageName(m_Context.getPackageName());

		m_MapView = new GLView(this.m_Context);
		m_mapOption = _option;

		mapContainer = new RelativeLayout(m_Context);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mapContainer.setLayoutParams(param);
		_parentView.addView(mapContainer);
	}

	// 이벤트
	public void setMapEvent(Event.MapEvent _event)
	{
		m_clsMapEvent = _event;
	}

	// 이벤트
	public Event.MapEvent getMapEvent()
	{
		return m_clsMapEvent;
	}

	// 서비스 키
	public String getServiceKey()
	{
		return m_sServiceKey;
	}

	// 서비스 키
	public void setServiceKey(String _key)
	{
		// A null or empty key returns before the view is attached, so the surface never starts and
		// the map never loads.
		if (_key == null || _key.equals(""))
		{
			System.out.println("msg");
			return;
		}

		if (m_sServiceKey != null) m_sServiceKey = null;
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		m_sServiceKey = _key;
		NativeLibConfigImpl.setApiKey(m_sServiceKey);

		// Attaching the GL view here is what starts the surface callbacks and the load chain. A
		// view can have only one parent, so a later call only changes the key.
		if (m_MapView.getParent() != null) return;
		mapContainer.addView(m_MapView, param);

		popupLayout = new RelativeLayout(m_Context);
		popupLayout.setBackgroundColor(Color.TRANSPARENT);
		// Added after the GL view so popups draw above the map.
		mapContainer.addView(popupLayout, param);

		InternalMap.getInstance().addPopupLayout(popupLayout, m_Context);
	}

	/**
	 * complete(true) runs on the worker thread, so mapLoadCompleted is called off the UI thread.
	 */
	private void showMapService(boolean _enable)
	{
		if (_enable)
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					boolean suc = InternalNamedLayerFactory.getInstance().createVworldLayers();
					// On failure complete is never called, so isMapLoad stays false and all
					// touches stay ignored.
					if (suc) complete(true);
					else System.out.println("3차원 레이어 불러오기 실패");
				}
			}).start();
		} else
		{
			complete(false);
		}
	}

	/**
	 * Layers and camera are built before isMapLoad is set and the map is registered, and the
	 * listener is notified last.
	 */
	private void complete(boolean _enable)
	{
		if (_enable)
		{
			Accessstatistics.getInstance().execute(m_sServiceKey);

			m_clsLayers = new Layers(m_mapOption.layers);
			m_clsLayers.getBasemap().setType(m_mapOption.basemapType);
			m_clsLayers.layersCreate();

			m_clslookat = new Lookat();
			m_clsCamera = new Camera();
			// The option's home replaces the camera's default home when it has a target point.
			if (m_mapOption.homePosition != null && !Double.isNaN(m_mapOption.homePosition.getTarget().target.X))
				m_clsCamera.setHome(m_mapOption.homePosition);

			isMapLoad = true;
			InternalMap.getInstance().setStateMap(isMapLoad);

			InternalMap.getInstance().setMap(this);

			if (m_clsMapEvent != null) m_clsMapEvent.mapLoadCompleted(this);
		} else
		{
			System.out.println("Vworld connect failed");
		}
	}

	class GLView extends GLSurfaceView
	{

		// 연속 터치 처리 방지 플래그
		private boolean mTapGuard = false;

		/**
		 * Created on the thread that builds the view. what 0 clears the double-tap guard. what 1
		 * is sent from the renderer thread on a surface change until the map has loaded, so a
		 * resize after that loads nothing again.
		 */
		private Handler mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 0)
				{
					mTapGuard = false;
				} else if (msg.what == 1)
				{
					setBackgroundColor(Color.TRANSPARENT);
					showMapService(true);
				}
			}
		};

		/**
		 * Pixels the finger distance must change within one move event to count as a pinch.
		 */
		private final float kPINCH_THRESHOLD = 5.0f;
		private void onHoneycomb()
		{
			// Keeps the EGL context across pause. The call exists only from API 11, hence the
			// version check in the constructor.
			setPreserveEGLContextOnPause(true);
		}


		private v2df m_MDownPt, m_MMovePt, startPoint, prePtA, prePtB;
		private v2df ptA, ptB,ptC;
		private boolean m_lMouseDown;
		private float distance;
		int mode = -1;
		private float mLastMotionX = 0;
		private float mLastMotionY = 0;
		private int mTouchSlop = 0;
		private boolean mHasPerformedLongPress;

		private CheckForLongPress mPendingCheckForLongPress;

		private void postCheckforLongClick(int delayOffset)
		{
			mHasPerformedLongPress = false;

			if (mPendingCheckForLongPress == null)
				mPendingCheckForLongPress = new CheckForLongPress();

			mHandler.postDelayed(mPendingCheckForLongPress,
					ViewConfiguration.getLongPressTimeout() - delayOffset);
		}

		class CheckForLongPress implements Runnable
		{

			public void run()
			{
				// performLongClick always returns true, so holding past the long-press timeout
				// sets the flag. ACTION_UP then skips touchesEnded, and no tap selection happens.
				if (performLongClick()) mHasPerformedLongPress = true;
			}
		}
		public boolean performLongClick()
		{
			return true;
		}
		private void removeLongPressCallback()
		{
			if (mPendingCheckForLongPress != null)
				mHandler.removeCallbacks(mPendingCheckForLongPress);
		}

		/**
		 * GLSurfaceView requires the config chooser and client version to be set before
		 * setRenderer.
		 */
		public GLView(Context context)
		{
			super(context);
			setEGLConfigChooser(new MultisampleConfigChooser());
			setEGLContextClientVersion(2);
			setRenderer(glRenderer = new GLRenderer(mHandler));
			// A translucent surface lets views behind the map show through.
			getHolder().setFormat(PixelFormat.TRANSLUCENT); // 맵의 투명처리
			initValue();

			mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) onHoneycomb();
		}

		private void initValue()
		{
			m_MDownPt = new v2df();
			m_MMovePt = new v2df();
			startPoint = new v2df();
			prePtA = new v2df();
			prePtB = new v2df();
			ptA = new v2df();
			ptB = new v2df();
			ptC = new v2df();

			m_lMouseDown = false;

			distance = 0;
			mode = -1;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev)
		{
			// Masking drops the pointer index so multi-touch actions still match the cases.
			final int action = ev.getAction() & MotionEvent.ACTION_MASK;
			switch (action)
			{

			case MotionEvent.ACTION_DOWN:
				if (isMapLoad)
				{
					mLastMotionX = ev.getX();
					mLastMotionY = ev.getY();

					// Remember where the motion event started
					mHasPerformedLongPress = false;
					postCheckforLongClick(0);

					// 터치 이벤트의 Down 처리
					this.touchesBegan(ev);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (isMapLoad)
				{
					float x = ev.getX();
					float y = ev.getY();

					// Truncated to whole pixels before comparing with the touch slop.
					final int xDiff = (int) Math.abs(mLastMotionX - x);
					final int yDiff = (int) Math.abs(mLastMotionY - y);

					if ((xDiff >= mTouchSlop || yDiff >= mTouchSlop) && !mHasPerformedLongPress)
					{
						// 터치 슬롭 이상 움직이면 롱프레스 감지 취소
						removeLongPressCallback();
					}

					// 터치 이벤트의 Move 처리
					this.touchesMoved(ev);
					this.requestRender();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isMapLoad)
				{
					// 움직임시 타이머 초기화
					if (InternalMap.mTooltipEventListener != null) InternalMap.mTooltipEventListener
							.onStartMoveTimer();

					if (!mHasPerformedLongPress)
					{
						removeLongPressCallback();

						// 터치 이벤트의 Up 처리
						this.touchesEnded(ev);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:

				if (isMapLoad)
				{
					if (!mHasPerformedLongPress)
					{
						removeLongPressCallback();
					}

					// 움직임시 타이머 초기화
					if (InternalMap.mTooltipEventListener != null) InternalMap.mTooltipEventListener
							.onStartMoveTimer();
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
			default:
				break;
			}
			// Always consumed so the rest of the gesture keeps arriving, even before the map has
			// loaded.
			return true;
		}

		private void touchesBegan(MotionEvent event)
		{
			startPoint.x = event.getX(0);
			startPoint.y = event.getY(0);
			XDWORLDAPI.XDEMapStartPoint(startPoint.x, startPoint.y);
			// m_MDownPt and m_MMovePt now refer to startPoint itself, so later set() calls on any
			// of them change all three.
			m_MDownPt = startPoint;
			m_MMovePt = m_MDownPt;
			// A zero prePtA marks that there is no previous two-finger sample, so the first
			// two-finger move skips rotation.
			prePtA.x = prePtA.y = 0;

			distance = 0;
			mode = -1;
		}

		/**
		 * Pointer count of the previous move event. It is not reset on ACTION_DOWN.
		 */
		int preCount = 0;

		private void touchesMoved(MotionEvent event)
		{
			int count = event.getPointerCount();

			if (count == 1)
			{
				// When going from two fingers to one, the anchor moves without panning, so lifting
				// a finger does not jump the camera.
				if (preCount == 2)
				{
					ptB.x = event.getX(0);
					ptB.y = event.getY(0);
					m_MMovePt.set(ptB);
				} else if (preCount == 1)
				{
					ptA.x = event.getX(0);
					ptA.y = event.getY(0);

					// 카메라의 이동, 좌표변화, 옵저버의 이동
					XDWORLDAPI.XDECamMouseMoveScene(m_MMovePt.x, m_MMovePt.y,
							ptA.x, ptA.y);

					// 선택 정보 업데이트
					if (InternalMap.mTooltipEventListener != null
							&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
							.onMove();

					m_MMovePt.set(ptA);
					startPoint.set(ptA);
				}

			} else if (count == 2)
			{
				ptA.x = event.getX(0);
				ptA.y = event.getY(0);
				ptB.x = event.getX(1);
				ptB.y = event.getY(1);
				float fldist = (ptB.sub(ptA).getLength());
				// A zero distance means there is no previous pinch sample, so this event only
				// records the length.
				if (distance != 0)
				{
					// Zoom step scales with camera distance. For example, distance 1000 gives a
					// factor of 5, and spreading by 10 px moves the camera height by 50.
					float mtofactor = XDWORLDAPI.XDECamGetDistance() * 0.005f;

					if (fldist - distance > kPINCH_THRESHOLD)
					{ // 확대
						mode = 3;

						XDWORLDAPI
								.XDECamMoveHigh((fldist - distance) * mtofactor);

						// 선택 정보 업데이트
						if (InternalMap.mTooltipEventListener != null
								&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
								.onMove();

					} else if (distance - fldist > this.kPINCH_THRESHOLD)
					{ // 축소
						mode = 3;

						XDWORLDAPI.XDECamMoveHigh(-(distance - fldist) * mtofactor);

						// 선택 정보 업데이트
						if (InternalMap.mTooltipEventListener != null
								&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
								.onMove();
					}
				}
				distance = fldist;

				// A previous point lying exactly on x=0 or y=0 also skips rotation for that event.
				if (prePtA.x != 0 && prePtA.y != 0)
				{
					float degA, degB;

					v2df tmpA = (prePtB.sub(prePtA));
					v2df tmpB = (ptB.sub(ptA));
					tmpA.normalize();
					tmpB.normalize();

					// Angle in degrees between the previous and current finger vectors. acos of a
					// dot product pushed slightly past 1 yields NaN, and that event is skipped.
					double tmpDeg = (Math.acos(tmpA.dotProduct(tmpB)) / 3.141592) * 180.0;

					if (!Double.isNaN(tmpDeg))
					{
						// Under 1° the fingers moved in parallel: a shared vertical direction
						// tilts the camera. From 1° to 3° the view rotates by the angle. 3° and
						// above is ignored.
						if (tmpDeg < 1 && tmpDeg >= 0)
						{

							degA = ptA.y - prePtA.y;
							degB = ptB.y - prePtB.y;

							if (degA > 0 && degB > 0)
							{
								// 아래로 쭉~~~ 드래그
								mode = 1;

								XDWORLDAPI
										.XDECamRotateXAxis(XDWORLDAPI.XDECamGetRotateDelta());

								// 선택 정보 업데이트
								if (InternalMap.mTooltipEventListener != null
										&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
										.onMove();

							} else if (degA < 0 && degB < 0)
							{
								// 위로 쭉~~~ 드래그
								mode = 1;

								XDWORLDAPI
										.XDECamRotateXAxis(-XDWORLDAPI.XDECamGetRotateDelta());

								// 선택 정보 업데이트
								if (InternalMap.mTooltipEventListener != null
										&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
										.onMove();
							}

						} else if (tmpDeg < 3 && tmpDeg >= 1)
						{

							// The sign of the 2D cross product gives the turn direction.
							float det = tmpA.x * tmpB.y - tmpB.x * tmpA.y;

							if (det < 0)
							{
								mode = 2;
								XDWORLDAPI.XDECamRotateYAxis(tmpDeg);
								// 선택 정보 업데이트
								if (InternalMap.mTooltipEventListener != null
										&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
										.onMove();
							} else
							{
								mode = 2;
								XDWORLDAPI.XDECamRotateYAxis(-tmpDeg);
								// 선택 정보 업데이트
								if (InternalMap.mTooltipEventListener != null
										&& InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
										.onMove();
							}
						}
					}
				} // 위 3개는 각도로 인한 회전 연산
				// Stored on every two-finger event, even when no rotation was applied.
				prePtA.set(ptA);
				prePtB.set(ptB);
			}
			preCount = count;
		} // end of touchesMoved

		private void touchesEnded(MotionEvent event)
		{
			// A tap within 250 ms of the previous one only resets the gesture state and never
			// selects.
			if (mTapGuard)
			{
				ptC.x = ptC.y = 0;
				distance = 0;
				startPoint.x = startPoint.y = 0;

				ptA.x = ptA.y = 0;
				ptB.x = ptB.y = 0;
				prePtA.x = prePtA.y = 0;
				prePtB.x = prePtB.y = 0;

				mode = -1;

				m_lMouseDown = false;

				System.gc();
				return;
			}

			mTapGuard = true;
			mHandler.sendEmptyMessageDelayed(0, 250);

			ptC.x = event.getX(0);
			ptC.y = event.getY(0);

			// 좌표의 이동이 전혀 없는 상태에서만 선택 이벤트 Proc
			if ((mLastMotionX == ptC.x) && (mLastMotionY == ptC.y))
			{
				String itemCode = XDWORLDAPI.XDEGetSelectedObject((int)ptC.x, (int)ptC.y);

				checkedSelectObject(itemCode);
			}

			distance = 0;
			startPoint.x = 0;
			startPoint.y = 0;
			ptA.x = 0;
			ptA.y = 0;
			ptB.x = 0;
			ptB.y = 0;
			prePtB.x = prePtA.x = 0;
			prePtB.y = prePtA.y = 0;

			mode = -1;

			m_lMouseDown = false;

			System.gc();
		}

		private void checkedSelectObject(String itemCode)
		{
			if (InternalMap.mTooltipEventListener != null && InternalMap.mTooltipEventListener.isShow())
			{
				// 선택 정보 업데이트
				InternalMap.mTooltipEventListener.onMove();
			}

			// 선택된 객체의 부재 키가 없는 경우
			if (itemCode == null)
			{
				// Selection Clear Event 처리
				if (InternalSelection.event != null)
				{
					SelectionEventArgs selectionEventArgs = new SelectionEventArgs(null);
					InternalSelection.event.getEvent().onSelectionClear(selectionEventArgs);
				}

				if (InternalMap.mTooltipEventListener != null && InternalMap.mTooltipEventListener.isShow()) InternalMap.mTooltipEventListener
						.onHide();

			} else
			{
				// Expects comma-separated fields with an integer first. When that integer is 1, a
				// second field "<layer>#<key>" must exist.
				String[] itemCodes = itemCode.split(",");

				if(1 == Integer.parseInt(itemCodes[0])){
					// 화면에 선택 정보가 있을경우 숨기기
					if (InternalMap.mTooltipEventListener != null && InternalMap.mTooltipEventListener.isShow())
					{
						InternalMap.mTooltipEventListener.onHide();
					}

					String[] names = itemCodes[1].split("#");
					// The feature drawn under that layer and key, among the map's layers and the
					// children of its groups.
					java.util.ArrayList<java.lang.Object> layers = new java.util.ArrayList<java.lang.Object>(m_clsLayers.getArray());
					for (int i = 0; i < layers.size(); i++)
					{
						java.lang.Object layer = layers.get(i);
						Collection<?> features = null;
						if (layer instanceof vw.layer.GroupLayer && ((vw.layer.GroupLayer) layer).getLayers() != null)
							layers.addAll(((vw.layer.GroupLayer) layer).getLayers().getArray());
						else if (layer instanceof vw.layer.FeatureLayer)
							features = ((vw.layer.FeatureLayer) layer).getFeatures();
						else if (layer instanceof vw.layer.VectorLayer && ((vw.layer.VectorLayer) layer).getSource() != null)
							features = ((vw.source.Vector) ((vw.layer.VectorLayer) layer).getSource()).getFeatures();

						for (int j = 0; features != null && j < features.count(); j++)
						{
							java.lang.Object feature = features.item(j);
							if (feature instanceof Feature && names[1].equals(((Feature) feature).getFeatureId())
									&& names[0].equals(com.evrevik.internal.InternalFeature.event.getLayerName((Feature) feature)))
							{
								if (InternalSelection.event != null)
									InternalSelection.event.getEvent().onSelectionChanged(new SelectionEventArgs((Feature) feature));
								return;
							}
						}
					}
				}
			}
		}

		/**
		 * The host must forward its lifecycle here so the GL thread and the native engine pause
		 * and resume together.
		 */
		public void onResume()
		{
			super.onResume();

			XDWORLDAPI.Resume();
		}

		public void onPause()
		{
			super.onPause();

			XDWORLDAPI.Pause();
		}

		GLRenderer glRenderer;

		/**
		 * GL 뷰용 렌더러 클래스
		 */
		private class GLRenderer implements Renderer
		{
			boolean isContinue = true;
			boolean isCapture = false;
			private Handler m_Handler = null;

			private int m_iHeight = 0;
			private int m_iWidth = 0;
			private int m_iDpi = 0;

			public GLRenderer(Handler hander)
			{
				m_Handler = hander;

				m_iHeight = Display.getInstance().getHeight();
				m_iWidth = Display.getInstance().getWidth();

				m_iDpi = Display.getInstance().getDpi();
			}

			public void onDrawFrame(GL10 gl)
			{
				if (isContinue)
				{
					XDWORLDAPI.XDEMapRender();

					if(isCapture)
					{
						isCapture = false;
						// Uses the display size read at construction, not the size passed to
						// onSurfaceChanged.
						XDWORLDAPI.XDECreateBitmapFromGLSurface(0, 0, m_iWidth, m_iHeight, gl);
					}
				}
			}

			public void onSurfaceChanged(GL10 gl, int width, int height)
			{

				XDWORLDAPI.XDESetTerrainTextureLevel(0);
				XDWORLDAPI.XDESetBuildingTextureLevel(0);
				XDWORLDAPI.XDEResize(width, height);
				XDWORLDAPI.XDESetScreenDPI(m_iDpi);
				XDWORLDAPI.XDEMapUseDataAPI(true);
				XDWORLDAPI.XDESetFont("Moebius_Bold_kor.ttf");
				// Sent until the map has loaded, so a later resize does not restart showMapService.
				if (!isMapLoad) m_Handler.sendEmptyMessage(1);
			}

			/**
			 * Runs again whenever the GL context is recreated, which reinitializes the engine at
			 * initPosition.
			 */
			public void onSurfaceCreated(GL10 gl, EGLConfig config)
			{
				engineCheck();
				XDWORLDAPI.XDEMapClear();
				XDWORLDAPI.XDESetVideoDriver(m_iWidth, m_iHeight);
				// Basemap types other than GRAPHIC* and PHOTO* set no image source.
				initBasemap(m_mapOption.basemapType);

				// DEM 서버 설정
				XDWORLDAPI.XDEMapSetDemParameter("xdworld.vworld.kr","dem_mo", MapConst.MAP_PORT);

				CameraPosition initPos = m_mapOption.initPosition;

				CoordZ coordZ = initMapLocation(initPos);

				XDWORLDAPI.XDEMapInitialize(coordZ.X, coordZ.Y, coordZ.Z, 88);

				if(initPos != null && initPos.getTarget().direction != null)
				{
					if(!Double.isNaN(initPos.getTarget().direction.getTilt()))
						XDWORLDAPI.XDECamSetTilt(initPos.getTarget().direction.getTilt());

					if(!Double.isNaN(initPos.getTarget().direction.getHeading()))
						XDWORLDAPI.XDECamSetDirection(initPos.getTarget().direction.getHeading());
				}

				XDWORLDAPI.XDECreateLayer("temp", MapConst.ELT_MULTIPLE, // 레이어 타입 : 3차원 맵레벨 16~
						"temp", "xdworld.vworld.kr", MapConst.MAP_PORT, 0, 1, 15,  // 시작 레벨,종료레벨
						0,                // 레이어 소팅 영역 : 무조건 0
						true, true, true, // 3개 bool값들은 레이어가 선택 가능한지 여부
						true); // 맵레벨에 상관없이 불려지도록
			}

			private void engineCheck()
			{
				int day = XDWORLDAPI.XDECheckDay();

				// 엔진사용기간 남은 시간 출력
				System.out.println("엔진 사용기간 : " + day + "일 남음");
			}

			private void initBasemap(Enum.BasemapType _type)
			{
				if (_type == Enum.BasemapType.GRAPHIC || _type == Enum.BasemapType.GRAPHIC_GRAY || _type == Enum.BasemapType.GRAPHIC_NIGHT)
				{
					XDWORLDAPI.XDEMapSetImageParameter("xdworld.vworld.kr","tile_mo2d_HD", "png", MapConst.MAP_PORT);
				} else if (_type == Enum.BasemapType.PHOTO || _type == Enum.BasemapType.PHOTO_HYBRID)
				{
					XDWORLDAPI.XDEMapSetImageParameter("xdworld.vworld.kr","tile_mo", "jpg", MapConst.MAP_PORT);
				}
			}

			private CoordZ initMapLocation(CameraPosition _init)
			{

				CoordZ _InitLocation = new CoordZ();

				if(_init != null)
				{

					// NaN marks an unset component, which is replaced by a fixed default. With a
					// null _init, CoordZ's own defaults are returned.
					if(!Double.isNaN(_init.getTarget().target.X))
						_InitLocation.X = _init.getTarget().target.X;
					else
						_InitLocation.X = 127.747231247170;

					if(!Double.isNaN(_init.getTarget().target.Y))
						_InitLocation.Y = _init.getTarget().target.Y;
					else
						_InitLocation.Y = 38.2927787640686;


					if(!Double.isNaN(_init.getTarget().distance))
						_InitLocation.Z = _init.getTarget().distance;
					else
						_InitLocation.Z = 1212277.125;
				}

				return _InitLocation;

			}
		}

		public class MultisampleConfigChooser implements EGLConfigChooser
		{
			private final static String kTag = "GDC11";

			private int[] mValue;

			// This records the best coverage aa setting available.
			private boolean mUsesCoverageAa;

			/**
			 * Tries standard 2x MSAA first, then coverage AA, then no multisampling. It throws if
			 * none matches. Among the matches it prefers a 5-bit red (RGB565) config.
			 */
			public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
			{
				// Reused as the out-parameter for both the config count and each attribute lookup.
				mValue = new int[1];

				// Try to find a normal multisample configuration first.
				int[] configSpec = { EGL10.EGL_RED_SIZE,
						5, // <= 8 bits mean we go for 565
						EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE,
						24, // If this happens to be Tegra, they like 24bit
							// depth
						// Tegra's "coverage" multisample config has
						// EGL_SAMPLE_BUFFERS == 0, so it should not be
						// included here.
						EGL10.EGL_RENDERABLE_TYPE, 4, // EGL_OPENGL_ES2_BIT
						EGL10.EGL_SAMPLE_BUFFERS, 1, // <-- standard multisampling
						EGL10.EGL_SAMPLES, 2, // 2x MSAA.
						EGL10.EGL_NONE };
				EGLConfig config = null;
				if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) { throw new IllegalArgumentException(
						"eglChooseConfig failed"); }
				int numConfigs = mValue[0];

				if (numConfigs <= 0)
				{ // No normal multisampling config was found. Try to create a
					// converage multisampling configuration, for the nVidia Tegra2.
					// See the EGL_NV_coverage_sample documentation.

					configSpec = new int[] { EGL10.EGL_RED_SIZE, 5, // <= 8 bits mean we go for 565
						EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE, 24,
							EGL10.EGL_RENDERABLE_TYPE, 4, // EGL_OPENGL_ES2_BIT
							0x30E0, // EGL_COVERAGE_BUFFERS_NV
							1, // always need just one of these
							0x30E1, // EGL_COVERAGE_SAMPLES_NV
							2, // 2x coverage samples
								EGL10.EGL_NONE };

					if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) { throw new IllegalArgumentException(
							"2nd eglChooseConfig failed"); }
					numConfigs = mValue[0];

					if (numConfigs <= 0)
					{ // Give up, try without multisampling.
						configSpec = new int[] { EGL10.EGL_RED_SIZE, 5, // <= 8 bits mean we go for 565
							EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE, 24,
								EGL10.EGL_RENDERABLE_TYPE, 4, // EGL_OPENGL_ES2_BIT
								EGL10.EGL_NONE };

						if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) { throw new IllegalArgumentException(
								"3rd eglChooseConfig failed"); }
						numConfigs = mValue[0];

						if (numConfigs <= 0) {
							throw new IllegalArgumentException("No configs match configSpec");
						}
					} else
					{
						mUsesCoverageAa = true;
					}
				}

				// Get all matching configurations.
				EGLConfig[] configs = new EGLConfig[numConfigs];
				if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, mValue)) { throw new IllegalArgumentException(
						"data eglChooseConfig failed"); }

				// CAUTION! eglChooseConfigs returns configs with higher bit depth
				// first: Even though we asked for rgb565 configurations, rgb888
				// configurations are considered to be "better" and returned first.
				// You need to explicitly filter the data returned by eglChooseConfig!
				int index = -1;
				for (int i = 0; i < configs.length; ++i)
				{
					if (findConfigAttrib(egl, display, configs[i], EGL10.EGL_RED_SIZE, 0) == 5)
					{
						index = i;
						break;
					}
				}
				if (index == -1)
				{
					Log.w(kTag, "Did not find sane config, using first");
					index = 0;
				}
				// numConfigs was checked to be above zero, so configs is non-empty here.
				config = configs.length > 0 ? configs[index] : null;

				if (config == null) { throw new IllegalArgumentException("No config chosen"); }

				return config;
			}

			private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config,
					int attribute, int defaultValue)
			{
				if (egl.eglGetConfigAttrib(display, config, attribute, mValue))
				{
					return mValue[0];
				}
				return defaultValue;
			}

			public boolean usesCoverageAa()
			{
				return mUsesCoverageAa;
			}

		}

	} // end of GLView

	public Layers getLayers()
	{
		// Null until loading completes.
		if (!isMapLoad) return null;

		return m_clsLayers;
	}

	public Camera getCamera()
	{
		if (!isMapLoad) return null;

		return m_clsCamera;
	}

	public Lookat getLookat()
	{
		// Null until loading completes, like getCamera.
		if (!isMapLoad) return null;

		return m_clslookat;
	}
}
