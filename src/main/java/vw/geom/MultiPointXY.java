/*
 * A flat multi point whose constructor adds the given points, in order, to the collection its
 * parent creates; a null list leaves that collection empty.
 */
package vw.geom;

import java.util.ArrayList;

public class MultiPointXY extends MultiGeometryXY {
	protected MultiPointXY() {		
	}
	
	public MultiPointXY(ArrayList<PointXY> geometries) {
		if(geometries != null){
			for(int i=0; i< geometries.size(); i++){
				PointXY point = geometries.get(i);
				this.getGeometries().add(point);
			}
		}
	}
	
	protected MultiPointXY(MultiPointXY clone) {
		super(clone);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiPointXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		// The other object must also be a MultiPointXY before the parent compares the collections.
		if(!(obj instanceof MultiPointXY)) return false;		

		return super.equals(obj);
	}
}
