package vw.source;

import com.evrevik.internal.InternalWFS;

/**
 * vw.source.WFS GeoServer에 의해 생성된 WFS서비스를 가리킨다. 즉, 백터데이터를 제공하는 서비스를 말한다. 상속은
 * vw^source^vector를 따른다
 */
public class WFS extends Vector {

	/**
	 * Each constructor stores a new listener in the static InternalWFS.event, so the most recently
	 * built WFS supplies it. The listener reads m_sRealParam from the WFS it is given, not from
	 * its owner.
	 */
	protected WFS() {
		internalEvent = new InternalWFS.InternalWFSListener() {

			@Override
			public String realParam(WFS wfs) {
				return wfs.m_sRealParam;
			}

		};
		m_iType = 0;

		InternalWFS.event = internalEvent;
	}

	/**
	 * Defaults are version 1.3.0, output format xml and type 0. Params go through setParams, so
	 * m_sRealParam is derived from them.
	 */
	public WFS(String url, String params) {
		internalEvent = new InternalWFS.InternalWFSListener() {

			@Override
			public String realParam(WFS wfs) {
				return wfs.m_sRealParam;
			}

		};
		m_iType = 0;

		super.setUrl(url);
		setParams(params);
		setVersion("1.3.0");
		setOutputFormat("xml");

		InternalWFS.event = internalEvent;
	}

	/**
	 * Fields are assigned directly rather than through setParams. The listener registered is the
	 * source's, not the one built just above.
	 */
	protected WFS(WFS wfs) {
		super(wfs);
		internalEvent = new InternalWFS.InternalWFSListener() {

			@Override
			public String realParam(WFS wfs) {
				return wfs.m_sRealParam;
			}

		};
		m_sParams = wfs.m_sParams;
		m_sRealParam = wfs.m_sRealParam;
		m_sVersion = wfs.m_sVersion;
		m_sTypeName = wfs.m_sTypeName;
		m_iMaxFeatures = wfs.m_iMaxFeatures;
		m_sOutputFormat = wfs.m_sOutputFormat;
		vdomain = wfs.vdomain;
		m_iType = wfs.m_iType;

		InternalWFS.event = wfs.internalEvent;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new WFS(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof WFS)) {
			return false;
		}
		WFS wfs = (WFS) obj;

		// Params are compared only when the other WFS has them, so a null there is ignored.
		if (wfs.getParams() != null && !wfs.getParams().equals(getParams())) {
			return false;
		}

		if ((wfs.getVersion() != null) ? !wfs.getVersion().equals(getVersion()) : (getVersion() != null)) {
			return false;
		}

		if ((wfs.getTypeName() != null) ? !wfs.getTypeName().equals(getTypeName()) : (getTypeName() != null)) {
			return false;
		}

		if ((wfs.getOutputFormat() != null) ? !wfs.getOutputFormat().equals(getOutputFormat()) : (getOutputFormat() != null)) {
			return false;
		}

		if (wfs.getMaxFeatures() != getMaxFeatures()) {
			return false;
		}

		if (wfs.m_iType != m_iType) {
			return false;
		}

		return super.equals(obj);
	}

	/**
	 * vw.source.WFS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 예) crs=EPSG:4326
	 * 
	 * @uml.property name="m_sParams"
	 */
	public String getParams() {
		return m_sParams;
	}

	/**
	 * vw.source.WFS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 예) crs=EPSG:4326
	 * 
	 * @uml.property name="m_sParams"
	 */
	public void setParams(String params) {
		// Both forms are cleared first. A null params leaves both null, and an empty params leaves
		// m_sRealParam null.
		if (m_sParams != null) {
			m_sParams = null;
		}

		if (m_sRealParam != null) {
			m_sRealParam = null;
		}

		if (params == null) {
			return;
		}

		m_sParams = params;

		if (params.length() > 0) {

			// An & is prepended only when params is exactly "&". For example, "typeName=a&"
			// becomes "typeName=a" below.
			if (params.substring(0).equals("&")) {
				params = String.format("&%s", params);
			}

			m_sRealParam = params.substring(params.length() - 1).equals("&") ? params.substring(0, params.length() - 1)
					: params;
		}
	}

	/**
	 * WFS 버전을 지정 **
	 * 
	 * @uml.property name="m_sVersion"
	 */
	public String getVersion() {
		return m_sVersion;
	}

	/**
	 * WFS 버전을 지정 **
	 * 
	 * @uml.property name="m_sVersion"
	 */
	public void setVersion(String version) {
		m_sVersion = version;
	}

	/**
	 * vw.source.WFS 레이어명을 지정 복수인 경우,로 구분해 작성한다 매우 중요한 소스구성 속성이다 예)
	 * vectest:ecd035k_epsg,ecd035k_epsg1 **
	 * 
	 * @uml.property name="m_sTypeName"
	 */
	public String getTypeName() {
		return m_sTypeName;
	}

	/**
	 * vw.source.WFS 레이어명을 지정 복수인 경우,로 구분해 작성한다 매우 중요한 소스구성 속성이다 예)
	 * vectest:ecd035k_epsg,ecd035k_epsg1 **
	 * 
	 * @uml.property name="m_sTypeName"
	 */
	public void setTypeName(String typeName) {
		m_sTypeName = typeName;
	}

	/**
	 * vw.source.WFS 필터 등을 등해 불러 들이는 데이터의 수를 여기서 조정할 수 있다. **
	 * 
	 * @uml.property name="m_iMaxFeatures"
	 */
	public int getMaxFeatures() {
		return m_iMaxFeatures;
	}

	/**
	 * vw.source.WFS 필터 등을 등해 불러 들이는 데이터의 수를 여기서 조정할 수 있다. **
	 * 
	 * @uml.property name="m_iMaxFeatures"
	 */
	public void setMaxFeatures(int m_iMaxFeatures) {
		this.m_iMaxFeatures = m_iMaxFeatures;
	}

	/**
	 * vw.source.WFS 출력 포맷을 지정 **
	 * 
	 * @uml.property name="m_sOutputFormat"
	 */
	public String getOutputFormat() {
		return m_sOutputFormat;
	}

	/**
	 * vw.source.WFS 출력 포맷을 지정 **
	 * 
	 * @uml.property name="m_sOutputFormat"
	 */
	public void setOutputFormat(String format) {
		m_sOutputFormat = format;
	}

	/**
	 * vw.source.WFS 레이어 타입 0 : 라인데이터, 1 : 포인트 데이터, 2: 폴리곤 데이터 **
	 * 
	 * @uml.property name="m_iType"
	 */
	public int getType() {
		return m_iType;
	}

	/**
	 * vw.source.WFS 레이어 타입 0 : 라인데이터, 1 : 포인트 데이터, 2: 폴리곤 데이터 **
	 * 
	 * @uml.property name="m_iType"
	 */
	public void setType(int type) {
		m_iType = type;
	}

	/**
	 * Each constructor replaces this with a new listener.
	 */
	InternalWFS.InternalWFSListener internalEvent;

	/**
	 * 레이어 타입 0 : 라인데이터, 1 : 포인트 데이터, 2: 폴리곤 데이터
	 * 
	 * @uml.property name="m_iType"
	 */
	private int m_iType;

	/**
	 * vw.source.WFS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 *
	 * 
	 * @uml.property name="m_sParams"
	 */
	private String m_sParams;

	/**
	 * vw.source.WFS 버전을 지정 *
	 * 
	 * @uml.property name="m_sVersion"
	 */
	private String m_sVersion;

	/**
	 * vw.source.WFS 레이어명을 지정 *
	 * 
	 * @uml.property name="m_sTypeName"
	 */
	private String m_sTypeName;

	/**
	 * vw.source.WFS 필터 등을 등해 불러 들이는 데이터의 수를 여기서 조정할 수 있다. *
	 * 
	 * @uml.property name="m_iMaxFeatures"
	 */
	private int m_iMaxFeatures;

	/**
	 * vw.source.WFS 출력 포맷을 지정 *
	 * 
	 * @uml.property name="m_sOutputFormat"
	 */
	private String m_sOutputFormat;

	private String vdomain;

	/**
	 * vw.source.WFS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 *
	 * 
	 * @uml.property name="m_sRealParam"
	 */
	private String m_sRealParam;
}
