/*
 * A flat ring of coordinates kept in a collection. Supplying or replacing the points runs the
 * update callback. Area and length are the values held on the geometry, not computed here.
 * Geometry.addRings reads these points and fans triangles from the first one.
 */
package vw.geom;

import java.util.ArrayList;

import vw.Collection;
import vw.Coord;

public class LinearRingXY extends PointGroupXY {
	private Collection<Coord>    m_clsPoints;

	public LinearRingXY() {
	}
	
	public LinearRingXY(ArrayList<Coord> coordinates) {
		m_clsPoints = new Collection<Coord>(coordinates);
		super.excuteUpdate();
	}
	
	protected LinearRingXY(LinearRingXY clone) {
		super(clone);

		// The copy gets the source's own collection instead of one of its own.
		this.setPoints(clone.getPoints());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new LinearRingXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof LinearRingXY)) return false;		
		LinearRingXY instance = (LinearRingXY)obj;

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
     * Makes the geometry's protected area public; it stays 0 until the info listener sets it.
     */
    public double getArea() {
    	return super.getArea();
    }
	
	public double getLength() {
		return super.getDistance();
	}
}
