/*
 * Holds a collection of Feature objects together with an Extent, and lets the internal layer code
 * create or delete those features through a listener. The no-argument constructor registers its
 * listener in the static InternalFeatures.event, so all instances share one registration and the
 * most recently constructed one receives the events. The listener's methods forward each Feature
 * to InternalFeature.event and skip items of any other type. The copy constructor reuses the
 * source's Extent.
 */
package vw;

import com.evrevik.internal.InternalFeature;
import com.evrevik.internal.InternalFeatures;

import java.util.ArrayList;

import vw.layer.Base;

public class Features extends vw.Collection<vw.Feature> {
	/**
	 * Stored by reference. It takes part in equals but not in hashCode, which delegates to the
	 * base class.
	 */
	private vw.Extent m_clsExtent;
	
	/**
	 *  Features - COLLECTION
		vw::Feature 의 집합
		
		vw::Collection<vw::Feature> -> vw::Feature
	*/
	public Features() {
		//Features_Create
		internalEvent = new InternalFeatures.InternalFeaturesListener() {
			
			@Override
			public void deleteFeature() {
				// Reads the collection when the event fires, not when the listener is built, so
				// features added later are included.
				for (int i = 0; i < count(); i ++) {
					java.lang.Object o = item(i);
					if (o instanceof Feature)
						InternalFeature.event.delFeature((Feature)o);
				}
			}
			
			@Override
			public void createFeatures(Base base) {
				for (int i = 0; i < count(); i ++) {
					java.lang.Object o = item(i);
					if (o instanceof Feature)
						InternalFeature.event.create(base, (Feature)o);
				}
			}

			@Override
			public void createFeatureList(ArrayList<Feature> features, Base base) {
				// Walks the list passed in rather than this collection.
				for (int i = 0; i < features.size(); i ++) {
					java.lang.Object o = features.get(i);
					if (o instanceof Feature)
						InternalFeature.event.create(base, (Feature)o);
				}
			}
		};
		// Each new instance overwrites the shared static listener, so an earlier instance stops
		// receiving events once a later one is built.
		InternalFeatures.event = internalEvent;
		
	}
	
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException {
		return new Features(this);
	}

	
	protected Features(Features source) {
		super(source);
		// The copy builds its own listener but never assigns it to InternalFeatures.event, so the
		// listener registered before the copy stays in place.
		internalEvent = new InternalFeatures.InternalFeaturesListener() {
			
			@Override
			public void deleteFeature() {
				for (int i = 0; i < count(); i ++) {
					java.lang.Object o = item(i);
					if (o instanceof Feature)
						InternalFeature.event.delFeature((Feature)o);
				}
			}
			
			@Override
			public void createFeatures(Base base) {
				for (int i = 0; i < count(); i ++) {
					java.lang.Object o = item(i);
					if (o instanceof Feature)
						InternalFeature.event.create(base,(Feature)o);
				}
			}

			@Override
			public void createFeatureList(ArrayList<Feature> features, Base base) {
				for (int i = 0; i < features.size(); i ++) {
					java.lang.Object o = features.get(i);
					if (o instanceof Feature)
						InternalFeature.event.create(base, (Feature)o);
				}
			}
		};
		setExtent(source.getExtent());
	}
	
	
	@Override
	public boolean equals(java.lang.Object obj) {
		boolean isEqual = false;
		
		if (obj != null && obj instanceof Features) {
			Features cArr = (Features) obj;
			
			// A null Extent on both sides counts as equal. A null on only one side makes the
			// result false.
			if (!((cArr.getExtent() != null) ? cArr.getExtent().equals(getExtent()) : getExtent() == null)) {
				return false;
			}
			
			return super.equals(obj);
		}
		
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 레이어(폴더)의 범위입니다.
	 *
	 * @return vw.Extent
	 */
	public vw.Extent getExtent() {
		return m_clsExtent;
	}

	/**
	 * 레이어(폴더)의 범위를 설정합니다.
	 *
	 * @param value
	 */
	public void setExtent(vw.Extent value) {
		m_clsExtent = value;
	}

	/**
	 * Feature ID로 Feature를 조회합니다.
	 *
	 * @param sId    
	 * @return vw.Feature
	 */
	public vw.Feature getFeature(String sId) {
		//Features_GetFeature
		if (count() > 0) {
			// Returns the first Feature whose id equals sId; features with no id are skipped.
			// Returns null when the collection is empty or nothing matches.
			for (int i = 0; i < count(); i ++) {
				java.lang.Object o = item(i);
				
				if (o instanceof vw.Feature) {
					Feature feature = (vw.Feature)o;
					// Because features with a null id are skipped, a null sId never matches
					// anything.
					if (feature.getId() != null && feature.getId().equals(sId))
						return feature;
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	InternalFeatures.InternalFeaturesListener internalEvent;
}
