/*
 * Exposes one static listener for basemap layer creation, switching the basemap type with a
 * visibility flag, and basemap type-change events; it is null until assigned.
 */
package com.evrevik.internal;

import vw.ChangedEventArgs;
import vw.layer.BasemapLayer;

/**
 * basemap 레이어에 대한 인터페이스 정의
 *
 */
public class InternalBasemapLayer {

	public static InternalBasemapLayerListener event;
	
	public interface InternalBasemapLayerListener {
		void create(BasemapLayer layer);
		void changeBasemap(vw.Enum.BasemapType type, boolean visible);
		void onBasemapTypeChanged(ChangedEventArgs args);
	}
}
