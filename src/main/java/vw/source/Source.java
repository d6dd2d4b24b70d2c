package vw.source;

import com.evrevik.internal.InternalSource;

import java.net.MalformedURLException;
import java.net.URL;

import vw.CRS;
import vw.Extent;

/**
 * vw.source.Source 는 XYZ타일, 이미지, 3D모델, 백터등 모든 소스객체에 상속받는 클래스이다. 
 */

public class Source extends vw.Object {
	
	/**
	 * Defaults are CRS EPSG:3857, state UNDEFINED, wrapX on and port 80. internalEvent is already
	 * set here because field initialisers run before the constructor body.
	 */
	public Source(){
		m_clsCrs = new CRS();
		m_clsCrs.code = "EPSG:3857";
		setInternalEvent(internalEvent);
		m_eState = vw.Enum.State.UNDEFINED;
		m_bWrapX = true;
		m_iPort = 80;
	}
	
	protected Source(Source source){
		super(source);
		m_clsCrs = source.m_clsCrs;
		m_clsExtent = source.m_clsExtent;
		m_sUrl = source.m_sUrl;
		m_sProtocol = source.m_sProtocol;
		m_sDomain = source.m_sDomain;
		m_sLocalPath = source.m_sLocalPath;
		m_sVworldUrl = source.m_sVworldUrl;
		m_eState = source.m_eState;
		m_bWrapX = source.m_bWrapX;
		m_iPort = source.m_iPort;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/** vw.source.Source 의 Url주소를 Get한다
	 * @uml.property  name="m_sUrl"
	 */
	public String getUrl() {
		return m_sUrl;
	}


	/** vw.source.Source 의 Url주소를 Set 한다 
	 * @uml.property  name="m_sUrl"
	 */
	public void setUrl(String url) {
		if (m_sUrl != null) {
			m_sUrl = null;
		}
		
		// The parsed parts are cleared and refilled from url only while no VWorld url is set. Once
		// one is set, protocol, domain, path and port keep coming from it.
		if (m_sVworldUrl == null) {
			if (m_sProtocol != null) {
				m_sProtocol = null;
			}
			
			if (m_sDomain != null) {
				m_sDomain = null;
			}
			
			if (m_sLocalPath != null)	{
				m_sLocalPath = null;
			}
		}
		
		// A null url leaves m_sUrl null and returns before any parsing.
		if (url != null) {
			m_sUrl = url;		
		} else {
			return;
		}
		
		if (m_sVworldUrl == null) {
			URL urlInfo = null;
			try {
				urlInfo = new URL(m_sUrl);
				
				if (urlInfo.getProtocol() != null) {
					m_sProtocol = urlInfo.getProtocol();
				}
				
				if (urlInfo.getHost() != null)	{
					m_sDomain = urlInfo.getHost();
				}
				
				String path = urlInfo.getPath();
				if (path != null) {
					if (path.startsWith("/"))	{
						m_sLocalPath = path.substring(1, path.length());
					} else {
						m_sLocalPath = path;
					}
				}
				
				// getPort returns -1 when the url names no port. In that case the protocol's
				// default port is taken, e.g. 443 for https.
				if (urlInfo.getPort()!= -1) 
				{
					m_iPort = urlInfo.getPort();
				} else {
					m_iPort = urlInfo.getDefaultPort();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
	}

	/** vw.source.Source 의 상태를 Get한다.
	 * @uml.property  name="m_eState"
	 */
	public vw.Enum.State getState() {
		return m_eState;
	}

	/** vw.source.Source 의 상태 Set한다.
	 * @uml.property  name="m_eState"
	 */
	private void setState(vw.Enum.State state) {
		m_eState = state;
	}

	/** vw.source.Source 의 좌표계를 Get한다. EPSG코드로 획득한다 예) EPSG:4326
	 * @uml.property  name="m_clsCrs"
	 * @uml.associationEnd  
	 */
	public CRS getCrs() {
		return m_clsCrs;
	}

	/** vw.source.Source 의 좌표계를 Set한다. EPSG코드로 변경한다 예) EPSG:4326
	 * @uml.property  name="m_clsCrs"
	 */
	public void setCrs(CRS crs) {
		// The CRS object being replaced, which others may hold, is left as it is.
		m_clsCrs = crs;
	}

	/** vw.source.Source 의 영역을 Get한다.
	 * @uml.property  name="m_clsExtent"
	 * @uml.associationEnd  
	 */
	public Extent getExtent() {
		return m_clsExtent;
	}

	/** vw.source.Source 의 영역을 Set한다.
	 * @uml.property  name="m_clsExtent"
	 */
	private void setExtent(Extent extent) {
		m_clsExtent = extent;
	}
	
	public boolean getWrapX(){
		return m_bWrapX;
	}
	
	private InternalSource.InternalSourceListener internalEvent = new InternalSource.InternalSourceListener() {
		
		@Override
		public void setVworldUrl(String vworldUrl, Source source) {
			
			// Unlike setUrl, the parts are always cleared here. A null vworldUrl leaves them null
			// even when m_sUrl is set, since they are not reparsed from it.
			if (source.m_sVworldUrl != null) {
				source.m_sVworldUrl = null;
			}
			
			if (source.m_sProtocol != null) {
				source.m_sProtocol = null;
			}
			
			if (source.m_sDomain != null) {
				source.m_sDomain = null;
			}
			
			if (source.m_sLocalPath != null)	{
				source.m_sLocalPath = null;
			}
			
			if (vworldUrl != null) {
				source.m_sVworldUrl = vworldUrl;
			} else {
				return;
			}
			
			if (source.m_sVworldUrl != null) {
				URL urlInfo;
				try {
					urlInfo = new URL(source.m_sVworldUrl);
					
					if (urlInfo.getProtocol() != null) {
						source.m_sProtocol = urlInfo.getProtocol();
					}
					
					if (urlInfo.getHost() != null) {
						source.m_sDomain = urlInfo.getHost();
					}
					
					String path = urlInfo.getPath();
					if (path != null ) {
						if (path.startsWith("/"))	{
							source.m_sLocalPath = path.substring(1, path.length());
						} else {
							source.m_sLocalPath = path;
						}
					}
					
					if (urlInfo.getPort() != -1) {
						source.m_iPort = urlInfo.getPort();
					} else {
						source.m_iPort = urlInfo.getDefaultPort();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}
		
		@Override
		public String getVworldUrl(Source source) {
			return source.m_sVworldUrl;
		}
		
		@Override
		public String getProtocol(Source source) {
			return source.m_sProtocol;
		}
		
		@Override
		public int getPort(Source source) {
			return source.m_iPort;
		}
		
		@Override
		public String getLocalPath(Source source) {
			return source.m_sLocalPath;
		}
		
		@Override
		public String getDomain(Source source) {
			return source.m_sDomain;
		}
		
	};
	
	/** 소스의 좌표계 코드 *
	 * @uml.property  name="m_clsCrs"
	 * @uml.associationEnd  
	 */
	private CRS m_clsCrs;
	
	/**
	 * InternalSource.event is static, so the last Source constructed decides which listener is
	 * registered. The listener only works on the Source passed to it.
	 */
	void setInternalEvent(InternalSource.InternalSourceListener event){
		InternalSource.event = event;
	}
	
	/** 소스의 위치 *
	 * @uml.property  name="m_clsExtent"
	 * @uml.associationEnd  
	 */
	private Extent m_clsExtent;
	
	/** 소스의 Url (웹주소) *
	 * @uml.property  name="m_sUrl"
	 */
	private String m_sUrl;
	
	/** 소스의 프로토콜 *
	 * @uml.property  name="m_sProtocol"
	 */
	private String m_sProtocol;
	
	/** 소스의 도메인 *
	 * @uml.property  name="m_sDomain"
	 */
	private String m_sDomain;
	
	/** 소스의 로컬 경로 *
	 * @uml.property  name="m_sLocalPath"
	 */
	private String m_sLocalPath;
	
	/** 소스의 VWorld 경로 *
	 * @uml.property  name="m_sVworldUrl"
	 */
	private String m_sVworldUrl;
	
	/** 소스에 상태 객체 
	 * @uml.property  name="m_eState"
	 */
	private vw.Enum.State m_eState;
	
	/** x축 분할 여부 *
	 * @uml.property  name="m_bWrapX"
	 */
	private boolean m_bWrapX;
	
	/** 소스 사용 포트 *
	 * @uml.property  name="m_iPort"
	 */
	private int m_iPort;
	
}
