/*
 * Builds a native map layer from the source the layer holds. create picks a builder by the
 * source's runtime type: WMS, tile WMS and WFS sources go to their own native calls, a tile source
 * gets a native tile layer, and a vector source goes straight to the base create. setSource tells
 * the registered SourcedLayerEvent about the change first, then tears down a created layer and
 * builds it again with the new source. The protected constructor puts a listener in a static slot
 * so internal code can call the protected create and delLayer of any Base.
 */
package vw.layer;

import com.evrevik.internal.InternalSourcedLayer;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;
import com.evrevik.libvworld.map.NativeLibConfig;

import vw.Event;
import vw.source.TileWMS;
import vw.source.WFS;
import vw.source.WMS;

public class SourcedLayer extends Base
{
	private vw.source.Source m_clsSource ;
	/**
	 * Gets a sourceChanged call from every setSource, before the source is swapped.
	 */
	private vw.Event.SourcedLayerEvent m_clsSourcedLayerEvent;
	public void setSourcedLayerEvent(final Event.SourcedLayerEvent value)
	{
		m_clsSourcedLayerEvent = value;
	}
	
	public Event.SourcedLayerEvent getSourcedLayerEvent()
	{
		return m_clsSourcedLayerEvent;
	}
	
    protected SourcedLayer()
    {
        // The slot is static, so each new instance replaces the listener. The copy constructor
        // does not set it.
        com.evrevik.internal.InternalSourcedLayer.event = internalEvent;
    }

    protected SourcedLayer(SourcedLayer layer)
    {
    	super(layer);
        setSource(layer.getSource());
        // The listener is copied as a reference, so the copy and the original notify the same
        // object.
        setSourcedLayerEvent(layer.m_clsSourcedLayerEvent);
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
		return new SourcedLayer(this);
	}
    
    @Override
    public boolean equals(Object obj)
    {
    	if (obj == null || !(obj instanceof vw.layer.SourcedLayer))
    	{
    		return false;
    	}

    	vw.layer.SourcedLayer layer = (vw.layer.SourcedLayer)obj;
    	// Sources are compared with equals, and two null sources count as equal. Listeners are
    	// compared by identity below.
    	if ( layer.getSource() != null ? !layer.getSource().equals(getSource()) : getSource() != null  )
    	{
    		return false;
    	}
    	if ( layer.m_clsSourcedLayerEvent != m_clsSourcedLayerEvent )
    	{
    		return false;
    	}
    	return super.equals(obj);
    }

    /**
     * Uses only the base hash. This stays consistent because equals also needs super.equals to be
     * true.
     */
    public int hashCode() {
		return super.hashCode();
	}
    
    protected void create(){
		if (!super.isCreated()){
			// A layer with no source stays uncreated and can be built later, once setSource gives
			// it a source on a created layer.
			if (getSource() == null) return;
			// The first type that matches wins. If a source matches more than one branch, moving
			// the checks changes which builder it reaches.
			if (getSource() instanceof vw.source.WMS)
			{
				createWMS((vw.source.WMS)getSource());
			}			
			else if (getSource() instanceof vw.source.TileWMS)
			{
				createTileWMS((vw.source.TileWMS)getSource());
			}
			else if (getSource() instanceof vw.source.WFS)
			{
				createWFS((vw.source.WFS)getSource());
			}
			else if (getSource() instanceof vw.source.Vector)
			{
				super.create();
			}
			else if (getSource() instanceof vw.source.Tile)
			{
				// A tile layer is built only when the internal source listener exists and gives
				// both a domain and a local path. Otherwise create returns and the layer stays
				// uncreated.
				if (com.evrevik.internal.InternalSource.event==null) return;
				String domain = com.evrevik.internal.InternalSource.event.getDomain(getSource()); 
				if (domain != null && com.evrevik.internal.InternalSource.event.getLocalPath(getSource()) != null)
				{
					String localPath = com.evrevik.internal.InternalSource.event.getLocalPath(getSource());
					// The local path picks the tile type: "poi" gives a 3D point layer, "hybrid"
					// gives a PNG image layer, and any other path keeps the multiple type.
					int tiletype = MapConst.ELT_MULTIPLE;
					if (com.evrevik.internal.InternalSource.event.getLocalPath(getSource()).equals("poi"))
						tiletype = MapConst.ELT_3DPOINT;
					if (com.evrevik.internal.InternalSource.event.getLocalPath(getSource()).equals("hybrid"))
						tiletype = MapConst.ELT_PNG_IMAGE;
					XDWORLDAPI.XDECreateLayer(super.realName(), tiletype, localPath, domain, com.evrevik.internal.InternalSource.event.getPort(getSource()), 0, getMinZoom(), getMaxZoom(), 0, getSelectable(), getVisible(), false,true);
					// The base create runs only after the native layer call. That call's result is
					// not checked.
					super.create();
				}
			}
		}
	}
    
    protected void delLayer(){
		super.delLayer();
	}
	
	
    public vw.source.Source getSource() {
		return m_clsSource;
	}


	public void setSource(vw.source.Source value){
		
		// The listener fires before any check, so it also sees calls that pass the same source or
		// null, with the old and new values.
		onSourceChanged(new vw.ChangedEventArgs (m_clsSource, value));
		
		boolean rebuild = false;
		if (m_clsSource != null)
		{
			if (super.isCreated())
			{
				// The native layer is removed only when it was created. rebuild remembers this so
				// the layer is built again only in that case.
				delLayer();
				rebuild = true;
			}

			m_clsSource = null;
		}

		// With a null value the source stays cleared and a removed layer is not built again. With
		// a new value, create runs, and a subclass's create runs through overriding.
		if (value != null)
		{
			m_clsSource = value;

			if (rebuild)
			{
				create();
			}
		}
	}
	

	private void onSourceChanged(vw.ChangedEventArgs changedEventArgs) 
	{
		if (m_clsSourcedLayerEvent != null)
		{
			m_clsSourcedLayerEvent.sourceChanged(this, changedEventArgs);
		}
		
	}




	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Internal Event
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	InternalSourcedLayer.InternalSourcedlayerListener internalEvent = new InternalSourcedLayer.InternalSourcedlayerListener()
	{	
		@Override
		public void delLayer(Base layer)
		{
			// Gives internal code a route into the protected delLayer and create of any Base,
			// including subclass overrides.
			layer.delLayer();
		}
		
		/**
		 * @param layer : any layer (Base)
		 */
		@Override
		public void create(Base layer)
		{
			layer.create();
		}
		
	};

	private void createWMS(WMS source)
	{
		// The domain comes from the internal source listener. When that listener is null or gives
		// no domain, or the source has no layer names, no layer is created.
		String domain = null;
		if (com.evrevik.internal.InternalSource.event!=null) 
			domain = com.evrevik.internal.InternalSource.event.getDomain(source);
		String names = source.getLayers();
		if (domain == null || names == null) 
			return;

		String para = source.getParams();
		String styl = source.getStyles();

		// InternalSource.event is non-null here, because domain could only be set through it. Null
		// params and styles are sent as empty strings.
		XDWORLDAPI.XDECreateWMSLayer(domain, para == null?"":para, com.evrevik.internal.InternalSource.event.getPort(source), names, styl == null ? "" : styl, getMinZoom(), getMaxZoom());
		super.create();
	}

	private void createTileWMS(TileWMS source)
	{
		String domain = null;
		if (com.evrevik.internal.InternalSource.event!=null) 
			domain = com.evrevik.internal.InternalSource.event.getDomain(source);
		String names = source.getLayers();
		if (domain == null || names == null)
			return;
		String styl = source.getStyles();
		// The query prefix is the source's local path. A leading slash is stripped and "?" is
		// appended when none is present, so "/wms" becomes "wms?" while "wms?x=1" is left as it
		// is.
		String para = com.evrevik.internal.InternalSource.event.getLocalPath(source);
		
		if(para != null && para.startsWith("/"))
		{
			para = para.substring(1,para.length());
		}
		if(para != null && !para.contains("?")){
			para = String.format("%s?", para);
		}
		XDWORLDAPI.XDECreateWMSLayer(domain, para == null?"":para, com.evrevik.internal.InternalSource.event.getPort(source), names, styl == null ? "" : styl, getMinZoom(), getMaxZoom());
		
		// A domain containing that host also gets fixed data parameters for 256 by 256 transparent
		// PNG tiles in EPSG:4326, plus the service key read from the native config.
		if( domain.contains("map.vworld.kr")) {
			// apiKey
			String data = String.format("FORMAT=image/png&WIDTH=256&HEIGHT=256&VERSION=1.1.1&EXCEPTIONS=text/xml&SRS=EPSG:4326&TRANSPARENT=TRUE&apikey=%s", getServiceKey());
			XDWORLDAPI.XDESetDataParameterAPI( data, source.getVDomain(), true) ;
		} 		
		
		super.create();
	}

	private void createWFS(WFS source)
	{
		String domain = null;
		if (com.evrevik.internal.InternalSource.event!=null) 
			domain = com.evrevik.internal.InternalSource.event.getDomain(source);
		String typeName = source.getTypeName();
		// Only a VectorLayer can build a WFS layer, because the label renderer's field supplies
		// the feature name property.
		if (domain == null || typeName == null || !(this instanceof vw.layer.VectorLayer))
		{
			return;
		}

		String nameProperty = ((vw.layer.VectorLayer)this).getLabelRender().getField();		
		String para = com.evrevik.internal.InternalSource.event.getLocalPath(source);
		
		// The path is normalised as in createTileWMS. The WFS request parameters from InternalWFS
		// are then appended after the "?", so "/wfs" with parameters "typename=a" gives
		// "wfs?typename=a".
		if(para != null && para.startsWith("/"))
			para = para.substring(1,para.length());		// 앞 슬래시 제거
		if(para !=null && !para.contains("?"))
			para = String.format("%s?", para);			// 트레일 추가
		if(com.evrevik.internal.InternalWFS.event!=null && com.evrevik.internal.InternalWFS.event.realParam(source) != null)
			para = String.format("%s%s",para,com.evrevik.internal.InternalWFS.event.realParam(source));
		
		// The minimum zoom is sent as 0 whatever getMinZoom returns. A null name property is sent
		// as an empty string.
		XDWORLDAPI.XDECreateWFSLayer(domain, para, source.getType(), com.evrevik.internal.InternalSource.event.getPort(source), typeName, nameProperty==null?"":nameProperty, 0, getMaxZoom());
		// Sets a fixed colour setting for this type name as soon as the layer is created.
		XDWORLDAPI.XDEWFSColor(typeName, 0, 0, 0, 255, 255, 255, 255, 255);
		super.create();
	}
	
	//get serviceKey
	private String getServiceKey()
	{
		// Creates the native config implementation by reflection from its class name. Any failure
		// to load or create it is rethrown as IllegalStateException. The result is the config's
		// API key, or null.
		NativeLibConfig del;
		try {
			Class<? extends NativeLibConfig> _Class	= Class.forName("com.evrevik.libvworld.map.NativeLibConfigImpl").asSubclass(NativeLibConfig.class);
			if(_Class==null){
				System.out.println("");
			}
			del = _Class.newInstance();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		
		String serviceKey = null;
	
		if (del.getApiKey()!=null) serviceKey = del.getApiKey();
		
		return serviceKey;
	}

}
