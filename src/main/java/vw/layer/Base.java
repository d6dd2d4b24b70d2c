/*
 * Holds the settings every map layer shares (names, zoom range, opacity, selectability, elevation,
 * visibility) and mirrors some of them into the native engine once the layer exists there. Each
 * instance gets a generated real name that the engine knows it by, separate from its display name
 * and alias. A created flag, set by create() and cleared by delLayer(), decides whether the zoom,
 * selectable and visible setters also call the engine. A listener object exposes the protected
 * name lookups through a static hook.
 */
package vw.layer;

import com.evrevik.internal.InternalBase;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

public class Base extends vw.Object {

	private int m_iMinZoom;
	private int m_iMaxZoom;
	private float m_fOpacity;
	private boolean m_bSelectable;
	private double m_dElevation;
	
	private String m_sName;
	private String m_sAlias;
	private vw.Enum.ElevationBaseType m_eElevationBase;
	private boolean m_bVisible;

	private String m_sRealName;
	private boolean m_bIsCreate;

	public Base() {

		m_iMinZoom = 0;
		m_iMaxZoom = 16;
		m_bSelectable = false;
		m_eElevationBase = vw.Enum.ElevationBaseType.TERRAIN;
		m_bVisible = true;
		m_bIsCreate = false;
		setRealName(InternalMap.getInstance().randomLayerName());
		
		// The internalEvent field initializer has already run, so the hook gets a non-null
		// listener; each new instance replaces the one registered before it.
		InternalBase.event = internalEvent;
	}
	
	/**
	 * Name is set before alias so that a null alias falls back to the copied name. The copy keeps
	 * oClone's real name and creation state, so it drives the same native layer. The listener
	 * object is shared with oClone rather than recreated.
	 */
	protected Base(Base oClone)
	{
		super(oClone);
		this.setName(oClone.getName());
		this.setAlias(oClone.getAlias());
		m_iMinZoom = oClone.m_iMinZoom;
		m_iMaxZoom = oClone.m_iMaxZoom;
		m_fOpacity = oClone.m_fOpacity;
		m_bSelectable = oClone.m_bSelectable;
		m_dElevation = oClone.m_dElevation;
		m_eElevationBase = oClone.m_eElevationBase;
		m_bVisible = oClone.m_bVisible;
		setRealName(oClone.m_sRealName);
		this.setCreateState(oClone.m_bIsCreate);
		this.internalEvent = oClone.internalEvent;
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new Base(this);
	}
	
	/**
	 * The real name and created flag are not compared here, only names, alias and the stored
	 * settings.
	 */
	@Override
	public boolean equals(Object obj) {
		if(null == obj)	return false;
		if(!(obj instanceof Base))	return false;
		vw.layer.Base op = (vw.layer.Base)obj;
		
		if(null!=this.getName()) {
			if(!this.getName().equals(op.getName()))	return false;
		}else {
			if(null != op.getName())	return false;
		}
		if(null!=this.getAlias()) {
			if(!this.getAlias().equals(op.getAlias()))	return false;
		}else {
			if(null!=op.getAlias())	return false;
		}
		if(getMinZoom() != op.getMinZoom())	return false;
		if(getMaxZoom() != op.getMaxZoom())	return false;
		if(getOpacity() != op.getOpacity())	return false;
		if(getSelectable() != op.getSelectable())	return false;
		if(getElevation() != op.getElevation())	return false;
		if(getElevationBase() != op.getElevationBase())	return false;
		if(getVisible() != op.getVisible())	return false;

		return super.equals(obj);
	}

	public String getName() {
		return m_sName;
	}

	/**
	 * Any earlier name is cleared first, so passing null leaves no name rather than keeping the
	 * old one.
	 */
	public void setName(String value) {
		if (m_sName != null)
			m_sName = null;

		if (value != null)
			m_sName = value;
	}

	public String getAlias() {
		return m_sAlias;
	}

	/**
	 * With null the alias takes the current name, so set the name first; later name changes do not
	 * follow.
	 */
	public void setAlias(String value) {
		if (value != null)
			m_sAlias = value;
		else
			m_sAlias = m_sName;
	}

	public int getMinZoom() {
		return m_iMinZoom;
	}

	/**
	 * The engine call resends visibility with the full zoom range, so the other bound comes from
	 * the stored field: min 3 with stored max 15 sends 3..15.
	 */
	public void setMinZoom(int value) {
		m_iMinZoom = value;

		if(true == m_bIsCreate && null != m_sRealName)
		{
			XDWORLDAPI.XDESetLayerVisible(m_sRealName, m_bVisible, value, m_iMaxZoom);
		}
	}

	public int getMaxZoom() {
		return m_iMaxZoom;
	}

	public void setMaxZoom(int value) {
		m_iMaxZoom = value;

		if(true == m_bIsCreate && null != m_sRealName)
		{
			XDWORLDAPI.XDESetLayerVisible(m_sRealName, m_bVisible, m_iMinZoom, value);
		}
	}

	public float getOpacity() {
		return m_fOpacity;
	}

	/**
	 * Opacity, elevation and elevation base are only stored; nothing in this class passes them to
	 * the engine.
	 */
	public void setOpacity(float value) {
		m_fOpacity = value;
	}

	public boolean getSelectable() {
		return m_bSelectable;
	}

	public void setSelectable(boolean value) {
		m_bSelectable = value;
		if(true == m_bIsCreate && null != m_sRealName)
		{
			XDWORLDAPI.XDESetLayerSelectable(m_sRealName, value);
		}
	}

	public double getElevation() {
		return m_dElevation;
	}
	
	public void setElevation(double value) {
		m_dElevation = value;
	}
	
	public vw.Enum.ElevationBaseType getElevationBase() {
		return m_eElevationBase;
	}

	public void setElevationBase(vw.Enum.ElevationBaseType value) {
		m_eElevationBase = value;
	}

	public boolean getVisible() {
		return m_bVisible;
	}

	public void setVisible(boolean value) {
		m_bVisible = value;
		if(true == m_bIsCreate && null != m_sRealName)
		{
			XDWORLDAPI.XDESetLayerVisible(m_sRealName, value);
		}
	}
	
	protected boolean isCreated() {
		return m_bIsCreate;
	}

	protected void create() {
		m_bIsCreate = true;
	}

	protected void isModelCreate() {
		m_bIsCreate = true;
	}

	/**
	 * The flag is cleared before the engine calls, so a second call does nothing; names containing
	 * "layer" are deleted without first being hidden.
	 */
	protected void delLayer() {
		System.gc();
		if (true == m_bIsCreate) {
			if (null != m_sRealName) {
				m_bIsCreate = false;
				System.out.println("Base is DelLayer : " + m_sRealName);
				
				if (!m_sRealName.contains("layer"))
				{
					XDWORLDAPI.XDESetLayerVisible(m_sRealName, false);
				}
				XDWORLDAPI.XDEDeleteLayer(m_sRealName);
			}
		}
	}

	protected void setCreateState(boolean value) {
		m_bIsCreate = value;
	}

	/**
	 * As with setName, null clears the real name, after which the engine-facing setters and
	 * delLayer skip their native calls.
	 */
	protected void setRealName(String value) {
		if (null != m_sRealName)
			m_sRealName = null;

		if (null != value)
			m_sRealName = value;
	}

	protected String realName() {
		return m_sRealName;
	}
	/**
	 * Matches either the display name or the real name; a null name never matches.
	 */
	protected boolean compareName(String name) {
		if(null!=name) {
			if(name.equals(this.m_sName))	return true;
			if(name.equals(this.m_sRealName))	return true;
		}
		return false;
	}
	
	InternalBase.InternalBaseListener internalEvent = new InternalBase.InternalBaseListener() {
		@Override
		public String realName(Base base) {
			return base.realName();
		}
		
		@Override
		public boolean compareName(SourcedLayer base,String name) {
			return base.compareName(name);
		}
	};
}
