/*
 * A multi point of three-dimensional points whose constructor adds them, in order, to the
 * collection its parent creates; a null list leaves it empty.
 */
package vw.geom;

import java.util.ArrayList;

public class MultiPointZ extends MultiGeometryZ {
	protected MultiPointZ() {		
	}
	
	public MultiPointZ(ArrayList<PointZ> geometries) {
		if(geometries != null){
			for(int i=0; i< geometries.size(); i++){
				PointZ point = geometries.get(i);
				this.getGeometries().add(point);
			}
		}
	}
	
	protected MultiPointZ(MultiPointZ clone) {
		super(clone);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiPointZ(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		// The other object must also be a MultiPointZ before the parent compares the collections.
		if(!(obj instanceof MultiPointZ)) return false;		

		return super.equals(obj);
	}
}
