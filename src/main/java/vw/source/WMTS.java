package vw.source;

/**
 * WMTS 소스
 */
public class WMTS extends TileImage {
    private String m_sParams;// WMTS 파라미터
    private String m_sVersion;// WMTS 버전
    private String m_sLayer;// 레이어
    private String m_sStyle;// 레이어 스타일
    private String m_sFormat;// 포멧
    private String m_sMatrixSet;// MatrixSet
    private String m_sRequestEncoding;// 서버 방식: "KVP"
    private Object m_oDemension;// 시간 정보 (기본 null 값)
    private Object m_oCapabilities;

    /**
     * WMTS 객체를 생성한다.
     */
    public WMTS() {
        // Params, layer, style and matrix set stay null until they are set. Dimension also starts
        // null.
        setVersion("1.0.0");
        setFormat("png");
        setRequestEncoding("KVP");
    }

    /**
     * Copy constructor used by clone. Capabilities are not copied, so a copy starts with null
     * capabilities.
     */
    protected WMTS(WMTS impl) {
        super(impl);
        setParams(impl.getParams());
        setVersion(impl.getVersion());
        setLayer(impl.getLayer());
        setStyle(impl.getStyle());
        setFormat(impl.getFormat());
        setMatrixSet(impl.getMatrixSet());
        setRequestEncoding(impl.getRequestEncoding());
        setDemension(impl.getDemension());
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new WMTS(this);
    }

    @Override
    public boolean equals(Object rhs) {
        // Any WMTS subclass passes this check and is compared by the WMTS fields only.
        if (rhs == null || !(rhs instanceof WMTS)) {
            return false;
        }

        WMTS obj = (WMTS) rhs;
        // The string fields are compared null-safely: two nulls match.
        if ((obj.getParams() != null) ? !obj.getParams().equals(this.getParams()) : this.getParams() != null) {
            return false;
        }
        if ((obj.getVersion() != null) ? !obj.getVersion().equals(this.getVersion()) : this.getVersion() != null) {
            return false;
        }
        if ((obj.getLayer() != null) ? !obj.getLayer().equals(this.getLayer()) : this.getLayer() != null) {
            return false;
        }
        if ((obj.getStyle() != null) ? !obj.getStyle().equals(this.getStyle()) : this.getStyle() != null) {
            return false;
        }
        if ((obj.getFormat() != null) ? !obj.getFormat().equals(this.getFormat()) : this.getFormat() != null) {
            return false;
        }
        if ((obj.getMatrixSet() != null) ? !obj.getMatrixSet().equals(this.getMatrixSet()) : this.getMatrixSet() != null) {
            return false;
        }
        if ((obj.getRequestEncoding() != null) ? !obj.getRequestEncoding().equals(this.getRequestEncoding()) : this.getRequestEncoding() != null) {
            return false;
        }
        // Dimension likewise: two nulls match, and a null against a non-null value does not.
        if ((obj.getDemension() != null) ? !obj.getDemension().equals(this.getDemension()) : this.getDemension() != null) {
            return false;
        }

        return super.equals(rhs);
    }

    @Override
    public int hashCode() {
        // Only the parent's state feeds the hash. WMTS fields do not change it.
        return super.hashCode();
    }

    /**
     * WMTS 파라미터를 반환한다.
     * 
     * @return WMTS 파라미터
     */
    public String getParams() {
        return m_sParams;
    }

    /**
     * WMTS 파라미터를 설정한다.
     * 
     * @param params WMTS 파라미터
     */
    public void setParams(String params) {
        m_sParams = params;
    }

    /**
     * WMTS 버전을 반환한다.
     * 
     * @return WMTS 버전
     */
    public String getVersion() {
        return m_sVersion;
    }

    /**
     * WMTS 버전을 설정한다. 기본값은 "1.0.0" 이다.
     * 
     * @param version WMTS 버전
     */
    public void setVersion(String version) {
        m_sVersion = version;
    }

    /**
     * 레이어를 반환한다.
     * 
     * @return 레이어
     */
    public String getLayer() {
        return m_sLayer;
    }

    /**
     * 레이어를 설정한다.
     * 
     * @param layer 레이어
     */
    public void setLayer(String layer) {
        m_sLayer = layer;
    }

    /**
     * 레이어 스타일을 반환한다.
     * 
     * @return 레이어 스타일
     */
    public String getStyle() {
        return m_sStyle;
    }

    /**
     * 레이어 스타일을 설정한다.
     * 
     * @param style 레이어 스타일
     */
    public void setStyle(String style) {
        m_sStyle = style;
    }

    /**
     * 포멧을 반환한다.
     * 
     * @return 포멧
     */
    public String getFormat() {
        return m_sFormat;
    }

    /**
     * 포멧을 설정한다. 기본값은 "png" 이다.
     * 
     * @param format 포멧
     */
    public void setFormat(String format) {
        m_sFormat = format;
    }

    /**
     * 맷리스 타입을 반환한다.
     * 
     * @return 맷리스 타입
     */
    public String getMatrixSet() {
        return m_sMatrixSet;
    }

    /**
     * 맷리스 타입을 설정한다.
     * 
     * @param matrixSet 맷리스 타입
     */
    public void setMatrixSet(String matrixSet) {
        m_sMatrixSet = matrixSet;
    }

    /**
     * 서버 방식을 반환한다.
     * 
     * @return 서버 방식
     */
    public String getRequestEncoding() {
        return m_sRequestEncoding;
    }

    /**
     * 서버 방식을 설정한다. 기본값은 KVP 방식 이다.
     * 
     * @param requestEncoding 서버 방식
     */
    public void setRequestEncoding(String requestEncoding) {
        m_sRequestEncoding = requestEncoding;
    }

    /**
     * 시간 정보를 반환한다.
     * 
     * @return 타임라인 좌표
     */
    public Object getDemension() {
        return m_oDemension;
    }

    /**
     * 시간 정보를 설정한다.
     * 
     * @param demension 타임라인 좌표
     */
    public void setDemension(Object demension) {
        m_oDemension = demension;
    }

    /**
     * WMTS 캐파빌리티 정보를 반환한다.
     * 
     * @return Capabilities
     */
    public Object getCapabilities() {
        return m_oCapabilities;
    }

    /**
     * Package-private, so only code in vw.source can set capabilities.
     */
    void setCapabilities(Object capabilities) {
        m_oCapabilities = capabilities;
    }

    /**
     * 조회 파라미터를 검사한다. 항상 false 를 반환한다.
     */
    public boolean checkParams(String params) {
        // The argument is not read.
        return false;
    }
}
