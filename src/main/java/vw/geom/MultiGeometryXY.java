package vw.geom;

import vw.Collection;

public class MultiGeometryXY extends PointGroupXY {
	boolean bIsRegister = false;
	private Collection<PointGroupXY>       m_clsGeometries;
	
	protected MultiGeometryXY() {
		// Subclass constructors add to this collection, so it must exist first.
		m_clsGeometries = new Collection<PointGroupXY>();
	}
	
	protected MultiGeometryXY(MultiGeometryXY clone) {
		super(clone);

		// The no-argument constructor does not run here, so the copy gets its own collection of the
		// source's geometries.
		this.setGeometries(clone.m_clsGeometries == null ? null : new Collection<PointGroupXY>(new java.util.ArrayList<Object>(clone.m_clsGeometries.getArray())));
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiGeometryXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof MultiGeometryXY)) return false;		
		MultiGeometryXY instance = (MultiGeometryXY)obj;

		if(instance.getGeometries() == null) {
			if(this.getGeometries() != null) return false;
		}else {
			if(!instance.getGeometries().equals(this.getGeometries())) return false;
		}

		return super.equals(obj);
	}
	
	public Collection<PointGroupXY> getGeometries(){
		return m_clsGeometries;
	}
	
	public void setGeometries(Collection<PointGroupXY> geometries){
		Collection<PointGroupXY> oldCollection =  this.m_clsGeometries;
		if(oldCollection != null) {
			// The previous collection is left as it is for any other holder of it.
			this.m_clsGeometries = null;			
		}
		
		if(geometries != null) this.m_clsGeometries = geometries;	
	}
}
