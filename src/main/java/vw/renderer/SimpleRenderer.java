/*
 * Renderer that carries one StyleGroup: a new instance starts with a fresh group, which the
 * registered InternalStyleGroup.event hook may configure, and copies made by clone share the
 * source's group.
 */
package vw.renderer;

import com.evrevik.internal.InternalStyleGroup;

import vw.style.StyleGroup;

public class SimpleRenderer extends Renderer {
	public SimpleRenderer() {
		m_clsStyle = new StyleGroup();
		// The hook is called only when one is registered; otherwise the group keeps its default
		// state.
		if (InternalStyleGroup.event != null) {
			InternalStyleGroup.event.configBaseStyle(m_clsStyle);
		}
	}
	
	protected SimpleRenderer(SimpleRenderer simpleRenderer) {
		super(simpleRenderer);
		// Assigns the same StyleGroup reference, so later edits to the copy's style also show up
		// in the original.
		setStyle(simpleRenderer.getStyle());
	}	
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new SimpleRenderer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof SimpleRenderer)) {
			return false;
		}
		
		SimpleRenderer simpleRenderer = (SimpleRenderer)obj;
		if ((simpleRenderer.getStyle() != null) ? !simpleRenderer.getStyle().equals(getStyle()) : (getStyle() != null)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 스타일 객체의 값을 Get한다.
	 * @uml.property  name="m_clsStyle"
	 * @uml.associationEnd  
	 */
	public StyleGroup getStyle() {
		return m_clsStyle;
	}

	/**
	 * 스타일 객체의 값을 Set한다.
	 * @uml.property  name="m_clsStyle"
	 */
	public void setStyle(StyleGroup style) {
		m_clsStyle = style;
	}

	/**
	 * 스타일 객체
	 * @uml.property  name="m_clsStyle"
	 * @uml.associationEnd  
	 */
	private StyleGroup m_clsStyle;


}
