/*
 * A single point holding one CoordZ. Every change goes through setCoord, which stores the
 * reference and then calls the inherited excuteUpdate.
 */
package vw.geom;

import vw.CoordZ;

public class PointZ extends PointGroupZ {
	protected PointZ() {

	}

	public PointZ(CoordZ c) {
		setCoord(c);
	}

	protected PointZ(PointZ obj) {
		super(obj);
		// Shares obj's CoordZ reference rather than building a new one.
		setCoord(obj.getCoord());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new PointZ(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof PointZ))
			return false;
		// obj's coordinate is the receiver here, so a null coordinate in obj throws
		// NullPointerException.
		if (!((PointZ) obj).getCoord().equals(getCoord())) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private CoordZ m_clsCoord;

	public CoordZ getCoord() {
		return m_clsCoord;
	}

	public void setCoord(CoordZ value) {
		m_clsCoord = value;
		super.excuteUpdate();
	}
}
