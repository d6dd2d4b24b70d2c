package vw.source;

/**
 * WMS 소스
 */
public class WMS extends Image {
	/**
	 * Raw parameter string exactly as passed to setParams; an empty string is kept as is.
	 */
	private String m_sParams; 
	/**
	 * Normalized form built by setParams: a single leading '&' and no final '&'. It stays null
	 * when the raw string is null or empty.
	 */
	private String m_sRealParam; 
	private String m_sVersion; 
	private String m_sLayers; 
	private String m_sStyles; 
	private boolean m_bTransparent; 
	private String m_sFormat; 
	private int m_iRatio; 
    private Object m_oCapabilities;

	protected WMS() { } 

	/**
	 * WMS 객체를 생성한다.
	 */
	public WMS(String url, String params) {
		super.setUrl(url);
		setParams(params);
		setVersion("1.3.0");
		// Assigned directly; this has the same effect as setTransparent(true). The ratio keeps its
		// default of 0.
		m_bTransparent = true;
		setFormat("png");
	}

	/**
	 * Copy constructor used by clone. setParams rebuilds the normalized form from the raw string
	 * instead of copying it.
	 */
	protected WMS(WMS impl) {
		super(impl);

		setParams(impl.getParams());
		setVersion(impl.getVersion());
		setLayers(impl.getLayers());
		setStyles(impl.getStyles());
		setTransparent(impl.getTransparent());
		setFormat(impl.getFormat());
		setRatio(impl.getRatio());
        setCapabilities(impl.getCapabilities());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {	
		return new WMS(this);
	}

	@Override 
	public boolean equals(Object rhs) {
		// Any WMS subclass passes this check, so it is compared by the WMS fields only.
		if (rhs == null || !(rhs instanceof WMS)) {
			return false;
		}

		WMS obj = (WMS)rhs;
		// The string fields are compared null-safely: two nulls match.
		if ((obj.getParams() != null) ? !obj.getParams().equals(this.getParams()) : this.getParams() != null) {
			return false;
		}
		if ((obj.getVersion() != null) ? !obj.getVersion().equals(this.getVersion()) : this.getVersion() != null) {
			return false;
		}
		if ((obj.getLayers() != null) ? !obj.getLayers().equals(this.getLayers()) : this.getLayers() != null) {
			return false;
		}
		if ((obj.getStyles() != null) ? !obj.getStyles().equals(this.getStyles()) : this.getStyles() != null) {
			return false;
		}
		if ((obj.getFormat() != null) ? !obj.getFormat().equals(this.getFormat()) : this.getFormat() != null) {
			return false;
		}
		if (obj.getRatio() != this.getRatio()) {
			return false;
		}
		if (obj.getTransparent() != this.getTransparent()) {
			return false;
		}

		return super.equals(rhs);
	}

	@Override
	public int hashCode() {
		// Only the parent's state feeds the hash. Values compared only in this class do not change
		// it.
		return super.hashCode();
	}

    /**
     * In this class only the copy constructor calls this.
     */
    private void setCapabilities(Object capabilities) {
          m_oCapabilities = capabilities;
    }
    
    public Object getCapabilities() {
          return m_oCapabilities;
    }

	/**
	 * WMS 파라미터를 반환한다.
	 * @return WMS 파라미터
	 */
	public String getParams() { return m_sParams; }

	/**
	 * WMS 파라미터를 설정한다.
     * @param sParams WMS 파라미터
	 */
	public void setParams(String sParams) { 
		// Both fields are cleared first, so a null argument leaves both null.
		if (m_sParams != null) {
			m_sParams = null;
		}
		if (m_sRealParam != null ) {
			m_sRealParam = null;
		}
		if (sParams != null) {
			m_sParams = sParams; 
			if (sParams.length() > 0) {
				// 앞에 '&'를 붙이고 끝의 '&'는 제거한다.
				if (sParams.substring(0, 1).equals("&") != true) {
					sParams = String.format("&%s", sParams);
				}
				// Only one trailing '&' is dropped. "a=1&b=2&" becomes "&a=1&b=2", "a=1&&" becomes
				// "&a=1&", and "&" becomes "".
				m_sRealParam = (sParams.substring(sParams.length() - 1).equals("&")) ? sParams.substring(0, sParams.length() - 1) : sParams;
			}
		}
	}

	/**
	 * WMS 버전을 반환한다.
	 * @return WMS 버전
	 */
	public String getVersion() { return m_sVersion; }

	/**
	 * WMS 버전을 설정한다. 기본값은 "1.3.0" 이다.
     * @param sVersion WMS 버전
	 */
	public void setVersion(String sVersion) { m_sVersion = sVersion; }

	/**
	 * 레이어를 반환한다.
     * @return 레이어
	 */
	public String getLayers() { return m_sLayers; }

	/**
	 * 레이어를 설정한다.
     * @param sLayers 레이어
	 */
	public void setLayers(String sLayers) { m_sLayers = sLayers; }

	/**
	 * 레이어 스타일을 반환한다.
     * @return 레이어 스타일
	 */
	public String getStyles() { return m_sStyles; }

	/**
	 * 레이어 스타일을 설정한다.
     * @param sStyles 레이어 스타일
	 */
	public void setStyles(String sStyles) { m_sStyles = sStyles; }

	/**
	 * 타일 이미지 투과 유무를 반환한다.
     * @return 타일 이미지 투과 유무
	 */
	public boolean getTransparent() { return m_bTransparent; }

	/**
	 * 타일 이미지 투과 유무를 설정한다. 기본값은 true 이다.
     * @param bTransparent 타일 이미지 투과 유무
	 */
	public void setTransparent(boolean bTransparent) { m_bTransparent = bTransparent; }

	/**
	 * 포멧을 반환한다.
     * @return 포멧
	 */
	public String getFormat() { return m_sFormat; }

	/**
	 * 포멧을 설정한다. 기본값은 "png" 이다.
     * @param sFormat 포멧
	 */
	public void setFormat(String sFormat) { m_sFormat = sFormat; }

	/**
	 * 타일 사이즈를 반환한다.
     * @return 타일 사이즈
	 */
	public int getRatio() { return m_iRatio; }

	/**
	 * 타일 사이즈를 설정한다.
     * @param iRatio 타일 사이즈
	 */
	public void setRatio(int iRatio) { m_iRatio = iRatio; }
}
