/*
 * A sourced layer that also holds terrain display settings: an id, a background colour, a
 * wireframe flag and a wireframe colour. The code here only stores these settings and passes none
 * of them to the native engine. getElevation asks the native engine for the terrain height at a
 * coordinate. The protected and id constructors put a listener in the static InternalTerrainLayer
 * slot so internal code can call the protected create, and the last one constructed wins.
 */
package vw.layer;

import com.evrevik.libvworld.XDWORLDAPI;

import vw.Color;
import vw.Coord;

public class TerrainLayer extends SourcedLayer
{
	private String m_sId;
	private Color m_clsBackgroundColor;
	private boolean m_bWireframe;
	private Color m_clsWireframeColor;
    
    protected TerrainLayer()
    {
        com.evrevik.internal.InternalTerrainLayer.event = internalEvent;    	
    }

    public TerrainLayer(String id)
    {
    	// A new terrain starts with a black background, a white wireframe colour and wireframe
    	// off. The protected constructor leaves all of these null or false.
    	setId(id);
    	setBackgroundColor(Color.BLACK);
    	setWireframeColor(Color.WHITE);
    	m_bWireframe = false;
        com.evrevik.internal.InternalTerrainLayer.event = internalEvent;    	
    }
    
    protected TerrainLayer(TerrainLayer layer)
    {
    	// Copies the settings, with the colours as references. It does not register the internal
    	// listener.
    	super(layer);
    	setId(layer.getId());
    	setWireframeColor(layer.getWireframeColor());
    	setBackgroundColor(layer.getBackgroundColor());
    	setWireframe(layer.getWireframe());
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
		return new TerrainLayer(this);
	}
    
    public boolean equals(Object obj)
	{
    	if (obj == null || !(obj instanceof vw.layer.TerrainLayer))
    		return false;
    	
    	// Terrain settings are not compared, so two terrains that differ only in id, colours or
    	// wireframe are equal if their sourced state matches.
    	return super.equals(obj);
	}
    
    public int hashCode() {
		return super.hashCode();
	}
    
	protected void create() 
	{
		super.create();
	}
	
    public String getId()
	{
		return m_sId;
	}
	
	public void setId(String value)
	{
		m_sId = value;
	}
	
	public Color getBackgroundColor()
	{
		return m_clsBackgroundColor;
	}
	
	public void setBackgroundColor(Color value)
	{
		m_clsBackgroundColor = value;
	}
	
	public boolean getWireframe()
	{
		return m_bWireframe;
	}
	
	public void setWireframe(boolean value)
	{
		m_bWireframe = value;
	}
	
	public Color getWireframeColor()
	{
		return m_clsWireframeColor;
	}
	
	public void setWireframeColor(Color value)
	{
		m_clsWireframeColor = value;
	}
	
	public double getElevation(Coord position)
	{
		// position must be non-null. Only its X and Y go to the native height lookup.
		return XDWORLDAPI.XDEGetTerrainHeight(position.X, position.Y);
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Internal Event
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	private com.evrevik.internal.InternalTerrainLayer.InternalTerrainLayerListener internalEvent = new com.evrevik.internal.InternalTerrainLayer.InternalTerrainLayerListener()
	{
		@Override
		public void create(TerrainLayer layer) 
		{
			layer.create();
		}
		
	};
	
}
