/*
 * Keeps a set of features and a style group and draws those features on a native multiple-element
 * layer once the layer is created. create() makes the native layer from the inherited zoom,
 * selectable and visible settings, draws the features and marks the layer created. While created,
 * setFeatures deletes the old features from the engine before drawing the new ones, and delLayer
 * removes features before the native layer.
 */
package vw.layer;

import com.evrevik.internal.InternalFeature;
import com.evrevik.internal.InternalStyleGroup;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;

import vw.Feature;
import vw.Features;
import vw.style.StyleGroup;

public class FeatureLayer extends Base {
	
	private StyleGroup m_clsStyle;
	private Features m_clsFeatures;
	
	public FeatureLayer()	{		
		m_clsStyle = new StyleGroup();
		// The internal style hook must be registered before construction, since it is called
		// without a null check.
		InternalStyleGroup.event.configBaseStyle(m_clsStyle);
	}
	
	protected FeatureLayer(FeatureLayer oClone)
	{
		super(oClone);
		// The clone shares the same features and style objects as oClone.
		m_clsFeatures = oClone.m_clsFeatures;
		m_clsStyle = oClone.m_clsStyle;
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new FeatureLayer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(null == obj)	return false;
		if(!(obj instanceof FeatureLayer))	return false;
		vw.layer.FeatureLayer op = (vw.layer.FeatureLayer)obj;
		
		if(null!=op.getFeatures()) {
			if(!op.getFeatures().equals(this.getFeatures()))	return false;
		}else {
			if(null!=this.getFeatures())	return false;
		}if(null!=op.getStyle()) {
			if(!op.getStyle().equals(this.getStyle()))	return false;
		}else {
			if(null!=this.getStyle())	return false;
		}
		
		return super.equals(obj);
	}
	
	public Features getFeatures(){
		return m_clsFeatures;
	}

	/**
	 * On a created layer the old features are deleted from the engine and the new ones drawn.
	 */
	public void setFeatures(Features value) {	
		if(super.isCreated())
			drawFeatures(false);
		m_clsFeatures = value;
		if(super.isCreated())
			drawFeatures(true);
	}	
	
	// Creates (or deletes) this layer's own features in the engine.
	private void drawFeatures(boolean create) {
		// A null feature set does nothing; items that are not Feature instances are skipped, as is
		// everything when no feature hook is registered.
		for (int i = 0; m_clsFeatures != null && i < m_clsFeatures.count(); i++) {
			if (m_clsFeatures.item(i) instanceof Feature && InternalFeature.event != null) {
				if (create)
					InternalFeature.event.create(this, (Feature) m_clsFeatures.item(i));
				else
					InternalFeature.event.delFeature((Feature) m_clsFeatures.item(i));
			}
		}
	}
	
	protected void create()	{
		if (super.isCreated() == false) {
			XDWORLDAPI.XDECreateLayer(super.realName(), MapConst.ELT_MULTIPLE, "", "", 0, 0, getMinZoom(), getMaxZoom(), 0, getSelectable(), getVisible(),
					true, false);
			
			drawFeatures(true);
		}

		// Runs even when already created, so a repeat call only re-sets the flag and makes no
		// second native layer.
		super.create();
	}
	
	@Override
	protected void delLayer() {
		// Features are removed before the native layer, and only when some exist; the base then
		// finds the layer deleted.
		if (super.isCreated() == true && m_clsFeatures != null) {
			drawFeatures(false);
			
			XDWORLDAPI.XDEDeleteLayer(super.realName());
			super.setCreateState(false);
		}
		super.delLayer();
	}
	
	//Collecting Feature Style
	public StyleGroup getStyle(){
		return m_clsStyle;
	}
	
	public void setStyle(StyleGroup value){
		m_clsStyle = value;
	}	
}
