package vw;

/**
 * Definition of one attribute field: name, alias, type and length.
 */
public class FieldDef extends vw.Object {
	private String m_sName;
	private String m_sAlias;
	private vw.Enum.FieldType m_eType;
	private int m_iLength;

	/**
	 *  FieldDef - CLASS
		 레이어/폴더의 속성 정보를 정의합니다.
		 
		 vw::Object -> vw::FieldDef
	*/
	protected FieldDef(){
	}
	
	/**
	 * FieldDef - CLASS
	 * 레이어/폴더의 속성 정보를 정의합니다. [ 개발사 API전용 API ]
	 *
	 * @param sName
	 * @param eType
	 */
	public FieldDef(String sName, vw.Enum.FieldType eType) {
		//FieldDef_Create
		setName(sName);
		// Alias stays null and length stays 0 until their setters are called.
		setType(eType);
	}

	/**
	 * Copies all four fields. The Strings and the enum are shared by reference.
	 */
	protected FieldDef(FieldDef source) {
		super(source);
		//FieldDef_Create
		setName(source.getName());
		setAlias(source.getAlias());
		setType(source.getType());
		setLength(source.getLength());
	}

	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException {
		return new FieldDef(this);
	}
	
	@Override
	public boolean equals(java.lang.Object obj) {
		boolean isEqual = false;
		
		if (obj != null && obj instanceof FieldDef) {
			FieldDef cFieldDefs = (FieldDef) obj;
			
			// Name, alias, type and length must all match before the base comparison runs. Name
			// and alias are compared null-safely.
			if ((cFieldDefs.getName() != null) ? !cFieldDefs.getName().equals(getName()) : getName() != null) {
				return false;
			}
			
			if ((cFieldDefs.getAlias() != null) ? !cFieldDefs.getAlias().equals(getAlias()) : getAlias() != null) {
				return false;
			}
			
			// Enum values are compared by identity.
			if (cFieldDefs.getType() != getType()) {
				return false;
			}
			
			if (cFieldDefs.getLength() != getLength()) {
				return false;
			}
			
			return super.equals(obj);
		}
		
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 속성 이름입니다.
	 *
	 * @return String
	 */
	public String getName() {
		return m_sName;
	}

	/**
	 * 속성 이름입니다.	
	 *
	 * @param sValue
	 */
	public void setName(String sValue) {
		m_sName = sValue;
	}

	/**
	 * 속성 한글 이름입니다.
	 *
	 * @return String
	 */
	public String getAlias() {
		return m_sAlias;
	}

	/**
	 * 속성 한글 이름입니다.
	 *
	 * @param sValue
	 */
	public void setAlias(String sValue) {
		m_sAlias = sValue;
	}

	/**
	 * 속성 타입입니다.[지원타입 : vw.Enum.eFieldType]
	 *
	 * @return vw.Enum.FieldType
	 */
	public Enum.FieldType getType() {
		return m_eType;
	}

	/**
	 * 속성 타입입니다.[지원타입 : vw.Enum.eFieldType]
	 *
	 * @param eValue
	 */
	public void setType(Enum.FieldType eValue) {
		m_eType = eValue;
	}

	/**
	 * 속성 값의 길이입니다.
	 *
	 * @return int
	 */
	public int getLength() {
		return m_iLength;
	}

	/**
	 * 속성 값의 길이입니다.
	 *
	 * @param iValue
	 */
	public void setLength(int iValue) {
		m_iLength = iValue;
	}
}
