/*
 * A single point holding one Coord. Every change goes through setCoord, which stores the reference
 * and then calls the inherited excuteUpdate.
 */
package vw.geom;

import vw.Coord;

public class PointXY extends PointGroupXY {

	protected PointXY() {

	}

	public PointXY(Coord c) {
		setCoord(c);
	}

	protected PointXY(PointXY obj) {
		super(obj);
		// Shares obj's Coord reference rather than building a new one.
		setCoord(obj.getCoord());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new PointXY(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof PointXY))
			return false;
		// obj's coordinate is the receiver here, so a null coordinate in obj throws
		// NullPointerException.
		if (!((PointXY) obj).getCoord().equals(getCoord())) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private Coord m_clsCoord;

	public Coord getCoord() {
		return m_clsCoord;
	}

	public void setCoord(Coord value) {
		m_clsCoord = value;
		super.excuteUpdate();
	}
}
