/*
 * Exposes one static listener that returns a parameter string for a WFS source.
 */
package com.evrevik.internal;

import vw.source.WFS;

/**
 * WFS에 대한 인터페이스 정의
 *
 */
public class InternalWFS {

	
	public static InternalWFSListener event;

	
	public interface InternalWFSListener {
		String realParam(WFS wfs);
	}
}
