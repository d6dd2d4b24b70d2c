package vw.style;

import com.evrevik.internal.InternalStyleGroup;

import vw.Color;
import vw.Font;
import vw.Pixel;
import vw.TextHalo;

/**
 * 스타일 그룹
 */
public class StyleGroup extends vw.Object {
	private Marker m_clsMarker; // 마커 기본 설정
	private Fill m_clsFill; // 채우기 기본 설정
	private Stroke m_clsStroke; // Outline 기본 설정
	private Text m_clsText; // 텍스트 기본 설정
	
    /**
     * Each group creates its own listener. configBaseStyle fills the group passed to it, not the
     * one that created the listener.
     */
    private InternalStyleGroup.InternalStyleGroupListener internalEvent = new InternalStyleGroup.InternalStyleGroupListener() {
        @Override
        public void configBaseStyle(StyleGroup group) {
            {
                Icon icon = new Icon();
                // The default pin image uses a fixed absolute address, and every group configured
                // here gets it.
                icon.setSrc("http://xdworld.vworld.kr:8080/dll_home/icons/basePin.png");
                icon.setMultiplier(1.0f);
                Pixel pixel = new Pixel();
                pixel.X = 0; 
                pixel.Y = 0;
                icon.setOffset(pixel);
                // A null size is set explicitly, so no size is stored for the default icon.
                icon.setSize(null);
                group.setMarker(icon); 
            }
            {
                Fill fill = new Fill(Color.YELLOW);
                // This replaces the black, width-1 outline that the Fill constructor creates.
                fill.setStroke(new Stroke(Color.RED));
                fill.getStroke().setWidth(2);
                group.setFill(fill);
            }
            {
                Stroke stroke = new Stroke(Color.RED);
                stroke.setWidth(2);
                group.setStroke(stroke);
            }
            {
                Text text = new Text();
                // A Text has no font by default, and setFont ignores null. A Font must be set
                // before getFont() can be used.
                text.setFont(new Font());
                text.getFont().setColor(Color.YELLOW);
                TextHalo halo = new TextHalo();
                halo.color = new Color(0, 0, 0);
                halo.enable = true;
                // setHalo copies the color and enable flag into the text's own halo. Later edits
                // to this halo do not reach the text.
                text.setHalo(halo);
                group.setText(text);
            }      
        }
	};
	
	/**
	 * event is a static field, so each new or copied group replaces the listener that every group
	 * shares.
	 */
	void setInternalEvent(InternalStyleGroup.InternalStyleGroupListener event) {
		InternalStyleGroup.event = event;
	}

	public StyleGroup() { 
		setInternalEvent(internalEvent);
	}

	/**
	 * The copy shares impl's Marker, Stroke, Fill and Text objects. It also registers impl's
	 * listener.
	 */
	protected StyleGroup(StyleGroup impl) {
		super(impl);

		setMarker(impl.m_clsMarker);
		setStroke(impl.m_clsStroke);
		setFill(impl.m_clsFill);
		setText(impl.m_clsText);
		
		setInternalEvent(impl.internalEvent);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new StyleGroup(this);
	}

	@Override 
	public boolean equals(Object rhs) {
		if (rhs == null || !(rhs instanceof StyleGroup)) {
			return false;
		}

		StyleGroup obj = (StyleGroup)rhs;
		// Null-safe compares: a missing part matches only a missing part.
		if ((obj.getMarker() != null) ? !obj.getMarker().equals(m_clsMarker)
				: m_clsMarker != null) {
			return false;
		}
		if ((obj.getFill() != null) ? !obj.getFill().equals(m_clsFill)
				: m_clsFill != null) {
			return false;
		}
		if ((obj.getStroke() != null) ? !obj.getStroke().equals(m_clsStroke)
				: m_clsStroke != null) {
			return false;
		}
		if ((obj.getText() != null) ? !obj.getText().equals(m_clsText)
				: m_clsText != null) {
			return false;
		}

		return super.equals(rhs);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 마커 기본 설정을 반환한다.
	 * @return 마커 기본 설정
	 */
	public Marker getMarker() { return m_clsMarker; }

	/**
	 * 마커 기본 설정을 설정한다.
	 * @param marker 마커 기본 설정
	 */
	public void setMarker(Marker marker) { 
		m_clsMarker = marker;
	}

	/**
	 * 선 기본 설정을 반환한다.
	 * @return 선 기본 설정
	 */
	public Stroke getStroke() { return m_clsStroke; }

	/**
	 * 선 기본 설정을 설정한다.
	 * @param stroke 선 기본 설정
	 */
	public void setStroke(Stroke stroke) { 
		m_clsStroke = stroke;
	}

	/**
	 * 채우기 기본 설정을 반환한다.
	 * @return 채우기 기본 설정
	 */
	public Fill getFill() { return m_clsFill; }

	/**
	 * 채우기 기본 설정을 설정한다.
	 * @param fill 채우기 기본 설정
	 */
	public void setFill(Fill fill) { 
		m_clsFill = fill;
	}

	/**
	 * 텍스트 기본 설정을 반환한다.
	 * @return 텍스트 기본 설정
	 */
	public Text getText() { return m_clsText; }

	/**
	 * 텍스트 기본 설정을 설정한다.
	 * @param text 텍스트 기본 설정
	 */
	public void setText(Text text) { 
		m_clsText = text;
	}
}
