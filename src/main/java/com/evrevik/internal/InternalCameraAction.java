package com.evrevik.internal;

import vw.cameraAction.CameraAction;

/**
 * 지도의 카메라 액션에 대한 인터페이스 정의
 *
 */
public class InternalCameraAction {

	
	/**
	 * Shared static slot that stays null until a listener is assigned.
	 */
	public static InternalCameraActionListener event;

	
	public interface InternalCameraActionListener {
		void actionRegister(CameraAction action, boolean register);
	}
}
