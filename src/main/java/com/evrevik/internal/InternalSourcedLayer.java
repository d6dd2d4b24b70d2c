/*
 * Exposes one static listener that creates and deletes layers given as a Base.
 */
package com.evrevik.internal;

import vw.layer.Base;

/**
 * 지도객체에 대한 인터페이스 정의
 *
 */
public class InternalSourcedLayer {

	
	public static InternalSourcedlayerListener event;

	
	public interface InternalSourcedlayerListener {
		void create(Base layer);
		
		void delLayer(Base layer);
	}
}
