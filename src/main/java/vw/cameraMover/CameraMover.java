/*
 * Holds the two settings of a camera move: an animation duration that starts at 500 and an easing
 * that starts at INOUT. The copy constructor copies both through the setters, and clone uses it;
 * equals compares both settings before deferring to the superclass.
 */
package vw.cameraMover;

import vw.Enum.Easing;

public class CameraMover extends vw.Object {
	private int                m_iDuration;                 //	Animation duration.
	private Easing             m_eEasing;                   //	Easing type.

	protected CameraMover() {
		m_iDuration = 500;
		m_eEasing   = Easing.INOUT;
	}
	
	protected CameraMover(CameraMover clone) {
		super(clone);

		this.setDuration(clone.getDuration());
		this.setEasing(clone.getEasing());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new CameraMover(this);
	}
	
	/**
	 * Any subclass instance passes the instanceof test, so this check compares only the duration
	 * and the easing (by reference) plus whatever the superclass compares.
	 */
	public boolean equals(Object obj){	
		if(obj == null) return false; 
		if(!(obj instanceof CameraMover)) return false;		
		CameraMover instance = (CameraMover)obj;
		
		if(instance.getDuration() != getDuration()) return false;
		if(instance.getEasing() != getEasing()) return false;

		return super.equals(obj);
	}
	
	public int getDuration() {
		return m_iDuration;
	}

	public void setDuration(int duration) {
		this.m_iDuration = duration;
	}

	public Easing getEasing() {
		return m_eEasing;
	}

	public void setEasing(Easing easing) {
		this.m_eEasing = easing;
	}

}
