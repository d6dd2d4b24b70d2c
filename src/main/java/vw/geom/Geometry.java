package vw.geom;

import com.evrevik.internal.InternalGeometry;

import vw.ChangedEventArgs;
import vw.Collection;
import vw.Coord;
import vw.CoordZ;
import vw.Event;
import vw.Extent;

/**
 * Base of all geometries. It holds the extent and the public change event, plus the distance, area
 * and multi-geometry id reported through InternalGeometry.
 */
public class Geometry extends vw.Object implements InternalGeometry.InternalGeometryListener {
	
	private Extent               m_clsExtent;
	private Event.GeometryEvent  m_clsGeometryEvent;
	private InternalGeometry.UpdateListener m_updateCallback;
	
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
		// Each call replaces this geometry's callback, and null removes it.
		if(m_updateCallback != null) m_updateCallback = null;	
		if(listener != null) m_updateCallback = listener;
	}
	
	public void excuteUpdate(){
		// Does nothing until update has registered a callback.
		if(m_updateCallback != null) m_updateCallback.updateCallback();
	}
	
	/**
	 * x, y, z of a Coord (z 0) or CoordZ item.
	 */
	static double[] xyz(Object o) {
		if(o instanceof CoordZ) return new double[] { ((CoordZ)o).X, ((CoordZ)o).Y, ((CoordZ)o).Z };
		return new double[] { ((Coord)o).X, ((Coord)o).Y, 0 };
	}
	
	/**
	 * Adds the area and the area-weighted x, y, z of the rings (triangles fanned from each ring's
	 * first point) to sum: the first ring counts positive, later rings (holes) negative, whatever
	 * their winding. The centre is sum[1..3] / sum[0].
	 */
	static void addRings(Collection<?> rings, double[] sum) {
		for(int r = 0; rings != null && r < rings.count(); r++) {
			Object ring = rings.item(r);
			Collection<?> points = ring instanceof LinearRingZ ? ((LinearRingZ)ring).getPoints() : ((LinearRingXY)ring).getPoints();
			double[] s = new double[4];
			for(int i = 1; points != null && i + 1 < points.count(); i++) {
				double[] a = xyz(points.item(0)), b = xyz(points.item(i)), c = xyz(points.item(i + 1));
				double w = ((b[0] - a[0]) * (c[1] - a[1]) - (c[0] - a[0]) * (b[1] - a[1])) / 2;
				s[0] += w;
				for(int k = 0; k < 3; k++) s[k + 1] += w * (a[k] + b[k] + c[k]) / 3;
			}
			double sign = Math.signum(s[0]) * (r == 0 ? 1 : -1);
			for(int k = 0; k < 4; k++) sum[k] += sign * s[k];
		}
	}
	
	/**
	 * Walks the line strings in order (great-circle metres on the mean earth radius plus the z
	 * difference; the gaps between strings do not count) and gives x, y, z of the point distance
	 * metres along and the metres walked; past the end, the last point and the total length.
	 */
	static double[] walk(Collection<?> lines, double distance) {
		double[] r = { Double.NaN, Double.NaN, Double.NaN, 0 };
		for(int i = 0; i < lines.count(); i++) {
			Object line = lines.item(i);
			Collection<?> points = line instanceof LineStringZ ? ((LineStringZ)line).getPoints() : ((LineStringXY)line).getPoints();
			for(int j = 0; points != null && j < points.count(); j++) {
				double[] p = xyz(points.item(j));
				if(j > 0) {
					double a = Math.sin(Math.toRadians(p[1] - r[1]) / 2), b = Math.sin(Math.toRadians(p[0] - r[0]) / 2);
					double len = Math.hypot(2 * 6371008.8 * Math.asin(Math.sqrt(Math.min(1, a * a + Math.cos(Math.toRadians(r[1])) * Math.cos(Math.toRadians(p[1])) * b * b))), p[2] - r[2]);
					if(r[3] + len >= distance) {
						double f = len > 0 ? (distance - r[3]) / len : 0;
						return new double[] { r[0] + f * (p[0] - r[0]), r[1] + f * (p[1] - r[1]), r[2] + f * (p[2] - r[2]), distance };
					}
					r[3] += len;
				}
				r[0] = p[0]; r[1] = p[1]; r[2] = p[2];
			}
		}
		return r;
	}
	
}
