/*
 * A flat line string that keeps its coordinates in a collection. Building it from a list or
 * replacing the points runs the geometry's update callback. Its length is the distance stored on
 * the geometry, not measured from the points.
 */
package vw.geom;

import java.util.ArrayList;

import vw.Collection;
import vw.Coord;

public class LineStringXY extends PointGroupXY {
	private Collection<Coord>       m_clsPoints;       //	Array of coordinates.

	public LineStringXY() {
	}
	
	public LineStringXY(ArrayList<Coord> coordinates) {
		m_clsPoints = new Collection<Coord>(coordinates);
		super.excuteUpdate();
	}
	
	protected LineStringXY(LineStringXY clone) {
		super(clone);

		// The copy gets the source's own collection, so both objects share it.
		this.setPoints(clone.getPoints());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new LineStringXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof LineStringXY)) return false;		
		LineStringXY instance = (LineStringXY)obj;

		if(instance.getPoints() == null) {
			if(getPoints() != null) return false;
		}else {
			if(!instance.getPoints().equals(getPoints())) return false;
		}

		return super.equals(obj);
	}
	
    @Override
    public int hashCode() {
        return super.hashCode();
    }

	public Collection<Coord> getPoints() {
		return m_clsPoints;
	}

	/**
	 * Ends with the argument stored, null included, and runs the callback on every call.
	 */
	public void setPoints(Collection<Coord> points) {
		if(this.m_clsPoints != null) this.m_clsPoints = null;		
		if(points != null) this.m_clsPoints = points;
		super.excuteUpdate();
	}
	
	/**
	 * Returns the distance last set through the geometry's info listener; it is 0 until then.
	 */
	public double getLength() {
		return super.getDistance();
	}
}
