/*
 * Lazily creates one shared factory under a lock, after init has loaded a listener implementation
 * by class name through reflection. createVworldLayers forwards a fixed string to that
 * implementation.
 */
package com.evrevik.internal;

public class InternalNamedLayerFactory {

	private static InternalNamedLayerFactory m_clsInternal;
	private static Object mLock = new Object();
	private static InternalNamedLayerListener mInternalLayerListener;
	
	public InternalNamedLayerFactory() {}

	// singleton
	public static InternalNamedLayerFactory getInstance() {
		synchronized (mLock) {
			if(m_clsInternal == null) {
				// The instance is assigned after init, so if init throws, a later call tries again.
				init();
				m_clsInternal = new InternalNamedLayerFactory();
			}
		}
		
		return m_clsInternal;
	}
	
	private static void init() {
		try {
			// A missing class, a class that does not implement the listener, or a failing no-arg
			// constructor ends in an IllegalStateException.
			Class<? extends InternalNamedLayerListener> impClass = Class.forName("vw.layer.NamedLayerFactory").asSubclass(InternalNamedLayerListener.class);
			
			if(impClass == null){
				System.out.println("Plass add implementaion class : " + "NamedLayerFactory");
			}
			
			mInternalLayerListener = impClass.newInstance();
		} catch(Exception ex) {
			throw new IllegalStateException(ex);
		}
	}
	
	public boolean createVworldLayers() {
		// Returns false when init has not run, for example when only the public constructor was
		// used.
		if(mInternalLayerListener != null) {
			return mInternalLayerListener.createVworldLayers("EGIS_XDWORLD");
		}
		return false;
	}
	
	public interface InternalNamedLayerListener {
		boolean createVworldLayers(String url);
	}
}
