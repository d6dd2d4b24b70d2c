/*
 * Keeps map-wide state in static fields: the current map, a load flag, a popup container and its
 * context, a tooltip listener, and two name counters. getInstance lazily creates one shared object
 * under a lock. Every field is static, so any instance reads and writes the same state, including
 * one built with the public constructor.
 */
package com.evrevik.internal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrevik.libvworld.XDWORLDAPI;

import java.io.File;

import vw.Map;

/**
 * Map에 대한 인터페이스 정의
 *
 */
public class InternalMap {

	static int _layerCount = 0;
	static int _objectCount = 0;

	public static TooltipEventListener mTooltipEventListener;
	
	static Context _context = null;
	
	static Map m_map;					// 지도
	static boolean isMapLoad = false;
	private static Object mLock = new Object();			// 오브젝트를 lock 시킨다.
	private static InternalMap m_clsMap;
	static RelativeLayout _popupLayout;
	
	
	public InternalMap() {}

	// singleton
	public static InternalMap getInstance() {
		synchronized (mLock) {
			if(m_clsMap == null) {
				m_clsMap = new InternalMap();
			}
		}
		
		return m_clsMap;
	}

	// document path
	public String doucumentPath() {
		
		String docPath = XDWORLDAPI.XDEGetDataPath() + File.separator + "userdata";
		return docPath; 
	}
	
	// 순번 레이어 명
	public String randomLayerName() {
		// Post-increments a shared counter, so the first call yields layer_0 and the next layer_1;
		// randomObjectKey keeps its own counter.
		return "layer_" + String.format("%s", _layerCount++);
	}
	
	// 순번 오브젝트키 명
	public String randomObjectKey() {
		return "object_" + String.format("%s", _objectCount++);
	}
	
	// 맵 로드 설정
	public void setStateMap(boolean state) {
		isMapLoad = state;
	}
	
	// 맵 로드 체크
	public boolean isMapLoad() {
		return isMapLoad;
	}
	
	// 지도 설정
	public void setMap(Map map) {
		// A null map is ignored, so the previously set map stays in place.
		if(map == null) {
			return;
		}
		this.m_map = map;
	}
	
	public Map getMap() {
		return m_map;
	}
	
	/**
	 * Each value is stored only while still null, so the first non-null layout and context win and
	 * later ones are ignored.
	 */
	public void addPopupLayout(RelativeLayout layout, Context context) {
		if(_popupLayout == null) {
			_popupLayout = layout;
		}
		
		if(_context == null) {
			_context = context;
		}
	}
	
	public Context getContext() {
		return _context;
	}
	
	/**
	 * Does nothing until addPopupLayout has supplied a layout.
	 */
	public void addView(LinearLayout layout){
		
		if(_popupLayout != null){
			_popupLayout.addView(layout);
		}
	}
	
	public interface TooltipEventListener {
		
		abstract void onStartMoveTimer();
		abstract boolean isShow();

		abstract void onMove();
		abstract void onHide();
	}

	public void setTooltipEventListener(TooltipEventListener event) {
		mTooltipEventListener = event;
	}
}
