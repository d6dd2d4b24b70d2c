/*
 * Shows a 3D model source as a native real-3D layer. create() reads the source's domain, local
 * path and port through the internal source hook and builds the native layer from the inherited
 * zoom, selectable and visible settings. Texture, wireframe and colour settings are only stored
 * and compared; nothing here sends them to the engine.
 */
package vw.layer;

import com.evrevik.internal.InternalSource;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;

import vw.Color;
import vw.source.Model;

public class ModelLayer extends SourcedLayer {
	
	private boolean m_bTexture;
	private boolean m_bWireframe;
	private Color m_clsWireframeColor;
	private Color m_clsColor;

	protected ModelLayer() {	}
	
	/**
	 * New layers start textured, without wireframe, with a gray wireframe colour and a white
	 * colour.
	 */
	public ModelLayer(Model _clsSource) {
		this.setSource(_clsSource);
		m_bTexture = true;
		m_bWireframe = false;
		setWireframeColor(Color.GRAY);
		setColor(Color.WHITE);
	}
	
	protected ModelLayer(ModelLayer oClone)
	{
		super(oClone);
		this.setTexture(oClone.getTexture());
		this.setWireframeColor(oClone.getWireframeColor());
		this.setWireframe(oClone.getWireframe());
		this.setColor(oClone.getColor());
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new ModelLayer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(null == obj)	return false;
		if(!(obj instanceof ModelLayer))	return false;
		vw.layer.ModelLayer op = (vw.layer.ModelLayer)obj;
		
		if(null!=op.getWireframeColor()) {
			if(!op.getWireframeColor().equals(this.getWireframeColor()))	return false;
		}else {
			if(null!=this.getWireframeColor())	return false;
		}if(null!=op.getColor()) {
			if(!op.getColor().equals(this.getColor()))	return false;
		}else {
			if(null!=this.getColor())	return false;
		}
		if(op.getTexture() != getTexture())	return false;
		if(op.getWireframe() != getWireframe())	return false;

		return super.equals(obj);
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	@Override
	protected void create() {
		// Nothing happens when already created, with no source or hook, or when the hook gives no
		// domain; the layer then stays uncreated.
		if (super.isCreated() == false && getSource() != null && InternalSource.event != null) {
			String sDomain = InternalSource.event.getDomain(getSource());
			if(null != sDomain) {
				// A source with no local path passes an empty string.
				String sLocalPath = "";

				if (null != InternalSource.event.getLocalPath(getSource()))
				{
					sLocalPath = InternalSource.event.getLocalPath(getSource());
				}

				XDWORLDAPI.XDECreateLayer(super.realName(), MapConst.ELT_REAL3D, sLocalPath, sDomain, InternalSource.event.getPort(getSource()), 0, getMinZoom(), getMaxZoom(), 0, getSelectable(), getVisible(), false, true);
				
				// The created flag is set only after the native layer is requested; super.create()
				// is not called here.
				super.isModelCreate();
			}
		}
	}


	@Override
	protected void delLayer() {
		super.delLayer();
	}


	public boolean getTexture() {
		return m_bTexture;
	}

	public void setTexture(boolean value) {
		m_bTexture = value;
	}

	public boolean getWireframe() {
		return m_bWireframe;
	}

	public void setWireframe(boolean value) {
		m_bWireframe = value;
	}

	public Color getWireframeColor(){
		return m_clsWireframeColor;
	}
	public void setWireframeColor(Color value){
		m_clsWireframeColor = value;
	}

	public Color getColor(){
		return m_clsColor;
	}
	public void setColor(Color value) {
		m_clsColor = value;
	}
}
