/*
 * A shape of one SpecialShapeType placed at a center with a radius, holding only those three
 * values. Each setter assigns its field and then calls the inherited excuteUpdate. equals compares
 * center, radius and type before deferring to the superclass, and hashCode comes from the
 * superclass alone.
 */
package vw.geom;

import vw.Coord;
import vw.Enum.SpecialShapeType;

/**
 * 特殊图形.
 */
public class SpecialShapeXY extends GeometryXY {

	protected SpecialShapeXY() {
		// Defaults are a zero-argument Coord, radius 500 and STAR, set without calling
		// excuteUpdate.
		m_clsCenter = new Coord();
		m_dRadius = 500;
		m_eType = SpecialShapeType.STAR;
	}

	public SpecialShapeXY(Coord c, double r, SpecialShapeType type) {
		// excuteUpdate runs once, through setCenter, before radius and type are assigned directly.
		setCenter(c);
		m_dRadius = r;
		m_eType = type;
	}

	protected SpecialShapeXY(SpecialShapeXY obj) {
		super(obj);
		// All three setters run, so excuteUpdate is called three times, and the center Coord is
		// shared with obj.
		setCenter(obj.getCenter());
		setRadius(obj.getRadius());
		setType(obj.getType());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new SpecialShapeXY(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof SpecialShapeXY))
			return false;
		SpecialShapeXY other = (SpecialShapeXY) obj;
		// obj's center is the receiver, so a null center in obj throws NullPointerException.
		if (!other.getCenter().equals(getCenter())) {
			return false;
		}
		// This is an exact double comparison, so a NaN radius never matches.
		if (other.getRadius() != getRadius()) {
			return false;
		}
		// Types are compared by reference with !=, not with equals.
		if (other.getType() != getType()) {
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

	private SpecialShapeType m_eType;

	public SpecialShapeType getType() {
		return m_eType;
	}

	public void setType(SpecialShapeType value) {
		m_eType = value;
		super.excuteUpdate();
	}

}
