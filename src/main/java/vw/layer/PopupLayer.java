package vw.layer;

import vw.popup.Popup;

/**
 * Layer that also holds one Popup, set via setSingle and carried over by the copy constructor.
 */
public class PopupLayer extends vw.layer.FeatureLayer 
{

	@Override
    protected Object clone() throws CloneNotSupportedException {
		return new PopupLayer(this);
	}
	
    protected PopupLayer (PopupLayer layer)
    {
    	super(layer);
    	setSingle(layer.getSingle());
    }
    
	public PopupLayer()
    {
    	
    }
	
    
    @Override
	public boolean equals(Object obj)
	{
    	// The instanceof check already rejects null; the single popups are compared null-safely
    	// before the base fields.
    	if (obj == null || !(obj instanceof vw.layer.PopupLayer))
    	{
    		return false;
    	}

    	vw.layer.PopupLayer layer = (vw.layer.PopupLayer)obj;
    	if ( layer.getSingle() != null ? !layer.getSingle().equals(getSingle()) : getSingle() != null  )
    	{
    		return false;
    	}
    	return super.equals(obj);
	}
	
    ///
    ///  single popup configure
    ///
    private Popup m_clsSingle;
    public Popup getSingle()
    {
    	return m_clsSingle;
    }
    
    public void setSingle(Popup value)
    {
    	// Any previous popup's native feature is removed first. A null value does that removal but
    	// leaves m_clsSingle holding the old popup. On a created layer the new popup's feature is
    	// created.
    	if (m_clsSingle != null && com.evrevik.internal.InternalFeature.event != null )
    	{ 
    		com.evrevik.internal.InternalFeature.event.delFeature(m_clsSingle);    	
    	}

    	if (value != null)
    	{
	    	m_clsSingle = value;
			if (super.isCreated() && m_clsSingle !=null && com.evrevik.internal.InternalFeature.event != null )
			{    		
				com.evrevik.internal.InternalFeature.event.create(this, m_clsSingle);    			
			}
    	}
    }
    
    /**
     * Guarded so repeated calls do not create the base layer twice.
     */
    protected void create() {
		if (!super.isCreated()){
			super.create();
		}
	}	
    
    /**
     * Only tears down a layer that was actually created.
     */
    protected void delLayer() {
		if (super.isCreated()){
			super.delLayer();
		}
	}
    	    	  
}
