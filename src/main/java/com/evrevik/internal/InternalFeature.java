/*
 * Exposes one static listener that creates features under a base, deletes them, restyles them from
 * a simple or text renderer, and reads their object key, field and layer name; it is null until
 * assigned.
 */
package com.evrevik.internal;

import vw.Feature;
import vw.layer.Base;
import vw.renderer.SimpleRenderer;
import vw.renderer.TextRenderer;

/**
 * Feature에 대한 인터페이스 정의
 *
 */
public class InternalFeature {

	
	public static InternalFeatureListener event;

	
	public interface InternalFeatureListener {
		String create(Base base, Feature feature);
		void delFeature(Feature feature);
		
		void modifyFeatureFromRenderer(SimpleRenderer renderer, Feature feature);
		void modifyFeatureFromLabelRenderer(TextRenderer renderer, Feature feature);
		
		String getObjectKey(Feature feature);
		String getField(Feature feature);
		String getLayerName(Feature feature);
	}
}
