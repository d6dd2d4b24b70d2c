/*
 * A regular polygon described only by center, radius and number of sides, with no vertex list
 * stored. Each setter assigns its field and then calls the inherited excuteUpdate. equals compares
 * center, radius and sides before deferring to the superclass, while hashCode comes from the
 * superclass alone.
 */
package vw.geom;

import vw.Coord;

public class RegularShapeXY extends GeometryXY {
	protected RegularShapeXY() {

	}

	public RegularShapeXY(Coord c, double r, int sides) {
		// Only setCenter triggers excuteUpdate here, and it runs before radius and sides are
		// assigned directly.
		setCenter(c);
		m_dRadius = r;
		m_iSides = sides;
	}

	protected RegularShapeXY(RegularShapeXY obj) {
		super(obj);
		// The copy shares obj's center Coord, while radius and sides are copied straight into the
		// fields.
		setCenter(obj.getCenter());
		this.m_dRadius = obj.m_dRadius;
		this.m_iSides = obj.m_iSides;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new RegularShapeXY(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof RegularShapeXY))
			return false;
		RegularShapeXY other = (RegularShapeXY) obj;
		// obj's center is the receiver, so a null center in obj throws NullPointerException.
		if (!other.getCenter().equals(getCenter())) {
			return false;
		}
		// This is an exact double comparison, so a NaN radius never matches, even against itself.
		if (other.getRadius() != getRadius()) {
			return false;
		}
		if (other.getSides() != getSides()) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private Coord m_clsCenter;

	public Coord getCenter() {
		return m_clsCenter;
	}

	public void setCenter(Coord value) {
		m_clsCenter = value;
		super.excuteUpdate();
	}

	private double m_dRadius;

	public double getRadius() {
		return m_dRadius;
	}

	public void setRadius(double value) {
		m_dRadius = value;
		super.excuteUpdate();
	}

	private int m_iSides;

	public int getSides() {
		return m_iSides;
	}

	public void setSides(int value) {
		m_iSides = value;
		super.excuteUpdate();
	}

}
