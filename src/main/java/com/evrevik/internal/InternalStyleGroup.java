/*
 * Exposes one static listener that applies the base style configuration to a StyleGroup.
 */
package com.evrevik.internal;

import vw.style.StyleGroup;

/**
 * 지도객체에 대한 인터페이스 정의
 *
 */
public class InternalStyleGroup {

	
	public static InternalStyleGroupListener event;

	
	public interface InternalStyleGroupListener {
		
		void configBaseStyle(StyleGroup styleGroup);
	}
}
