package vw.renderer;

import com.evrevik.internal.InternalTextRenderer;

/**
 * ViewWorld에서 포인트 레이어를 추가할때 레이블을 표시하는 데 쓰인다.  
 */

public class TextRenderer extends vw.Object {
	
	/**
	 * Labels are visible by default. The field and the renderer start null.
	 */
	protected TextRenderer() {
		m_bVisible = true;
	}
	
	/**
	 * The field string and the Renderer reference are shared with the source, so changes to that
	 * Renderer show in both copies.
	 */
	protected TextRenderer(TextRenderer textRenderer) {
		super(textRenderer);
		setField(textRenderer.getField());
		setVisible(textRenderer.getVisible());
		setRenderer(textRenderer.getRenderer());
	}
	
	/**
	 * Lets code holding this listener build a TextRenderer through the protected no-argument
	 * constructor. Each instance carries its own listener.
	 */
	protected InternalTextRenderer.InternalTextRendererListener internalEvent = new InternalTextRenderer.InternalTextRendererListener() {

		@Override
		public TextRenderer initTextRenderer() {
			return new TextRenderer();
		}
	};
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new TextRenderer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		// Field, visibility and renderer are not compared here.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * TextRenderer  Field  Get
	 * @return
	 */
	public String getField() {
		return m_sField;
	}
	
	/**
	 * TextRenderer  Field  Set
	 * @param field
	 */
	public void setField(String field) {
		m_sField = field;
	}
	
	/**
	 * TextRenderer  Visible  Get
	 * @return
	 */
	public boolean getVisible() {
		return m_bVisible;
	}
	
	/**
	 * TextRenderer  Visible  Set
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		m_bVisible = visible;
	}
	
	/**
	 * ViewWorld에서 포인트 레이어를 추가할때 레이블을 표시하는 데 쓰인다. 
	 * @uml.property  name="m_clsRenderer"
	 * @uml.associationEnd  
	 */
	public Renderer getRenderer() {
		return m_clsRenderer;
	}
	
	/**
	 * ViewWorld에서 포인트 레이어를 추가할때 레이블을 표시하는 데 쓰인다. 
	 * @uml.property  name="m_clsRenderer"
	 */
	public void setRenderer(Renderer renderer) {
		m_clsRenderer = renderer;
	}

	/** 포인트 레이어에서 텍스트 라벨로 지정할 필드
	 * @uml.property  name="m_sField"
	 */
	private String m_sField;

	/** 텍스트 라벨 표시 여부
	 * @uml.property  name="m_bVisible"
	 */
	private boolean m_bVisible;

	/** 포인트 레이어에 텍스트 라벨을 그릴 렌더러 속성 객체
	 * @uml.property  name="m_clsRenderer"
	 * @uml.associationEnd  
	 */
	private Renderer m_clsRenderer;
}
