/*
 * A pair of integers X and Y compared by value; equals and hashCode both use only X and Y, so
 * equal pixels hash alike.
 */
package vw;

public class Pixel
{
    public int X;
    public int Y;

    public Pixel()
    {
        this.X = 0;
        this.Y = 0;
    }

    public Pixel(int c, int r)
    {
        this.X = c;
        this.Y = r;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null || !(obj instanceof Pixel))
        {
            return false;
        }

        Pixel cast_obj = (Pixel)obj;
        if ((cast_obj.X != this.X) || (cast_obj.Y != this.Y))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hash(X, Y);
    }
}
