/*
 * Holds a tile grid's extent, origin, tile size and min/max zoom as read-only state. Only the copy
 * constructor fills these fields, through private setters, so a grid built with the no-argument
 * constructor keeps null references and zero zooms. clone and equals build on that copy and on a
 * field-by-field comparison.
 */
package vw.tilegrid;

import vw.Coord;
import vw.Extent;
import vw.Size;

public class TileGrid extends vw.Object
{
	private Extent m_clsExtent;
	private Coord m_clsOrigin;
	private Size m_clsTileSize;
	private int m_iMaxZoom;
	private int m_iMinZoom;
	
	protected TileGrid()
	{
		
	}
	
	/**
	 * Copies each field by reference, so the new grid shares the source's Extent, Coord and Size
	 * objects instead of owning copies.
	 */
	protected TileGrid(TileGrid obj)
	{
		super(obj);
		
		this.setExtent(obj.m_clsExtent);
		this.setMinZoom(obj.m_iMinZoom);
		this.setMaxZoom(obj.m_iMaxZoom);
		this.setOrigin(obj.m_clsOrigin);
		this.setTileSize(obj.m_clsTileSize);
	}
	
	protected Object clone()
		throws CloneNotSupportedException
	{
		return new TileGrid(this);
	}
	
	public boolean equals(Object obj)
	{
		if(obj == null){ return false; }
		if(!(obj instanceof TileGrid)){ return false; }
		
		TileGrid matchObj = (TileGrid)obj;
		
		// Each reference field matches when both sides are null or the values are equal by equals,
		// and the zooms compare as ints; the final answer also needs vw.Object's equals to agree.
		if(matchObj.getExtent() != null)
		{
			if(!matchObj.getExtent().equals(m_clsExtent)){ return false; }
		}
		else if(m_clsExtent != null){ return false; }
		if(matchObj.getTileSize() != null)
		{
			if(!matchObj.getTileSize().equals(m_clsTileSize)){ return false; }
		}
		else if(m_clsTileSize != null){ return false; }
		if(matchObj.getMinZoom() != m_iMinZoom){ return false; }
		if(matchObj.getMaxZoom() != m_iMaxZoom){ return false; }
		if(matchObj.getOrigin() != null)
		{
			if(!matchObj.getOrigin().equals(m_clsOrigin)){ return false; }
		}
		else if(m_clsOrigin != null){ return false; }
		
		return super.equals(obj);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	public Extent getExtent(){ return m_clsExtent; }
	private void setExtent(Extent obj){ m_clsExtent = obj; }
	
	public int getMinZoom(){ return m_iMinZoom; }
	private void setMinZoom(int val){ m_iMinZoom = val; }
	public int getMaxZoom(){ return m_iMaxZoom; }
	private void setMaxZoom(int val){ m_iMaxZoom = val; }
	
	public Coord getOrigin(){ return m_clsOrigin; }
	private void setOrigin(Coord obj){ m_clsOrigin = obj; }
	
	public Size getTileSize(){ return m_clsTileSize; }
	private void setTileSize(Size obj){ m_clsTileSize = obj; }
}
