/*
 * Adds an anchor, a position, an offset, a visibility flag and one touch handler on top of
 * Feature's data. onTouchEvent stores the handler and replaces any earlier one, and a null
 * argument clears it. excuteAction calls the stored handler if there is one.
 */
package vw;

public class Overlay extends Feature {



    private Event.OverlayEvent m_OverlayEvent;
    private Enum.SiteAlignType m_eAnchor;
    private Coord m_clsPosition;
    private Coord m_clsOffset;
    private boolean m_bVisible;

    public Overlay()
    {
        super();
        // A new overlay is anchored at bottom center and visible; position and offset stay null
        // until set.
        this.m_eAnchor = Enum.SiteAlignType.BOTTOM_CENTER;
        this.m_bVisible = true;
    }

    protected Overlay(Overlay srcObj)
    {
        // The copy shares the source's position and offset objects.
        super(srcObj);
        this.m_eAnchor = srcObj.m_eAnchor;
        this.m_clsPosition = srcObj.m_clsPosition;
        this.m_clsOffset = srcObj.m_clsOffset;
        this.m_bVisible = srcObj.m_bVisible;
    }

    @Override
    protected java.lang.Object clone() throws CloneNotSupportedException
    {
        // The touch handler is not passed to the copy, so a clone starts with none.
        return new Overlay(this);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (o == null || !(o instanceof Overlay)) {
            return false;
        }
        // Anchor, position, offset and visibility are not compared here, so the result rests only
        // on Feature's equals.
        return super.equals(o);
    }

    public void onTouchEvent(Event.OverlayEvent overlayEvent)
    {
        if (this.m_OverlayEvent != null)
        {
            this.m_OverlayEvent = null;
        }

        if (overlayEvent != null)
        {
            this.m_OverlayEvent = overlayEvent;
        }
    }

    protected void excuteAction()
    {
        if (m_OverlayEvent != null)
        {
            m_OverlayEvent.onTouchEvent();
        }
    }
}
