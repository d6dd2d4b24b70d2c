/*
 * A sourced layer whose constructors accept only tile sources. Creating and deleting are left to
 * SourcedLayer.
 */
package vw.layer;

public class TileLayer extends SourcedLayer
{
	protected TileLayer()
    {    	
    }
	
    public TileLayer(vw.source.Tile value)
    {
    	// A null tile leaves the layer without a source and sends no change event.
    	setSource(value);
    }
    
    protected TileLayer(TileLayer layer)
    {
    	super(layer);
    	setSource(layer.getSource());
    }
	
    @Override
    protected Object clone() throws CloneNotSupportedException {
		return new TileLayer(this);
	}
    
    public boolean equals(Object obj)
	{
    	if (obj == null || !(obj instanceof vw.layer.TileLayer))
    	{
    		return false;
    	}
    	
    	return super.equals(obj);
	}

    public int hashCode() {
		return super.hashCode();
	}
    
    /**
     * This private overload takes a Tile, so only this class reaches it. It ignores null and
     * otherwise passes the tile to SourcedLayer.setSource.
     */
    private void setSource(vw.source.Tile source)
	{
		if (source != null && source instanceof vw.source.Tile)
		{
			super.setSource(source);
		}
	}
    
    protected void create()
	{
		super.create();
	}
	
	protected void delLayer()
	{
		super.delLayer();
	}
}
