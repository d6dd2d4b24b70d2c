package vw.layer;

import com.evrevik.internal.InternalBasemapLayer;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;

import vw.ChangedEventArgs;
import vw.Event;
import vw.source.WMTS;

/**
 * A tile layer whose base map type is switched engine-wide through the static listener.
 */
public class BasemapLayer extends TileLayer {

	private vw.Enum.BasemapType m_eType;
	private Event.BasemapLayerEvent m_clsBasemapLayerEvent;

	protected BasemapLayer() {
		InternalBasemapLayer.event = internalEvent;
	}
	/**
	 * Type starts as the given one.
	 */
	public BasemapLayer(vw.Enum.BasemapType _eBasemapType){
		super(new WMTS());
		m_eType = _eBasemapType;
		
		// Registered statically, so the most recently constructed layer receives base map
		// callbacks.
		InternalBasemapLayer.event = internalEvent;
	}
	
	protected BasemapLayer(BasemapLayer oClone)
	{
		super(oClone);
		this.setType(oClone.getType());
		this.setBasemapLayerEvent(oClone.getBasemapLayerEvent());
		
		// The registered listener belongs to oClone, so callbacks keep reaching the original and
		// not the copy.
		InternalBasemapLayer.event = oClone.internalEvent;
	}
	
	protected Object clone() throws CloneNotSupportedException
	{
		return new BasemapLayer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(null == obj)	return false;
		if(!(obj instanceof BasemapLayer))	return false;
		vw.layer.BasemapLayer op = (vw.layer.BasemapLayer)obj;
		
		if(op.getType() != getType())	return false;
		// Event handlers are compared by identity.
		if(op.m_clsBasemapLayerEvent != m_clsBasemapLayerEvent)	return false;

		return super.equals(obj);
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * The engine's base map is its image source (set when the surface is created), so this only
	 * marks the layer created; its WMTS source has no address to build a layer from.
	 */
	@Override
	protected void create()	{
		setCreateState(true);
	}

	@Override
	protected void delLayer() {
		super.delLayer();
	}
	
	//Get the base map type.
	public vw.Enum.BasemapType getType() {
		return m_eType;
	}

	//Set the base map type.
	public void setType(vw.Enum.BasemapType value)	{
		ChangedEventArgs args = new ChangedEventArgs(m_eType, value);
		m_eType = value;
		// Before creation, or with no listener registered, the type is only stored. Once switched,
		// the listener hears the old and new type.
		if (super.isCreated() == true && InternalBasemapLayer.event != null) {
			InternalBasemapLayer.event.changeBasemap(m_eType, false);
			internalEvent.onBasemapTypeChanged(args);
		}
	}
	
	public Event.BasemapLayerEvent getBasemapLayerEvent() {
		return m_clsBasemapLayerEvent;
	}
	public void setBasemapLayerEvent(Event.BasemapLayerEvent value) {
		m_clsBasemapLayerEvent = value;
	}

	private InternalBasemapLayer.InternalBasemapLayerListener internalEvent = new InternalBasemapLayer.InternalBasemapLayerListener() {
		
		@Override
		public void onBasemapTypeChanged(ChangedEventArgs args) {
			if (m_clsBasemapLayerEvent != null)
				m_clsBasemapLayerEvent.basemapTypeChanged(BasemapLayer.this, args);
		}
		
		@Override
		public void create(BasemapLayer baseMap) {
			baseMap.create();
		}
		
		@Override
		public void changeBasemap(vw.Enum.BasemapType baseMapType, boolean isMulti) {
			
			// Graphic variants use png tiles from tile_mo2d_HD and photo variants use jpg from
			// tile_mo. Any other type changes no image parameter but still triggers the refresh
			// below.
			if (baseMapType == vw.Enum.BasemapType.GRAPHIC || baseMapType == vw.Enum.BasemapType.GRAPHIC_NIGHT || baseMapType == vw.Enum.BasemapType.GRAPHIC_GRAY)
			{
				XDWORLDAPI.XDEMapSetImageParameter("xdworld.vworld.kr", "tile_mo2d_HD", "png", MapConst.MAP_PORT);
			}
			else if (baseMapType == vw.Enum.BasemapType.PHOTO || baseMapType == vw.Enum.BasemapType.PHOTO_HYBRID)
			{
				XDWORLDAPI.XDEMapSetImageParameter("xdworld.vworld.kr", "tile_mo", "jpg", MapConst.MAP_PORT);
			}
			
			// When isMulti is true the refresh is skipped, so a caller can batch several changes
			// and apply them once.
			if (isMulti == false)
				XDWORLDAPI.XDEMapSetChange();
		}
	};
}
