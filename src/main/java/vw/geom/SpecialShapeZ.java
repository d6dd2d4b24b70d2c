/*
 * A 3D shape of one SpecialShapeType placed at a center with a radius, holding only those three
 * values. Each setter assigns its field and then calls the inherited excuteUpdate. equals compares
 * center, radius and type before deferring to the superclass, and hashCode comes from the
 * superclass alone.
 */
package vw.geom;

import vw.CoordZ;
import vw.Enum.SpecialShapeType;

public class SpecialShapeZ extends GeometryZ {

	protected SpecialShapeZ() {
		// Defaults are a zero-argument CoordZ, radius 500 and STAR, set without calling
		// excuteUpdate.
		m_clsCenter = new CoordZ();
		m_dRadius = 500;
		m_eType = SpecialShapeType.STAR;
	}

	public SpecialShapeZ(CoordZ c, double r, SpecialShapeType type) {
		// excuteUpdate runs once, through setCenter, before radius and type are assigned directly.
		setCenter(c);
		m_dRadius = r;
		m_eType = type;
	}

	/**
	 * The copy goes through all three setters, so excuteUpdate runs three times. The copy shares
	 * the source's center CoordZ.
	 */
	protected SpecialShapeZ(SpecialShapeZ obj) {
		super(obj);
		setCenter(obj.getCenter());
		setRadius(obj.getRadius());
		setType(obj.getType());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new SpecialShapeZ(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof SpecialShapeZ))
			return false;
		SpecialShapeZ other = (SpecialShapeZ) obj;
		// obj's center is the receiver, so a null center in obj throws NullPointerException.
		if (!other.getCenter().equals(getCenter())) {
			return false;
		}
		// This is an exact double comparison, so a NaN radius never matches, even against itself.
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

	private CoordZ m_clsCenter;

	public CoordZ getCenter() {
		return m_clsCenter;
	}

	public void setCenter(CoordZ value) {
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
