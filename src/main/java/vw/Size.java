/*
 * A width and height on top of Object's property map; the no-argument constructor leaves both NaN
 * to mean unset. fromCoord and fromPixel measure the box spanned by two corners as absolute
 * differences of X and Y, so the order of the corners doesn't matter.
 */
package vw;

public class Size extends Object {

    private double m_dWidth;
    private double m_dHeight;

    public Size()
    {
        super();
        this.m_dWidth = Double.NaN;
        this.m_dHeight = Double.NaN;
    }

    public Size(double width, double height)
    {
        super();
        this.m_dWidth = width;
        this.m_dHeight = height;
    }

    protected Size(Size srcObj)
    {
        // Copies the source's properties through Object's copy constructor. The two sizes are
        // copied.
        super(srcObj);
        this.m_dWidth = srcObj.m_dWidth;
        this.m_dHeight = srcObj.m_dHeight;
    }

    @Override
    protected java.lang.Object clone() throws CloneNotSupportedException {
        return new Size(this);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // vw.Object overrides neither equals nor hashCode, so two sizes are equal only when they
        // are the same instance, whatever their width and height.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public double getWidth() //getter
    {
        return m_dWidth;
    }

    public void setWidth(double value) //setter
    {
        m_dWidth = value;
    }

    public double getHeight() //getter
    {
        return m_dHeight;
    }

    public void setHeight(double value) //setter
    {
        m_dHeight = value;
    }

    public static Size fromCoord(Coord start, Coord end)
    {
        Size size = new Size();
        // Each axis takes the larger value minus the smaller, e.g. start (5, 2) and end (1, 7)
        // give width 4 and height 5.
        if (start.X > end.X)
        {
            size.m_dWidth = start.X - end.X;
        }
        else
        {
            size.m_dWidth = end.X - start.X;
        }

        if (start.Y > end.Y)
        {
            size.m_dHeight = start.Y - end.Y;
        }
        else
        {
            size.m_dHeight = end.Y - start.Y;
        }

        return size;
    }

    public static Size fromPixel(Pixel start, Pixel end)
    {
        Size size = new Size();
        // Same as fromCoord, but the int differences are widened to double when stored.
        if (start.X > end.X)
        {
            size.m_dWidth = start.X - end.X;
        }
        else
        {
            size.m_dWidth = end.X - start.X;
        }

        if (start.Y > end.Y)
        {
            size.m_dHeight = start.Y - end.Y;
        }
        else
        {
            size.m_dHeight = end.Y - start.Y;
        }

        return size;
    }
}
