package com.evrevik.internal;

import vw.CollectionEventArgs;

/**
 * 지도 객체에 대한 인터페이스 정의
 *
 */
public class InternalCollection {
	
	/**
	 * Single static callback slot shared by every collection; assigning a new one drops the
	 * previous callback.
	 */
	public static ItemChangeListener m_excuteCallback;
	
	public interface ItemChangeListener {
		void itemChange(CollectionEventArgs args);
	}
	
	public interface InternalCollectionListener {
		void onItemsChanged();
		void onItemStateChange(CollectionEventArgs args);
		void onClear();
		void onItemChanged(CollectionEventArgs args);
		
		void excuteUpdate(ItemChangeListener _listener);
		void excuteCallBack(CollectionEventArgs args);
	}
}
