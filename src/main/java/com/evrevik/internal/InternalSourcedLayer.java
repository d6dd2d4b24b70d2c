package com.evrevik.internal;

import vw.layer.SourcedLayer;

/**
 * 지도객체에 대한 인터페이스 정의
 *
 */
public class InternalSourcedLayer {

	
	/**
	 * Static slot that is null until assigned; all sourced layers share it.
	 */
	public static InternalSourcedlayerListener event;

	
	public interface InternalSourcedlayerListener {
		void create(SourcedLayer layer);
		
		void delLayer(SourcedLayer layer);
	}
}
