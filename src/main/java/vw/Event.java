package vw;

import vw.geom.Geometry;
import vw.layer.BasemapLayer;
import vw.layer.SourcedLayer;

/**
 * Holder for the listener interfaces. Every method is abstract, so an implementer must provide all
 * of them, even the ones it ignores.
 */
public class Event
{
	/**
	 * 이동, 회전으로 인해 카메라 상태가 바뀔 때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스
	 */
	public interface CameraEvent
	{
		/**
		 * 직접적으로 Camera::move에 의해 이동한 후에 발생합니다.
		 * 
		 * @param camera
		 * @param args
		 */
		public void onMoveEnd(Camera camera, ChangedEventArgs args);

		/**
		 * 중심점에 대한 상대좌표가 변경될 때 발생합니다.
		 * 
		 * @param camera
		 * @param args
		 */
		public void onCecterChanged(Camera camera, ChangedEventArgs args);

		/**
		 * 직접적으로 Camera::rotate에 의해 회전한 후에 발생합니다.
		 * 
		 * @param camera
		 * @param args
		 */
		public void onRotationEnd(Camera camera, ChangedEventArgs args);
	}
	
	/**
     * 사용자 편집 등으로 의해 Collection에 변경이 있을 때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스  
     */
    public interface CollectionEvent
    {
        /**
         * 컬렉션의 항목 내용이 변경됐을 때 발생합니다.
         * @param collection 
         */
        public void itemsChanged(Collection<?> collection);
        
        /**
         * 컬렉션의 항목이 변경됐을 때 발생합니다.(Id, Geometry, Attirbute 등)
         * @param collection
         * @param args
         */
        public void itemChanged(Collection<?> collection, CollectionEventArgs args);
        
        /**
         * 컬렉션이 비워질 때 발생합니다.
         * @param collection
         */
        public void clear(Collection<?> collection);
    }

	/**
	 * 이동, 회전으로 인해 디바이스 카메라 상태가 바뀔 때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스
	 */
	public interface DeviceCameraEvent
	{
		/**
		 * 직접적으로 moveCamera에 의해 이동한 후에 발생합니다.
		 * 
		 * @param sender
		 * @param args
		 */
		public void onMoveEnd(DeviceCamera sender, ChangedEventArgs args);

		/**
		 * 직접적으로 rotationCamera에 의해 회전한 후에 발생합니다.
		 * 
		 * @param sender
		 * @param args
		 */
		public void onRotationEnd(DeviceCamera sender, ChangedEventArgs args);
	}
	
	/**
     * 등록된 피쳐의 속성이 변경될때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스  
     */
    public interface FeatureEvent
    {
        /**
         * 등록된 피쳐의 도형이 변경될 때 발생합니다.
         * @param sender
         * @param args
         */
        public void geometryChanged(Feature sender, ChangedEventArgs args);
        
        /**
         * 등록된 피쳐의 속성이 변경될 때 발생합니다.
         * @param sender
         * @param args
         */
        public void attributeChanged(Feature sender, ChangedEventArgs args);
        
        /**
         * 피쳐 ID 가 변경될때 발생합니다.
         * @param sender
         * @param args
         */
        public void idChanged(Feature sender, ChangedEventArgs args);
        
        /**
         * 피쳐의 스타일이 변경되었을 때 발생합니다.
         * @param sender
         * @param args
         */
        public void styleChanged(Feature sender, ChangedEventArgs args);
    }
    
    /**
     * 도형이 변경될때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스  
     */
    public interface GeometryEvent
    {
        /**
		 * 도형이 변경될때 발생합니다.
		 * 
		 * @param sender
		 * @param args
		 */
    	public void changed(Geometry sender, ChangedEventArgs args);
    	
    }

	
	/**
     * 맵 로딩이 완료될 때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스 
     */
	public interface MapEvent 
	{		
		/**
		 * Receives the Map whose loading has finished.
		 */
		public void mapLoadCompleted(Map sender);
		
	}
	
	/**
     * Overlay에서 발생하는 이벤트를 사용하기 위한 인터페이스 클래스 
     */
	public interface OverlayEvent 
	{		
		/**
		 * Takes no arguments, so the call itself does not say which overlay or touch triggered it.
		 */
		public void onTouchEvent();
		
	}
	
	/// <summary>
    /// Feature 선택시 발생할 이벤트를 사용하기 위한 인터페이스 클래스
    /// </summary>
	public interface SelectionEvent
    {
        /// <summary>
        /// 피쳐 선택 시작시 발생합니다.
        /// </summary>
        /// <param name="args">SelectionEventArgs 객체</param>
        public void onSelectionClear(SelectionEventArgs args);

        /// <summary>
        /// 피쳐 선택 종료시 발생합니다.
        /// </summary>
        /// <param name="args">SelectionEventArgs 객체</param>
        public void onSelectionChanged(SelectionEventArgs args);
    }

	
	/**
     * BasemapType값이 변경됐을 때 발생하는 이벤트를 사용하기 위한 인터페이스 클래스 
     */
	public interface BasemapLayerEvent
    {
    	/**
    	 * Receives the BasemapLayer whose basemap type changed.
    	 */
    	public void basemapTypeChanged(BasemapLayer sender, ChangedEventArgs args);
    }
	
	/**
	 * Listener for source changes of a SourcedLayer.
	 */
	public interface SourcedLayerEvent
    {
    	public void sourceChanged(SourcedLayer sender, ChangedEventArgs args);
    }
	
	/**
	 * Move and rotation callbacks for a TargetCamera, in the same shape as DeviceCameraEvent.
	 */
	public interface TargetCameraEvent
    {
        public void onMoveEnd(TargetCamera sender, ChangedEventArgs args);
        public void onRotationEnd(TargetCamera sender, ChangedEventArgs args);
    }

}
