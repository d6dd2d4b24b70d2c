package vw.source;

import vw.Collection;
import vw.Features;
import vw.FieldDef;

/**
 * vw.source.Vector 는 지도상 벡터인 맵포인트,라인,폴리곤을 포함하여 3차원 맵포인트, 3차원 매쉬업객체, 배경으로 활용되는 WMS지도등
 * 벡터타일의 집합체이다.
 */
public class Vector extends Source {

	/**
	 * Starts with an empty Features collection and editing off. The format and the field
	 * definitions stay null.
	 */
	public Vector() {
		m_clsFeatures = new Features();
		m_bEditable = false;
	}

	/**
	 * Field definitions and features are shared with the source, not copied. A null features value
	 * in the source leaves the copy's features null rather than a fresh collection.
	 */
	protected Vector(Vector vector) {
		super(vector);
		setFormat(vector.getFormat());
		setFieldDefs(vector.getFieldDefs());
		setEditable(vector.getEditable());
		setFeatures(vector.getFeatures());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Vector(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Vector)) {
			return false;
		}
		Vector vector = (Vector) obj;

		// Each object field is compared null-safely, so two nulls count as equal.
		if ((vector.getFormat() != null) ? !vector.getFormat().equals(getFormat()) : (getFormat() != null)) {
			return false;
		}

		if ((vector.getFieldDefs() != null) ? !vector.getFieldDefs().equals(getFieldDefs()) : (getFieldDefs() != null)) {
			return false;
		}

		if ((vector.getFeatures() != null) ? !vector.getFeatures().equals(getFeatures()) : (getFeatures() != null)) {
			return false;
		}

		if ((vector.getEditable() != getEditable())) {
			return false;
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Only the Source part is hashed, and the vector fields only affect equals.
		return super.hashCode();
	}

	/**
	 * 벡터의 형식이다. GeoJSON, WKT 등 벡터형식
	 * 
	 * @uml.property name="m_sFormat"
	 */
	public String getFormat() {
		return m_sFormat;
	}

	/**
	 * 벡터의 형식이다. GeoJSON, WKT 등 벡터형식
	 * 
	 * @uml.property name="m_sFormat"
	 */
	public void setFormat(String str) {
		m_sFormat = str;
	}

	/**
	 * Feature의 속성으로 사용되는 필드정의객체이다.
	 * 
	 * @uml.property name="m_clsFieldDefs"
	 * @uml.associationEnd
	 */
	public Collection<FieldDef> getFieldDefs() {
		return m_clsFieldDefs;
	}

	/**
	 * 벡터의 기초 스키마정보를 등록하는 프로퍼티 박스 역활을 한다.
	 * 
	 * @uml.property name="m_clsFieldDefs"
	 */
	public void setFieldDefs(Collection<FieldDef> fieldDefs) {
		m_clsFieldDefs = fieldDefs;
	}

	/**
	 * vw.source.Vector 의 지리 객체 속성을 Get한다.
	 * 
	 * @uml.property name="m_clsFeatures"
	 * @uml.associationEnd
	 */
	public Features getFeatures() {
		return m_clsFeatures;
	}

	/**
	 * vw.source.Vector 의 지리 객체 속성을 Set한다.
	 * 
	 * @uml.property name="m_clsFeatures"
	 */
	private void setFeatures(Features features) {
		// The old reference is dropped first, so passing null leaves no Features object at all.
		if (m_clsFeatures != null) {
			m_clsFeatures = null;
		}

		if (features != null) {
			m_clsFeatures = features;
		}
	}

	/**
	 * vw.source.Vector 의 편집 여부를 Get한다.
	 * 
	 * @uml.property name="m_bEditable"
	 */
	public boolean getEditable() {
		return m_bEditable;
	}

	/**
	 * vw.source.Vector 의 편집 여부를 Set한다.
	 * 
	 * @uml.property name="m_bEditable"
	 */
	public void setEditable(boolean editable) {
		m_bEditable = editable;
	}

	/**
	 * 벡터의 형식이다. GeoJSON, WKT 등 벡터형식 *
	 * 
	 * @uml.property name="m_sFormat"
	 */
	private String m_sFormat;

	/**
	 * 필드정의객체이다. *
	 * 
	 * @uml.property name="m_clsFieldDefs"
	 * @uml.associationEnd
	 */
	private Collection<FieldDef> m_clsFieldDefs;

	/**
	 * 지리 객체 속성 *
	 * 
	 * @uml.property name="m_clsFeatures"
	 * @uml.associationEnd
	 */
	private Features m_clsFeatures;

	/**
	 * 편집여부 *
	 * 
	 * @uml.property name="m_bEditable"
	 */
	private boolean m_bEditable;

}
