/*
 * Exposes one static listener that supplies the current selection event; it is null until
 * assigned.
 */
package com.evrevik.internal;

import vw.Event;

/**
 * 지도객체 선택 event 정의
 *
 */
public class InternalSelection {

	
	public static InternalSelectionListener event;

	
	public interface InternalSelectionListener {
		Event.SelectionEvent getEvent();
	}
}
