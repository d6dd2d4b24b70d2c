/*
 * Extends TileGrid with a list of nested TileGrid entries; the list is set only by the copy
 * constructor, so it is null on a default-built instance.
 */
package vw.tilegrid;

import java.util.ArrayList;

public class TileGridBasic extends TileGrid
{
	private ArrayList<TileGrid> m_aTileInfos;
	
	protected TileGridBasic()
	{
		
	}
	
	protected TileGridBasic(TileGridBasic obj)
	{
		super(obj);
		// The copy keeps the same ArrayList object, so changes made through getTileinfos on either
		// grid show in both.
		setTileInfos(obj.m_aTileInfos);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return new TileGridBasic(this);
	}
	
	public boolean equals(Object obj)
	{
		if(obj == null){ return false; }
		if(!(obj instanceof TileGridBasic)){ return false; }
		
		TileGridBasic matchObj = (TileGridBasic)obj;
		
		// Lists match when both are null or when ArrayList.equals holds: the same size and
		// element-wise equal TileGrid entries in the same order.
		if(matchObj.getTileinfos() != null)
		{
			if(!(matchObj.getTileinfos().equals(m_aTileInfos))){ return false; }
		}
		else if(m_aTileInfos != null){ return false; }
		
		return super.equals(obj);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	public ArrayList<TileGrid> getTileinfos(){ return m_aTileInfos; }
	private void setTileInfos(ArrayList<TileGrid> val){ m_aTileInfos = val; }
}
