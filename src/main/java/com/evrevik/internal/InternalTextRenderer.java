/*
 * Subclasses TextRenderer and, on construction, copies the inherited internalEvent into the public
 * event field.
 */
package com.evrevik.internal;

import vw.renderer.TextRenderer;

/**
 * 레이블 표현에 대한 정의
 *
 */
public class InternalTextRenderer extends TextRenderer {

	
	public InternalTextRendererListener event;

	
	public InternalTextRenderer() {
		event = internalEvent;
	}
	
	public interface InternalTextRendererListener {
		TextRenderer initTextRenderer();
	}
}
