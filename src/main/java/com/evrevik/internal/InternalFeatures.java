/*
 * Exposes one static listener that builds features for a base, either directly or from a supplied
 * feature list, and deletes features; it is null until assigned.
 */
package com.evrevik.internal;

import java.util.ArrayList;

import vw.Feature;
import vw.layer.Base;

/**
 * Feature에 대한 interface 정의 시 사용
 *
 */
public class InternalFeatures {
	
	public static InternalFeaturesListener event;

	
	public interface InternalFeaturesListener {
		void createFeatures(Base base);
		void deleteFeature();
		
		void createFeatureList(ArrayList<Feature> featureList, Base base);
	}
}
