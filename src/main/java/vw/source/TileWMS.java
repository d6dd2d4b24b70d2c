package vw.source;

/**
 * vw.source.TileWMS 는 WMS서비스를 가리킨다.
 */

public class TileWMS extends TileImage {

	protected TileWMS() {
	}

	/**
	 * Defaults are WMS version 1.3.0, transparent, png and a gutter of 0. Layers and styles stay
	 * null until set.
	 */
	public TileWMS(String url, String params) {
		super.setUrl(url);
		setParams(params);
		setVersion("1.3.0");
		m_bTransparent = true;
		setFormat("png");
		m_iGutter = 0;
	}

	/**
	 * The copy goes through the setters, so setParams rebuilds m_sRealParam from the copied
	 * params. The capabilities object is shared, not duplicated.
	 */
	protected TileWMS(TileWMS tileWMS) {
		super(tileWMS);
		setParams(tileWMS.m_sParams);
		setVersion(tileWMS.m_sVersion);
		setLayers(tileWMS.m_sLayers);
		setStyles(tileWMS.m_sStyles);
		setTransparent(tileWMS.m_bTransparent);
		setFormat(tileWMS.m_sFormat);
		setCapabilities(tileWMS.m_oCapabilities);
		setGutter(tileWMS.m_iGutter);
		setVDomain(tileWMS.m_sVDomain);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new TileWMS(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof TileWMS)) {
			return false;
		}
		// Capabilities and VDomain do not take part in equality. Strings are compared null-safely.
		TileWMS tileWMS = (TileWMS) obj;
		if ((tileWMS.getParams() != null) ? !tileWMS.getParams().equals(m_sParams) : m_sParams != null) {
			return false;
		}
		if ((tileWMS.getVersion() != null) ? !tileWMS.getVersion().equals(m_sVersion) : m_sVersion != null) {
			return false;
		}
		if ((tileWMS.getLayers() != null) ? !tileWMS.getLayers().equals(m_sLayers) : m_sLayers != null) {
			return false;
		}
		if ((tileWMS.getStyles() != null) ? !tileWMS.getStyles().equals(m_sStyles) : m_sStyles != null) {
			return false;
		}
		if ((tileWMS.getFormat() != null) ? !tileWMS.getFormat().equals(m_sFormat) : m_sFormat != null) {
			return false;
		}
		if (tileWMS.getGutter() != m_iGutter) {
			return false;
		}
		if (tileWMS.getTransparent() != m_bTransparent) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 색인용 도메인명 *
	 * 
	 * @uml.property name="m_sVDomain"
	 */
	public String getVDomain() {
		return m_sVDomain;
	}

	/**
	 * 색인용 도메인명 *
	 * 
	 * @uml.property name="m_sVDomain"
	 */
	public void setVDomain(String vDomain) {
		m_sVDomain = vDomain;
	}

	/**
	 * vw.source.TileWMS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 예) crs=EPSG:4326
	 * 
	 * @uml.property name="m_sParams"
	 */
	public String getParams() {
		return m_sParams;
	}

	/**
	 * vw.source.TileWMS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 예) crs=EPSG:4326
	 * 
	 * @uml.property name="m_sParams"
	 */
	public void setParams(String params) {
		// Both stored forms are cleared first, so a null params leaves both null.
		if (m_sParams != null) {
			m_sParams = null;
		}

		if (m_sRealParam != null) {
			m_sRealParam = null;
		}

		if (params == null) {
			return;
		}

		// m_sParams keeps the value as given, while m_sRealParam holds the form built below. An
		// empty string leaves m_sRealParam null.
		m_sParams = params;

		if (params.length() > 0) {
			// The & is prepended unless params already begins with one.
			if (params.substring(0, 1).equals("&") == false) {
				params = String.format("&%s", params);

			}

			// One trailing & is dropped, so "crs=EPSG:4326&" becomes "&crs=EPSG:4326".
			m_sRealParam = params.substring(params.length() - 1).equals("&") ? params.substring(0, params.length() - 1)
					: params;
		}
	}

	/**
	 * vw.source.TileWMS 버전을 지정
	 * 
	 * @uml.property name="m_sVersion"
	 */
	public String getVersion() {
		return m_sVersion;
	}

	/**
	 * vw.source.TileWMS 버전을 지정
	 * 
	 * @uml.property name="m_sVersion"
	 */
	public void setVersion(String version) {
		m_sVersion = version;
	}

	/**
	 * vw.source.TileWMS 레이어명을 지정 복수인 경우 OGE:check_point,OGE:map_scale 형태로 지정 매우 중요한 소스구성 속성이다
	 * 
	 * @uml.property name="m_sLayers"
	 */
	public String getLayers() {
		return m_sLayers;
	}

	/**
	 * vw.source.TileWMS 레이어명을 지정 복수인 경우 OGE:check_point,OGE:map_scale 형태로 지정 매우 중요한 소스구성 속성이다
	 * 
	 * @uml.property name="m_sLayers"
	 */
	public void setLayers(String layers) {
		m_sLayers = layers;
	}

	/**
	 * vw.source.TileWMS 레이어 별 출력스타일 명을 지정 복수인 경우 레이어명과 같은 수의 스타일명을 콤마로 구분해 작성한다 단, 스타일
	 * 지정에 대한 무용을 원하지않는 경우 빈 값을 기입한다.
	 * 
	 * @uml.property name="m_sStyles"
	 */
	public String getStyles() {
		return m_sStyles;
	}

	/**
	 * vw.source.TileWMS 레이어 별 출력스타일 명을 지정 복수인 경우 레이어명과 같은 수의 스타일명을 콤마로 구분해 작성한다 단, 스타일
	 * 지정에 대한 무용을 원하지않는 경우 빈 값을 기입한다.
	 * 
	 * @uml.property name="m_sStyles"
	 */
	public void setStyles(String styles) {
		m_sStyles = styles;
	}

	/**
	 * vw.source.TileWMS transparent 속성을 활용할지를 결정한다. jpeg 타입에서는 transparent가 작동하지 않는다
	 * 
	 * @uml.property name="m_bTransparent"
	 */
	public boolean getTransparent() {
		return m_bTransparent;
	}

	/**
	 * vw.source.TileWMS transparent 속성을 활용할지를 결정한다. jpeg 타입에서는 transparent가 작동하지 않는다
	 * 
	 * @uml.property name="m_bTransparent"
	 */
	public void setTransparent(boolean transparent) {
		m_bTransparent = transparent;
	}

	/**
	 * vw.source.TileWMS 이미지 타일의 포맷 jpeg,png,gif 등의 인터넷용 표준이미지를 표기한다.
	 * 
	 * @uml.property name="m_sFormat"
	 */
	public String getFormat() {
		return m_sFormat;
	}

	/**
	 * vw.source.TileWMS 이미지 타일의 포맷 jpeg,png,gif 등의 인터넷용 표준이미지를 표기한다.
	 * 
	 * @uml.property name="m_sFormat"
	 */
	public void setFormat(String format) {
		m_sFormat = format;
	}

	/**
	 * vw.source.TileWMS 레이블의 끊김을 방지하기위해 타일의 가장자리의 여백을 레이어별 픽셀값으로 부여한다.
	 * 
	 * @uml.property name="m_iGutter"
	 */
	public int getGutter() {
		return m_iGutter;
	}

	/**
	 * vw.source.TileWMS 레이블의 끊김을 방지하기위해 타일의 가장자리의 여백을 레이어별 픽셀값으로 부여한다.
	 * 
	 * @uml.property name="m_iGutter"
	 */
	public void setGutter(int gutter) {
		m_iGutter = gutter;
	}

	/**
	 * vw.source.TileWMS GetCapabilities 문서로 획득된 객체
	 * 
	 * @uml.property name="m_oCapabilities"
	 */
	private void setCapabilities(Object capabilities) {
		m_oCapabilities = capabilities;
	}

	public Object getCapabilities() {
		return m_oCapabilities;
	}

	/**
	 * 색인용 도메인명 *
	 * 
	 * @uml.property name="m_sVDomain"
	 */
	private String m_sVDomain;

	/**
	 * GetCapabilities 문서로 획득된 객체 *
	 * 
	 * @uml.property name="m_oCapabilities"
	 */
	private Object m_oCapabilities;

	/**
	 * 이미지 타일의 포맷 *
	 * 
	 * @uml.property name="m_sFormat"
	 */
	private String m_sFormat;

	/**
	 * 레이블의 끊김을 방지하기위해 타일의 가장자리의 여백을 레이어별 픽셀값으로 부여한다 *
	 * 
	 * @uml.property name="m_iGutter"
	 */
	private int m_iGutter;

	/**
	 * vw.source.TileWMS transparent 속성을 활용할지를 결정한다 *
	 * 
	 * @uml.property name="m_bTransparent"
	 */
	private boolean m_bTransparent;

	/**
	 * vw.source.TileWMS 레이어 별 출력스타일 명을 지정 *
	 * 
	 * @uml.property name="m_sStyles"
	 */
	private String m_sStyles;

	/**
	 * vw.source.TileWMS 레이어명을 지정 *
	 * 
	 * @uml.property name="m_sLayers"
	 */
	private String m_sLayers;

	/**
	 * vw.source.TileWMS 버전을 지정 *
	 * 
	 * @uml.property name="m_sVersion"
	 */
	private String m_sVersion;

	/**
	 * vw.source.TileWMS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 *
	 * 
	 * @uml.property name="m_sRealParam"
	 */
	private String m_sRealParam;

	/**
	 * vw.source.TileWMS 배경레이어로 자주 사용되는 WMS 타일서버에서의 활용되는 param을 지정 *
	 * 
	 * @uml.property name="m_sParams"
	 */
	private String m_sParams;

}
