/*
 * Exposes one static listener that is notified to create a terrain layer.
 */
package com.evrevik.internal;

import vw.layer.TerrainLayer;

/**
 * terrain layer에 대한 인터페이스 정의
 *
 */
public class InternalTerrainLayer {
	
	
	public static InternalTerrainLayerListener event;
	
	public interface InternalTerrainLayerListener {
		void create(TerrainLayer layer);
	}
}
