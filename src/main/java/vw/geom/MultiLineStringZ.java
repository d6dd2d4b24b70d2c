/*
 * A multi line string of three-dimensional lines whose collection comes from the parent's
 * no-argument constructor. A point along the lines is found by walking them in order, using
 * great-circle metres plus the z difference.
 */
package vw.geom;

import java.util.ArrayList;

import vw.CoordZ;

public class MultiLineStringZ extends MultiGeometryZ {
	protected MultiLineStringZ() {		
	}
	
	/**
	 * A null list leaves the collection empty; lines are added in list order, the order that the
	 * walk follows.
	 */
	public MultiLineStringZ(ArrayList<LineStringZ> geometries) {
		if(geometries != null){
			for(int i=0; i< geometries.size(); i++){
				LineStringZ lineString = geometries.get(i);
				this.getGeometries().add(lineString);
			}
		}
	}
	
	protected MultiLineStringZ(MultiLineStringZ clone) {
		super(clone);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiLineStringZ(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof MultiLineStringZ)) return false;		

		return super.equals(obj);
	}
	
	/**
	 * For example, lines of 300 m and 100 m with distance 0.5 and absoluteValue false give 200 m,
	 * two thirds of the way along the first line. The z value is interpolated too, and the last
	 * point comes back past the end.
	 */
	public CoordZ getPointByDistance(double distance, boolean absoluteValue){
		// With absoluteValue false the distance is a share of the total length.
		double[] p = walk(getGeometries(), absoluteValue ? distance : distance * walk(getGeometries(), Double.POSITIVE_INFINITY)[3]);
		
		return new CoordZ(p[0], p[1], p[2]);
	}
	
	/**
	 * This is the stored distance, not the walked total.
	 */
	public double getLength() {
		return super.getDistance();
	}
}
