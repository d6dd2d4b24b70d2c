/*
 * Declares two listener contracts and holds no state: one is a per-item change callback, and the
 * other covers collection-wide changes, clearing and update execution.
 */
package com.evrevik.internal;

import vw.CollectionEventArgs;

/**
 * 지도 객체에 대한 인터페이스 정의
 *
 */
public class InternalCollection {
	
	public interface ItemChangeListener {
		void itemChange(CollectionEventArgs args);
	}
	
	public interface InternalCollectionListener {
		void onItemsChanged();
		void onItemStateChange(CollectionEventArgs args);
		void onClear();
		void onItemChanged(CollectionEventArgs args);
		
		/**
		 * Receives an ItemChangeListener, so an update can be routed to a callback that the caller
		 * supplies.
		 */
		void excuteUpdate(ItemChangeListener _listener);
		void excuteCallBack(CollectionEventArgs args);
	}
}
