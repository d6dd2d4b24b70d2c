/*
 * Subclasses Tile and, on construction, copies the inherited internalEvent into the public event
 * field.
 */
package com.evrevik.internal;

import vw.source.Tile;

/**
 * 타일에 대한 인터페이스 정의
 *
 */
public class InternalTile extends Tile {

	
	public InternalTileListener event;

	
	public InternalTile() {
		event = internalEvent;
	}
	
	public interface InternalTileListener {
		Tile initTile();
	}
}
