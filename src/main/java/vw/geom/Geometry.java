package vw.geom;

import com.evrevik.internal.InternalGeometry;

import vw.ChangedEventArgs;
import vw.Event;
import vw.Extent;

/**
 * Base of all geometries. It holds the extent and the public change event, plus the distance, area
 * and multi-geometry id reported through InternalGeometry.
 */
public class Geometry extends vw.Object implements InternalGeometry.InternalGeometryListener {
	
	private Extent               m_clsExtent;
	private Event.GeometryEvent  m_clsGeometryEvent;
	
	public void setGeometryEvent(Event.GeometryEvent event) {
		this.m_clsGeometryEvent = event;
	}

	public Event.GeometryEvent getGeometryEvent() {
		return m_clsGeometryEvent;
	}
	
	InternalGeometry.InternalGeometryListener                 m_clsInternalEvent;
	private void setInternalEventListener(InternalGeometry.InternalGeometryListener geometryListener){
		this.m_clsInternalEvent = geometryListener;
	}
	
	private double               m_dDistance;              //	Distance.
	private double               m_dArea;					//	Area.
	
	protected Geometry() {
		m_dDistance = 0;
		m_dArea = 0;
		//internal
		setInternalEventListener(this);
		// This is a static slot, and every construction overwrites it. Its methods act on the
		// geometry passed in, so whichever instance's listener is installed serves all geometries.
		// The field initializer for geomInfoEvent has already run by this point.
		InternalGeometry.event = geomInfoEvent;
	}
	
	protected Geometry(Geometry clone) {
		super(clone);
		//Public
		this.m_clsExtent             = clone.m_clsExtent;
		this.m_clsGeometryEvent      = clone.m_clsGeometryEvent;
		//Internal
		this.m_dDistance = clone.m_dDistance;		
		this.m_dArea 	 = clone.m_dArea;
		// The copy keeps the source's internal listener, which for a default-built source is the
		// source itself.
		this.setInternalEventListener(clone.m_clsInternalEvent);
		InternalGeometry.event = clone.geomInfoEvent;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Geometry(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof Geometry)) return false;		
		Geometry instance = (Geometry)obj;

		if(instance.m_clsExtent == null) {
			if(m_clsExtent != null) return false;
		}else {
			if(!instance.m_clsExtent.equals(this.m_clsExtent)) return false;;
		}
		
		// The event is compared by identity. Distance, area and multi id take no part in equality.
		if(instance.m_clsGeometryEvent != this.m_clsGeometryEvent) return false;

		return super.equals(obj);
	}
	
    @Override
    public int hashCode() {
        return super.hashCode();
    }
	
	public Extent getExtent() {
		return m_clsExtent;
	}

	public void setExtent(Extent extent) {
		this.m_clsExtent = extent;		
	}		
	
	protected double getDistance() {
		return m_dDistance;
	}

	private void setDistance(double distance) {
		this.m_dDistance = distance;
	}

	protected double getArea() {
		return m_dArea;
	}
	
	private void setArea(double area) {
		this.m_dArea = area;
	}
	
	private String               m_sMultiGeoId;           // Id used only for multi geometries.
	
	String multoGeoId(){
		return m_sMultiGeoId;
	}
	
	void setMultiGeoId(String multiId){
		if(m_sMultiGeoId != null) m_sMultiGeoId = null;	
		// Leaves the field equal to multiId; null clears it.
		if(multiId != null) m_sMultiGeoId = multiId;
	}
	
	private InternalGeometry.GeometryInfoListener geomInfoEvent = new InternalGeometry.GeometryInfoListener() {		
		@Override
		public void setDistance(double distance, Geometry geo) {
			geo.setDistance(distance);
		}
		
		@Override
		public void setArea(double area, Geometry geo) {
			geo.setArea(area);			
		}
		
		@Override
		public void setMultiGeoId(String multiId, Geometry geo) {
			geo.setMultiGeoId(multiId);
		}
		
		@Override
		public String getMultiGeoId(Geometry geo) {
			return geo.m_sMultiGeoId;
		}
	};

	@Override
	public void onChanged(ChangedEventArgs args) {
		if(this.m_clsGeometryEvent != null) this.m_clsGeometryEvent.changed(this, args);
	}
	
	public void update(InternalGeometry.UpdateListener listener) {
		// There is one static callback shared by every geometry. Each call replaces it, and null
		// removes it.
		if(InternalGeometry.m_updateCallback != null) InternalGeometry.m_updateCallback = null;	
		if(listener != null) InternalGeometry.m_updateCallback = listener;
	}
	
	public void excuteUpdate(){
		// Does nothing until update has registered a callback.
		if(InternalGeometry.m_updateCallback != null) InternalGeometry.m_updateCallback.updateCallback();
	}
	
}
