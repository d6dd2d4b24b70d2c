/*
 * Same shape as TileGridBasic, a TileGrid carrying a list of nested TileGrid entries, except that
 * setTileInfos is public, so callers can replace the list after construction.
 */
package vw.tilegrid;

import java.util.ArrayList;

public class TileGridInternal extends TileGrid
{
	private ArrayList<TileGrid> m_aTileInfos;

	protected TileGridInternal()
	{
		
	}
	
	protected TileGridInternal(TileGridInternal obj)
	{
		super(obj);
		// The list is shared by reference with the source, like the inherited fields.
		setTileInfos(obj.m_aTileInfos);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return new TileGridInternal(this);
	}
	
	public boolean equals(Object obj)
	{
		if(obj == null){ return false; }
		// Because of this instanceof test, a TileGridInternal never equals a TileGridBasic, even
		// when all their fields match.
		if(!(obj instanceof TileGridInternal)){ return false; }
		
		TileGridInternal matchObj = (TileGridInternal)obj;
		
		// Lists compare null-safely and in order before the inherited TileGrid field checks run.
		if(matchObj.getTileInfos() != null)
		{
			if(!(matchObj.getTileInfos().equals(m_aTileInfos))){ return false; }
		}
		else if(m_aTileInfos != null){ return false; }
		
		return super.equals(obj);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	public ArrayList<TileGrid> getTileInfos(){ return m_aTileInfos; }
	public void setTileInfos(ArrayList<TileGrid> val){ m_aTileInfos = val; }
}
