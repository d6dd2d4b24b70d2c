/*
 * Holds two static slots: an update callback, and a listener that reads and writes per-geometry
 * values (multi-geometry id, area and distance). It also declares a third contract for geometry
 * updates and change events. Both fields are shared process-wide and are null until assigned.
 */
package com.evrevik.internal;

import vw.ChangedEventArgs;
import vw.geom.Geometry;

/**
 * Geometry 객체에 대한 인터페이스 정의
 *
 */
public class InternalGeometry {
	
	public static UpdateListener m_updateCallback;
	public static GeometryInfoListener event;
	
	public interface UpdateListener {
		void updateCallback();
	}
	
	public interface GeometryInfoListener {
		String getMultiGeoId(Geometry geometry);
		
		void setMultiGeoId(String _id, Geometry _geometry);
		void setArea(double value, Geometry geometry);
		void setDistance(double value, Geometry geometry);
	}

	public interface InternalGeometryListener {
		void update(UpdateListener _listener);
		void onChanged(ChangedEventArgs args);
		
		void excuteUpdate();
	}
}
