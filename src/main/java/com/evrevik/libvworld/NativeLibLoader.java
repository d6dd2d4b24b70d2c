/*
 * Loads the native map library once per process and passes a data path and an API key to the
 * native API. The settings come from a configuration class that is found by a fixed name through
 * reflection. An empty value skips its step, and a failed library load is only printed.
 */
package com.evrevik.libvworld;

import com.evrevik.libvworld.map.MapConst;
import com.evrevik.libvworld.map.NativeLibConfig;

/**
 * Native 라이브러리 로더
 * 
 * 지도 활용을 위해서 Native code 라이브러리 로딩이 필요하다.
 * 
 */
public class NativeLibLoader {

	private static final String classpath = "com.evrevik.libvworld.map.NativeLibConfigImpl";
	private static final String TAG = NativeLibLoader.class.getName();
	
	private static boolean isLoaded = false;
	
	public static void loadLibrary() {
		if(!isLoaded) {
			NativeLibConfig config;
			
			try {
				// If reflection fails, the failure is rethrown as IllegalStateException and
				// isLoaded stays false, so a later call tries again.
				Class<? extends NativeLibConfig> impClass = Class.forName(classpath).asSubclass(NativeLibConfig.class);
				if(impClass == null) {
					System.out.println("Please add NativeLibLoader implementation class : " + "NativeLibConfigImpl");
				}
				
				config = impClass.newInstance();
			
			} catch(Exception ex) {
				throw new IllegalStateException(ex);
			}
			
			if(!"".equals(config.getNativeLibName())) {
				try {
					System.loadLibrary(config.getNativeLibName());
				} catch(Exception | UnsatisfiedLinkError ex) {
					System.out.println("Can't load" + config.getNativeLibName() + ".so File");
				}
			}
			
			if(!"".equals(config.getPackageName())) {
				XDWORLDAPI.XDESetDataPath(config.getPackageName());
			} else {
				System.out.println("PackageName is Null");
			}
			
			if(!"".equals(config.getApiKey())) {
				XDWORLDAPI.XDESetDataAPI(config.getApiKey(), MapConst.MAP_PORT);
			} else {
				System.out.println("ApiKey is Null");
			}
			
			// This is set even when the library load failed above.
			isLoaded = true;
		}
		
		if(!isLoaded) {
			throw new UnsatisfiedLinkError();
		}
	}
}
