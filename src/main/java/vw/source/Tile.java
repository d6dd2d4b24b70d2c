package vw.source;

import com.evrevik.internal.InternalTile;

import java.util.ArrayList;

import vw.tilegrid.TileGrid;

/**
 * vw.source.Tile 은 XYZ타일의 타일객체를 가르킨다.
 */
public class Tile extends Source {

	protected Tile() {
	}

	/**
	 * The url list and the TileGrid are shared with the source, not copied, so changing the list
	 * changes both tiles.
	 */
	protected Tile(Tile tile) {
		super(tile);
		setUrls(tile.getUrls());
		setTileGrid(tile.getTileGrid());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Tile(this);
	}

	@Override
	public boolean equals(Object obj) {
		// The url list and the grid are not compared, so equality rests on Source.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public ArrayList<String> getUrls() {
		return m_aUrls;
	}

	/**
	 * 타일을 생성하기위한 원격지 Url들이다.
	 * 
	 * @uml.property name="m_aUrls"
	 */
	public void setUrls(ArrayList<String> urls) {
		m_aUrls = urls;
	}

	public TileGrid getTileGrid() {
		return m_clsTileGrid;
	}

	/**
	 * 타일의 격자를 의미한다. 비고) {@link TileGrid}
	 * 
	 * @uml.property name="m_clsTileGrid"
	 * @uml.associationEnd
	 */
	public void setTileGrid(TileGrid tileGrid) {
		m_clsTileGrid = tileGrid;
	}

	/**
	 * Gives holders of this listener a way to create a Tile through the protected constructor.
	 */
	protected InternalTile.InternalTileListener internalEvent = new InternalTile.InternalTileListener() {

		@Override
		public Tile initTile() {
			return new Tile();
		}
	};

	/**
	 * 타일을 생성하기위한 원격지 Url들이다. *
	 * 
	 * @uml.property name="m_aUrls"
	 */
	private ArrayList<String> m_aUrls;

	/**
	 * 타일의 격자를 의미한다. 비고) {@link TileGrid} *
	 * 
	 * @uml.property name="m_clsTileGrid"
	 * @uml.associationEnd
	 */
	private TileGrid m_clsTileGrid;

}
